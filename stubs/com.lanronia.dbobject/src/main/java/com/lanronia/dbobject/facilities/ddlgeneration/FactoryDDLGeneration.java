/* Stand-in for the maker's database object library (com.lanronia.dbobject): makes DDL generators. */
package com.lanronia.dbobject.facilities.ddlgeneration;

public final class FactoryDDLGeneration {

	private FactoryDDLGeneration() {
	}

	/**
	 * @param useOriginalBatchDelimiter whether statements end with the platform's own batch
	 *            delimiter; without it they end with none
	 * @param terminate whether each statement ends with the delimiter
	 */
	public static DDLGenerator create(boolean useOriginalBatchDelimiter, boolean terminate) {
		return new DDLGenerator(useOriginalBatchDelimiter && terminate);
	}
}
