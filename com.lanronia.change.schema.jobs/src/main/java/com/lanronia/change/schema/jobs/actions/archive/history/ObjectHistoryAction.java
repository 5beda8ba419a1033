/*
 * Opens the object history dialog for one selected archive result node, and enables that only when
 * exactly one node of the instance type is selected; the dialog's input combines the selected
 * object with the server identifier and version inherited from the common archive action.
 */
package com.lanronia.change.schema.jobs.actions.archive.history;

import com.lanronia.change.schema.archive.editor.newresults.history.ObjectHistoryInfo;
import com.lanronia.change.schema.archive.editor.newresults.history.SchemaArchiveObjectHistoryDialog;
import com.lanronia.change.schema.emf.jobs.model.results.EnumResultNodeType;
import com.lanronia.change.schema.jobs.actions.archive.CommonArchiveAction;
import com.lanronia.change.schema.jobs.archive.ResultTreeNode;

import org.eclipse.swt.widgets.Display;

/**
 * Handles the Object History Action.
 */
public class ObjectHistoryAction extends CommonArchiveAction {

	/**
	 * Opens the object history dialog for the selected object.
	 */
	@Override
	public void run() {
		new SchemaArchiveObjectHistoryDialog(Display.getDefault()
				.getActiveShell(), new ObjectHistoryInfo(
				getSelectedObject(nodeSelection), getServerIdentifier(),
				getVersion())).open();

	}

	/**
	 * @return true if this action is enabled
	 */
	public boolean enableAction() {
		// A null or multi-element selection disables the action; the single element is cast to
		// ResultTreeNode, so it must be one.
		if (nodeSelection != null && nodeSelection.size() == 1) {
			ResultTreeNode treeNode = (ResultTreeNode) nodeSelection.getFirstElement();
			if (treeNode.getValue().getNodeType() == EnumResultNodeType.INSTANCE) {
				return true;
			}
			return false;						
		} else {
			return false;
		}

	}
}
