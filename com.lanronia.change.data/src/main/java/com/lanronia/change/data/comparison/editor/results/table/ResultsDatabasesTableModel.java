package com.lanronia.change.data.comparison.editor.results.table;

import com.lanronia.change.common.editor.ChangeEditorImageRegistry;
import com.lanronia.change.data.comparison.editor.DataEditorImageRegistry;
import com.lanronia.change.data.comparison.editor.composites.ktable.renderers.DirectionTextCellRenderer;
import com.lanronia.change.data.comparison.editor.composites.ktable.renderers.ImageTextRenderer;
import com.lanronia.change.data.comparison.editor.composites.ktable.renderers.ProgressRenderer;
import com.lanronia.change.data.comparison.editor.composites.ktable.renderers.TextCellRenderer;
import com.lanronia.change.data.comparison.editor.results.IViewListener;
import com.lanronia.change.data.comparison.editor.results.Messages;
import com.lanronia.change.data.comparison.editor.results.rows.BaseDatabaseRow;
import com.lanronia.change.data.comparison.editor.results.rows.ComparisonDatabaseRow;
import com.lanronia.change.data.comparison.editor.results.rows.IDatabaseRow;
import com.lanronia.change.data.comparison.editor.results.rows.IDatabaseRowDescriptor;
import com.lanronia.change.data.comparison.editor.results.rows.MigrationDatabaseRow;
import com.lanronia.change.data.comparison.editor.results.rows.MigrationRowDescriptor;
import com.lanronia.change.data.result.specification.api.IAtomContainerResult;
import com.lanronia.change.data.result.specification.api.IDataJobResult;
import com.lanronia.change.logging.ui.dialog.ChangeErrorContainer;
import com.lanronia.change.logging.ui.dialog.ChangeErrorDialog;

import de.kupzog.ktable.KTable;
import de.kupzog.ktable.KTableCellEditor;
import de.kupzog.ktable.KTableCellRenderer;
import de.kupzog.ktable.KTableDefaultModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * The table model for displaying comparison results.
 */
