/*
 * Checks two things: that UIUtil builds an SWT table and viewer from a table descriptor, and that
 * a form section's client composite lays out what is put into it. The first test creates a table
 * from a two-column descriptor, gives the viewer three strings, and reads back column data, width,
 * column properties, the cell editor and the row order before and after header clicks. The second
 * test adds a label to a section's client and expects it to get a non-empty size. Each test
 * disposes its shell, and its toolkit, in finally.
 */
package com.lanronia.change.common.ui.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.ui.UITestSupport;
import com.lanronia.change.common.ui.table.AbstractTableDescriptor;
import com.lanronia.change.common.ui.table.ChangeTableColumn;

import java.util.Arrays;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.junit.Test;

/**
 * Tables built from a descriptor: columns, cell editors by type, and sorting on the header.
 */
public class UIUtilTest {

	/** Two columns, the second one sortable, sorted by the table's sort direction. */
	static class Descriptor extends AbstractTableDescriptor {
		@Override
		protected void initDescriptor() {
			// Not sortable: selecting this header must leave the sort column alone, as the last
			// assertion checks.
			columns.add(new ChangeTableColumn(UIUtil.CellEditorType.CHECK_BOX, null, "", 20, false, SWT.NONE, 7, false));
			// The test reads 120 back as this column's width and 8 as its data.
			columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, "Name", 120, true, SWT.NONE, 8, true));
			sorter = new ViewerComparator() {
				@Override
				public int compare(Viewer viewer, Object e1, Object e2) {
					Table table = ((TableViewer) viewer).getTable();
					// Plain String order, so for the input b, c, a the ascending order is a, b, c.
					int order = ((String) e1).compareTo((String) e2);
					// The comparator reads the direction from the table on each call, so the
					// header handler only has to set the direction and refresh.
					return table.getSortDirection() == SWT.DOWN ? -order : order;
				}
			};
		}

		@Override
		public int getDefaultSortColumn() {
			// Sorting starts on the second column, so the rows are already a, b, c before any
			// header is clicked.
			return 1;
		}
	}

	@Test
	public void viewerOfADescriptorSortsOnItsSortableHeader() {
		Shell shell = new Shell(UITestSupport.display());
		try {
			shell.setLayout(new GridLayout());
			Descriptor descriptor = new Descriptor();
			Table table = UIUtil.createTable(shell, null, descriptor, SWT.MULTI);
			TableViewer viewer = UIUtil.createTableViewer(table, descriptor);
			viewer.setContentProvider(ArrayContentProvider.getInstance());
			viewer.setLabelProvider(new LabelProvider());
			// The input is deliberately unsorted, so "a" in the first row proves the descriptor's
			// sorter was installed.
			viewer.setInput(Arrays.asList("b", "c", "a"));

			assertEquals(Integer.valueOf(8), table.getColumn(1).getData());
			assertEquals(120, table.getColumn(1).getWidth());
			// Column properties are the names of the columns' cell editor types, in column order.
			assertArrayEquals(new Object[] { "CHECK_BOX", "TEXT" }, viewer.getColumnProperties());
			assertTrue(descriptor.getTableColumns().get(0).getCellEditor() instanceof CheckboxCellEditor);
			assertEquals("a", table.getItem(0).getData());

			// Simulates a header click; selecting the column already sorted turns the direction to
			// DOWN, so "c" moves to the first row.
			table.getColumn(1).notifyListeners(SWT.Selection, new Event());
			assertEquals(SWT.DOWN, table.getSortDirection());
			assertEquals("c", table.getItem(0).getData());
			// Clicking the unsortable first column must not take over as sort column.
			table.getColumn(0).notifyListeners(SWT.Selection, new Event());
			assertEquals(table.getColumn(1), table.getSortColumn());
		} finally {
			shell.dispose();
		}
	}

	/** What an options page puts into a section's client (laid out by grid data) is shown. */
	@Test
	public void contentOfASectionIsLaidOut() {
		Shell shell = new Shell(UITestSupport.display());
		FormToolkit toolkit = new FormToolkit(shell.getDisplay());
		try {
			shell.setLayout(new GridLayout());
			Composite client = UIUtil.createSection(toolkit, shell, "Options", ExpandableComposite.TWISTIE | ExpandableComposite.EXPANDED);
			Label option = new Label(client, SWT.NONE);
			option.setText("Include dependencies");
			option.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
			// The shell is never opened; setSize with layout(true, true) lays out every descendant
			// so that sizes get computed.
			shell.setSize(400, 300);
			shell.layout(true, true);
			// Both dimensions over zero mean the label was placed inside the expanded section.
			assertTrue(option.getSize().x > 0 && option.getSize().y > 0);
		} finally {
			// The toolkit was made on the shell's display and is disposed before the shell.
			toolkit.dispose();
			shell.dispose();
		}
	}
}
