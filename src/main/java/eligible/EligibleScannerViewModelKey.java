/*
 * Holds the EligibleScannerViewModel class name in a static field that is not final.
 */
package eligible;

public abstract class EligibleScannerViewModelKey
{
	public static String className = "eligible.EligibleScannerViewModel";

}
