/*
 * Holds one view model class name in a public static field.
 */
package paymentcards;

public abstract class PaymentCardViewModelKey
{
	public static String className = "app.paymentcards.PaymentCardViewModel";

}
