/* Stand-in for the maker's database object library (com.lanronia.dbobject): whether script fragments run
 * before or after the script of the result they are linked to. */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository;

public enum EnumAlterFragmentOrder {
	BEFORE,
	AFTER
}
