/*
 * Breaks the source database apart: after the inherited owner-slice loading, it dissociates the
 * selected database and lets its owner slices associate automatically; nothing happens without a
 * container.
 */
package com.lanronia.change.data.comparison.editor.action;

import org.eclipse.jface.viewers.ISelectionChangedListener;

/**
 * Defines the break action for the source database
 *  
 */
public class BreakSourceAction extends AbstractBreakAction implements ISelectionChangedListener {
	
	public BreakSourceAction() {
		super();
		this.setId("MappingAction");
		this.setText(com.lanronia.change.data.comparison.editor.mapping.Messages.MappingPage_BreakApartSource);
	}

	@Override
	protected String getMessageTitle() {
		return com.lanronia.change.data.comparison.editor.mapping.Messages.MappingPage_ShowSourceDatabasePartsTitle;
	}
	
	@Override
	protected void doAction() {
		if(container != null) 
		{
			// Runs first so that a database with no owner slices has them populated before the
			// automatic association.
			super.doAction();
			selectedDb.dissociate();
			selectedDb.automaticallyAssociateOwnerSlices();
		}
	}
}
