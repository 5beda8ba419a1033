/*
 * Collects split rows, up to 1000, and tracks the widest row seen. Shorter rows are padded with
 * nulls only when rows or columns are read. Column names come from the first row when it holds
 * metadata, otherwise they are Column1, Column2 and so on, all typed CHAR with size 255.
 */
package com.lanronia.change.masker.datasources.model.guess;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.DtFactory;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class GuessInfo {

	public static final int MAX_ROW_LIMIT = 1000;
	private List<String[]> rows;
	private boolean isDirty = false;
	private int guessColumnCount;
	private boolean firstRowContainsColumn = false;

	public GuessInfo() {
		rows = new LinkedList<String[]>();
	}

	public void setFirstRowContainsColumn(boolean flag) {
		this.firstRowContainsColumn = flag;
	}

	public void addRowItems(String[] rowColumnItem) {

		if (rows.size() >= MAX_ROW_LIMIT)
			// Cannot emit more rows
			return;

		rows.add(rowColumnItem);
		int currentColumnCount = rowColumnItem.length;
		// Any width that differs from the running maximum marks the list for padding; the first
		// non-empty row always does, since the maximum starts at 0.
		isDirty = isDirty || (guessColumnCount != currentColumnCount);

		if (currentColumnCount > guessColumnCount)
			guessColumnCount = currentColumnCount;
	}

	private ColumnInfo[] createColumnInfo(String[] cols) {
		ColumnInfo[] columnInfo = new ColumnInfo[cols.length];

		for (int i = 0; i < columnInfo.length; ++i) {
			String columnName = cols[i];

			if (isInvalidColumnName(cols[i]))
				columnName = "Column" + (i + 1);

			columnInfo[i] = DtFactory.eINSTANCE.createColumnInfo();
			columnInfo[i].setName(columnName);
			columnInfo[i].setDataType(1);
			columnInfo[i].setSize(255);
			columnInfo[i].setNativeType("CHAR");
		}
		return columnInfo;
	}

	private boolean isInvalidColumnName(String colName) {
		if ((colName == null) || (colName.trim().length() == 0))
			return true;
		else
			return false;
	}

	public ColumnInfo[] getColumns() {

		// Padding first makes the header row as wide as the widest row; its null or blank cells
		// get generated names.
		if (firstRowContainsColumn && (rows.size() > 0)) {
			normalize();
			return createColumnInfo(rows.get(0));
		} else {
			String[] temp = new String[guessColumnCount];
			return createColumnInfo(temp);
		}
	}

	private void normalize() {

		if (isDirty) {
			List<String[]> tempList = new LinkedList<String[]>();
			Iterator<String[]> ite = rows.iterator();

			while (ite.hasNext()) {
				String[] currentRow = ite.next();

				if (currentRow.length != guessColumnCount) {
					String[] newRow = new String[guessColumnCount];
					// Copied cells keep their values; the extra cells stay null.
					System.arraycopy(currentRow, 0, newRow, 0, currentRow.length);
					currentRow = newRow;
				}

				tempList.add(currentRow);
				ite.remove();
			}
			isDirty = false;
			rows = tempList;
		}
	}

	public List<String[]> getRows() {
		normalize();

		// Returns a view that skips the header row, while getRowCount still counts it.
		if (firstRowContainsColumn)
			return rows.subList(1, rows.size());
		else
			return rows;
	}

	public void display() {
	}

	public int getRowCount() {
		return rows.size();
	}
}
