/* Stand-in for the maker's SQL development library (com.lanronia.ui): the "new SQL file" action.
 * The maker's SQL editor is a product of its own and not part of this program; the action opens
 * nothing. */
package com.lanronia.ui.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchWindow;

public class NewUntitledSQLAction extends Action {

	public void init(IWorkbenchWindow window) {
	}
}
