/*
 * Holds the same TransactionsViewModel class name as the primary holder, also in a public static,
 * non-final field.
 */
package com.ixbedor.mobile30.feature.transactions_screen;

public abstract class TransactionsScreenSecondaryNames
{
	public static String secondaryClassName = "com.ixbedor.mobile30.feature.transactions_screen.TransactionsViewModel";

}
