/*
 * Shows a wizard page with two push buttons, and each one opens a separate data source import
 * wizard in its own dialog. The first button uses the wizard built by the descriptor that the
 * importer manager returns for a fixed id, and it is disabled when no such descriptor is found.
 * The second button always opens a CMRepositoryRegistryDatasourceImporterWizard. The page is
 * itself the selection listener for both buttons and tells them apart by event source.
 */
package com.lanronia.change.common.jobs.importer.ui.wizard.pages;

import com.lanronia.change.datasources.importer.wizard.CMRepositoryRegistryDatasourceImporterWizard;
import com.lanronia.common.datasource.importer.ui.contrib.DatasourceImporterDescriptor;
import com.lanronia.common.datasource.importer.ui.contrib.DatasourceImporterManager;
import com.lanronia.common.datasource.importer.ui.contrib.DatasourceImporterWizard;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

public class DataSourceImportWrapperPage extends WizardPage implements SelectionListener {

	private Button registry;
	private Button hsqldb;
	/**
	 * Cached result of getWin32Descriptor; it stays null while the manager has no descriptor for
	 * the id.
	 */
	private DatasourceImporterDescriptor win32Descriptor;

	public DataSourceImportWrapperPage() {
		super("datasourceimport", Messages.DataSourceImportWrapperPage_Title , null); //$NON-NLS-1$
		setMessage(Messages.DataSourceImportWrapperPage_Message);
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

		data = new GridData(SWT.FILL, SWT.TOP, true, false);
		data.widthHint = 300;
		Label label = new Label(body, SWT.WRAP);
		label.setLayoutData(data);
		label.setText(Messages.DataSourceImportWrapperPage_ImportFrom);
	 
		registry = new Button(body, SWT.PUSH);
		registry.setText(Messages.DataSourceImportWrapperPage_Schema40);
		registry.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER,
				true, false));
		registry.addSelectionListener(this);
		// Enabled only when the Win32 importer descriptor is registered
		registry.setEnabled(getWin32Descriptor() != null);
		 
		hsqldb = new Button(body, SWT.PUSH);
		hsqldb.setText(Messages.DataSourceImportWrapperPage_DataConfig40);
		hsqldb.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER,
				true, false));
		hsqldb.addSelectionListener(this);
		 
		// This is the same GridData object installed on the registry button above, so changing its
		// widthHint resizes that button; setting it to the other button's preferred width (for
		// example 180 when that computes to 180) gives both buttons one width.
		data = (GridData) registry.getLayoutData();
		data.widthHint = hsqldb.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;

		// Give the user a hint about what this dialog does
		data = new GridData(SWT.FILL, SWT.FILL, true, false);
		data.widthHint = 300;
		// An empty label acts as a spacer row in the one-column grid before the note.
		new Label(body, SWT.NONE);
		label = new Label(body, SWT.WRAP);
		label.setLayoutData(data);
		label.setText(Messages.DataSourceImportWrapperPage_NoteDSForJobs);
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		Object source = e.getSource();
		
		// Identity comparison with the stored buttons; events from any other source match neither
		// branch and do nothing.
		if (source == registry) {
			DatasourceImporterDescriptor descriptor = getWin32Descriptor();
			if (descriptor != null) {
				DatasourceImporterWizard wiz = descriptor.createWizard();
				WizardDialog dialog = new WizardDialog(
						Display.getDefault().getActiveShell(), wiz);
				dialog.create();
				dialog.open();
			}
		} else if (source == hsqldb) {
			// WizardDialog blocks on open, so this handler returns only after the user closes the
			// import wizard.
			WizardDialog dialog = new WizardDialog(Display.getDefault()
					.getActiveShell(),
					new CMRepositoryRegistryDatasourceImporterWizard());
			dialog.create();
			dialog.open();
		}
	}

	private DatasourceImporterDescriptor getWin32Descriptor() {
		// Only a non-null lookup result is kept, so while nothing is found the manager is asked
		// again on each call, and a descriptor registered later is still picked up.
		if (win32Descriptor == null) {
			// Use the ET descriptor

			String id = "com.lanronia.common.datasource.importer.ETWin32ImporterDescriptor"; //$NON-NLS-1$
			win32Descriptor = DatasourceImporterManager.INSTANCE
					.getDataSourceImporterDescriptor(id);
		}

		return win32Descriptor;
	}
}
