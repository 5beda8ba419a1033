/* Stand-in for the maker's SQL development library (com.lanronia.ui): the SQL errors view. The
 * maker's SQL editor, whose errors it lists, is a product of its own; the view stays empty. */
package com.lanronia.ui.internal.sqlerrorsview;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.part.ViewPart;

public class SQLErrorView extends ViewPart {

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
