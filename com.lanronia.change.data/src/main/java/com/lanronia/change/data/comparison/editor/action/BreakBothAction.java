/*
 * Breaks a selected database pair in the mapping editor apart on both sides. doAction first runs
 * the inherited owner-slice loading. A source with no associate is dissociated and its owner
 * slices are associated automatically; otherwise an associated pair is dissociated and then
 * re-linked after slice associations are allowed on the target.
 */
package com.lanronia.change.data.comparison.editor.action;

import org.eclipse.jface.viewers.ISelectionChangedListener;

/**
 * The break action used to dissassociate both source and target databases from the currently selected database pair in the mapping editor
 *
 */
public class BreakBothAction extends AbstractBreakAction implements ISelectionChangedListener {
	
	public BreakBothAction() {
		super();
		this.setId("MappingAction");
		this.setText(com.lanronia.change.data.comparison.editor.mapping.Messages.MappingPage_BreakApart);
	}

	@Override
	protected String getMessageTitle() {
		return com.lanronia.change.data.comparison.editor.mapping.Messages.MappingPage_ShowDatabasePartsTitle;
	}
	
	@Override
	protected void doAction() {
		if(container != null) 
		{
			super.doAction();
			
			if(selectedAssociateDB == null)
			{
				selectedDb.dissociate();
				selectedDb.automaticallyAssociateOwnerSlices();
				selectedDb.setAllowsOwnerSliceAssociations(true);
			}
			
			// Never runs after the branch above, since that branch requires selectedAssociateDB to
			// be null; dissociate comes before associateWith so the pair is re-linked afresh.
			if(selectedAssociateDB != null && (selectedDb.isAssociated() || (isSelectedSliceAssociated(selectedSlice)))) {
				selectedDb.dissociate();
				selectedAssociateDB.setAllowsOwnerSliceAssociations(true);
				selectedDb.associateWith(selectedAssociateDB);
			}
		}
	}
}
