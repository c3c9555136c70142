/*
 * Holds one view model class name in a public static field.
 */
package payments;

public abstract class PaymentViewModelKey
{
	public static String className = "payments.viewmodel.PaymentViewModel";

}
