/*
 * Opens the selection list wizard on an existing list, first showing an information dialog when
 * any published data source uses that list. Usage is looked up through MaskerUtils, and the wizard
 * is built for the list's own project and filled from the list before the dialog is created and
 * opened.
 */
package com.lanronia.change.masker.ui.action;

import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList;
import com.lanronia.change.masker.datasources.dialogs.WizardDialogWithOK;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;
import com.lanronia.change.masker.ui.utils.MaskerUtils;
import com.lanronia.change.masker.ui.wizards.selectionlist.SelectionListWizard;

import java.util.Vector;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

public class EditSelectionListAction extends Action {

	private SelectionList selectionObject = null;
	
	public EditSelectionListAction(Object object) {
		if(object instanceof SelectionList)
			selectionObject = (SelectionList)object;
		setText(Messages.Edit);
		setImageDescriptor(MaskerUIImageRegistry.getImageDescriptor(MaskerUIImageRegistry.ICON_EDIT));
	}

	@Override
	public void run() {
		if(selectionObject != null){
			// A null vector and an empty one both count as unused, so no message appears.
			Vector<PublishedDataSource> usingList = MaskerUtils.getSelectionListUsage(selectionObject);
			if(usingList != null && usingList.size() >0){
				//the selection list is used in one of the published data sources
				MessageDialog.openInformation(Display.getDefault().getActiveShell(), Messages.TITLE_INFO, Messages.SelectionListCannotBeModified);	
			}
			
			SelectionListWizard wiz = new SelectionListWizard(selectionObject.getProject());
			// init loads the list's current values into the wizard, which must happen before the
			// dialog is created.
			wiz.init(selectionObject);
			WizardDialog dlg = new WizardDialogWithOK(Display.getDefault().getActiveShell(), wiz);
			dlg.create();
			dlg.open();
		}
	}


}
