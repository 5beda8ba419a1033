/* Stand-in for the maker's data source library (com.lanronia.common): the wizard that imports
 * data source definitions into the explorer. The maker's importers are a product of their own;
 * this wizard has no pages and imports nothing. */
package com.lanronia.common.datasource.importer.ui.wizards;

import org.eclipse.jface.wizard.Wizard;

public class ETDatasourceImportWizard extends Wizard {

	@Override
	public boolean performFinish() {
		return true;
	}
}