public class ResultsDatabasesTableModel<T extends IDataJobResult<S, ?>, S extends IAtomContainerResult<?>> extends
		KTableDefaultModel implements Comparator<IDatabaseRow> {

	private T results;
	protected ArrayList<IDatabaseRow> rows;
	protected final int smallSpace = 1;
	/**
	 * Rows have a fixed height of 18 px; isRowResizable returns false.
	 */
	private final int rowHeightMin = 18;
	private final int defaultColumnWidth = 100;
	protected final int borderWidth = 5;
	protected int viewErrorLinkSize;
	protected KTable table;
	private IViewListener<S> viewResultsListener;
	private MouseListener mouseListener;
	private MouseMoveListener mouseMoveListener;
	protected GC gc;
	/**
	 * Tooltips appear only for content longer than minTooltipLength and are cut to
	 * maxTooltipLength characters.
	 */
	private final int minTooltipLength = 10;
	private final int maxTooltipLength = 100;

	public static final int SORT_DIRECTION_UP = 1;
	public static final int SORT_DIRECTION_DOWN = 2;
	/**
	 * -1 means no sort column, so at first no header shows a direction arrow.
	 */
	protected int sortColumnIndex;
	protected int sortDirection;

	/** Holds the current row descriptor */
	protected IDatabaseRowDescriptor rowDescriptor;

	/**
	 * Compares two rows based upon the column that has been set for sorting
	 * (using the setSortColumn method), and the order of the sort (ascending or
	 * descending).
	 * 
	 * @param o1
	 *            the first row
	 * @param o2
	 *            the second row
	 * @return 0 if the rows are equal for the sort column, otherwise a
	 *         positive or negative number according to the sort order.
	 */
	@Override
	public int compare(IDatabaseRow o1, IDatabaseRow o2) {
		// Equal rows stay 0 in both directions, so the stable Collections.sort keeps their
		// relative order.
		int result = compareRows(o1, o2);
		// Reverse the result if this is in DESCENDING order.
		if (result != 0) {
			if (sortDirection == SORT_DIRECTION_DOWN) {
				result *= -1;
			}
		}
		return result;
	}

	/**
	 * Compares two rows based upon the column that has been set for sorting
	 * (using the setSortColumn method).
	 * 
	 * @param o1
	 *            the first row
	 * @param o2
	 *            the second row
	 * @return 0 if the rows are equal for the sort column, a positive number
	 *         if the first row is greater, a negative number if it is less.
	 */
	protected int compareRows(IDatabaseRow o1, IDatabaseRow o2) {
		// Source and target compare case-insensitively; result and status strings
		// case-sensitively. An unknown sort column, including -1, makes all rows equal.
		if (sortColumnIndex == rowDescriptor.getColumnSourceIndex()) {
			return o1.getSource().compareToIgnoreCase(o2.getSource());
		} else if (sortColumnIndex == rowDescriptor.getColumnTargetIndex()) {
			return o1.getTarget().compareToIgnoreCase(o2.getTarget());
		} else if (sortColumnIndex == rowDescriptor.getColumnProgressIndex()) {
			// Uses the key from getColumnProgress: rows without tables (-3) before cancelled rows
			// (-1) before any progress value.
			return getColumnProgress(o1).compareTo(getColumnProgress(o2));
		} else if (sortColumnIndex == rowDescriptor.getColumnResultIndex()) {
			return getColumnResultString(o1).compareTo(getColumnResultString(o2));
		} else if (sortColumnIndex == rowDescriptor.getColumnStatusIndex()) {
			return getColumnStatusString(o1).compareTo(getColumnStatusString(o2));
		}
		return 0;
	}

	/**
	 * Sets the column to sort by and sorts the rows. Choosing the current sort
	 * column again toggles the sort direction.
	 * 
	 * @param sortColumn
	 */
	public void setSortColumn(int sortColumn) {
		// Picking the same column flips the direction; a new column always starts ascending. The
		// list is sorted in place.
		if (sortColumn == this.sortColumnIndex) {
			sortDirection = sortDirection == SORT_DIRECTION_UP ? SORT_DIRECTION_DOWN : SORT_DIRECTION_UP;
		} else {
			sortDirection = SORT_DIRECTION_UP;
			sortColumnIndex = sortColumn;
		}
		Collections.sort(rows, this);
	}

	/**
	 * Constructor
	 * 
	 * @param results
	 *            the job results
	 */
	public ResultsDatabasesTableModel(KTable table, T results, IViewListener<S> viewResultsListener) {
		super();
		this.sortColumnIndex = -1;
		this.sortDirection = SORT_DIRECTION_UP;
		this.table = table;
		this.results = results;
		this.viewResultsListener = viewResultsListener;
		// createRowDescriptor and, through createRowList, createDatabaseRow are overridable and
		// run inside this constructor, before subclass fields are assigned, so overrides must not
		// rely on them.
		this.rowDescriptor = createRowDescriptor();

		if (results != null) {
			// gc and the mouse listeners exist only when results are given; subclasses must check
			// gc for null. dispose() frees the gc.
			gc = new GC(PlatformUI.getWorkbench().getDisplay());

			// Error link width is text width plus eyeglass icon width plus 5 px.
			viewErrorLinkSize = gc.stringExtent(Messages.ResultsDatabasesTableModel_ShowErrors).x
					+ DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_EYEGLASS).getImageData().width
					+ 5;

			addListener();
			addHoverListener();
		}
		createRowList();
		initialize();
	}

	/**
	 * createRowList
	 * 
	 */
	private void createRowList() {
		rows = new ArrayList<IDatabaseRow>();
		if (results != null) {
			// One row per atom container result, in the order the results return them.
			for (S result : results.getAtomContainerResults()) {
				rows.add(createDatabaseRow(result));
			}
		}
	}

	/**
	 * createDatabaseRow
	 * 
	 * @param result
	 *            IAtomContainerResult
	 * @return IDatabaseRow
	 */
	protected IDatabaseRow createDatabaseRow(IAtomContainerResult<?> result) {
		return new MigrationDatabaseRow(result, null);
	}

	/**
	 * getResultAt
	 * 
	 * @param index
	 *            int
	 * @return IAtomContainerResult
	 */
	public IAtomContainerResult<?> getResultAt(int index) {
		// index counts list rows, not table rows, so the header row is not included.
		return rows.get(index).getResultObject();
	}

	/**
	 * getTooltipAt
	 * 
	 * @param col
	 *            int
	 * @param row
	 *            int
	 * @return String
	 */
	public String doGetTooltipAt(int col, int row) {
		Object object = this.doGetContentAt(col, row);
		int length;
		// Content of 10 characters or fewer gets no tooltip; longer than 100 is cut, e.g. 150
		// characters become the first 100 bound into the ellipsis message.
		if (object != null && (length = object.toString().length()) > minTooltipLength) {
			String content = object.toString();
			return length <= maxTooltipLength ? content : Messages.bind(
					Messages.ResultsDatabasesTableModel_DotDotDot, content.substring(0, maxTooltipLength));

		}
		return "";
	}

	/**
	 * Get the result cell content.
	 * 
	 * @param row
	 * @return String
	 */
	protected String getColumnResultString(IDatabaseRow row) {
		if (row.hasErrors()) {
			return Messages.ResultsDatabasesTableModel_ShowErrors;
		}
		return "";
	}

	/**
	 * getColumnStatusString
	 * 
	 * @param row
	 *            IDatabaseRow
	 */
	protected String getColumnStatusString(IDatabaseRow row) {
		// Cancelled rows show an empty status, which also suppresses the success icon in
		// doGetCellRenderer.
		if (row.getResultObject().isCancelled()) {
			return "";
		}
		return row.getResolution();
	}

	private Integer getColumnProgress(IDatabaseRow row) {
		// Sort key only: -3 for rows without tables and -1 for cancelled rows put them before
		// every real progress value.
		if (row.hasTables()) {
			return row.getResultObject().isCancelled() ? -1 : row.getProgress();
		}
		return -3;
	}

	/**
	 * getContentAt
	 * 
	 * @param col
	 *            int
	 * @param row
	 *            int
	 * @return Object
	 */
	public Object doGetContentAt(int col, int row) {
		if (row > -1) {
			// One header row: table row 1 is list index 0. inRange checks only the upper bound;
			// the header test runs first for row 0.
			int rowIndex = row - getFixedHeaderRowCount();
			boolean inRange = rows.size() > rowIndex;
			if (col == rowDescriptor.getColumnSourceIndex()) {
				if (isHeaderCell(col, row)) {
					// Header text comes from the job results, so header cells need results to be
					// non-null.
					return results.getSourceSystem().getAlias();
				}
				if (inRange) {
					return rows.get(rowIndex).getSource();
				}
			}
			if (col == rowDescriptor.getColumnTargetIndex()) {
				if (isHeaderCell(col, row)) {
					return results.getTargetSystem().getAlias();
				}
				if (inRange) {
					return rows.get(rowIndex).getTarget();
				}
			}
			if (col == rowDescriptor.getColumnProgressIndex()) {
				if (isHeaderCell(col, row)) {
					return BaseDatabaseRow.HEADER_PROGRESS;
				}
				if (inRange) {
					// The progress cell holds a number for rows with tables (-1 when cancelled)
					// and a message string otherwise.
					if (rows.get(rowIndex).hasTables()) {

						return rows.get(rowIndex).getResultObject().isCancelled() ? -1 : rows.get(rowIndex)
								.getProgress();
					}
					return Messages.ResultsDatabasesTableModel_0;
				}
			}

			if (col == rowDescriptor.getColumnResultIndex()) {
				if (isHeaderCell(col, row)) {
					return ComparisonDatabaseRow.HEADER_RESULTS;
				}
				if (inRange) {
					return getColumnResultString(rows.get(rowIndex));
				}
			}

			if (col == rowDescriptor.getColumnStatusIndex()) {
				if (isHeaderCell(col, row)) {
					return ComparisonDatabaseRow.HEADER_STATUS;
				}
				if (inRange) {
					return getColumnStatusString(rows.get(rowIndex));
				}
			}
		}
		return "";
	}

	/**
	 * setContentAt
	 * 
	 * @param col
	 *            int
	 * @param row
	 *            int
	 * @param content
	 *            Object
	 */
	public void doSetContentAt(int col, int row, Object content) {
		// Do nothing
	}

	/**
	 * getCellEditor
	 * 
	 * @param col
	 *            int
	 * @param row
	 *            int
	 * @return KTableCellEditor
	 */
	public KTableCellEditor doGetCellEditor(int col, int row) {
		if (!isHeaderCell(col, row)) {
			int rowIndex = row - getFixedHeaderRowCount();
			boolean inRange = rows.size() > rowIndex;
			if (col == rowDescriptor.getColumnResultIndex() && inRange) {
				rows.get(rowIndex).getResult().booleanValue();
			}

		}
		// No cell is ever editable.
		return null;
	}

	/**
	 * getCellRenderer
	 * 
	 * @param col
	 *            int
	 * @param row
	 *            int
	 * @return KTableCellRenderer
	 */
	public KTableCellRenderer doGetCellRenderer(int col, int row) {
		if (row > -1) {
			int rowIndex = row - getFixedHeaderRowCount();
			// Rows with tables draw a progress bar; rows without tables show a warning icon.
			if (col == rowDescriptor.getColumnProgressIndex() && !isHeaderCell(col, row)) {
				if (rows.size() > rowIndex && rowIndex > -1) {
					if (rows.get(rowIndex).hasTables()) {
						return new ProgressRenderer();
					}
					return new ImageTextRenderer(ChangeEditorImageRegistry
							.getImage(ChangeEditorImageRegistry.IMG_ICON_WARNING));
				}
			} else if (col == rowDescriptor.getColumnResultIndex() && !isHeaderCell(col, row)) {
				// will default to a string render below
				KTableCellRenderer render = getResultCellRender(col, row, rowIndex);
				if (render != null) {
					return render;
				}
			} else if (col == rowDescriptor.getColumnStatusIndex()) {
				// The success icon appears only when the status text is non-empty.
				if (!isHeaderCell(col, row) && !"".equals(doGetContentAt(col, row))) {
					return new ImageTextRenderer(0, ChangeEditorImageRegistry
							.getImage(ChangeEditorImageRegistry.IMG_ICON_SUCCESS), true, true, false);
				}
			}
		}
		// The header of the sort column shows the direction: 1 for ascending, 2 for descending.
		if (isHeaderCell(col, row) && sortColumnIndex == col) {
			return new DirectionTextCellRenderer(sortDirection == SORT_DIRECTION_UP ? DirectionTextCellRenderer.UP : DirectionTextCellRenderer.DOWN, 0, TextCellRenderer.ALIGN_LEFT, true, true);
		}

		return new TextCellRenderer(0, TextCellRenderer.ALIGN_LEFT);

	}

	/**
	 * Returns the renderer for the result cell, or null to use the default
	 * text renderer. Override this method to provide a different renderer.
	 * 
	 * @param col
	 *            Result Column index
	 * @param row
	 *            Result Row index
	 * @param rowIndex
	 *            index into the row list
	 * @return renderer for the result cell, or null.
	 */
	protected KTableCellRenderer getResultCellRender(Integer col, Integer row, Integer rowIndex) {
		// Rows with errors get the eyeglass link renderer; null selects the plain text renderer.
		if (rows.size() > rowIndex && rows.get(rowIndex).hasErrors()) {
			return new ImageTextRenderer(0, DataEditorImageRegistry
					.getImage(DataEditorImageRegistry.ICON_EYEGLASS), true, true, true);
		}
		return null;
	}

	/**
	 * getColumnCount
	 * 
	 * @return int
	 */
	public int doGetColumnCount() {
		return rowDescriptor.getColumnCount();
	}

	/**
	 * getRowCount
	 * 
	 * @return int
	 */
	public int doGetRowCount() {
		// Plus one for the header row, matching getFixedHeaderRowCount.
		return rows.size() + 1;
	}

	/**
	 * Returns the default width for the columns
	 */
	public int getInitialColumnWidth(int col) {
		int tableWidth = this.defaultColumnWidth;
		if (table != null) {
			tableWidth = table.getSize().x;
		}

		// Columns share the width evenly with integer division, e.g. 600 px over 5 columns gives
		// 120; with no table, 100 / 5 gives 20.
		int columnWidth = tableWidth / rowDescriptor.getColumnCount();
		return columnWidth;
	}

	/**
	 * getInitialRowHeight
	 * 
	 * @param row
	 *            int
	 * @return int
	 */
	public int getInitialRowHeight(int row) {
		return this.rowHeightMin;
	}

	/**
	 * getRowHeightMinimum
	 * 
	 * @return int
	 */
	public int getRowHeightMinimum() {
		return rowHeightMin;
	}

	public int getFixedHeaderColumnCount() {
		return 0;
	}

	@Override
	public int getFixedHeaderRowCount() {
		// All row-index arithmetic in this class assumes exactly one header row.
		return 1;
	}

	public int getFixedSelectableColumnCount() {
		return 0;
	}

	public int getFixedSelectableRowCount() {
		return 0;
	}

	public boolean isColumnResizable(int col) {
		return true;
	}

	public boolean isRowResizable(int row) {
		return false;
	}

	private void addListener() {
		if (table != null) {
			// A previous listener is removed first so repeated calls never register it twice.
			if (mouseListener != null) {
				table.removeMouseListener(mouseListener);
			}
			mouseListener = new MouseAdapter() {
				public void mouseUp(MouseEvent e) {
					clickCell(table.getCellForCoordinates(e.x, e.y), e.x, e.y);
				}
			};
			table.addMouseListener(mouseListener);
		}
	}

	private void addHoverListener() {
		if (table != null) {
			if (mouseMoveListener != null) {
				table.removeMouseMoveListener(mouseMoveListener);
			}
			mouseMoveListener = new MouseMoveListener() {
				public void mouseMove(MouseEvent e) {
					Point cell = table.getCellForCoordinates(e.x, e.y);

					// Links get the hand cursor, other body rows the arrow; the header row keeps
					// whatever cursor the table sets there.
					if (overLink(cell, e.x, e.y)) { // if over a link
						table.setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_HAND));
					} else if (cell.y > 0) { // over text
						table.setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_ARROW));
					}
				}
			};
			table.addMouseMoveListener(mouseMoveListener);
		}
	}

	/**
	 * Handles a user click on a cell. Opens the error dialog for an error link,
	 * otherwise notifies the view listener to display the results.
	 * 
	 * @param cell
	 *            Point
	 * @param x
	 *            int
	 * @param y
	 *            int
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void clickCell(Point cell, int x, int y) {
		int rowIndex = cell.y - getFixedHeaderRowCount();
		if (overLink(cell, x, y)) {
			// Resets the hand cursor set while hovering over the link.
			table.setCursor(table.getShell().getDisplay().getSystemCursor(SWT.CURSOR_ARROW));
			// A row with errors always opens the error dialog, even when the pointer lies on a
			// view-results link.
			if (!isErrorLink(cell)) {
				((IViewListener) viewResultsListener).notifyView(rows.get(rowIndex).getResultObject());
			} else {
				IAtomContainerResult<?> result = rows.get(rowIndex).getResultObject();
				// The result must implement ChangeErrorContainer for this cast.
				ChangeErrorDialog dialog = new ChangeErrorDialog(table.getShell(),
						(ChangeErrorContainer) result, true);
				// create() builds the shell, which must exist before its title can be set.
				dialog.create();
				dialog.getShell().setText(
						Messages.bind(Messages.ResultsDatabasesTableModel_1,
								result.getSourceAtomContainerName(), result.getTargetAtomContainerName()));
				dialog.open();
				dialog.close();
			}
		}
	}

	/**
	 * overLink
	 * 
	 * @param cell
	 *            Point
	 * @param x
	 *            int
	 * @param y
	 *            int
	 * @return boolean
	 */
	protected boolean overLink(Point cell, int x, int y) {
		int row = cell.y;
		int col = cell.x;
		int rowIndex = row - getFixedHeaderRowCount();

		// With one header row, row <= rows.size() means rowIndex < rows.size().
		if (col == rowDescriptor.getColumnResultIndex() && rowIndex >= 0 && row <= rows.size()) {
			if (rows.get(rowIndex).hasErrors()) { // show errors link
				// Makes x relative to the cell; the link covers cell x 2 to viewErrorLinkSize.
				x = x - table.getCellRect(col, row).x;
				if (x > 1 && x < 1 + viewErrorLinkSize) { // in link range
					return true;
				}

			}
		}
		return false;
	}
	
	protected boolean isErrorLink(Point cell) {
		int row = cell.y;
		int col = cell.x;
		int rowIndex = row - getFixedHeaderRowCount();

		// Unlike overLink, this ignores the x position; clickCell checks overLink first.
		if (col == rowDescriptor.getColumnResultIndex() && rowIndex >= 0 && row <= rows.size()) {
			if (rows.get(rowIndex).hasErrors()) { // show errors link
				return true;
			}
		}
		return false;
	}

	/**
	 * disposes of this object's resources.
	 */
	public void dispose() {
		// Frees the GC created in the constructor; nulling it makes a second call harmless.
		if (gc != null) {
			gc.dispose();
			gc = null;
		}
		if (table != null) {
			// Listeners are removed only from a live table, since SWT throws on calls to a
			// disposed widget.
			if (mouseListener != null && !table.isDisposed()) {
				table.removeMouseListener(mouseListener);
			}
			if (mouseMoveListener != null && !table.isDisposed()) {
				table.removeMouseMoveListener(mouseMoveListener);
			}
		}
	}

	/**
	 * createRowDescriptor
	 * 
	 * @return IDatabaseRowDescriptor
	 */
	protected IDatabaseRowDescriptor createRowDescriptor() {
		return new MigrationRowDescriptor();
	}
}
