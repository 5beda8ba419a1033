/*
 * Adds a one-file or multiple-files radio choice above the base export page's content and keeps
 * the choice in a flag that ExtractDDLArchiveWizard reads when finishing.
 */
package com.lanronia.change.schema.archive.editor.extract;

import com.lanronia.change.common.ui.dialogs.export.BaseSchemaArchiveResultWizardPage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class ExtractDDLArchiveWizardPage extends BaseSchemaArchiveResultWizardPage {

    /**
     * Starts false, so multiple files is the default and its button is pre-selected in
     * createTopSection.
     */
    private boolean isSingleFile;
	private Button singleFileButton;
	private Button multipleFileButton;

    public ExtractDDLArchiveWizardPage(ExtractDDLArchiveWizard wizard) {
        super(wizard, Messages.ExtractDDLArchiveWizardPage_ExtractTitle);

        wizard.setWindowTitle(Messages.ExtractDDLArchiveWizardPage_ExtractWindowTitle);
        setDescription(Messages.ExtractDDLArchiveWizardPage_Description);
    }

	@Override
	protected void createTopSection(Composite parent, int numColumns) {
		Composite extractOptionComposite = new Composite(parent, SWT.NONE);
		final GridLayout extractOptionCompositeLayout = new GridLayout();
		extractOptionCompositeLayout.marginLeft = 15;
		extractOptionCompositeLayout.marginHeight = 0;
		extractOptionCompositeLayout.verticalSpacing = 8;
		extractOptionComposite.setLayout(extractOptionCompositeLayout);
		
		singleFileButton = new Button(extractOptionComposite, SWT.RADIO);
		singleFileButton.setText(Messages.ExtractDDLArchiveWizardPage_OneFile);
		singleFileButton.addSelectionListener(new SelectionAdapter() {
			// SWT also sends a selection event to a radio button when it loses its selection, so
			// this one listener sets the flag back to false when multiple files is chosen.
			@Override public void widgetSelected(SelectionEvent e) {
				isSingleFile = singleFileButton.getSelection();
			}
		});

		multipleFileButton = new Button(extractOptionComposite, SWT.RADIO);
		multipleFileButton.setText(Messages.ExtractDDLArchiveWizardPage_MultipleFiles);
		multipleFileButton.setSelection(!isSingleFile);
	}

	public boolean isSingleFile() {
		return isSingleFile;
	}

}
