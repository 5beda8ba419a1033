/*
 * Creates a flat file data source through the flat file reverse-engineer wizard and adds it to the
 * project's other-data-source model, provided the edition allows the DATA_AUTO_SYNC feature.
 * Without that feature, only the no-license message is shown.
 */
package com.lanronia.change.masker.ui.action;

import com.lanronia.change.common.jobs.util.ConfigLicenseManager;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.dt.emf.model.shared.dt.FlatFileModelInstanceTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.OtherDataSource;
import com.lanronia.change.masker.datasources.dialogs.WizardDialogWithOK;
import com.lanronia.change.masker.datasources.wizards.importmodel.flatfile.FlatFileReverseEngineerWizard;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;
import com.lanronia.change.masker.ui.utils.MaskerUtils;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

public class NewFlatFileDatasourceAction extends Action {

	private FlatFileModelInstanceTreeObject selectionObject = null;
	private String currentProject;
	
	/**
	 * currentProj names the project whose model receives the new source; a selection that is not a
	 * FlatFileModelInstanceTreeObject is ignored.
	 */
	public NewFlatFileDatasourceAction(Object object, String currentProj) {
		this.currentProject = currentProj;
		if(object instanceof FlatFileModelInstanceTreeObject)
			selectionObject = (FlatFileModelInstanceTreeObject)object;
		setText(Messages.Edit);
		setImageDescriptor(MaskerUIImageRegistry.getImageDescriptor(MaskerUIImageRegistry.ICON_EDIT));
	}

	public void run() {		
		
		boolean isJobLicensed = EditionManager.isAllowed(EFeature.DATA_AUTO_SYNC);
		if (isJobLicensed) {
			IDataSource src = null;
			FlatFileReverseEngineerWizard wizard = new FlatFileReverseEngineerWizard(currentProject);
			wizard.init();
			if (selectionObject != null) {
				// A given flat file object is set on the wizard as its starting model tree object.
				wizard.setModelTreeObject(selectionObject);
			}
			WizardDialog dialog = new WizardDialogWithOK(Display.getCurrent()
					.getActiveShell(), wizard);
			dialog.create();
			int result = dialog.open();
			// src stays null unless the user presses OK, so a cancelled wizard adds nothing.
			if (result == 0) {
				src = wizard.getModelTreeObject();
			} 
			if (src != null) {
				OtherDataSource dsModel = MaskerUtils
						.getOtherDataSource(currentProject);
				if (dsModel != null) {					
					// The source is appended, with no existing entry removed first, and then the
					// whole model is saved.
					dsModel.getDataSources().add(src);
					MaskerUtils.saveOtherDataSource(dsModel);
				}
			}
		}else{
			ConfigLicenseManager.showNoLicenseMessage();
		}
	}

}
