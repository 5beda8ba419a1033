/* Stand-in for the maker's SQL log view (com.lanronia.talon): the maker's SQL log, a whole product
 * of its own, is not part of this program; the view stays empty. */
package com.lanronia.talon.sqllog.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.part.ViewPart;

public class ETSQLLogView extends ViewPart {

	private Label label;

	@Override
	public void createPartControl(Composite parent) {
		label = new Label(parent, SWT.NONE);
	}

	@Override
	public void setFocus() {
		label.setFocus();
	}
}
