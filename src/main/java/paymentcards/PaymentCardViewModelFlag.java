/*
 * Holds a flag whose provide method always returns true.
 */
package paymentcards;

public abstract class PaymentCardViewModelFlag
{
	public static boolean provide()
	{
		return true;
	}
}
