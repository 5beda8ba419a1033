/*
 * Combo cell editor over IColumn items, labelled by column name with modifiedPrefix added when the
 * column is already mapped.
 */
package com.lanronia.change.data.comparison.editor.mapping.editors;

import com.lanronia.change.data.mapping.specification.api.IColumn;

public class ColumnCellEditorCombo extends ChangeCellEditorCombo<IColumn> {

	@Override
	protected String getName(IColumn item) {
		String name = item.getName();
		return item.isMapped() ? new StringBuilder(modifiedPrefix).append(name).toString() : name;
	}


}
