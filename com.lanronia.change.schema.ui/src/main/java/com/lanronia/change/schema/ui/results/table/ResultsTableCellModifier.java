/*
 * Lets the user flip a result node's check state straight from the table: only the check-box
 * property is editable, and each edit toggles the node's scope between ALL and NONE, then fires a
 * cell-modified event for listeners.
 */
package com.lanronia.change.schema.ui.results.table;

import com.lanronia.change.common.ui.table.AbstractCellModifier;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.schema.emf.jobs.model.results.AbstractResultNode;

import org.eclipse.swt.widgets.TableItem;

/**
 * A cell modifier for the table viewer.
 * 
 *
 */
public class ResultsTableCellModifier extends AbstractCellModifier {

	public final static String ID = "ResultsTableCellModifier"; //$NON-NLS-1$

	public ResultsTableCellModifier() {
		super(ID);
	}

	@Override
	public boolean canModify(Object element, String property) {
		return UIUtil.CellEditorType.CHECK_BOX.toString().equals(property);
	}

	@Override
	public Object getValue(Object element, String property) {
		return UIUtil.CellEditorType.CHECK_BOX.toString().equals(property);
	}

	@Override
	public void modify(Object element, String property, Object value) {
		if (UIUtil.CellEditorType.CHECK_BOX.toString().equals(property)) {
			// JFace passes the TableItem here, not the model element, so the node is read from the
			// item's data.
			TableItem it = (TableItem) element;
			AbstractResultNode<?> node = (AbstractResultNode<?>) it.getData();
			// The passed value is ignored; any scope other than ALL becomes ALL, and ALL becomes
			// NONE.
			if (node.getScope() == EnumTreeNodeScope.ALL) {
				node.setScope(EnumTreeNodeScope.NONE);
			} else {
				node.setScope(EnumTreeNodeScope.ALL);
			}
			fireCellModified(true, UIUtil.CellEditorType.CHECK_BOX);
		}
	}
}
