/*
 * Holds the same EcertifyViewModel class name in a static field that is not final.
 */
package ecertifymodel;

public abstract class EcertifyViewModelRef
{
	public static String className = "ecertifymodel.EcertifyViewModel";

}
