/*
 * Exposes a constant true flag through the static provide method.
 */
package claims;

public abstract class ClaimsViewModelFlag
{
	public static boolean provide()
	{
		return true;
	}
}
