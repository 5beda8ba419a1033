/*
 * Read-only KTable model for a comparison overview, with one header row over one data row per atom
 * comparison result. Its eight fixed columns hold the source and target names, the matched,
 * source-only, target-only and different counts, and the two resolve directions. Rows are built
 * and sorted ascending by source name at construction. Later, setSortColumn re-sorts them in place
 * through a comparator that reads the sortColumnIndex and sortDirection fields, which the header
 * renderers also read to draw the sort arrow. Content, renderers and tooltips map a table row to a
 * list index by subtracting the single header row, and no cell has an editor.
 */
package com.lanronia.change.data.comparison.editor.results.table;

import com.lanronia.change.data.comparison.editor.DataEditorImageRegistry;
import com.lanronia.change.data.comparison.editor.composites.ktable.renderers.DirectionTextCellRenderer;
import com.lanronia.change.data.comparison.editor.composites.ktable.renderers.ImageTextRenderer;
import com.lanronia.change.data.comparison.editor.composites.ktable.renderers.TextCellRenderer;
import com.lanronia.change.data.comparison.editor.results.Messages;
import com.lanronia.change.data.comparison.editor.results.rows.ResultsOverviewRow;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;

import de.kupzog.ktable.KTable;
import de.kupzog.ktable.KTableCellEditor;
import de.kupzog.ktable.KTableCellRenderer;
import de.kupzog.ktable.KTableDefaultModel;
import de.kupzog.ktable.renderers.FixedCellRenderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.apache.commons.lang.StringUtils;

/**
 * Backing model for the results overview table.
 *
 */
public class ResultsOverviewTableModel extends KTableDefaultModel
{

	// the table associated with this model
	private KTable table;

	// the rows of the table
	private ArrayList<ResultsOverviewRow> rows;

	// the results this table is based off of
	private IAtomContainerComparisonResult result;

	// constants
	private final int rowHeightMin = 18;
	private final int defaultColumnWidth = 100;
	/**
	 * Upper bound on the computed initial column width, while defaultColumnWidth serves as its
	 * lower bound.
	 */
	private final int maxInitColumnWidth = 250;
	private final int minTooltipLength = 10;
	private final int maxTooltipLength = 100;


	// sort direction constants
	public static final int SORT_DIRECTION_UP = 1;
	/**
	 * Any other value, such as the initial 0, counts as not down in the comparator and as not up
	 * in setSortColumn.
	 */
	public static final int SORT_DIRECTION_DOWN = 2;

	// the column currently being sorted on
	private int sortColumnIndex = 1;

	// the direction the table is currently being sorted in
	private int sortDirection = 0;

	// used to sort the table
	private Comparator<ResultsOverviewRow> comparator =
			new Comparator<ResultsOverviewRow>()
			{
				// Columns 0 and 1 compare names ignoring case, and columns 2 to 7 compare the
				// Integer counts. Any other index leaves the result at 0, so the stable
				// Collections.sort keeps the current order.
				public int compare(final ResultsOverviewRow o1,
						final ResultsOverviewRow o2)
				{
					int result = 0;
					switch (sortColumnIndex)
					{
						case 0:
							result =
									o1.getSource().compareToIgnoreCase(o2.getSource());
							break;
						case 1:
							result =
									o1.getTarget().compareToIgnoreCase(o2.getTarget());
							break;
						case 2:
							result = o1.getMatched().compareTo(o2.getMatched());
							break;
						case 3:
							result =
									o1.getOnlyInLeft().compareTo(o2.getOnlyInLeft());
							break;
						case 4:
							result =
									o1.getOnlyInRight().compareTo(o2.getOnlyInRight());
							break;
						case 5:
							result =
									o1.getDifferent().compareTo(o2.getDifferent());
							break;
						case 6:
							result =
									o1.getSourceToTarget().compareTo(
											o2.getSourceToTarget());
							break;
						case 7:
							result =
									o1.getTargetToSource().compareTo(
											o2.getTargetToSource());
							break;
					}
					// Descending order just negates the ascending result, and ties stay 0.
					if (result != 0 && sortDirection == SORT_DIRECTION_DOWN)
					{
						result *= -1;
					}
					return result;
				}
			};

	/**
	 * Constructor
	 *
	 * @param table
	 *            - the table this model is associated with
	 * @param result
	 *            - the results the model is built off of
	 */
	public ResultsOverviewTableModel(final KTable table,
			final IAtomContainerComparisonResult result)
	{
		// result must be set before createRowList, which reads it.
		this.table = table;
		this.result = result;
		createRowList();
		initialize();
	}

