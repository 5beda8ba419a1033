package com.lanronia.change.datasources.importer.wizard;

import com.lanronia.change.datasources.importer.internal.hsqldb.CMRepoUtil;
import com.lanronia.change.datasources.importer.internal.hsqldb.CMRepositoryImportableDatasource;
import com.lanronia.common.datasource.core.ETExplorerManager;
import com.lanronia.common.datasource.importer.intf.IETImportableDatasource;
import com.lanronia.common.datasource.importer.ui.contrib.base.DatasourceSelectionPage;
import com.lanronia.common.datasource.importer.ui.contrib.base.FilteredDatasourceFolder;
import com.lanronia.dbconnection.manager.ServerFolder;
import com.lanronia.ems.core.intf.bean.OrgUnit;
import com.lanronia.ems.persistence.PersistenceManager;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.ui.dialogs.PatternFilter;
import org.eclipse.ui.progress.UIJob;

/**
 * Page that shows the list of importable datasources. Presents it in a tree viewer.
 */
@SuppressWarnings("restriction")
public class CMDatasourceSelectionPage extends DatasourceSelectionPage {

	/**
	 * Maps an org unit id to its tree folder. It is rebuilt on every call to initDatasourceFolders
	 * and must be filled before any datasource is placed.
	 */
	protected Map<Integer,FilteredDatasourceFolder> filteredDatasourceFolderMap;
	protected Map<Integer, ServerFolder> serverFolderMap;

	private Collection<FilteredDatasourceFolder> filteredDatasourceFolders;
	protected FilteredDatasourceFolder root;

	private ProgressBar progressBar;

	/**
	 * Case-insensitive comparator on the folder text, used to sort the folders
	 */
	private Comparator<FilteredDatasourceFolder> comparator = new Comparator<FilteredDatasourceFolder>() {

		// Compares the lower-cased text, so "Sales" and "sales" compare as equal. In a TreeSet,
		// two folders with such names count as one entry.
		public int compare(FilteredDatasourceFolder o1, FilteredDatasourceFolder o2) {
			return o1.getText().toLowerCase().compareTo(o2.getText().toLowerCase());
		}
	};

