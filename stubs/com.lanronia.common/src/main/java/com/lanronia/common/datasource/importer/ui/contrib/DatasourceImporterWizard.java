/* Stand-in for the maker's data source library (com.lanronia.common): the wizard a data source
 * importer contributes. */
package com.lanronia.common.datasource.importer.ui.contrib;

import org.eclipse.jface.wizard.Wizard;

/**
 * Base of the wizards that import data sources from one kind of source.
 */
public abstract class DatasourceImporterWizard extends Wizard {
}
