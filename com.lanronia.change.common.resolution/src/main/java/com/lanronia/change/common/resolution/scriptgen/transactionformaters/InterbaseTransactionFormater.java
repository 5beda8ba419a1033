/*
 * Returns empty strings for both ends, so Interbase scripts get no transaction wrapping.
 */
package com.lanronia.change.common.resolution.scriptgen.transactionformaters;

public class InterbaseTransactionFormater implements ITransactionFormater {

	@Override
	public String getBeginTransactionScript() {
		return ""; //$NON-NLS-1$
	}

	@Override
	public String getEndTransactionScript() {
		return ""; //$NON-NLS-1$
	}

}