	/**
	 * Sorts the table by the given column index
	 *
	 * @param sortColumn
	 *            - the column to sort on
	 */
	public void setSortColumn(final int sortColumn)
	{
		// Choosing the current sort column again flips the direction; the initial direction 0 is
		// not UP, so the first repeat sets UP.
		if (sortColumn == this.sortColumnIndex)
		{
			this.sortDirection =
					(this.sortDirection == SORT_DIRECTION_UP) ? SORT_DIRECTION_DOWN
							: SORT_DIRECTION_UP;
		}
		else
		{
			// A newly chosen column always starts ascending.
			this.sortDirection = SORT_DIRECTION_UP;
			this.sortColumnIndex = sortColumn;
		}
		// Sorts the list in place; the header renderers read the updated fields the next time they
		// are requested.
		Collections.sort(this.rows, this.comparator);
	}

	/**
	 * Creates the list of rows the table may have based on this result set.
	 */
	private void createRowList()
	{
		// Because sortColumnIndex starts at 1, the setSortColumn(0) call below takes the
		// new-column branch and sorts ascending by source name rather than toggling.
		this.rows = new ArrayList<ResultsOverviewRow>();

		// A null result leaves the table with only its header row.
		if (this.result != null)
		{
			for (final IAtomComparisonResult r : this.result.getAtomResults())
			{
				this.rows.add(new ResultsOverviewRow(r));
			}
		}

		// sort on Source table names by default
		setSortColumn(0);
	}

	/**
	 * Returning null leaves every cell without an editor.
	 */
	public KTableCellEditor doGetCellEditor(final int col, final int row)
	{
		return null;
	}

	public KTableCellRenderer doGetCellRenderer(final int col, final int row)
	{
		// Header cells get header renderers, and body cells of the name columns 0 and 1 fall
		// through to the plain text renderer at the end.
		if (isHeaderCell(col, row) || col < 2)
		{
			if (isHeaderCell(col, row))
			{
				return getCellRendererForHeader(col, row);
			}
		}
		else
		{
			Integer val = null;
			// The list index is the table row minus the single header row.
			final int rowIndex = row - getFixedHeaderRowCount();
			switch (col)
			{
				case 2:
					val = this.rows.get(rowIndex).getMatched();
					// Counts above zero get the icon for their category, while a null or zero
					// count falls through to the plain text renderer.
					if (val != null && val.intValue() > 0)
					{
						return (new ImageTextRenderer(
								DataEditorImageRegistry
										.getImage(DataEditorImageRegistry.ICON_ROWS_MATCHED)));
					}
					break;
				case 3:
					val = this.rows.get(rowIndex).getOnlyInLeft();
					if (val != null && val.intValue() > 0)
					{
						return (new ImageTextRenderer(
								DataEditorImageRegistry
										.getImage(DataEditorImageRegistry.ICON_ROWS_IN_SOURCE)));
					}
					break;
				case 4:
					val = this.rows.get(rowIndex).getOnlyInRight();
					if (val != null && val.intValue() > 0)
					{
						return (new ImageTextRenderer(
								DataEditorImageRegistry
										.getImage(DataEditorImageRegistry.ICON_ROWS_IN_TARGET)));
					}
					break;
				case 5:
					val = this.rows.get(rowIndex).getDifferent();
					// The different-rows column always returns a renderer with the dark gray line
					// setting, adding the icon only when the count is positive.
					if (val != null && val.intValue() > 0)
					{
						return (new ImageTextRenderer(
								0,
								DataEditorImageRegistry
										.getImage(DataEditorImageRegistry.ICON_ROWS_DIFFERENT),
								true, FixedCellRenderer.COLOR_LINE_DARKGRAY, true,
								null, true, false));
					}
					else
					{
						return (new TextCellRenderer(0, TextCellRenderer.ALIGN_LEFT,
								true, FixedCellRenderer.COLOR_LINE_DARKGRAY, true,
								null, true, null, null));
					}
				case 6:
					val = this.rows.get(rowIndex).getSourceToTarget();
					if (val != null && val.intValue() > 0)
					{
						return (new ImageTextRenderer(
								DataEditorImageRegistry
										.getImage(DataEditorImageRegistry.ICON_RESOLVE_RIGHT)));
					}
					break;
				case 7:
					val = this.rows.get(rowIndex).getTargetToSource();
					if (val != null && val.intValue() > 0)
					{
						return (new ImageTextRenderer(
								DataEditorImageRegistry
										.getImage(DataEditorImageRegistry.ICON_RESOLVE_LEFT)));
					}
					break;
			}
		}

		return new TextCellRenderer(0, TextCellRenderer.ALIGN_LEFT, true, true);
	}

