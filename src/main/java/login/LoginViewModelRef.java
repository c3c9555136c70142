/*
 * Holds the same class name as LoginViewModelKey, login.LoginViewModel, in a static field.
 */
package login;

public abstract class LoginViewModelRef
{
	public static String className = "login.LoginViewModel";

}
