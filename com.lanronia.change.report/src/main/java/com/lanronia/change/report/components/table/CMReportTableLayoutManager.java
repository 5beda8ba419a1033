/*
 * Computes the width and left edge of each table column within a given width. The constructor
 * first takes out the fixed gaps between columns and sets each column's minimum and maximum. It
 * then measures the header and the string content with font metrics, tracking the most lines in
 * any cell. redistributeSpace then spreads spare width, shrinks everything in proportion when the
 * total is too wide, and lifts columns below their minimum by taking width from the others. Read
 * the results only after construction.
 */
package com.lanronia.change.report.components.table;

import com.lanronia.change.report.text.EReportTextStyle;

import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class CMReportTableLayoutManager {

	private static final int PADDING = 12;
	private static final int HEADER_PADDING = 5;

	private int[] columnWidths;
	private int[] minimumColumnWidths;
	private int[] maximumColumnWidths;
	private int maxLineCount = 1;
	private int[] padding;

	private EReportTextStyle contentStyle;
	
	public CMReportTableLayoutManager(ICMReportTableModel tableModel, int availableWidth, EReportTextStyle columnHeaderStyle, EReportTextStyle contentStyle) {

		this.contentStyle = contentStyle;
		
		// For example, 3 columns in 555 points leave 555 - 2 × 12 = 531 for content.
		availableWidth -= PADDING * (tableModel.getColumnCount() - 1);

		columnWidths = new int[tableModel.getColumnCount()];
		minimumColumnWidths = new int[tableModel.getColumnCount()];
		maximumColumnWidths = new int[tableModel.getColumnCount()];

		padding = new int[columnWidths.length];

		// set max and default min widths
		for (int i = 0; i < columnWidths.length; i++) {
			padding[i] = 0;
			maximumColumnWidths[i] = availableWidth;
			// The default minimum is half an equal share; with 3 columns and 531 points it is 531
			// / 6 = 88.
			minimumColumnWidths[i] = availableWidth / (columnWidths.length * 2);
		}
		
		// set any provided column widths
		for (int i = 0; i < columnWidths.length; i++) {			
			double columnWidth = tableModel.getColumnWidth(i);
			// Values above 1 are absolute widths, and values in (0, 1] are fractions of the width;
			// for example, 0.25 × 531 gives 132.
			if (columnWidth > 1.0) {
				minimumColumnWidths[i] = (int)columnWidth;
			}
			else if (columnWidth > 0.0) {
				minimumColumnWidths[i] = (int)(availableWidth * columnWidth);
			}
		}

		// compute required column widths
		FontMetrics fmHeader = EReportTextStyle.getFontMetrics(columnHeaderStyle);
		FontMetrics fmContent = EReportTextStyle.getFontMetrics(contentStyle);
		for (int col = 0; col < tableModel.getColumnCount(); col++) {
			// get the width needed by header and content
			columnWidths[col] = computeWidth(tableModel, fmHeader, fmContent, col);
			
			// A column that must not wrap keeps its measured width as its minimum, so the later
			// steps cannot make it narrower than its content.
			if (tableModel.dontWrapColumn(col))
				minimumColumnWidths[col] = columnWidths[col];
		}

		// redistribute space if space needs to be added
		redistributeSpace(availableWidth);
	}

	private int computeWidth(ICMReportTableModel tableModel, FontMetrics fmHeader, FontMetrics fmContent, int column) {
		
		// Only STRING columns look at their cells, which must be String or null. Each line split
		// on a newline is measured, and maxLineCount is shared by all columns.
		int columnWidth = fmHeader.stringWidth(tableModel.getColumnName(column).trim()) + HEADER_PADDING;
		
		if (tableModel.getColumnType(column) == ICMReportTableModel.EColumnType.STRING) {
			
			for (int row = 0; row < tableModel.getRowCount(); row++) {

				Object value = tableModel.getValueAt(row, column);

				String s = (String) value;
				
				if (s != null) {
					StringTokenizer st = new StringTokenizer(s, "\n");
					
					int lineCount = 0;
					while (st.hasMoreTokens()) {
						columnWidth = Math.max(fmContent.stringWidth(st.nextToken()), columnWidth);
						lineCount++;
					}
					maxLineCount = Math.max(maxLineCount, lineCount);
				}
			}
			
			return columnWidth;
		}
		else
			return columnWidth;
	}

	private void redistributeSpace(int availableWidth) {

		int usedWidth = getUsedWidth();
		int extraSpace = availableWidth - usedWidth;

		// For example, widths of 100, 150 and 200 in 531 points leave 81 extra, or 27 each, giving
		// 127, 177 and 227. The remainder of the integer division is left unused.
		if (extraSpace > 0) {
			if (columnWidths.length != 1) {
				// space gets distributed equally until maximum column width
				int percent = extraSpace / columnWidths.length;
				List<Integer> fixedColumns = new ArrayList<>();
				for (int i = 0; i < columnWidths.length; i++) {
					if (columnWidths[i] + percent >= maximumColumnWidths[i]) {
						extraSpace -= maximumColumnWidths[i] - columnWidths[i];
						columnWidths[i] = maximumColumnWidths[i];
						fixedColumns.add(i);
					}
				}
				// redistribute remaining space
				percent = extraSpace / (columnWidths.length - fixedColumns.size());

				for (int i = 0; i < columnWidths.length; i++) {
					if (!fixedColumns.contains(i))
						columnWidths[i] = columnWidths[i] + percent;
				}
			}
			else {
				// one column gets all
				columnWidths[0] += extraSpace;
			}
		}

		// The total can exceed the width after measuring, and wrapColumns scales it back first.
		wrapColumns(availableWidth);
		
		// Each pass raises columns below their minimum up to it and takes the added total evenly
		// from the other columns. Passes repeat until nothing changes, or until every column is at
		// its minimum, which ends with a final scale.
		boolean cellModified = true;
		while (cellModified) {
			cellModified = false;

			int difference = 0;
			List<Integer> smallCells = new ArrayList<>();
			for (int i = 0; i < columnWidths.length; i++) {
				if (columnWidths[i] < minimumColumnWidths[i]) {
					smallCells.add(i);
					difference += minimumColumnWidths[i] - columnWidths[i];
					columnWidths[i] = minimumColumnWidths[i];
					cellModified = true;
				}
			}

			List<Integer> fixedColumns = new ArrayList<>();
			for (int i = 0; i < columnWidths.length; i++) {
				if (columnWidths[i] == minimumColumnWidths[i])
					fixedColumns.add(i);
			}

			if (cellModified && fixedColumns.size() != columnWidths.length) {
				// For example, 30 points added to one column are taken as 15 from each of the
				// other two.
				int substract = difference / (columnWidths.length - smallCells.size());

				for (int i = 0; i < columnWidths.length; i++) {
					if (!smallCells.contains(i))
						columnWidths[i] = columnWidths[i] - substract;
				}
			}
			else if (fixedColumns.size() == columnWidths.length) {
				wrapColumns(availableWidth);
				return;
			}
		}

	}

	private void wrapColumns(int availableWidth) {

		int usedWidth = getUsedWidth();

		// even out text 
		if (usedWidth > availableWidth) {
			
			// For example, 600 points used of 531 gives a factor of about 0.885. Rounding each
			// column up can leave the total up to one point per column over the width.
			double percentage = (double)availableWidth / usedWidth;
			
			for (int i = 0; i < columnWidths.length; i++) {
				columnWidths[i] = (int) Math.ceil((columnWidths[i] * percentage));
			}
		}
	}

	private int getUsedWidth() {

		int usedWidth = 0;

		for (int i = 0; i < columnWidths.length; i++) {
			
			usedWidth += columnWidths[i];
			usedWidth += padding[i];
		}

		return usedWidth;
	}

	public EReportTextStyle getContentStyle() {
		return contentStyle;
	}

	public int getColumnWidth(int columnIndex) {
		return columnWidths[columnIndex];
	}

	/**
	 * The left edge is the sum of the earlier widths plus 12 points per gap; for example, widths
	 * 127 and 177 put column 2 at 127 + 12 + 177 + 12 = 328.
	 */
	public int getColumnLeft(int columnIndex) {

		int x = 0;
		for (int i = 0; i < columnIndex; i++) {
			x += columnWidths[i];
			x += PADDING;
			x += padding[i];
		}
		return x;
	}

	public int getMaxLineCount() {
		return maxLineCount;
	}
}
