/*
 * Adds nothing around generic JDBC scripts; each builder is left empty, so both methods return an
 * empty string.
 */
package com.lanronia.change.common.resolution.scriptgen.transactionformaters;

public class JDBCTransactionFormater implements ITransactionFormater {

	@Override
	public String getBeginTransactionScript() {
		StringBuilder result = new StringBuilder();
		
		return result.toString();
	}

	@Override
	public String getEndTransactionScript() {
		StringBuilder result = new StringBuilder();
		
		return result.toString();
	}

}
