/* Stand-in for the maker's data source library (com.lanronia.common): the wizard that imports
 * data source definitions into the explorer. Its page reads the file the user names (as
 * ETDatasourceExportWizard writes it) and shows its groups and data sources to check; on finish the
 * checked data sources are registered, with their settings, in their groups (created where
 * missing). A missing or malformed file is reported on the page, a name in use on finish. */
package com.lanronia.common.datasource.importer.ui.wizards;

import com.lanronia.common.datasource.core.ETExplorerManager;
import com.lanronia.common.datasource.importer.external.ETExternalDatasourceImporterWizard;
import com.lanronia.common.datasource.importer.internal.xml.ETXMLDatasourceImporter;
import com.lanronia.common.datasource.importer.intf.IETDatasourceImporter;
import com.lanronia.common.datasource.importer.intf.IETImportableDatasource;
import com.lanronia.common.datasource.importer.ui.contrib.base.DatasourceSelectionPage;
import com.lanronia.common.datasource.importer.ui.contrib.base.FilteredDatasourceFolder;
import com.lanronia.dbconnection.manager.DuplicateNameException;
import com.lanronia.dbconnection.manager.ServerFolder;
import com.lanronia.dbconnection.manager.framework.ServerManagerImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ETDatasourceImportWizard extends ETExternalDatasourceImporterWizard {

	private static final String TITLE = "Import Data Sources"; //$NON-NLS-1$

	/** The data sources of the file read last, with the groups they are defined in; null before. */
	private ServerManagerImpl definitions;
	private File file;

	@Override
	protected String getPageName() {
		return "import"; //$NON-NLS-1$
	}

	@Override
	protected String getTitle() {
		return TITLE;
	}

	@Override
	protected IETDatasourceImporter createDatasourceImporter() {
		return new ETXMLDatasourceImporter(definitions);
	}

	/** @return the data sources of the file read last (read anew for each file) */
	@Override
	public synchronized Collection<IETImportableDatasource> getImportableDatasources() {
		return definitions == null ? Collections.<IETImportableDatasource>emptyList()
				: createDatasourceImporter().getDiscovered();
	}

	@Override
	protected DatasourceSelectionPage createDatasourceSelectionPage() {
		return new ImportPage();
	}

	/**
	 * Creates the file's groups in the explorer where missing, and gives each checked data source the
	 * explorer's group of the same path.
	 */
	@Override
	protected void populateServerFolders() {
		ServerManagerImpl explorer = (ServerManagerImpl) ETExplorerManager.getInstance().getServerManager();
		copyGroups(explorer, definitions.getRootFolder());
		for (IETImportableDatasource datasource : getSelectedImportableDatasources()) {
			try {
				datasource.setServerFolder(explorer.copyFolderPath(datasource.getServerFolder()));
			} catch (DuplicateNameException e) {
				datasource.setServerFolder(explorer.getRootFolder());
			}
		}
	}

	private static void copyGroups(ServerManagerImpl explorer, ServerFolder parent) {
		for (ServerFolder group : parent.getSubFolders()) {
			try {
				explorer.copyFolderPath(group);
			} catch (DuplicateNameException e) {
				// a group of that name is there already
			}
			copyGroups(explorer, group);
		}
	}

	/**
	 * Reads the data sources of the file.
	 * @return the reason the file cannot be imported, null when it can
	 */
	private String read(String path) {
		definitions = null;
		file = new File(path);
		if (!file.isFile()) {
			return "The file does not exist: " + path; //$NON-NLS-1$
		}
		try (InputStream in = new FileInputStream(file)) {
			new Properties().loadFromXML(in);
			definitions = new ServerManagerImpl(file);
		} catch (IOException | RuntimeException e) {
			return "The file is no data source export: " + path; //$NON-NLS-1$
		}
		if (definitions.getAllServers().isEmpty() && definitions.getRootFolder().getSubFolders().isEmpty()) {
			definitions = null;
			return "The file holds no data sources: " + path; //$NON-NLS-1$
		}
		return null;
	}

	private final class ImportPage extends DatasourceSelectionPage {

		ImportPage() {
			super("import", TITLE, null); //$NON-NLS-1$
		}

		@Override
		protected String getInitialMessage() {
			return "Name the file to import and check the data sources to register."; //$NON-NLS-1$
		}

		@Override
		protected void createPostFilteredTreeControls(Composite parent) {
			Composite row = new Composite(parent, SWT.NONE);
			row.setLayout(new GridLayout(3, false));
			row.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			new Label(row, SWT.NONE).setText("File:"); //$NON-NLS-1$
			final Text path = new Text(row, SWT.BORDER);
			path.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			path.addModifyListener(e -> {
				setErrorMessage(read(path.getText().trim()));
				populateTreeViewer();
			});
			Button browse = new Button(row, SWT.PUSH);
			browse.setText("Browse..."); //$NON-NLS-1$
			browse.addListener(SWT.Selection, e -> {
				String chosen = new FileDialog(getShell(), SWT.OPEN).open();
				if (chosen != null) {
					path.setText(chosen);
				}
			});
		}

		/** One folder, the file, holding the groups and data sources it defines. */
		@Override
		protected Collection<FilteredDatasourceFolder> getFilteredDataSourceFolders() {
			Collection<FilteredDatasourceFolder> folders = new ArrayList<FilteredDatasourceFolder>();
			if (definitions != null) {
				FilteredDatasourceFolder top = new FilteredDatasourceFolder(null, file.getName());
				Map<ServerFolder, FilteredDatasourceFolder> made = new HashMap<ServerFolder, FilteredDatasourceFolder>();
				addGroups(definitions.getRootFolder(), top, made);
				for (IETImportableDatasource datasource : getImportableDatasources()) {
					folder(datasource.getServerFolder(), top, made).getDatasources().add(datasource);
				}
				folders.add(top);
			}
			return folders;
		}

		private void addGroups(ServerFolder parent, FilteredDatasourceFolder top, Map<ServerFolder, FilteredDatasourceFolder> made) {
			for (ServerFolder group : parent.getSubFolders()) {
				folder(group, top, made);
				addGroups(group, top, made);
			}
		}

		private FilteredDatasourceFolder folder(ServerFolder group, FilteredDatasourceFolder top,
				Map<ServerFolder, FilteredDatasourceFolder> made) {
			if (group == null || group.getParent() == null) {
				return top;
			}
			FilteredDatasourceFolder folder = made.get(group);
			if (folder == null) {
				FilteredDatasourceFolder parent = folder(group.getParent(), top, made);
				folder = new FilteredDatasourceFolder(parent, group.toString());
				parent.getSubFolders().add(folder);
				made.put(group, folder);
			}
			return folder;
		}
	}
}
