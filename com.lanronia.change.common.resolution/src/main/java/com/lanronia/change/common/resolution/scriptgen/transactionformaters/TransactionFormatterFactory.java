/*
 * Picks a transaction formatter for a server type, building a new instance for each of six
 * supported types and throwing a runtime exception for any other.
 */
package com.lanronia.change.common.resolution.scriptgen.transactionformaters;

import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.utils.ETRuntimeException;

public final class TransactionFormatterFactory {

	/**
	 * The private constructor keeps the class from being instantiated, so callers go through the
	 * static method.
	 */
	private TransactionFormatterFactory() {
	}

	/**
	 * Tests the type against each supported value in turn and returns a new formatter on the first
	 * match, so no two callers share an instance.
	 */
	public static ITransactionFormater createFormatter(
			EnumServerType serverType) {

		// serverType must not be null, because equals is called on it.
		if (serverType.equals(EnumServerType.DB2)) {
			return new DB2TransactionFormater();
		} else if (serverType.equals(EnumServerType.SQLSERVER)) {
			return new SqlServerTransactionFormater();
		} else if (serverType.equals(EnumServerType.SYBASE)) {
			return new SybaseTransactionFormater();
		} else if (serverType.equals(EnumServerType.ORACLE)) {
			return new OracleTransactionFormater();
		} else if (serverType.equals(EnumServerType.JDBC)) {
			return new JDBCTransactionFormater();
		} else if (serverType.equals(EnumServerType.INTERBASE)) {
			return new InterbaseTransactionFormater();
		} 

		// Any other type gets an ETRuntimeException whose message names the type.
		throw new ETRuntimeException(
		Messages.bind(Messages.TransactionFormatterFactory_NoSupportedTypeMessage,
				serverType));
	}

}
