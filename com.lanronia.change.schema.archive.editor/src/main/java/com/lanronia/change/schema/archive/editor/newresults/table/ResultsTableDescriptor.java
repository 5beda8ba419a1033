/*
 * Describes the results table's two columns, plus its default sort column and a minimum height of
 * 200. The first column is a narrow check-box column and the second is a read-only name column.
 */
package com.lanronia.change.schema.archive.editor.newresults.table;

import com.lanronia.change.common.ui.table.ChangeTableColumn;
import com.lanronia.change.common.ui.table.IChangeTableColumn;
import com.lanronia.change.common.ui.table.IChangeTableDescriptor;
import com.lanronia.change.common.ui.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;

public class ResultsTableDescriptor implements IChangeTableDescriptor {

	private static final int HEIGHT = 200;
	/**
	 * These indexes are also passed to each ChangeTableColumn. The label provider switches on them
	 * as column indexes, which follow the order of the adds in initDescriptor.
	 */
	public static final int SELECTION = 0;
	public static final int NAME = 1;

	private List<IChangeTableColumn> columns = new ArrayList<IChangeTableColumn>();

	public ResultsTableDescriptor() {
		initDescriptor();
	}

	public int getDefaultSortColumn() {
		return SELECTION;
	}

	public int getMinTableHeight() {
		return HEIGHT;
	}
	
	public List<IChangeTableColumn> getTableColumns() {
		return columns;
	}

	public ViewerComparator getTableViewerComparator() {
		return null;
	}
	
	private void initDescriptor() {
		columns.add(new ChangeTableColumn(UIUtil.CellEditorType.CHECK_BOX, null, "",
				27, false, SWT.CENTER, SELECTION, false));
		columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, Messages.ResultsTableDescriptor_Name,
				200, true, SWT.CENTER | SWT.READ_ONLY, NAME, false));
	}

}
