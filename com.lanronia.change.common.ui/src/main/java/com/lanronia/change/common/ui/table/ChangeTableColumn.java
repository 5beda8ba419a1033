/*
 * Value holder for one table column: editor type, header image, name, width, resizable flag, cell
 * editor style, numeric id and sortability. Only the name and the cell editor can change after
 * construction.
 */
package com.lanronia.change.common.ui.table;

import com.lanronia.change.common.ui.util.UIUtil;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.graphics.Image;

public class ChangeTableColumn implements IChangeTableColumn{

	private UIUtil.CellEditorType cellEditorType;
	private Image image;
	private String colName;
	private int colWidth;
	private boolean resizable;
	private int style;
	/**
	 * The constructor does not set this, so getCellEditor returns null until setCellEditor is
	 * called.
	 */
	private CellEditor cellEditor;
	private int id;
	private boolean canSort;
    
	public ChangeTableColumn(UIUtil.CellEditorType editorType, Image image,
			String colName, int colWidth, boolean resizable, int style, int id, boolean canSort) {
		super();
		this.cellEditorType = editorType;
		this.image = image;
		this.colName = colName;
		this.colWidth = colWidth;
		this.resizable = resizable;
		this.style = style;
		this.id = id;
		this.canSort = canSort;
	}

	public UIUtil.CellEditorType getCellEditorType() {
		return this.cellEditorType;
	}
	public Image getColumnImage() {
		return this.image;
	}
	public String getColumnName() {
		return this.colName;
	}
	public int getColumnWidth() {
		return this.colWidth;
	}
	public boolean isResizable() {
		return this.resizable;
	}
	/**
	 * This returns the style argument from the constructor unchanged; nothing in this class
	 * applies it to cellEditor.
	 */
	public int getCellEditorStyle() {
		return this.style;
	}
	@Override
	public void setColumnName(String newColName) {
		this.colName = newColName;
	}

	@Override
	public CellEditor getCellEditor() {
		return this.cellEditor;
	}

	@Override
	public void setCellEditor(CellEditor editor) {
		this.cellEditor = editor;
		
	}

	@Override
	public int getId() {
		return this.id;
	}

	@Override
	public boolean isSortable() {
		return this.canSort;
	}

}
