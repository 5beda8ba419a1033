/* Stand-in for the maker's data source library (com.lanronia.common): the wizard that imports data
 * sources from an outside source. Its page lists what the importer discovers; on finish the chosen
 * data sources are registered in the explorer's server manager, in the folders that
 * populateServerFolders gives them. */
package com.lanronia.common.datasource.importer.external;

import com.lanronia.common.datasource.core.ETExplorerManager;
import com.lanronia.common.datasource.importer.intf.IETDatasourceImporter;
import com.lanronia.common.datasource.importer.intf.IETImportableDatasource;
import com.lanronia.common.datasource.importer.ui.contrib.base.DatasourceSelectionPage;
import com.lanronia.dbconnection.manager.DuplicateNameException;
import com.lanronia.dbconnection.manager.ServerFolder;
import com.lanronia.dbconnection.manager.ServerManager;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;

public abstract class ETExternalDatasourceImporterWizard extends Wizard implements IImportWizard {

	private static final Logger LOG = Logger.getLogger(ETExternalDatasourceImporterWizard.class);

	private Collection<IETImportableDatasource> importableDatasources;
	private Collection<IETImportableDatasource> selectedImportableDatasources =
			new ArrayList<IETImportableDatasource>();

	protected ETExternalDatasourceImporterWizard() {
		setNeedsProgressMonitor(true);
	}

	/** @return the name of the selection page a subclass creates */
	protected abstract String getPageName();

	/** @return the title of the selection page a subclass creates */
	protected abstract String getTitle();

	protected abstract IETDatasourceImporter createDatasourceImporter();

	protected abstract DatasourceSelectionPage createDatasourceSelectionPage();

	/** Gives each selected data source the folder of the explorer it is registered in. */
	protected abstract void populateServerFolders();

	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}

	@Override
	public void addPages() {
		addPage(createDatasourceSelectionPage());
	}

	/** @return the data sources the importer discovers (read once) */
	public synchronized Collection<IETImportableDatasource> getImportableDatasources() {
		if (importableDatasources == null) {
			importableDatasources = createDatasourceImporter().getDiscovered();
		}
		return importableDatasources;
	}

	public Collection<IETImportableDatasource> getSelectedImportableDatasources() {
		return selectedImportableDatasources;
	}

	public void setSelectedImportableDatasources(Collection<IETImportableDatasource> selected) {
		this.selectedImportableDatasources = new ArrayList<IETImportableDatasource>(selected);
	}

	/**
	 * @return the explorer's folder of that name under parent, created when there is none
	 * @throws DuplicateNameException when the explorer refuses the name
	 */
	protected ServerFolder createServerFolder(ServerFolder parent, String name) throws DuplicateNameException {
		ServerFolder folder = parent.getSubFolder(name);
		return folder != null ? folder
				: ETExplorerManager.getInstance().getServerManager().createServerFolder(parent, name);
	}

	/** Registers the selected data sources; a name the explorer holds already is reported and skipped. */
	@Override
	public boolean performFinish() {
		populateServerFolders();
		ServerManager manager = ETExplorerManager.getInstance().getServerManager();
		StringBuilder failed = new StringBuilder();
		for (IETImportableDatasource datasource : getSelectedImportableDatasources()) {
			try {
				manager.addServer(datasource.createServerIdentifier(), datasource.getServerFolder());
			} catch (DuplicateNameException e) {
				LOG.error(e.getLocalizedMessage(), e);
				failed.append('\n').append(e.getLocalizedMessage());
			}
		}
		if (getContainer() != null) {
			ETExplorerManager.getInstance().refreshExplorer();
		}
		if (failed.length() > 0 && getContainer() != null) {
			MessageDialog.openError(getShell(), getWindowTitle(), "Not imported:" + failed); //$NON-NLS-1$
		}
		return true;
	}
}
