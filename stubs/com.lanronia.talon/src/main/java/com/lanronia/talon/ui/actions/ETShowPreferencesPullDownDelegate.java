/* Stand-in for the maker's framework library (com.lanronia.talon): the tool bar pull-down that
 * opens the preference dialog on one of the top-level preference pages. */
package com.lanronia.talon.ui.actions;

import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PreferencesUtil;

public class ETShowPreferencesPullDownDelegate {

	private Menu menu;

	public void init(IWorkbenchWindow window) {
	}

	/** @return a menu with one item per top-level preference page */
	public Menu getMenu(Control parent) {
		dispose();
		menu = new Menu(parent);
		for (final IPreferenceNode node : PlatformUI.getWorkbench().getPreferenceManager().getRootSubNodes()) {
			MenuItem item = new MenuItem(menu, SWT.PUSH);
			item.setText(node.getLabelText());
			item.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					PreferencesUtil.createPreferenceDialogOn(null, node.getId(), null, null).open();
				}
			});
		}
		return menu;
	}

	public void dispose() {
		if (menu != null && !menu.isDisposed()) {
			menu.dispose();
		}
		menu = null;
	}
}
