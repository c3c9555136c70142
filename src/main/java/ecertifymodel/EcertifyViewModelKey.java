/*
 * Holds the EcertifyViewModel class name in a static field that is not final.
 */
package ecertifymodel;

public abstract class EcertifyViewModelKey
{
	public static String className = "ecertifymodel.EcertifyViewModel";

}
