/* Stand-in for the maker's data source library (com.lanronia.common): the wizard that exports the
 * explorer's data source definitions. Its page shows the explorer's groups and data sources to
 * check and the file to write; on finish the checked data sources, with their settings, and the
 * checked groups are written to that file in the format of ServerManagerImpl's store, which
 * ETDatasourceImportWizard reads back. */
package com.lanronia.common.datasource.exporter.ui.wizards;

import com.lanronia.common.datasource.core.ETExplorerManager;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.DuplicateNameException;
import com.lanronia.dbconnection.manager.ServerFolder;
import com.lanronia.dbconnection.manager.ServerManager;
import com.lanronia.dbconnection.manager.framework.ServerManagerImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ETDatasourceExportWizard extends Wizard {

	private static final String TITLE = "Export Data Sources"; //$NON-NLS-1$

	private final ExportPage page = new ExportPage();

	public ETDatasourceExportWizard() {
		setWindowTitle(TITLE);
	}

	@Override
	public void addPages() {
		addPage(page);
	}

	/** Writes the checked groups and data sources to the file; a file that cannot be written is reported. */
	@Override
	public boolean performFinish() {
		File file = new File(page.file.getText().trim()).getAbsoluteFile();
		file.delete();
		ServerManager explorer = ETExplorerManager.getInstance().getServerManager();
		ServerManagerImpl export = new ServerManagerImpl(file);
		try {
			for (Object element : page.tree.getCheckedElements()) {
				if (element instanceof ServerFolder) {
					export.copyFolderPath((ServerFolder) element);
				} else {
					ServerIdentifier server = (ServerIdentifier) element;
					export.addServer(server, export.copyFolderPath(explorer.getServerFolder(server)));
				}
			}
		} catch (DuplicateNameException e) {
			page.setErrorMessage(e.getLocalizedMessage());
			return false;
		}
		if (!file.isFile()) {
			MessageDialog.openError(getShell(), TITLE, "The file cannot be written: " + file); //$NON-NLS-1$
			return false;
		}
		return true;
	}

	private static final class ExportPage extends WizardPage {

		private CheckboxTreeViewer tree;
		private Text file;

		ExportPage() {
			super("export", TITLE, null); //$NON-NLS-1$
			setMessage("Check the groups and data sources to export and name the file to write."); //$NON-NLS-1$
			setPageComplete(false);
		}

		public void createControl(Composite parent) {
			Composite area = new Composite(parent, SWT.NONE);
			area.setLayout(new GridLayout(3, false));
			tree = new CheckboxTreeViewer(area, SWT.BORDER);
			tree.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
			tree.setContentProvider(new FolderContentProvider());
			tree.setLabelProvider(new LabelProvider());
			tree.setInput(ETExplorerManager.getInstance().getServerManager().getRootFolder());
			tree.expandAll();
			tree.addCheckStateListener(event -> {
				tree.setSubtreeChecked(event.getElement(), event.getChecked());
				update();
			});
			new Label(area, SWT.NONE).setText("File:"); //$NON-NLS-1$
			file = new Text(area, SWT.BORDER);
			file.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			file.addModifyListener(e -> update());
			Button browse = new Button(area, SWT.PUSH);
			browse.setText("Browse..."); //$NON-NLS-1$
			browse.addListener(SWT.Selection, e -> {
				FileDialog dialog = new FileDialog(getShell(), SWT.SAVE);
				dialog.setOverwrite(true);
				String chosen = dialog.open();
				if (chosen != null) {
					file.setText(chosen);
				}
			});
			setControl(area);
		}

		private void update() {
			setPageComplete(tree.getCheckedElements().length > 0 && file.getText().trim().length() > 0);
		}
	}

	/** The sub-folders and data sources of a folder. */
	private static final class FolderContentProvider implements ITreeContentProvider {

		public Object[] getElements(Object input) {
			return getChildren(input);
		}

		public Object[] getChildren(Object parent) {
			List<Object> children = new ArrayList<Object>();
			if (parent instanceof ServerFolder) {
				children.addAll(((ServerFolder) parent).getSubFolders());
				children.addAll(((ServerFolder) parent).getServers());
			}
			return children.toArray();
		}

		public Object getParent(Object element) {
			return element instanceof ServerFolder ? ((ServerFolder) element).getParent() : null;
		}

		public boolean hasChildren(Object element) {
			return getChildren(element).length > 0;
		}
	}
}
