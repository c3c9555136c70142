/*
 * Holds the same class name as AccountsViewModelKey, in its own mutable field.
 */
package accounts;

public abstract class AccountsViewModelRef
{
	public static String className = "app.accounts.AccountsViewModel";

}
