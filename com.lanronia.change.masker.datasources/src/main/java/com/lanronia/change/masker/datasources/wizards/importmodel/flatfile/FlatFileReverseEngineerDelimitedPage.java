package com.lanronia.change.masker.datasources.wizards.importmodel.flatfile;

import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.masker.datasources.composites.IDataSourceModifier;
import com.lanronia.change.masker.datasources.composites.flatfile.FlatFileReverseEngineerDelimitedComposite;
import com.lanronia.dt.shared.parser.PDDManager;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Composite;

/**
 * The page of the flat file wizard for delimited files: column, row and text delimiters.
 */
public class FlatFileReverseEngineerDelimitedPage extends WizardPage implements IDataSourceModifier {

	private FlatFileReverseEngineerDelimitedComposite composite;

	public FlatFileReverseEngineerDelimitedPage() {
		super("FlatFileReverseEngineerDelimitedPage"); //$NON-NLS-1$
		setTitle("Delimited Columns"); //$NON-NLS-1$
		setDescription("Choose the delimiters that split the rows into columns."); //$NON-NLS-1$
	}

	public void createControl(Composite parent) {
		// The composite finds the wizard's previewer through this page, so it is made once the
		// page belongs to the wizard.
		composite = new FlatFileReverseEngineerDelimitedComposite(this);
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
			FlatFileReverseEngineerWizard wizard = (FlatFileReverseEngineerWizard) getWizard();
			wizard.takeFileEntries();
			boolean newDataSource = dataSource.getColumnInfos().isEmpty();
			if (newDataSource) {
				// a new data source has the delimiters the page shows until others are chosen
				for (String delimiter : new String[] { "COLTERMINATOR", "ROWTERMINATOR", "STRING_DELIMITER" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					if (!wizard.getFfPreviewer().getProperties().containsKey(delimiter)) {
						wizard.getFfPreviewer().setProperty(delimiter,
								PDDManager.getInstance().getDefaultValue("FlatFileTransformer", delimiter)); //$NON-NLS-1$
					}
				}
			}
			composite.initComposite(dataSource);
			if (newDataSource) {
				// and its columns are guessed from the file's rows
				composite.visitComposite();
			}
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
