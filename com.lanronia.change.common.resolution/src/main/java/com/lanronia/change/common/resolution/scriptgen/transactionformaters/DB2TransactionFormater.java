/*
 * Supplies no transaction wrapping for DB2: both methods return an empty string, so scripts get no
 * added begin or end statements.
 */
package com.lanronia.change.common.resolution.scriptgen.transactionformaters;

public class DB2TransactionFormater implements ITransactionFormater {

	@Override
	public String getBeginTransactionScript() {
		StringBuilder result = new StringBuilder();
		// empty for DB2
		return result.toString();
	}

	@Override
	public String getEndTransactionScript() {
		StringBuilder result = new StringBuilder();
		// empty for DB2
		return result.toString();
	}

}
