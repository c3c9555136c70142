/*
 * Holds the same EligibleScannerViewModel class name in a static field that is not final.
 */
package eligible;

public abstract class EligibleScannerViewModelRef
{
	public static String className = "eligible.EligibleScannerViewModel";

}
