/* Stand-in for the maker's SQL workbench library (com.lanronia.talon): keeps, for the SQL editors of
 * files, the configuration each is opened with (the catalog its statements run in), for the
 * program's run. */
package com.lanronia.talon.core.support.resources;

import java.util.HashMap;
import java.util.Map;

public class UntitledSQLEditorConfigurator {

	private static final Map<String, String> CATALOGS = new HashMap<String, String>();

	/**
	 * @param editorId the id of the file's editor, "/project/path"
	 * @param element the configuration the editor is opened with
	 */
	public void configure(String editorId, SQLEditorConfigElement element) {
		synchronized (CATALOGS) {
			CATALOGS.put(editorId, element.getCatalog());
		}
	}
}
