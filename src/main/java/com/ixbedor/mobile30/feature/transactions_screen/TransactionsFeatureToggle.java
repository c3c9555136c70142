/*
 * Reports the transactions feature as enabled, because isEnabled returns true in every case.
 */
package com.ixbedor.mobile30.feature.transactions_screen;

public abstract class TransactionsFeatureToggle
{
	public static boolean isEnabled()
	{
		return true;
	}
}
