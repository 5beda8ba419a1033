/*
 * Lets users edit two cells of a table-mapping row in place: a combo box that picks the target
 * table and a text cell that holds the where clause, told apart by the UIUtil.CellEditorType names
 * passed as the property. getValue turns a TableMapping into the editor's value, and modify writes
 * the edited value back into the mapping and the visible TableItem, then fires a cell-modified
 * event. The target table list comes from the DatasetMappingPage given to the constructor, so both
 * methods must see the same list for combo indexes to line up.
 */
package com.lanronia.change.masker.dataset.editor;

import com.lanronia.change.common.ui.table.AbstractCellModifier;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.DatabaseMapping;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.TableMapping;

import java.util.List;

import org.eclipse.swt.widgets.TableItem;

public class TablesTableCellModifier extends AbstractCellModifier {

	private DatabaseMapping model = null;
	public static final String ID = "TablesTableCellModifier";
	private DatasetMappingPage mappingPage = null;
	/**
	 * Set only while modify runs, so canModify refuses edits started during an update; the finally
	 * block clears it even if a cast fails.
	 */
	private boolean modifying = false;

	public TablesTableCellModifier(DatabaseMapping model, DatasetMappingPage dmPage) {
		super(ID);
		this.model = model;
		this.mappingPage = dmPage;
	}

	@Override
	public boolean canModify(Object element, String property) {
		if (UIUtil.CellEditorType.COMBO_BOX.toString().equals(property)
				|| (UIUtil.CellEditorType.TEXT.toString().equals(property))) {
			// Rows flagged must-not-be-mapped stay read-only for both editors.
			if (((TableMapping) element).isMustNotBeMapped() || modifying) {
				return false;
			} else {
				return (true);
			}
		}

		return false;
	}

	@Override
	public Object getValue(Object element, String property) {

		if (model.getTableMappings() != null) {

			int index = model.getTableMappings().indexOf(element);
			if (index >= 0) {

				if (UIUtil.CellEditorType.COMBO_BOX.toString().equals(property)) {
					String retVal = ((TableMapping) element).getTargetTableName();
					if (retVal != null) {
						List<String> tables = mappingPage.getTargetTables(model.getDatasetJob());
						if (tables != null) {
							int itemIndex = tables.indexOf(retVal);
							// The combo value is the position of the current target name in the
							// target table list, and a name missing from the list selects index 0.
							return (itemIndex >= 0 ? itemIndex : 0);
						}
					}

					return 0;

				} else if (UIUtil.CellEditorType.TEXT.toString().equals(property)) {
					String retVal = ((TableMapping) element).getWhereClause();
					return (retVal != null ? retVal : "");

				}

			}
		}
		// Unknown properties, rows not in the model and a null mapping list all fall through to 0.
		return 0;
	}

	@Override
	public void modify(Object element, String property, Object value) {
		if (element == null)
			return;

		modifying = true;

		try {
			// Unlike canModify and getValue, modify receives the table item, as JFace cell
			// modifiers do, so the mapping is read from the item's data.
			TableItem tableItem = (TableItem) element;

			if (UIUtil.CellEditorType.TEXT.toString().equals(property)) {

				String whereClause = (String) value;

				Object mapping = tableItem.getData();
				int index = model.getTableMappings().indexOf(mapping);
				if (index >= 0) {
					((TableMapping) mapping).setWhereClause(whereClause);
					// Column 3 holds the where clause, so the row text changes without refreshing
					// the viewer.
					tableItem.setText(3, whereClause);
				}

				// invoke cell modified
				fireCellModified(true, UIUtil.CellEditorType.TEXT);

			} else if (UIUtil.CellEditorType.COMBO_BOX.toString().equals(property)) {

				Integer selInd = (Integer) value;
				// get the mapping obj for this item
				Object mapping = tableItem.getData();
				int index = model.getTableMappings().indexOf(mapping);
				if (index >= 0) {
					List<String> tables = mappingPage.getTargetTables(model.getDatasetJob());
					// The selection must fall inside the list: for tables [A, B], index 1 stores
					// B, while -1 or 2 change nothing.
					if (tables != null && selInd.intValue() >= 0 && tables.size() > selInd.intValue()) {
						// Besides the name, the schema returned by the page and the TARGETTABLE
						// and TABLENAME target properties are all set from the same table.
						String tableName = tables.get(selInd);
						((TableMapping) mapping).setTargetTableName(tableName);

						((TableMapping) mapping).setTargetTableSchema(mappingPage.getSchema(tableName));

						((TableMapping) mapping).getTargetProperties().put("TARGETTABLE", tableName);

						((TableMapping) mapping).getTargetProperties().put("TABLENAME", tableName);
						// Column 2 holds the target table name.
						tableItem.setText(2, tableName);
					}
				}
				// invoke cell modified
				fireCellModified(true, UIUtil.CellEditorType.COMBO_BOX);
			}

		} finally {
			modifying = false;
		}

	}

}
