/*
 * Wraps Sybase script statements in one transaction, with a block that callers can place after a
 * statement to roll back and stop on error, and a commit at the end.
 */
package com.lanronia.change.common.resolution.scriptgen.transactionformaters;

public class SybaseTransactionFormater implements ITransactionFormater {

	private String NEW_LINE = "\n"; //$NON-NLS-1$
	private String BEGIN_TRANSACTION = "BEGIN TRANSACTION"; //$NON-NLS-1$
	private String IF_ERROR_BLOCK = "IF @@ERROR != 0"; //$NON-NLS-1$
	private static final String TAB_ROLLBACK_TRANSACTION = "\tROLLBACK TRANSACTION"; //$NON-NLS-1$ 
	private static final String TAB_PRINT = "\tprint "; //$NON-NLS-1$
	private static final String RETURN = "\tRETURN"; //$NON-NLS-1$
	private static final String BEGIN = "BEGIN"; //$NON-NLS-1$ 
	private static final String END = "END"; //$NON-NLS-1$ 
	private static final String GO = "go"; //$NON-NLS-1$ 
	private static final String COMMIT_TRANSACTION = "COMMIT TRANSACTION"; //$NON-NLS-1$ 

	public SybaseTransactionFormater() {
	}

	@Override
	public String getBeginTransactionScript() {
		StringBuilder result = new StringBuilder();
		// Only opens the transaction; rollback on error depends on getErrorCheckBlock being placed
		// after the statements.
		result.append(BEGIN_TRANSACTION).append(NEW_LINE).append(NEW_LINE);
		return result.toString();
	}

	/**
	 * Returns a block that rolls back the transaction if the previous
	 * statement raised an error.
	 * @return the error check block
	 */
	public String getErrorCheckBlock() {
		StringBuilder result = new StringBuilder();
		// @@ERROR reflects only the statement just run, so this block must directly follow the
		// statement it checks; RETURN stops the batch, and the trailing go ends it.
		result.append(IF_ERROR_BLOCK).append(NEW_LINE).append(BEGIN)
				.append(NEW_LINE).append(TAB_ROLLBACK_TRANSACTION
						).append(NEW_LINE)
				.append(TAB_PRINT).append(Messages.SqlServerTransactionFormater_0).append(NEW_LINE).append(RETURN).append(NEW_LINE)
				.append(END).append(NEW_LINE).append(GO).append(NEW_LINE);
		return result.toString();
	}

	@Override
	public String getEndTransactionScript() {
		StringBuilder result = new StringBuilder();
		// The leading newline keeps COMMIT TRANSACTION off the last line of the preceding script
		// text.
		result.append(NEW_LINE).append(COMMIT_TRANSACTION).append(NEW_LINE);
		return result.toString();
	}


	
	
}