	/**
	 * Constructor - pass down to base DatasourceSelectionPage
	 */
	public CMDatasourceSelectionPage(final String pageName, final String title, final ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

    /**
     * Starts the repository while showing the progress bar, then populates the tree viewer
     */
	@Override
	public void setVisible(final boolean visible) {

		if (visible) {
			// Starting the repository can take long, so it runs in a background Job. Widgets are
			// only touched from UIJobs, because SWT allows widget access only on the UI thread.
			Job job = new Job("") { //$NON-NLS-1$
				@Override
				protected IStatus run(final IProgressMonitor monitor) {
					UIJob job = new UIJob(""){ //$NON-NLS-1$
						@Override
						public IStatus runInUIThread(final IProgressMonitor monitor) {
							if (progressBar != null) {
								getContainer().getCurrentPage().getControl().setEnabled(false);
								progressBar.setEnabled(true);
								progressBar.setVisible(true);								
							}
							return org.eclipse.core.runtime.Status.OK_STATUS;
						}
					};
					// This is awaited, so the bar is shown before startRepository runs and
					// before it is hidden again.
					job.schedule();
					try {
						job.join();
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					}
					PersistenceManager.getInstance().startRepository();
					// Runs only after startRepository returns, so the tree is filled only once the
					// repository is up.
					job = new UIJob(""){ //$NON-NLS-1$
						@Override
						public IStatus runInUIThread(final IProgressMonitor monitor) {
							// The wizard may be closed while the repository starts, so the bar is
							// checked for disposal before any widget is touched.
							if (progressBar != null && !progressBar.isDisposed()) {
								progressBar.setVisible(false);
								getContainer().getCurrentPage().getControl().setEnabled(true);
								populateTreeViewer();
							}
							return org.eclipse.core.runtime.Status.OK_STATUS;
						}

					};
					job.schedule();
					return org.eclipse.core.runtime.Status.OK_STATUS;
				}
			};

			job.schedule();

		}

		// Runs at once, without waiting for the job, so the page shows before the tree is filled.
		super.setVisible(visible);
	}

	/*
	 * Inject progress bar in the DatasourceSelectionPage template method
	 */
	@Override
	protected void createPostFilteredTreeControls(final Composite parent) {

		Composite c = new Composite(parent, SWT.NONE);
		c.setLayout(new GridLayout(1, false));
		c.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		c.setFont(parent.getFont());

		//progress bar displayed while the repository is being started
		progressBar = new ProgressBar(c, SWT.INDETERMINATE);
		progressBar.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		progressBar.setVisible(false);
	}

	/*
	 * Template method
	 */
	@Override
	protected Collection<FilteredDatasourceFolder> getFilteredDataSourceFolders() {
		// An empty result is built again on the next call. With no importable datasources, every
		// call rebuilds.
		if (filteredDatasourceFolders == null || filteredDatasourceFolders.isEmpty()) {
			filteredDatasourceFolders = initDatasourceFolders();
		}

		return filteredDatasourceFolders;
	}

	/*
	 * Retrieves the right folder of the filtered data source
	 */
	protected FilteredDatasourceFolder getFilteredDatasourceFolder(final IETImportableDatasource datasource) {

		if ( datasource instanceof CMRepositoryImportableDatasource){

			// Only the first org unit of the set is used. When there are several, the set's
			// iteration order decides which one.
			Set<OrgUnit> datasourceOrgUnits = ((CMRepositoryImportableDatasource) datasource).getSystem().getOrgUnits();
			Object[] datasourceArray = datasourceOrgUnits.toArray();
			if (datasourceArray.length == 0){
				return root;
			} else {
				// Returns null if that org unit id has no folder in the map.
				return this.filteredDatasourceFolderMap.get(((OrgUnit)datasourceArray[0]).getOrgUnitId()); 
			}
		}
		// Non-repository datasources have no folder here, and subclasses resolve them another way.
		return null;

	}


	/*
	 * Pattern filter for repository searches
	 */
	@Override
	protected PatternFilter getPatternFilter() {
		return new PatternFilter(){
			@Override
			protected boolean isLeafMatch(final Viewer viewer, final Object element) {
				if (element instanceof IETImportableDatasource) {
					if (wordMatches(((IETImportableDatasource) element).getName())) {
						return true;
					}
				}
				return false;
			}
		};
	}

	/**
	 * Returns the title
	 */
	@Override
	protected String getInitialMessage() {
		return Messages.CMRepository_WizardTitle;
	}

	/**
	 * Initializes the datasources folders
	 */
	protected Set<FilteredDatasourceFolder> initDatasourceFolders() {
		final Set<FilteredDatasourceFolder> filteredDatasourceFolders = new TreeSet<FilteredDatasourceFolder>(comparator);

		// Reset here, while root is only replaced when datasources exist. With none, root keeps
		// its earlier value and an empty set is returned.
		this.filteredDatasourceFolderMap = new HashMap<Integer, FilteredDatasourceFolder>();
		if (getWizard().getImportableDatasources().size() > 0) {
			//add the root folder
			this.root = new FilteredDatasourceFolder(null, ETExplorerManager.getInstance().getServerManager().getRootFolder().toString());

			Set<OrgUnit> orgUnits = CMRepoUtil.getCM4RepoOrgUnits();
			FilteredDatasourceFolder parent;
			// Each unit is attached to its parent's folder if that folder already exists. A unit
			// whose parent comes later is created with a null parent, and that parent's
			// createFolder attaches it later.
			for (OrgUnit orgUnit : orgUnits) {
				//call create folder on every org unit; folders already created are taken from the map
				//and a created folder also creates its child folders
				parent = this.filteredDatasourceFolderMap.get(getId(orgUnit.getOrgUnit()));
				// Units without a parent org unit hang directly under root.
				if (orgUnit.getOrgUnit() == null) {
					parent = root;
				}
				createFolder(orgUnit, parent);
			}


			// Must follow folder creation, because datasources are looked up in
			// filteredDatasourceFolderMap by org unit id.
			for (IETImportableDatasource datasource : getWizard().getImportableDatasources()) {
				//load the datasources into the folders
				initDatasource(datasource);
			}
			// Only root is returned. Every other folder is reached through its sub-folders.
			filteredDatasourceFolders.add(root);
		}
		return filteredDatasourceFolders;
	}

	/**
	 * Initializes the different datasources in folders from the org unit hierarchy
	 */
	protected void initDatasource(final IETImportableDatasource datasource) {
		//extra logic here to check for source
		if ( datasource instanceof CMRepositoryImportableDatasource){
			Set<OrgUnit> datasourceOrgUnits = ((CMRepositoryImportableDatasource) datasource).getSystem().getOrgUnits();
			Object[] datasourceArray = datasourceOrgUnits.toArray();

			// A datasource with no org unit goes into root.
			getDatasourcesInFolders(root, ((CMRepositoryImportableDatasource) datasource), datasourceArray.length == 0 ? null : (OrgUnit)datasourceArray[0]);
		}
	}

	/*
	 * Memoizing creation of org units so we don't have to dig for them in the hierarchy more then once
	 */
	private FilteredDatasourceFolder createFolder(final OrgUnit orgUnit, final FilteredDatasourceFolder folderParent) {
		FilteredDatasourceFolder filteredDatasourceFolder = this.filteredDatasourceFolderMap.get(getId(orgUnit));
		// A folder that already exists is returned unchanged and is not moved under folderParent.
		if (filteredDatasourceFolder != null) {
			return filteredDatasourceFolder;
		} else {
			FilteredDatasourceFolder parent = new FilteredDatasourceFolder(folderParent, orgUnit.getName());
			if (folderParent != null) {
				folderParent.getSubFolders().add(parent);
				// Keeps siblings in case-insensitive order each time a new folder is added.
				Collections.sort(folderParent.getSubFolders(), this.comparator);
			}

			this.filteredDatasourceFolderMap.put(getId(orgUnit), parent);

			FilteredDatasourceFolder childFolder;
			for (OrgUnit orgUnitChild : orgUnit.getOrgUnits()) {
				childFolder = this.filteredDatasourceFolderMap.get(getId(orgUnitChild));
				if (childFolder == null) {
					this.createFolder(orgUnitChild, parent);
				} else {
					// A child built earlier without its parent is attached here. It is appended
					// without re-sorting.
					childFolder.setParent(parent);
					parent.getSubFolders().add(childFolder);
				}
			}
			return parent;
		}

	}


	/*
	 * finds the folder that the datasource is in
	 */
	private void getDatasourcesInFolders(final FilteredDatasourceFolder lastFolder,
			final CMRepositoryImportableDatasource cm4RepoDatasource, final OrgUnit dsOrgUnit) {
		if (dsOrgUnit != null){
			FilteredDatasourceFolder folder = this.filteredDatasourceFolderMap.get(dsOrgUnit.getOrgUnitId());
			// Relies on the org unit's folder existing in the map. An id that is missing leaves
			// folder null.
			folder.getDatasources().add(cm4RepoDatasource);
		} else {
			lastFolder.getDatasources().add(cm4RepoDatasource);
		}
	}

	private Integer getId(final OrgUnit orgUnit) {
		// Lets top-level org units, whose parent is null, be looked up with a null key, which
		// HashMap accepts.
		return orgUnit == null ? null : orgUnit.getOrgUnitId();
	}

}
