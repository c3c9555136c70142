/*
 * Names login.LoginViewModel by its fully qualified class name, in a static field.
 */
package login;

public abstract class LoginViewModelKey
{
	public static String className = "login.LoginViewModel";

}
