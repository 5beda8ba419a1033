/* Stand-in for the maker's data source library (com.lanronia.common): the wizard that exports the
 * explorer's data source definitions. The maker's exporters are a product of their own; this
 * wizard has no pages and exports nothing. */
package com.lanronia.common.datasource.exporter.ui.wizards;

import org.eclipse.jface.wizard.Wizard;

public class ETDatasourceExportWizard extends Wizard {

	@Override
	public boolean performFinish() {
		return true;
	}
}
