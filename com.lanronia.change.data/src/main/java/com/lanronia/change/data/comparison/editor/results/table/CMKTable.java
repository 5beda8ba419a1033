package com.lanronia.change.data.comparison.editor.results.table;

import de.kupzog.ktable.KTable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

public class CMKTable extends KTable {

	private Cursor cursorForColumn;
	private Cursor cursorForRow;

	public CMKTable(Composite parent, int style) {
		super(parent, style);
		initCursors();
	}

	/**
	 * Both cursors are owned by this table and are freed in disposeCursors() when the table is
	 * disposed, also when its parent is (a disposed parent calls no dispose() of its children).
	 */
	private void initCursors() {
		cursorForColumn = new Cursor(Display.getDefault(), SWT.CURSOR_SIZEWE);
		cursorForRow = new Cursor(Display.getDefault(), SWT.CURSOR_SIZENS);
		this.setDefaultColumnResizeCursor(cursorForColumn);
		this.setDefaultRowResizeCursor(cursorForRow);
		addDisposeListener(new DisposeListener() {

			public void widgetDisposed(DisposeEvent e) {
				disposeCursors();
			}
		});
	}

	private void disposeCursors() {
		// The checks make a second call harmless.
		if (cursorForColumn != null && !cursorForColumn.isDisposed()) {
			cursorForColumn.dispose();
			cursorForColumn = null;
		}
		if (cursorForRow != null && !cursorForRow.isDisposed()) {
			cursorForRow.dispose();
			cursorForRow = null;
		}
	}

	@Override
	protected void drawBottomSpace(GC gc) {
		super.drawBottomSpace(gc);
		Rectangle clientArea = getClientArea();
		// Draws a one-pixel line along the bottom edge: dark shadow normally, list background
		// colour for SWT.FLAT tables.
		if ((getStyle() & SWT.FLAT) == 0) {
			gc.setForeground(m_Display.getSystemColor(SWT.COLOR_WIDGET_DARK_SHADOW));
		} else {
			gc.setForeground(m_Display.getSystemColor(SWT.COLOR_LIST_BACKGROUND));
		}
		gc.drawLine(1, clientArea.height - 1, clientArea.x + clientArea.width - 1, clientArea.height - 1);
	}
}
