/*
 * Holds a flag whose provide method always returns true.
 */
package payments;

public abstract class PaymentViewModelFlag
{
	public static boolean provide()
	{
		return true;
	}
}