	/**
	 * Gets the cell renderer to use when the requested col and row is part of
	 * the header
	 *
	 * @param col
	 *            - the column index of the item requested
	 * @param row
	 *            - the row index of the item requested
	 * @return - the cell renderer for that cell
	 */
	private KTableCellRenderer getCellRendererForHeader(final int col, final int row)
	{
		// Direction columns 6 and 7 show resolve icons in the header, and the sorted column,
		// whichever it is, gets a DirectionTextCellRenderer whose arrow follows sortDirection.
		if (col == 6)
		{
			if (this.sortColumnIndex == col)
			{
				return new DirectionTextCellRenderer(
						DataEditorImageRegistry
								.getImage(DataEditorImageRegistry.ICON_RESOLVE_RIGHT),
						(this.sortDirection == SORT_DIRECTION_UP) ? DirectionTextCellRenderer.UP : DirectionTextCellRenderer.DOWN,
						0, TextCellRenderer.ALIGN_LEFT, true, true);
			}
			return (new ImageTextRenderer(DataEditorImageRegistry
					.getImage(DataEditorImageRegistry.ICON_RESOLVE_RIGHT)));
		}
		else if (col == 7)
		{
			if (this.sortColumnIndex == col)
			{
				return new DirectionTextCellRenderer(
						DataEditorImageRegistry
								.getImage(DataEditorImageRegistry.ICON_RESOLVE_LEFT),
						(this.sortDirection == SORT_DIRECTION_UP) ? DirectionTextCellRenderer.UP : DirectionTextCellRenderer.DOWN,
						0, TextCellRenderer.ALIGN_LEFT, true, true);
			}
			return (new ImageTextRenderer(DataEditorImageRegistry
					.getImage(DataEditorImageRegistry.ICON_RESOLVE_LEFT)));
		}
		else
		{
			if (this.sortColumnIndex == col)
			{
				return new DirectionTextCellRenderer(
						(this.sortDirection == SORT_DIRECTION_UP) ? DirectionTextCellRenderer.UP : DirectionTextCellRenderer.DOWN,
						0, TextCellRenderer.ALIGN_LEFT, true, true);
			}
			return new TextCellRenderer(0, TextCellRenderer.ALIGN_LEFT, true, true);
		}
	}

	public int doGetColumnCount()
	{
		// Has to agree with the eight cases handled by the comparator, the renderers and the
		// content lookup.
		return 8;
	}

	public String doGetTooltipAt(final int col, final int row)
	{
		final Object object = doGetContentAt(col, row);
		if (object != null)
		{
			final int length = object.toString().length();
			// Only content longer than 10 characters gets a tooltip. Content up to 100 characters
			// is shown whole, while a 140-character name, for example, is cut to its first 100 and
			// bound into the dot-dot-dot message.
			if (length > this.minTooltipLength)
			{
				final String content = object.toString();
				return (length <= this.maxTooltipLength) ? content
						: Messages.bind(Messages.ResultsDatabasesTableModel_DotDotDot,
								content.substring(0, this.maxTooltipLength));
			}
		}
		// Short or null content yields an empty tooltip.
		return "";
	}

	/**
	 * Gets the table name to display from the given row and table (source or
	 * not).
	 *
	 * @param row
	 *            - the row the table should come from
	 * @param source
	 *            whether it should be the source result table (true) or the
	 *            target result table (false)
	 * @return the name of the table to display in the source or target column
	 */
	private String getTableName(final ResultsOverviewRow row, final boolean source)
	{
		final ServerIdentifier sid =
				(source) ? this.result.getParent().getSourceSystem() : this.result
						.getParent().getTargetSystem();
		final EnumServerType serverType = sid.getServerType();
		final String content = (source) ? row.getSource() : row.getTarget();
		// For a null server type, DB2 or Oracle the name is shown as it is. Other server types get
		// the owner prefixed when one is set; for example, owner sales and table orders give
		// sales.orders.
		if (serverType == null
				|| serverType.equals(EnumServerType.DB2)
				|| serverType.equals(EnumServerType.ORACLE))
		{
			return content;
		}
		else
		{
			final String owner =
					(source) ? row.getResultObject().getSourceOwnerName() : row
							.getResultObject().getTargetOwnerName();
			if (StringUtils.isEmpty(owner))
			{
				return content;
			}
			return owner + "." + content; //$NON-NLS-1$
		}
	}

