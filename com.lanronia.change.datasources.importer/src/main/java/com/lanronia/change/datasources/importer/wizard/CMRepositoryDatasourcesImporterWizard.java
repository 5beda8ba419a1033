package com.lanronia.change.datasources.importer.wizard;

import com.lanronia.change.datasources.importer.internal.hsqldb.CMRepoDatasourceImporter;
import com.lanronia.change.datasources.importer.internal.hsqldb.CMRepositoryImportableDatasource;
import com.lanronia.common.datasource.importer.external.ETExternalDatasourceImporterWizard;
import com.lanronia.common.datasource.importer.intf.IETDatasourceImporter;
import com.lanronia.common.datasource.importer.intf.IETImportableDatasource;
import com.lanronia.common.datasource.importer.ui.contrib.base.DatasourceSelectionPage;
import com.lanronia.common.datasource.importer.ui.contrib.base.FilteredDatasourceFolder;
import com.lanronia.dbconnection.manager.DuplicateNameException;
import com.lanronia.dbconnection.manager.ServerFolder;
import com.lanronia.dbconnection.manager.ServerManager;
import com.lanronia.ems.core.intf.bean.OrgUnit;
import com.lanronia.talon.core.support.ETConfigurationManager;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The change manager datasource importer wizard
 */
public class CMRepositoryDatasourcesImporterWizard extends ETExternalDatasourceImporterWizard {

    protected Map<Integer, FilteredDatasourceFolder> filteredDatasourceFolderMap;
    protected Map<Integer, ServerFolder> serverFolderMap;

    private ServerFolder rootSF;

    /**
     * Override template method
     */
    @Override
    protected String getPageName() {
	return ""; //$NON-NLS-1$
    }

    /**
     * Override template method
     */
    @Override
    protected String getTitle() {
	return ""; //$NON-NLS-1$
    }

    /**
     * Override template method that returns the CMRepoDatasourceImporter
     */
    @Override
    protected IETDatasourceImporter createDatasourceImporter() {
	return new CMRepoDatasourceImporter();
    }

    /**
     * Overrides base class template to set server folders
     */
    @Override
    @SuppressWarnings( "unchecked" ) //$NON-NLS-1$
    protected void populateServerFolders() {
	//Recreates the Server Manager structures with the contents of the temporary source selected folders
	ServerManager manager = ETConfigurationManager.getServerManager();
	// Reset on each run, so org unit folders are looked up or created again in the live server
	// manager.
	serverFolderMap = new HashMap<Integer, ServerFolder>();

	rootSF = manager.getRootFolder();

	//iterate over the selected datasources
	for( IETImportableDatasource datasource : this.getSelectedImportableDatasources() ) {
	    if( datasource instanceof CMRepositoryImportableDatasource ) {
		Set<OrgUnit> orgUnits = ( (CMRepositoryImportableDatasource) datasource ).getSystem().getOrgUnits();
		Object[] datasourceArray = orgUnits.toArray();
		// Repository datasources without an org unit go to the root folder.
		if( 0 == datasourceArray.length ) {
		    datasource.setServerFolder( rootSF );
		} else {
		    OrgUnit ou = (OrgUnit) datasourceArray[ 0 ];
		    ServerFolder datasourceFolder = serverFolderMap.get( ou.getOrgUnitId() );
		    if( datasourceFolder != null ) {
			datasource.setServerFolder( datasourceFolder );
		    } else {
			try {
			    datasource.setServerFolder( populateServerFolders( ou ) );
			} catch( DuplicateNameException ex ) {

			    // If a folder name clashes, the datasource falls back to the root folder.
			    datasource.setServerFolder( rootSF );
			}
		    }
		}
	    } else {
		try {
		    // gets the path of the datasource (the groups that it belongs (in Windows registry))
		    // must copy the model
		    ServerFolder aux = datasource.getServerFolder();

		    List<String> path = new LinkedList<String>();
		    while( aux != null ) {
			// Inserting at index 0 makes the path run root first. This is the opposite order to
			// the selection page.
			path.add( 0, aux.toString() );
			aux = aux.getParent();
		    }
		    // overwrite the current path
		    ServerFolder currentFolder = manager.getRootFolder();
		    boolean rootElement = true;
		    for( String currentPathElement : path ) {
			if( rootElement ) {
			    // first one is just the root (already in
			    // server manager)
			    if( !currentFolder.toString().equals( currentPathElement ) ) {
				currentFolder = createServerFolder( currentFolder, currentPathElement );
			    }
			    rootElement = false;
			} else {
			    // Matches are looked up in a copy of the sub-folder list.
			    List<ServerFolder> subFolders = new LinkedList<ServerFolder>( currentFolder.getSubFolders() );
			    boolean found = false;
			    // The loop does not stop at a match, so if several sub-folders share the name, the
			    // last one wins.
			    for( ServerFolder currentSubfolder : subFolders ) {
				if( currentSubfolder.toString().equals( currentPathElement ) ) {
				    found = true;
                                    currentFolder = currentSubfolder;
				}
			    }
			    if( !found ) {
				currentFolder = createServerFolder( currentFolder, currentPathElement );
			    }

			}
		    }
		    datasource.setServerFolder( currentFolder );

		} catch( DuplicateNameException e ) {
		    // Any name clash sends the whole datasource to the root folder instead of a partial
		    // path.
		    datasource.setServerFolder( manager.getRootFolder() );
		}
	    }

	}

    }

    /*
     * Recursive method to create ServerFolder(s) using the current structure of org units
     */
    private ServerFolder populateServerFolders( final OrgUnit orgUnit ) throws DuplicateNameException {
	//orgUnit not specified, save the datasource in the root folder
	ServerFolder folder = null;
	if( orgUnit == null ) {
	    return rootSF;
	}

	if( this.serverFolderMap.get( orgUnit.getOrgUnitId() ) == null ) {
	    // Builds ancestors first, so a parent folder exists before its child is created. Ids are
	    // memoized, so shared ancestors are created only once.
	    ServerFolder parentFolder = this.populateServerFolders( orgUnit.getOrgUnit() );
	    // Reuses a folder of the same name that already exists under the parent.
	    for( ServerFolder existing : new LinkedList<ServerFolder>( parentFolder.getSubFolders() ) ) {
		if( existing.toString().equals( orgUnit.getName() ) ) {
		    folder = existing;
		}
	    }
	    if( folder == null ) {
		folder = this.createServerFolder( parentFolder, orgUnit.getName() );
	    }
	    this.serverFolderMap.put( orgUnit.getOrgUnitId(), folder );
	} else {
	    folder = this.serverFolderMap.get( orgUnit.getOrgUnitId() );
	}
	return folder;
    }

    /**
     * Creates datasource selection page
     */
    @Override
    protected DatasourceSelectionPage createDatasourceSelectionPage() {
	// This wizard uses the plain repository page, not CMRepoRegistryDatasourceSelectionPage.
	return new CMDatasourceSelectionPage( Messages.CMRepository_ImportPageName,
		Messages.CMRepository_ImportTitleName,
		null );
    }
}
