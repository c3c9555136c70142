/*
 * Holds the class name app.login.HsidLoginViewModel in a static field that is not final.
 */
package hsidlogin;

public abstract class HsidLoginViewModelRef
{
	public static String className = "app.login.HsidLoginViewModel";

}
