/* Stand-in for the maker's framework library (com.lanronia.talon): opens SQL editors. The editor it
 * opens is the plain script editor of this stand-in (SQLEditor). */
package com.lanronia.talon.ui.support;

import org.apache.log4j.Logger;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;

public final class SQLEditorManager {

	private static final Logger LOG = Logger.getLogger(SQLEditorManager.class);

	private SQLEditorManager() {
	}

	/**
	 * Opens a SQL editor on the input for the data source.
	 * 
	 * @return the editor (an IMultiPageSQLEditor); null when no page is open or the editor fails
	 */
	public static Object createNewSQLEditor(IWorkbenchWindow window, IEditorInput input, String serverUniqueIdentifier) {
		if (window == null || window.getActivePage() == null) {
			return null;
		}
		try {
			SQLEditor editor = (SQLEditor) window.getActivePage().openEditor(input, SQLEditor.ID);
			editor.setServerUniqueIdentifier(serverUniqueIdentifier);
			return editor;
		} catch (PartInitException e) {
			LOG.error(e.getLocalizedMessage(), e);
			return null;
		}
	}
}
