/*
 * Holds the qualified ViewModel class name in a mutable static field.
 */
package claims;

public abstract class ClaimsViewModelRef
{
	public static String className = "claims.ClaimsViewModel";

}
