/* Stand-in for the maker's SQL workbench library (com.lanronia.talon): the configuration of the SQL
 * editor of one file: the catalog its statements run in. */
package com.lanronia.talon.core.support.resources;

public class SQLEditorConfigElement {

	private final String catalog;

	/**
	 * @param editorId the id of the editor, "/project/path" (the configurator is told it again)
	 * @param catalog the catalog the editor's statements run in; null for the data source's own
	 */
	public SQLEditorConfigElement(String editorId, String catalog) {
		this.catalog = catalog;
	}

	String getCatalog() {
		return catalog;
	}
}
