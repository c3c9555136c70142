/*
 * Holds the target class name in a mutable static field.
 */
package accounts;

public abstract class AccountsViewModelKey
{
	public static String className = "app.accounts.AccountsViewModel";

}
