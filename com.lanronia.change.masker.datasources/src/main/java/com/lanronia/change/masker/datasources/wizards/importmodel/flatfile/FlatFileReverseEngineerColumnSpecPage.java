package com.lanronia.change.masker.datasources.wizards.importmodel.flatfile;

import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.masker.datasources.composites.IDataSourceModifier;
import com.lanronia.change.masker.datasources.composites.flatfile.FlatFileReverseEngineerColumnSpecComposite;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Composite;

/**
 * The last page of the flat file wizard: the columns' names, types, sizes and formats.
 */
public class FlatFileReverseEngineerColumnSpecPage extends WizardPage implements IDataSourceModifier {

	private FlatFileReverseEngineerColumnSpecComposite composite;

	public FlatFileReverseEngineerColumnSpecPage() {
		super("FlatFileReverseEngineerColumnSpecPage"); //$NON-NLS-1$
		setTitle("Columns"); //$NON-NLS-1$
		setDescription("Set the name and type of each column."); //$NON-NLS-1$
	}

	public void createControl(Composite parent) {
		// The composite finds the wizard's previewer through this page, so it is made once the
		// page belongs to the wizard.
		composite = new FlatFileReverseEngineerColumnSpecComposite(this);
		setControl(composite.createComposite(parent));
		composite.addListeners();
	}

	/** Called by the composite after every edit: the page is complete when its entries are valid. */
	public void validateUI() {
		setPageComplete(composite.validateEntries());
	}

	@Override
	public void setVisible(boolean visible) {
		IDataSource dataSource = ((FlatFileReverseEngineerWizard) getWizard()).getModelTreeObject();
		if (visible) {
			// The columns come from the previewer, which the page before filled.
			composite.visitComposite();
		} else {
			// Leaving the page (either way) keeps its entries.
			composite.updateDataSource(dataSource);
		}
		super.setVisible(visible);
	}

	/** Writes the page's entries into the wizard's previewer and data source. */
	public void updateDataSource(IDataSource dataSource) {
		composite.updateDataSource(dataSource);
	}
}