	public Object doGetContentAt(final int col, final int row)
	{
		if (row > -1)
		{
			final int rowIndex = row - getFixedHeaderRowCount();
			final boolean inRange = this.rows.size() > rowIndex;
			switch (col)
			{
				case 0:
					if (isHeaderCell(col, row))
					{
						// Header texts for columns 0, 1, 3 and 4 bind in the container names or
						// the source and target system aliases.
						return Messages
								.bind(ResultsOverviewRow.HEADER_SOURCE_TABLE,
										this.result.getSourceAtomContainerName());
					}
					else if (inRange)
					{
						return getTableName(this.rows.get(rowIndex), true);
					}
					break;
				case 1:
					if (isHeaderCell(col, row))
					{
						return Messages
								.bind(ResultsOverviewRow.HEADER_TARGET_TABLE,
										this.result.getTargetAtomContainerName());
					}
					else if (inRange)
					{
						return getTableName(this.rows.get(rowIndex), false);
					}
					break;
				case 2:
					if (isHeaderCell(col, row))
					{
						return ResultsOverviewRow.HEADER_MATCHED;
					}
					else if (inRange)
					{
						return this.rows.get(rowIndex).getMatched().toString();
					}
					break;
				case 3:
					if (isHeaderCell(col, row))
					{
						return Messages
								.bind(ResultsOverviewRow.HEADER_ONLY_IN_LEFT,
										this.result.getParent().getSourceSystem()
												.getAlias());
					}
					else if (inRange)
					{
						return this.rows.get(rowIndex).getOnlyInLeft().toString();
					}
					break;
				case 4:
					if (isHeaderCell(col, row))
					{
						return Messages
								.bind(ResultsOverviewRow.HEADER_ONLY_IN_RIGHT,
										this.result.getParent().getTargetSystem()
												.getAlias());
					}
					else if (inRange)
					{
						return this.rows.get(rowIndex).getOnlyInRight().toString();
					}
					break;
				case 5:
					if (isHeaderCell(col, row))
					{
						return ResultsOverviewRow.HEADER_DIFFERENT;
					}
					else if (inRange)
					{
						return this.rows.get(rowIndex).getDifferent().toString();
					}
					break;
				case 6:
					if (isHeaderCell(col, row))
					{
						return ResultsOverviewRow.HEADER_SOURCE_TO_TARGET;
					}
					else if (inRange)
					{
						// Columns 6 and 7 return the count object itself rather than its string,
						// unlike columns 2 to 5.
						return this.rows.get(rowIndex).getSourceToTarget();
					}
					break;
				case 7:
					if (isHeaderCell(col, row))
					{
						return ResultsOverviewRow.HEADER_TARGET_TO_SOURCE;
					}
					else if (inRange)
					{
						return this.rows.get(rowIndex).getTargetToSource();
					}
					break;
			}
		}
		// Negative rows, rows past the end of the list and unknown columns all show empty text.
		return "";
	}

	public int doGetRowCount()
	{
		// There is always at least the one header row, even when there are no data rows.
		return (this.rows != null) ? this.rows.size()
				+ getFixedHeaderRowCount() : getFixedHeaderRowCount();
	}

	/**
	 * Left empty, so edits never change the model.
	 */
	public void doSetContentAt(final int col, final int row, final Object content)
	{
	}

	public int getInitialColumnWidth(final int col)
	{
		int tableWidth = this.defaultColumnWidth;
		if (this.table != null)
		{
			tableWidth = this.table.getSize().x;
		}
		// Each column gets the table width divided by 8, less 5, clamped to 100..250: a 1000-pixel
		// table gives 120, a 400-pixel table gives 100, and a 2400-pixel table gives 250. With no
		// table the base is 100, which gives 7 and so 100.
		final int columnWidth =
				Math.min(Math.max(tableWidth / doGetColumnCount() - 5,
						this.defaultColumnWidth), this.maxInitColumnWidth);

		// All eight columns share the same width, and any other index gets 0.
		switch (col)
		{
			case 0:
				return columnWidth;
			case 1:
				return columnWidth;
			case 2:
				return columnWidth;
			case 3:
				return columnWidth;
			case 4:
				return columnWidth;
			case 5:
				return columnWidth;
			case 6:
				return columnWidth;
			case 7:
				return columnWidth;
		}

		// by default
		return 0;
	}

	public int getInitialRowHeight(final int row)
	{
		return this.rowHeightMin;
	}

	public int getFixedHeaderColumnCount()
	{
		return 0;
	}

	@Override
	public int getFixedHeaderRowCount()
	{
		// This single header row is what every row-index conversion in this model subtracts.
		return 1;
	}

	public int getFixedSelectableColumnCount()
	{
		return 0;
	}

	public int getFixedSelectableRowCount()
	{
		return 0;
	}

	public int getRowHeightMinimum()
	{
		return this.rowHeightMin;
	}

	public boolean isColumnResizable(final int col)
	{
		return true;
	}

	public boolean isRowResizable(final int row)
	{
		return false;
	}

	/**
	 * Gets the row object associated with the given row
	 *
	 * @param row
	 *            - the row to get the object of
	 * @return the result object for that row (or null if it does not exist)
	 */
	public IAtomComparisonResult getRowContent(final int row)
	{
		// Takes a list index, not a table row: 0 is the first row under the header, and any index
		// outside the list gives null.
		if (row > -1 && row < this.rows.size())
		{
			return this.rows.get(row).getResultObject();
		}
		return null;
	}

}
