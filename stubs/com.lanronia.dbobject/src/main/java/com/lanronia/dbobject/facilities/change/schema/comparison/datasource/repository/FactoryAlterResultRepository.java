/* Stand-in for the maker's database object library (com.lanronia.dbobject): makes the repositories
 * that keep comparison results. */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource.repository;

public final class FactoryAlterResultRepository {

	private FactoryAlterResultRepository() {
	}

	/** @return a new, empty repository */
	public static AlterResultRepository create() {
		return new AlterResultRepository();
	}
}
