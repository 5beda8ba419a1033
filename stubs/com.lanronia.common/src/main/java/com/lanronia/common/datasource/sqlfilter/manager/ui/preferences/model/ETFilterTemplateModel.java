/* Stand-in for the maker's data source library (com.lanronia.common): a filter template of the SQL
 * filter preferences; system object filters hide the database's own objects. */
package com.lanronia.common.datasource.sqlfilter.manager.ui.preferences.model;

/**
 * A SQL filter template.
 */
public class ETFilterTemplateModel {

	private boolean systemObjectFilter;

	public boolean isSystemObjectFilter() {
		return systemObjectFilter;
	}

	public void setSystemObjectFilter(boolean systemObjectFilter) {
		this.systemObjectFilter = systemObjectFilter;
	}
}
