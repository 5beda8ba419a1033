/*
 * Base for mapping actions that listen to viewer selection. selectionChanged caches the mapping
 * model, the selected nodes and the selected target root id from the viewer's
 * MappingCompositeModel input. Subclasses read these cached values in refreshEnableState and
 * doAction. run calls doAction and then reports success.
 */
package com.lanronia.change.common.mapping.ui.component.action;

import com.lanronia.change.common.mapping.model.IMappingModel;
import com.lanronia.change.common.mapping.model.IMappingNode;
import com.lanronia.change.common.mapping.ui.component.MappingCompositeModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;

public abstract class MappingAction extends Action implements ISelectionChangedListener {

	private String selectedTargetId;
	/**
	 * Null until the first non-empty selection, which is why subclasses check it for null.
	 */
	private List<IMappingNode<Object>> selectedNodes;
	protected IMappingModel<Object> mappingModel;

	public MappingAction() {
	}

	private void setSelectedTargetRootID(final String targetRootId) {
		this.selectedTargetId = targetRootId;
	}

	private void setSelectedNodes(
			final List<IMappingNode<Object>> selectedNodes) {
		this.selectedNodes = selectedNodes;
	}

	protected String getSelectedTargetNode() {
		return this.selectedTargetId;
	}

	protected List<IMappingNode<Object>> getSelectedNodes() {
		return selectedNodes;
	}

	public void selectionChanged(final SelectionChangedEvent event) {
		// The viewer input must be a MappingCompositeModel, or the cast fails.
		MappingCompositeModel mappingCompositeModel = (MappingCompositeModel) ((Viewer) event
				.getSource()).getInput();
		this.mappingModel = (IMappingModel<Object>) mappingCompositeModel
				.getInput();

		// An empty selection leaves the previously cached nodes and target id in place.
		if (!event.getSelection().isEmpty()) {
			StructuredSelection selection = (StructuredSelection) event
					.getSelection();
			List<IMappingNode<Object>> selectedNodes = new ArrayList<IMappingNode<Object>>();

			for (@SuppressWarnings("unchecked")Iterator<IMappingNode<Object>> iterator = selection.iterator(); iterator
					.hasNext();) {
				selectedNodes.add(iterator.next());
			}
			setSelectedNodes(selectedNodes);
			setSelectedTargetRootID(mappingCompositeModel
					.getSelectedTargetRootId());

		}
	}

	@Override
	public void run() {
		doAction();
		// Success is reported even when doAction returned early because the user declined.
		this.notifyResult(true);
	}

	protected abstract void doAction();

	public abstract void refreshEnableState();

	protected boolean okToProceed() {
		// Display.getCurrent is non-null only on the UI thread, so this must run there. Returns
		// true when the user answers yes.
		return MessageDialog.openQuestion(Display.getCurrent()
				.getActiveShell(), Messages.AutoMapAction_MappingLostTitle,
				Messages.AutoMapAction_MappingLostMessage);
	}

	protected boolean haveChildren(
			Collection<IMappingNode<Object>> mappingNodes) {
		// True as soon as one node has children; an empty collection gives false.
		for (IMappingNode<Object> mappingNode : mappingNodes) {
			if (mappingNode.hasChildren())
				return true;
		}
		return false;
	}
}
