package com.lanronia.change.masker.datasources.wizards.importmodel.flatfile;

import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.masker.datasources.composites.IDataSourceModifier;
import com.lanronia.change.masker.datasources.composites.flatfile.FlatFileReverseEngineerFixedWidthComposite;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Composite;

/**
 * The page of the flat file wizard for fixed width files: the row delimiter and the field lengths.
 */
public class FlatFileReverseEngineerFixedWidthPage extends WizardPage implements IDataSourceModifier {

	private FlatFileReverseEngineerFixedWidthComposite composite;

	public FlatFileReverseEngineerFixedWidthPage() {
		super("FlatFileReverseEngineerFixedWidthPage"); //$NON-NLS-1$
		setTitle("Fixed Width Columns"); //$NON-NLS-1$
		setDescription("Set the width of each column."); //$NON-NLS-1$
	}

	public void createControl(Composite parent) {
		// The composite finds the wizard's previewer through this page, so it is made once the
		// page belongs to the wizard.
		composite = new FlatFileReverseEngineerFixedWidthComposite(this);
		setControl(composite.createComposite(parent));
	}

	/** Called by the composite after every edit: the page is complete when its entries are valid. */
	public void validateUI() {
		setPageComplete(composite.validateEntries());
	}

	@Override
	public void setVisible(boolean visible) {
		IDataSource dataSource = ((FlatFileReverseEngineerWizard) getWizard()).getModelTreeObject();
		if (visible) {
			((FlatFileReverseEngineerWizard) getWizard()).takeFileEntries();
			composite.initComposite(dataSource);
			setPageComplete(composite.validateEntries());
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
