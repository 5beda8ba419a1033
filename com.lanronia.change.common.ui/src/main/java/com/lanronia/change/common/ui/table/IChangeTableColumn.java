/*
 * Contract for a column definition that a table builder reads for header, width, sorting and
 * editing settings. The name and cell editor are its only settable parts.
 */
package com.lanronia.change.common.ui.table;

import com.lanronia.change.common.ui.util.UIUtil;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.graphics.Image;

public interface IChangeTableColumn {
	public UIUtil.CellEditorType getCellEditorType();
	public String getColumnName();
	public void setColumnName(String newColName);
	public Image getColumnImage();
	public int getColumnWidth();
	public boolean isResizable();
	public boolean isSortable();
	public int getCellEditorStyle();
	public CellEditor getCellEditor();
	//used when creating the cell editor
	public void setCellEditor(CellEditor editor);
	public int getId();
}
