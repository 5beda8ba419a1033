/*
 * Adapts the shared database results table to data migration (sync) results. It overrides only the
 * status and progress columns and leaves every other cell, renderer and sort key to the
 * superclass. Rows are built as MigrationDatabaseRow objects with a MigrationRowDescriptor. The
 * status cell's text, icon, sort key and link hit area all read the same per-row state: whether
 * the run was cancelled, whether it has tables, its progress and its compare index. The link width
 * is measured once at construction, and overLink uses it to decide whether the pointer is over the
 * view-results link.
 */
package com.lanronia.change.data.comparison.editor.results.table;

import com.lanronia.change.data.comparison.editor.DataEditorImageRegistry;
import com.lanronia.change.data.comparison.editor.composites.ktable.renderers.ImageTextRenderer;
import com.lanronia.change.data.comparison.editor.composites.ktable.renderers.ProgressRenderer;
import com.lanronia.change.data.comparison.editor.results.IViewListener;
import com.lanronia.change.data.comparison.editor.results.Messages;
import com.lanronia.change.data.comparison.editor.results.rows.BaseDatabaseRow;
import com.lanronia.change.data.comparison.editor.results.rows.IDatabaseRow;
import com.lanronia.change.data.comparison.editor.results.rows.IDatabaseRowDescriptor;
import com.lanronia.change.data.comparison.editor.results.rows.MigrationDatabaseRow;
import com.lanronia.change.data.comparison.editor.results.rows.MigrationRowDescriptor;
import com.lanronia.change.data.result.specification.api.IAtomContainerResult;
import com.lanronia.change.data.result.sync.IAtomContainerSyncResult;
import com.lanronia.change.data.result.sync.IDataSyncResult;

import de.kupzog.ktable.KTable;
import de.kupzog.ktable.KTableCellRenderer;

import org.eclipse.swt.graphics.Point;

