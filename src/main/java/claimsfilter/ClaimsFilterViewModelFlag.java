/*
 * Exposes a constant true flag through the static provide method.
 */
package claimsfilter;

public abstract class ClaimsFilterViewModelFlag
{
	public static boolean provide()
	{
		return true;
	}
}
