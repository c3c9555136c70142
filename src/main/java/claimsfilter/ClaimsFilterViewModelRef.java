/*
 * Holds the qualified ViewModel class name in a mutable static field.
 */
package claimsfilter;

public abstract class ClaimsFilterViewModelRef
{
	public static String className = "claimsfilter.ClaimsFilterViewModel";

}
