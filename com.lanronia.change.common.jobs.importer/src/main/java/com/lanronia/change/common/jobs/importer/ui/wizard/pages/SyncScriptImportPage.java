/*
 * Wizard page that asks a yes/no question with two radio buttons. When finish() is called, it runs
 * a SyncScriptsImporter on the import model, but only if the page was shown and the yes radio is
 * selected. setVisible records that the page was shown, createControl builds the radios, and
 * finish reads them, so finish imports nothing if createControl never ran or its widgets are
 * disposed.
 */
package com.lanronia.change.common.jobs.importer.ui.wizard.pages;

import com.lanronia.change.common.jobs.importer.ui.wizard.IWorkspaceImportModel;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Sync Script import window
 * 
 */
public class SyncScriptImportPage extends WizardPage {

	/** The logger. */
	private static final Logger LOG = Logger.getLogger(SyncScriptImportPage.class);
	
	private IWorkspaceImportModel model;
	private Button yesButton;
	private Button noButton;
	/**
	 * Set the first time the page is shown and never cleared, so a wizard that never reaches this
	 * page imports nothing even though yes starts selected.
	 */
	private boolean haveVisitedPage = false;

	/**
	 * Constructor
	 * @param model
	 */
	public SyncScriptImportPage(IWorkspaceImportModel model) {
		super(SyncScriptImportPage.class.getSimpleName(), Messages.SyncScriptImportPage_SyncImportTitle, null);
		setMessage(Messages.SyncScriptImportPage_SyncImportMessage);		

		this.model = model;
	}
	
    @Override
	public void setVisible(boolean visible) {
    	if (visible)
    		haveVisitedPage = true;    		

		super.setVisible(visible);
	}

	@Override
	public void createControl(Composite parent) {
		initializeDialogUnits(parent);

		GridLayout layout = new GridLayout();
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);		
		Composite body = new Composite(parent, SWT.WRAP);
		setControl(body);
		body.setLayout(layout);
		body.setLayoutData(data);
		
		data = new GridData(SWT.FILL, SWT.FILL, true, false);		
		data.widthHint = 200;
		Label label = new Label(body, SWT.WRAP);
		label.setLayoutData(data);

		label.setText(Messages.SyncScriptImportPage_SyncImportQuestion);
		
		yesButton = new Button(body, SWT.RADIO);
		// Yes is preselected, so a user who just passes through this page gets the sync scripts
		// imported.
		yesButton.setSelection(true);
		yesButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		yesButton.setText(Messages.SyncScriptImportPage_Yes);

		noButton = new Button(body, SWT.RADIO);
		noButton.setSelection(false);
		noButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		noButton.setText(Messages.SyncScriptImportPage_No);
	}

	/**
	 * Perform SyncScriptsImporter on finish
	 */
	public void finish() {
		// Each guard covers a case where finish must not import: the page was never shown, the
		// buttons were never created, or they are already disposed.
		if (haveVisitedPage && yesButton != null && !yesButton.isDisposed() && yesButton.getSelection() == true) {			
			SyncScriptsImporter runner = new SyncScriptsImporter(model);
			try {				
				// With a wizard container the runner is forked and cancelable under its progress
				// display; without one it runs on the calling thread with a monitor that reports
				// nothing.
				if (getContainer() != null) {
					getContainer().run(true, true, runner);
				} else {
					runner.run(new NullProgressMonitor());
				}
			} catch (Exception e) {	
				LOG.error(e.getLocalizedMessage(), e);
			} 
		}
	}
	
}
