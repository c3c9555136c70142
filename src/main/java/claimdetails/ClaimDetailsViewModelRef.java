/*
 * Holds the qualified ViewModel class name in a mutable static field.
 */
package claimdetails;

public abstract class ClaimDetailsViewModelRef
{
	public static String className = "claimdetails.ClaimDetailsViewModel";

}
