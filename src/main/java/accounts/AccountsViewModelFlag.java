/*
 * provide() always returns true and reads no state.
 */
package accounts;

public abstract class AccountsViewModelFlag
{
	public static boolean provide()
	{
		return true;
	}
}
