/*
 * Holds the qualified ViewModel class name in a mutable static field.
 */
package claimsfilter;

public abstract class ClaimsFilterViewModelKey
{
	public static String className = "claimsfilter.ClaimsFilterViewModel";

}
