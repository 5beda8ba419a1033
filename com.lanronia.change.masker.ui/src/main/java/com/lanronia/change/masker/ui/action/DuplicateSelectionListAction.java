/*
 * Copies a selection list under a new name chosen in a dialog and saves the copy. run opens
 * DuplicateDialog seeded with the current name, and only on OK does it build a fresh list through
 * MaskerFactory, copy the set fields across and save the copy with MaskerUtils.
 */
package com.lanronia.change.masker.ui.action;

import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerFactory;
import com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList;
import com.lanronia.change.masker.ui.dialogs.DuplicateDialog;
import com.lanronia.change.masker.ui.utils.MaskerUtils;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.ui.PlatformUI;

public class DuplicateSelectionListAction extends Action {

	private SelectionList selectionObject = null;
	
	/**
	 * A tree object that is not a SelectionList leaves selectionObject null, so run does nothing.
	 */
	public DuplicateSelectionListAction(Object treeObject) {
		if(treeObject instanceof SelectionList)
			selectionObject = (SelectionList)treeObject;
		
		setText(Messages.Duplicate);			
	}

	@Override
	public void run() {
		if(selectionObject != null){					
			DuplicateDialog dlg = new DuplicateDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), selectionObject.getName(), "SELECTION_LIST");
			if(dlg.open() == Dialog.OK){
				String newName = dlg.getValue();
				// The copy is a new model object, so filling and saving it does not change the
				// source list's own fields.
				SelectionList newList = MaskerFactory.eINSTANCE.createSelectionList();
				newList.setName(newName);
				// Source type is copied unconditionally; each later field is copied only when it
				// is non-null, so unset fields keep the new list's defaults.
				newList.setSourceType(selectionObject.getSourceType());
				
				if(selectionObject.getDescription() != null){
					newList.setDescription(selectionObject.getDescription());	
				}
				if(selectionObject.getColumnName() != null){
					// Column names and valid data types are added into the copy's own lists rather
					// than assigned, so the copy's lists start out holding the source's entries.
					newList.getColumnName().addAll(selectionObject.getColumnName());	
				}
				
				if(selectionObject.getDatabaseName() != null){
					newList.setDatabaseName(selectionObject.getDatabaseName());	
				}
				
				if(selectionObject.getDataSourceName() != null){
					newList.setDataSourceName(selectionObject.getDataSourceName());	
				}						
				if(selectionObject.getRegexExpression() != null){
					newList.setRegexExpression(selectionObject.getRegexExpression());	
				}
				
				if(selectionObject.getServerIdentifier() != null){
					newList.setServerIdentifier(selectionObject.getServerIdentifier());
				}
				
				if(selectionObject.getTableName() != null){
					newList.setTableName(selectionObject.getTableName());	
				}
				
				if(selectionObject.getValidDataTypes() != null){
					newList.getValidDataTypes().addAll(selectionObject.getValidDataTypes());
				}
				
				MaskerUtils.saveSelectionList(newList);
			}			
		}
	}
}
