/*
 * Wraps Oracle script statements in one PL/SQL block that rolls back to a savepoint on any error.
 */
package com.lanronia.change.common.resolution.scriptgen.transactionformaters;

public class OracleTransactionFormater implements ITransactionFormater {

	private static final String COMMIT = "COMMIT;"; //$NON-NLS-1$
	private static final String BEGIN = "BEGIN"; //$NON-NLS-1$
	private static final String END = "END"; //$NON-NLS-1$
	private static final String NEW_LINE = "\n"; //$NON-NLS-1$
	private static final String WHEN_OTHERS_THEN = "WHEN OTHERS THEN"; //$NON-NLS-1$
	
	public OracleTransactionFormater() {
	}

	@Override
	public String getBeginTransactionScript() {
		StringBuilder result = new StringBuilder();
		// The text produced here opens the block and sets savepoint CMDataSync; the generated
		// statements follow, then the text from getEndTransactionScript.
		result.append(BEGIN).append(NEW_LINE).append(NEW_LINE);
		result.append("SAVEPOINT CMDataSync;").append(NEW_LINE).append(NEW_LINE);//$NON-NLS-1$
		
		return result.toString();
	}

	@Override
	public String getEndTransactionScript() {
		StringBuilder result = new StringBuilder();
		// The handler catches any exception, prints SQLERRM, rolls back to the savepoint set at
		// the beginning, prints the shared message and closes the inner and outer blocks. The
		// savepoint name must match the one in getBeginTransactionScript.
		result.append("EXCEPTION").append(NEW_LINE); //$NON-NLS-1$
		result.append(WHEN_OTHERS_THEN).append(NEW_LINE);
		result.append(BEGIN).append(NEW_LINE);
		result.append("dbms_output.put_line ( SQLERRM  );").append(NEW_LINE);//$NON-NLS-1$
		result.append("ROLLBACK TO CMDataSync;").append(NEW_LINE);//$NON-NLS-1$
		result.append("dbms_output.put_line (").append(Messages.SqlServerTransactionFormater_0).append(");").append(NEW_LINE); //$NON-NLS-1$ //$NON-NLS-2$
		result.append("END;").append(NEW_LINE); //$NON-NLS-1$
		result.append(END).append(NEW_LINE);
		result.append(NEW_LINE).append(COMMIT).append(NEW_LINE);
		
		return result.toString();
	}

}
