/*
 * Breaks the target database apart: after the inherited owner-slice loading, it dissociates the
 * associate database and then associates it with the selected source; nothing happens without a
 * container.
 */
package com.lanronia.change.data.comparison.editor.action;

import org.eclipse.jface.viewers.ISelectionChangedListener;

/**
 * Defines the break action for the target database
 *
 */
public class BreakTargetAction extends AbstractBreakAction implements ISelectionChangedListener {
	
	public BreakTargetAction() {
		super();
		this.setId("MappingAction");
		this.setText(com.lanronia.change.data.comparison.editor.mapping.Messages.MappingPage_BreakApartTarget);
	}

	@Override
	protected String getMessageTitle() {
		return com.lanronia.change.data.comparison.editor.mapping.Messages.MappingPage_ShowTargetDatabasePartsTitle;
	}
	
	@Override
	protected void doAction() {
		if(container != null) 
		{
			super.doAction();
			// Requires selectedAssociateDB to be non-null; dissociating first clears the old link
			// before associateWith re-links it.
			selectedAssociateDB.dissociate();
			selectedAssociateDB.associateWith(selectedDb);
		}
	}
}
