/*
 * provide takes no input, reads no state and returns true.
 */
package eligible;

public abstract class EligibleScannerViewModelFlag
{
	public static boolean provide()
	{
		return true;
	}
}
