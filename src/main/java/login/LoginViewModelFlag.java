/*
 * A fixed answer: provide returns true on every call, taking no input.
 */
package login;

public abstract class LoginViewModelFlag
{
	public static boolean provide()
	{
		return true;
	}
}
