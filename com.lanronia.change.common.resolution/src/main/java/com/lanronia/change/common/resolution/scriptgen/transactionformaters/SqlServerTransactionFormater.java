/*
 * Wraps SQL Server script statements in one explicit transaction that commits only if it is still
 * open at the end.
 */
package com.lanronia.change.common.resolution.scriptgen.transactionformaters;

public class SqlServerTransactionFormater implements ITransactionFormater {
	private static final String NEW_LINE = "\n";  //$NON-NLS-1$
	private static final String SET_XACT_ABORT_ON = "SET XACT_ABORT ON"; //$NON-NLS-1$
	private static final String BEGIN_TRANSACTION = "BEGIN TRANSACTION"; //$NON-NLS-1$
	private static final String IF_TRANCOUNT_GREATER_THAN_0 = 
	"IF @@TRANCOUNT > 0"; //$NON-NLS-1$
	private static final String TAB_COMMIT_TRANSACTION = "\tCOMMIT TRANSACTION"; //$NON-NLS-1$ 
	private static final String TAB_PRINT = "\tprint"; //$NON-NLS-1$
	private static final String ELSE = "ELSE"; //$NON-NLS-1$
	
	public SqlServerTransactionFormater() {
	}

	@Override
	public String getBeginTransactionScript() {
		StringBuilder result = new StringBuilder();
		// With XACT_ABORT ON, a run-time error rolls back the whole transaction, which leaves
		// @@TRANCOUNT at 0 for the check in getEndTransactionScript.
		result.append(SET_XACT_ABORT_ON).append(NEW_LINE).append(NEW_LINE);
		result.append(BEGIN_TRANSACTION).append(NEW_LINE).append(NEW_LINE);
		return result.toString();
	}

	@Override
	public String getEndTransactionScript() {
		StringBuilder result = new StringBuilder();
		// Commits when a transaction is still open; otherwise an earlier error has already rolled
		// it back, and the ELSE branch prints the message.
		result.append(IF_TRANCOUNT_GREATER_THAN_0).append(NEW_LINE);
		result.append(TAB_COMMIT_TRANSACTION).append(NEW_LINE);
		result.append(ELSE).append(NEW_LINE);
		result.append(TAB_PRINT).append(Messages.SqlServerTransactionFormater_0).append(NEW_LINE);
		return result.toString();
	}

}
