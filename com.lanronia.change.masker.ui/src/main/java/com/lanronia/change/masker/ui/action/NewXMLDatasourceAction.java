/*
 * Creates an XML data source with the XML reverse-engineer wizard and appends it to the project's
 * other-data-source model, but only when the edition allows DATA_AUTO_SYNC; otherwise the
 * no-license message is shown.
 */
package com.lanronia.change.masker.ui.action;

import com.lanronia.change.common.jobs.util.ConfigLicenseManager;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.XMLModelInstanceTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.masker.OtherDataSource;
import com.lanronia.change.masker.datasources.dialogs.WizardDialogWithOK;
import com.lanronia.change.masker.datasources.wizards.importmodel.xml.XMLReverseEngineerWizard;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;
import com.lanronia.change.masker.ui.utils.MaskerUtils;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

public class NewXMLDatasourceAction extends Action {

	private XMLModelInstanceTreeObject selectionObject = null;
	/**
	 * project is protected, so subclasses can read or replace the target project.
	 */
	protected String project;
	
	public NewXMLDatasourceAction(Object object, String currentProj) {
		this.project = currentProj;
		if(object instanceof XMLModelInstanceTreeObject)
			selectionObject = (XMLModelInstanceTreeObject)object;
		setText(Messages.Edit);
		setImageDescriptor(MaskerUIImageRegistry.getImageDescriptor(MaskerUIImageRegistry.ICON_EDIT));
	}

	public void run() {
		
		boolean isJobLicensed = EditionManager.isAllowed(EFeature.DATA_AUTO_SYNC);
		if (isJobLicensed) {
			IDataSource src = null;
			XMLReverseEngineerWizard wizard = new XMLReverseEngineerWizard(project);
			wizard.init();
			if (selectionObject != null) {
				// A given XML tree object becomes the wizard's starting data source.
				wizard.setIDataSource(selectionObject);
			}
			WizardDialog dialog = new WizardDialogWithOK(Display.getCurrent()
					.getActiveShell(), wizard);
			int result = dialog.open();
			// 0 is Window.OK; on cancel, src stays null and the model is left untouched.
			if (result == 0) {
				src = wizard.getIDataSource();
			} 
			if (src != null) {
				OtherDataSource dsModel = MaskerUtils
						.getOtherDataSource(project);
				// When the project has no model, nothing is added and the wizard's result is
				// dropped.
				if (dsModel != null) {					
					dsModel.getDataSources().add(src);
					MaskerUtils.saveOtherDataSource(dsModel);
				}
			}
		}else{
			ConfigLicenseManager.showNoLicenseMessage();
		}
	}

}
