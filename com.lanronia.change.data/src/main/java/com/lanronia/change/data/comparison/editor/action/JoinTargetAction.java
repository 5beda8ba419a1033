/*
 * Menu action that, after confirmation, resets the associations of the database linked to the
 * selected one and leaves the selected database as it is.
 */
package com.lanronia.change.data.comparison.editor.action;

import org.eclipse.jface.viewers.ISelectionChangedListener;

/**
 * Action to Join Source and Target
 */
public class JoinTargetAction extends MappingAction implements ISelectionChangedListener {

	/**
	 * Construct a new Target Join action
	 * 
	 */
	public JoinTargetAction() {
		super();

		setId(UNIQUE_ID);
		setText(com.lanronia.change.data.comparison.editor.mapping.Messages.MappingPage_UndoBreakApartTarget);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanronia.change.data.comparison.editor.action.MappingAction#getMessageTitle()
	 */
	@Override
	protected String getMessageTitle() {
		return com.lanronia.change.data.comparison.editor.mapping.Messages.MappingPage_UndoBreakApartTarget;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanronia.change.data.comparison.editor.action.MappingAction#doAction()
	 */
	@Override
	protected void doAction() {
		if (container == null) {
			return;
		}
		// Acts only when the database or its owner slice has an associate, the case in which
		// selectionChanged set selectedAssociateDB; unlike the other join actions, it leaves the
		// exclusion flag as it is.
		if (selectedDb.isAssociated() || isSelectedSliceAssociated(selectedSlice)) {
			selectedAssociateDB.setAllowsOwnerSliceAssociations(false);
			selectedAssociateDB.dissociateComponents();
			selectedAssociateDB.associateAutomatically();
		}
	}

}
