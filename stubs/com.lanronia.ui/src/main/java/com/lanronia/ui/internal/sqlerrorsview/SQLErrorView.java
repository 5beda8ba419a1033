/* Stand-in for the maker's SQL development library (com.lanronia.ui): the SQL errors view. It lists
 * the statements that failed when the SQL editor last ran a script: the line each starts on, the
 * server's message and the statement. */
package com.lanronia.ui.internal.sqlerrorsview;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.part.ViewPart;

public class SQLErrorView extends ViewPart {

	private Label label;

	private Table table;

	@Override
	public void createPartControl(Composite parent) {
		parent.setLayout(new GridLayout(1, false));
		label = new Label(parent, SWT.NONE);
		label.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		table = new Table(parent, SWT.BORDER | SWT.FULL_SELECTION);
		table.setLayoutData(new GridData(GridData.FILL_BOTH));
		table.setHeaderVisible(true);
		String[] headers = { "Line", "Error", "Statement" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		int[] widths = { 50, 400, 400 };
		for (int i = 0; i < headers.length; i++) {
			TableColumn column = new TableColumn(table, SWT.LEFT);
			column.setText(headers[i]);
			column.setWidth(widths[i]);
		}
	}

	/**
	 * Shows the failed statements of a script run.
	 * @param run what was run and its outcome, e.g. the script, its data source and the count of failures
	 * @param errors per failed statement: its line, the message and the statement
	 */
	public void setErrors(String run, List<String[]> errors) {
		label.setText(run);
		table.removeAll();
		for (String[] error : errors) {
			new TableItem(table, SWT.NONE).setText(error);
		}
	}

	@Override
	public void setFocus() {
		table.setFocus();
	}
}
