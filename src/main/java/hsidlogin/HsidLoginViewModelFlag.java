/*
 * provide takes no input, reads no state and returns true.
 */
package hsidlogin;

public abstract class HsidLoginViewModelFlag
{
	public static boolean provide()
	{
		return true;
	}
}
