/*
 * Holds one view model class name in a public static field.
 */
package paymentcards;

public abstract class PaymentCardViewModelRef
{
	public static String className = "app.paymentcards.PaymentCardViewModel";

}