public class ResultsMigrationTableModel extends
		ResultsDatabasesTableModel<IDataSyncResult, IAtomContainerSyncResult>
{

	// width of the "view results" link in the status column
	private int viewLinkSize;

	/**
	 * Constructor
	 * 
	 * @param table: The ktable associated with this model
	 * @param results: The row objects are created based on the results found in
	 *            this object. If this object is left null, the table initially
	 *            starts out empty.
	 * @param viewResultsListener: the method run when the link to view the
	 *            results is clicked
	 */
	public ResultsMigrationTableModel(final KTable table,
			final IDataSyncResult results,
			final IViewListener<IAtomContainerSyncResult> viewResultsListener)
	{
		super(table, results, viewResultsListener);
		// init reads the inherited gc, so it has to run after the superclass constructor has
		// finished.
		init();
	}

	private void init()
	{
		// Without a graphics context the width stays 0, and because overLink needs 1 < x < 1 +
		// width, no point then counts as over the link.
		if (this.gc != null)
		{
			// The link width in pixels is the text extent of the view-results label, plus the
			// eyeglass icon width, plus 5; for example, text 70 and icon 16 give 91.
			this.viewLinkSize =
					this.gc.stringExtent(Messages.ResultsDatabasesTableModel_ViewResults).x
							+ DataEditorImageRegistry.getImage(
									DataEditorImageRegistry.ICON_EYEGLASS)
									.getImageData().width + 5;
		}
	}

	@Override
	protected KTableCellRenderer getResultCellRender(final Integer col,
			final Integer row, final Integer rowIndex)
	{
		KTableCellRenderer render = super.getResultCellRender(col, row, rowIndex);
		// A row gets the eyeglass image-and-text renderer for its view link only when the
		// superclass supplies no renderer, the row index lies within the rows list, and the row's
		// getResult() is true.
		if (render == null && this.rows.size() > rowIndex && rowIndex > -1
				&& this.rows.get(rowIndex).getResult())
		{
			render =
					new ImageTextRenderer(
							0,
							DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_EYEGLASS),
							true, true, true);
		}
		return render;
	}

	@Override
	public Object doGetContentAt(final int col, final int row)
	{
		if (row > -1)
		{
			// Table rows include the header, so the list index is offset by the fixed header row
			// count.
			final int rowIndex = row - getFixedHeaderRowCount();
			final boolean inRange = this.rows.size() > rowIndex;
			if (col == ((MigrationRowDescriptor) this.rowDescriptor).getColumnStatusIndex()
					.intValue())
			{
				if (isHeaderCell(col, row))
				{
					return Messages.MigrationStatus;
				}
				if (inRange)
				{
					// Cancelled runs show an empty status; other runs get the rows-moved text from
					// getColumnStatusString.
					return getColumnIndexString(this.rows.get(rowIndex));
				}
			}
			else if (col == this.rowDescriptor.getColumnProgressIndex().intValue())
			{
				if (isHeaderCell(col, row))
				{
					return BaseDatabaseRow.HEADER_PROGRESS;
				}
				if (inRange)
				{
					// A cancelled run yields -1 instead of its progress value, and the
					// ProgressRenderer chosen in doGetCellRenderer receives that as the cell
					// content.
					return (this.rows.get(rowIndex).getResultObject().isCancelled()) ? -1
							: this.rows.get(rowIndex).getProgress().intValue();
				}
			}
		}
		// Header cells of other columns, and rows past the end of the list, fall through to the
		// superclass.
		return super.doGetContentAt(col, row);
	}

	private String getColumnIndexString(final IDatabaseRow row)
	{
		if (row.getResultObject().isCancelled())
		{
			return "";
		}
		return getColumnStatusString(row);
	}

	@Override
	protected boolean overLink(final Point cell, int x, final int y)
	{
		final int row = cell.y;
		final int col = cell.x;
		final int rowIndex = row - getFixedHeaderRowCount();
		// Only status cells of rows whose getResult() is true carry the link.
		if (col == this.rowDescriptor.getColumnStatusIndex().intValue() && rowIndex >= 0
				&& row <= this.rows.size() && this.rows.get(rowIndex).getResult())
		{
			// Converts the pointer x to an offset within the cell; for example, a cell starting at
			// 300 and x 340 give 40, which with a link width of 91 lies inside 1..92 and counts as
			// over the link.
			x -= this.table.getCellRect(col, row).x;
			if (x > 1 && x < 1 + this.viewLinkSize)
			{
				return true;
			}
		}
		// Other cells, and status cells whose offset misses the link span, defer to the
		// superclass.
		return super.overLink(cell, x, y);
	}

	@Override
	protected IDatabaseRow createDatabaseRow(final IAtomContainerResult<?> result)
	{
		// Every row this model builds is a MigrationDatabaseRow, which getColumnStatusString casts
		// to; the second argument is passed as null.
		return new MigrationDatabaseRow(result, null);
	}

	@Override
	public KTableCellRenderer doGetCellRenderer(final int col, final int row)
	{
		if (row > -1)
		{
			final int rowIndex = row - getFixedHeaderRowCount();
			final MigrationRowDescriptor desc =
					(MigrationRowDescriptor) this.rowDescriptor;
			if (col == desc.getColumnStatusIndex().intValue())
			{
				// A status icon appears only for in-range data rows that have tables and have
				// reached progress 100.
				if (!isHeaderCell(col, row) && this.rows.size() > rowIndex
						&& rowIndex > -1 && this.rows.get(rowIndex).hasTables()
						&& this.rows.get(rowIndex).getProgress() == 100)
				{
					// A compare index of 100 shows the round check icon; any other value, for
					// example 97, shows the alert icon.
					if (this.rows
							.get(rowIndex)
							.getResultObject()
							.getCompareIndex()
							.intValue() == 100)
					{
						return (new ImageTextRenderer(
								0,
								DataEditorImageRegistry
										.getImage(DataEditorImageRegistry.ICON_ROUNDCHECK),
								true, true, false));
					}
					return (new ImageTextRenderer(
							0,
							DataEditorImageRegistry
									.getImage(DataEditorImageRegistry.ICON_ALERT),
							true, true, false));
				}
			}
			else if (col == this.rowDescriptor.getColumnProgressIndex().intValue())
			{
				if (!isHeaderCell(col, row) && this.rows.size() > rowIndex
						&& rowIndex > -1)
				{
					// Progress cells of data rows are drawn by ProgressRenderer from the value
					// doGetContentAt returns.
					return new ProgressRenderer();
				}
			}
		}
		return super.doGetCellRenderer(col, row);
	}

	@Override
	protected IDatabaseRowDescriptor createRowDescriptor()
	{
		// The casts in doGetContentAt, doGetCellRenderer and compareRows rely on this descriptor
		// type.
		return new MigrationRowDescriptor();
	}

	@Override
	protected int compareRows(final IDatabaseRow o1, final IDatabaseRow o2)
	{
		// On the status column, rows that are cancelled or have no tables sort before all others
		// and tie with each other, because Boolean orders false before true and the operands are
		// swapped here.
		if (this.sortColumnIndex == ((MigrationRowDescriptor) this.rowDescriptor)
				.getColumnStatusIndex().intValue())
		{
			final Boolean noneO1 =
					o1.getResultObject().isCancelled() || !o1.hasTables();
			final Boolean noneO2 =
					o2.getResultObject().isCancelled() || !o2.hasTables();
			if (noneO1 || noneO2)
			{
				return noneO2.compareTo(noneO1);
			}
			// Unfinished rows get key -1, so they sort ahead of finished ones, which are ordered
			// by compare index; for example, progress 40 against a finished row with index 85
			// compares -1 with 85.
			final Integer o1Index =
					(o1.getProgress().intValue() < 100) ? -1 : o1.getResultObject()
							.getCompareIndex();
			final Integer o2Index =
					(o2.getProgress().intValue() < 100) ? -1 : o2.getResultObject()
							.getCompareIndex();
			return o1Index.compareTo(o2Index);
		}
		return super.compareRows(o1, o2);
	}

	@Override
	protected String getColumnStatusString(final IDatabaseRow row)
	{
		if (row.getResultObject().isCancelled())
		{
			return "";
		}
		// The cast holds for rows built by createDatabaseRow.
		final MigrationDatabaseRow migRow = (MigrationDatabaseRow) row;
		final int numberRows =
				((IAtomContainerSyncResult) migRow.getResultObject()).getTotalRowsProcessed();
		// The text reports the total rows the sync processed, bound into the RowsMovedString
		// message.
		return Messages.bind(Messages.RowsMovedString, numberRows);
	}
}
