/*
 * Opens a blocking export wizard dialog for the object passed to the constructor, parented on the
 * active workbench window's shell. run() asks isBaseWizard() which factory hook to call, then
 * sizes the page from getPageWidth() and getPageHeight(), so subclasses change the wizard type or
 * size by overriding these protected methods.
 */
package com.lanronia.change.common.ui.actions;

import com.lanronia.change.common.ui.dialogs.export.BaseSchemaArchiveResultWizard;
import com.lanronia.change.common.ui.dialogs.export.ExportWizard;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;

/**
 * Parent class for all actions that creates a export wizard for the given object.
 * 
 *
 */
public class OpenExportWizardAction extends Action {

	/**
	 * The object to export
	 */
	protected Object objectToExport;

	
	/**
	 * Constructor  
	 * @param objectToExport the object to export
	 */
	public OpenExportWizardAction(Object objectToExport) {
		this.objectToExport = objectToExport;
	}
	
	@Override
	public void run() {
		
		// By default isBaseWizard() is false, so createWizard builds an ExportWizard, and a
		// subclass gets the other wizard only by returning true.
		BaseSchemaArchiveResultWizard wizard = isBaseWizard() ?  
								createBaseWizard(getObjectToExport()) :
				 					createWizard(getObjectToExport());
		
		WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getShell(), wizard);
		// Blocking makes open() return only after the user closes the wizard.
		dialog.setBlockOnOpen(true);
		dialog.setPageSize(getPageWidth(), getPageHeight());
		dialog.open();

	}
	
	protected int getPageHeight() {
		return 130;
	}

	protected int getPageWidth() {
		return 300;
	}

	protected BaseSchemaArchiveResultWizard createBaseWizard(Object objectToExport) {
		return new BaseSchemaArchiveResultWizard(objectToExport);
	}

	protected ExportWizard createWizard(Object objectToExport) {
		return new ExportWizard(objectToExport);
	}

	protected boolean isBaseWizard() {
		return false;
	}

	protected Object getObjectToExport() {
		return objectToExport;
	}
}
