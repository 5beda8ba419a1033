/*
 * Edits a flat file or XML data source by reopening the matching reverse-engineer wizard on it,
 * then replacing the old entry in the project's other-data-source model with the wizard's result
 * and saving. Both branches follow the same steps: init the wizard, load the selection with
 * initForEdit, open it in a WizardDialogWithOK, and on OK remove, add and save. Any other
 * IDataSource type matches neither branch, and nothing happens.
 */
package com.lanronia.change.masker.ui.action;

import com.lanronia.change.dt.emf.model.shared.dt.FlatFileModelInstanceTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.XMLModelInstanceTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.masker.OtherDataSource;
import com.lanronia.change.masker.datasources.dialogs.WizardDialogWithOK;
import com.lanronia.change.masker.datasources.wizards.importmodel.flatfile.FlatFileReverseEngineerWizard;
import com.lanronia.change.masker.datasources.wizards.importmodel.xml.XMLReverseEngineerWizard;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;
import com.lanronia.change.masker.ui.utils.MaskerUtils;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * This action edits the selected flat file or XML data source
 */
public class EditFileDataSourceAction extends Action {
	/**
	 * Selected object of type IDataSource
	 */
	private IDataSource selectionObject = null;
	/**
	 * Project name
	 */
	private String project;
	
	public EditFileDataSourceAction(Object object, String project) {
		if(object instanceof IDataSource)
			selectionObject = (IDataSource)object;
		setText(Messages.Edit);
		setImageDescriptor(MaskerUIImageRegistry.getImageDescriptor(MaskerUIImageRegistry.ICON_EDIT));
		this.project = project;
	}

	@Override
	public void run() {
		if(selectionObject != null){					
			if(selectionObject instanceof FlatFileModelInstanceTreeObject){
				FlatFileReverseEngineerWizard wizard = new FlatFileReverseEngineerWizard(project);
				wizard.init();
				if(selectionObject != null){
					wizard.initForEdit((FlatFileModelInstanceTreeObject)selectionObject);
				}
				WizardDialog dialog = new WizardDialogWithOK(Display.getCurrent().getActiveShell(), wizard);				
				dialog.create();
				int result = dialog.open();
				// 0 is Window.OK in JFace, so the model changes only when the user finishes the
				// wizard.
				if(result ==0){
					OtherDataSource dsModel = MaskerUtils.getOtherDataSource(project);
					// When the project has no model, the wizard's result is discarded.
					if(dsModel != null){
						//remove the old data source
						MaskerUtils.removeOtherDatasource(dsModel, selectionObject);
						//get the result from wizard
						selectionObject = wizard.getModelTreeObject();
						// The old entry is removed before the wizard's object is added, so the
						// model does not hold both; selectionObject now refers to the new object,
						// so a later run of this action edits that one.
						dsModel.getDataSources().add(selectionObject);
						MaskerUtils.saveOtherDataSource(dsModel);
					}
				}
			}else if(selectionObject instanceof XMLModelInstanceTreeObject){
				XMLReverseEngineerWizard wizard = new XMLReverseEngineerWizard();
				wizard.init();
				if(selectionObject != null){
					wizard.initForEdit((XMLModelInstanceTreeObject)selectionObject);
				}
				WizardDialog dialog = new WizardDialogWithOK(Display.getCurrent().getActiveShell(), wizard);								
				int result = dialog.open();
				if(result ==0){
					OtherDataSource dsModel = MaskerUtils.getOtherDataSource(project);
					if(dsModel != null){
						//remove the old data source
						MaskerUtils.removeOtherDatasource(dsModel, selectionObject);
						//get the result from wizard
						selectionObject = wizard.getIDataSource();
						// Same remove-then-add-then-save order as the flat file branch, using the
						// XML wizard's data source.
						dsModel.getDataSources().add(selectionObject);
						MaskerUtils.saveOtherDataSource(dsModel);
					}
				}				
			}						
		}					
	}
}
