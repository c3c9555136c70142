/*
 * Holds the fully qualified TransactionsViewModel class name in a public static, non-final field.
 */
package com.ixbedor.mobile30.feature.transactions_screen;

public abstract class TransactionsScreenPrimaryNames
{
	public static String primaryClassName = "com.ixbedor.mobile30.feature.transactions_screen.TransactionsViewModel";

}
