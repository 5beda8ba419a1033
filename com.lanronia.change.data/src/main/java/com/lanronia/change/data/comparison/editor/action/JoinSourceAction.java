/*
 * Menu action that, after confirmation, resets the selected database's own associations: its
 * components are dissociated and then associated automatically, whether or not it has an
 * associate.
 */
package com.lanronia.change.data.comparison.editor.action;

import org.eclipse.jface.viewers.ISelectionChangedListener;

/**
 * Action to join source and target
 */
public class JoinSourceAction extends MappingAction implements ISelectionChangedListener {

	/**
	 * construct new Source Join Action
	 * 
	 */
	public JoinSourceAction() {
		super();
		setId(UNIQUE_ID);
		setText(com.lanronia.change.data.comparison.editor.mapping.Messages.MappingPage_UndoBreakApartSource);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanronia.change.data.comparison.editor.action.MappingAction#getMessageTitle()
	 */
	@Override
	protected String getMessageTitle() {
		return com.lanronia.change.data.comparison.editor.mapping.Messages.MappingPage_UndoBreakApartSource;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanronia.change.data.comparison.editor.action.MappingAction#doAction()
	 */
	@Override
	protected void doAction() {
		// Does nothing until selectionChanged has stored an AssociableAtomContainer.
		if (container == null) {
			return;
		}
		selectedDb.dissociateComponents();
		selectedDb.associateAutomatically();
		// Owner slice associations are turned off, and the exclusion flag is true if any owner
		// slice of the database is excluded.
		selectedDb.setAllowsOwnerSliceAssociations(false);
		selectedDb.setIsExcludedFromComparison(shouldBeExcludedFromComparison());
	}

}
