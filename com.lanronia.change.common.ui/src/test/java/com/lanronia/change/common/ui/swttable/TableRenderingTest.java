/*
 * Tests three helpers on a real SWT table: the click listener that reports clicks on link cells,
 * the tooltip renderer that asks a provider about the cell under the mouse, and the cell renderer
 * that forwards measure, erase and paint events to its items. Each test gets a fresh shell holding
 * a 300 by 200 table with three 100-pixel columns. The two rows carry arrays of cell values as
 * their data. Events are sent with notifyListeners instead of real input.
 */
package com.lanronia.change.common.ui.swttable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanronia.change.common.ui.UITestSupport;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The clickable cells and the tooltips of the result tables.
 */
public class TableRenderingTest {

	private Shell shell;
	private Table table;

	@Before
	public void table() {
		shell = new Shell(UITestSupport.display());
		table = new Table(shell, SWT.FULL_SELECTION);
		table.setBounds(0, 0, 300, 200);
		for (int i = 0; i < 3; i++) {
			new TableColumn(table, SWT.NONE).setWidth(100);
		}
		new TableItem(table, SWT.NONE).setData(new Object[] { "a", "link", "" });
		new TableItem(table, SWT.NONE).setData(new Object[] { "b", "", "link" });
		shell.open();
	}

	@After
	public void close() {
		shell.dispose();
	}

	/**
	 * A point dx pixels in from the cell's left edge, halfway down its row.
	 */
	private Point cell(int row, int column, int dx) {
		Rectangle bounds = table.getItem(row).getBounds(column);
		return new Point(bounds.x + dx, bounds.y + bounds.height / 2);
	}

	private void click(Point point) {
		Event event = new Event();
		event.button = 1;
		event.x = point.x;
		event.y = point.y;
		table.notifyListeners(SWT.MouseDown, event);
	}

	@Test
	public void clickOnALinkCellReportsItsColumnAndRow() {
		final List<int[]> clicks = new ArrayList<int[]>();
		// The listener watches columns 1 and 2, and the clicks below show 16 acting as the
		// clickable width from the cell's left edge: clicks 4 and 10 pixels in count, one 40
		// pixels in does not. The delegate gets the column as x and the row as y.
		CheckColumnClickListener listener = new CheckColumnClickListener(table, new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				clicks.add(new int[] { e.x, e.y });
			}
		}, 16, 1, 2);
		// Only column 1 gets a validator, and it rejects empty data, so row 1's empty cell there
		// is not a link.
		listener.setHyperlinkValidator(1, new DefaultHyperlinkValidator() {
			@Override
			public boolean isValidHyperlink(Object data) {
				return !"".equals(data);
			}
		});

		click(cell(0, 1, 4));
		click(cell(1, 1, 4)); // empty cell: no link
		click(cell(0, 0, 4)); // column not listened to
		click(cell(1, 2, 40)); // past the image
		click(cell(1, 2, 10));
		// Of the five clicks only two reach the delegate: column 1 of row 0 and column 2 of row 1.
		assertEquals(2, clicks.size());
		assertArrayEquals(new int[] { 1, 0 }, clicks.get(0));
		assertArrayEquals(new int[] { 2, 1 }, clicks.get(1));

		// Once the whole cell is clickable, the click 40 pixels in counts as well.
		listener.setWholeCellClickable(true);
		click(cell(1, 2, 40));
		assertEquals(3, clicks.size());
		// After dispose the listener no longer reacts, so a click that counted before adds
		// nothing.
		listener.dispose();
		click(cell(0, 1, 4));
		assertEquals(3, clicks.size());
	}

	@Test
	public void tooltipIsTheProvidersTextForTheCellUnderTheMouse() {
		TableTooltipRenderer renderer = new TableTooltipRenderer(table);
		renderer.setTooltipProvider(new ITooltipProvider() {
			public String getColumnTooltipText(Object element, int columnIndex) {
				return columnIndex == 0 ? null : ((Object[]) element)[0] + ":" + columnIndex;
			}
		});
		// The provider gets the row's data array and the column, giving "b:2"; null comes back for
		// column 0 and for a point below both rows.
		assertEquals("b:2", renderer.getTooltip(cell(1, 2, 5)));
		assertNull(renderer.getTooltip(cell(1, 0, 5)));
		assertNull(renderer.getTooltip(new Point(5, 190)));

		Point point = cell(0, 1, 5);
		Event move = new Event();
		move.x = point.x;
		move.y = point.y;
		// A MouseMove sets the table's tooltip from the provider for that cell, and MouseExit
		// clears it.
		table.notifyListeners(SWT.MouseMove, move);
		assertEquals("a:1", table.getToolTipText());
		table.notifyListeners(SWT.MouseExit, new Event());
		assertNull(table.getToolTipText());
	}

	@Test
	public void rendererItemsAreAskedOnlyForSelectedItemsWhenErasing() {
		final List<String> calls = new ArrayList<String>();
		TableCellRenderer renderer = new TableCellRenderer(table);
		renderer.addCellRendererItem(new ICellRendererItem<TableItem>() {
			public void renderOnMeasure(Event event, TableItem item, int columnIndex, int cellWidth) {
				calls.add("measure " + columnIndex + " " + cellWidth);
			}

			public void renderOnSelect(Event event, TableItem item, int columnIndex, int cellWidth) {
				calls.add("select " + columnIndex);
			}

			public void renderOnPaint(Event event, TableItem item, int columnIndex, int cellWidth) {
				calls.add("paint " + columnIndex);
			}
		});
		// One unselected item goes through measure, erase and paint: measure passes the column
		// width of 100, while an erase without SWT.SELECTED adds no call.
		for (int type : new int[] { SWT.MeasureItem, SWT.EraseItem, SWT.PaintItem }) {
			Event event = new Event();
			event.item = table.getItem(0);
			event.index = 2;
			table.notifyListeners(type, event);
		}
		// An erase with SELECTED in its detail calls renderOnSelect; the index reads 0 because
		// this event's index is never set.
		Event selected = new Event();
		selected.item = table.getItem(0);
		selected.detail = SWT.SELECTED;
		table.notifyListeners(SWT.EraseItem, selected);
		assertEquals("[measure 2 100, paint 2, select 0]", calls.toString());
	}
}
