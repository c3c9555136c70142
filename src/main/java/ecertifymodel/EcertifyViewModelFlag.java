/*
 * provide takes no input, reads no state and returns true.
 */
package ecertifymodel;

public abstract class EcertifyViewModelFlag
{
	public static boolean provide()
	{
		return true;
	}
}
