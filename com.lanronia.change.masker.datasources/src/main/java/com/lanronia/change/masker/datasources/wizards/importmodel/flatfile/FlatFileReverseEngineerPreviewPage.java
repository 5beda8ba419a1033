package com.lanronia.change.masker.datasources.wizards.importmodel.flatfile;

import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.masker.datasources.composites.IDataSourceModifier;
import com.lanronia.change.masker.datasources.composites.flatfile.FlatFileReverseEngineerPreviewComposite;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Composite;

/**
 * The first page of the flat file wizard: the file, its encoding, delimited or fixed width.
 */
public class FlatFileReverseEngineerPreviewPage extends WizardPage implements IDataSourceModifier {

	private FlatFileReverseEngineerPreviewComposite composite;

	public FlatFileReverseEngineerPreviewPage() {
		super("FlatFileReverseEngineerPreviewPage"); //$NON-NLS-1$
		setTitle("Flat File"); //$NON-NLS-1$
		setDescription("Choose the flat file, its encoding and how its rows split into columns."); //$NON-NLS-1$
	}

	public void createControl(Composite parent) {
		// The composite finds the wizard's previewer through this page, so it is made once the
		// page belongs to the wizard.
		composite = new FlatFileReverseEngineerPreviewComposite(this);
		setControl(composite.createComposite(parent));
		composite.initComposite(((FlatFileReverseEngineerWizard) getWizard()).getModelTreeObject());
		composite.addListeners();
		setPageComplete(composite.validateEntries());
	}

	/** Called by the composite after every edit: the page is complete when its entries are valid. */
	public void validateUI() {
		setPageComplete(composite.validateEntries());
	}

	@Override
	public void setVisible(boolean visible) {
		IDataSource dataSource = ((FlatFileReverseEngineerWizard) getWizard()).getModelTreeObject();
		if (visible) {
			composite.showPreview();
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

	/** @return whether the file's columns are delimited (rather than of fixed width) */
	public boolean isDelimited() {
		return composite == null || composite.isSelectionDelimited();
	}
}
