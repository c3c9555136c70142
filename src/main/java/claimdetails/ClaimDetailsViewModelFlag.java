/*
 * Exposes a constant true flag through the static provide method.
 */
package claimdetails;

public abstract class ClaimDetailsViewModelFlag
{
	public static boolean provide()
	{
		return true;
	}
}
