/*
 * Contract for a row-indexed view of comparison results. The three setters filter which kinds of
 * row are shown, and getRowCount bounds the row index. getContentAt and getRowResultAt return a
 * row's diff content and its result. loadLargeData fetches a single cell on demand and can fail
 * with ColumnValueLoadException.
 */
package com.lanronia.change.data.comparison.editor.results;

import com.lanronia.change.data.comparison.editor.dialog.IDiffable;
import com.lanronia.change.data.comparison.util.ColumnValueLoadException;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;

public interface IDataDiffViewModel 
{
	void setShowLeftOnlyRows(boolean show);

	void setShowRightOnlyRows(boolean show);

	void setShowMismatchedRows(boolean show);

	IDiffable getContentAt(int rowIndex);

	IRowComparisonResult getRowResultAt(int rowIndex);

	boolean canResolveToSource();
	
	boolean canResolveToTarget();

	void loadLargeData(final int rowIndex, final int colIndex) throws ColumnValueLoadException;
	
	int getRowCount();
}
