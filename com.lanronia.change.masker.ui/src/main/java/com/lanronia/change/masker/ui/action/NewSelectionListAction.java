package com.lanronia.change.masker.ui.action;

import com.lanronia.change.masker.datasources.dialogs.WizardDialogWithOK;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;
import com.lanronia.change.masker.ui.wizards.selectionlist.SelectionListWizard;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Runs the selection list wizard on a new selection list of a project, and refreshes the
 * selection lists once it is saved.
 */
public class NewSelectionListAction extends Action {

	private final String project;

	/**
	 * @param project the project the new selection list belongs to
	 */
	public NewSelectionListAction(String project) {
		super();
		this.project = project;
		setText(Messages.New_Selection_List);
		setImageDescriptor(MaskerUIImageRegistry.getImageDescriptor(MaskerUIImageRegistry.ICON_SELECTIONLIST_ITEM));
	}

	@Override
	public void run() {
		SelectionListWizard wiz = new SelectionListWizard(project);
		wiz.init(null);
		WizardDialog dlg = new WizardDialogWithOK(Display.getDefault().getActiveShell(), wiz);
		dlg.create();
		if (dlg.open() == WizardDialog.OK) {
			new RefreshSelectionListsAction().run();
		}
	}
}
