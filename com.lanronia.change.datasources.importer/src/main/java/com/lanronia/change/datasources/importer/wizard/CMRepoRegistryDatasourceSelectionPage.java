/*
 * Builds the import tree for two kinds of datasource: repository datasources go into org-unit
 * folders through the inherited logic, while every other datasource is placed in folders rebuilt
 * from its server-folder chain, and each folder is remembered under an encoded path key in
 * pathToInstance. initDatasourceFolders clears that map before the inherited setup calls
 * initDatasource for each importable datasource, and initDatasource first asks
 * getFilteredDatasourceFolder for a cached folder. The tree gets a name column and a source
 * column. A datasource whose name is shared with another one in the tree is shown in red, and the
 * page stays incomplete while two selected datasources share a name.
 */
package com.lanronia.change.datasources.importer.wizard;

import com.lanronia.change.datasources.importer.internal.hsqldb.CMRepositoryImportableDatasource;
import com.lanronia.common.datasource.core.model.tree.ETImageEnum;
import com.lanronia.common.datasource.explorer.images.ETImageManager;
import com.lanronia.common.datasource.importer.internal.ETInternalImportableDatasource;
import com.lanronia.common.datasource.importer.intf.IETImportableDatasource;
import com.lanronia.common.datasource.importer.ui.contrib.base.FilteredDatasourceFolder;
import com.lanronia.common.datasource.importer.ui.contrib.base.FilteredDatasourceTree;
import com.lanronia.dbconnection.manager.ServerFolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Page that shows the list of importable datasources. Presents it in a tree viewer with columns.
 */
@SuppressWarnings("restriction")
public class CMRepoRegistryDatasourceSelectionPage extends CMDatasourceSelectionPage {

    /**
     * Maps the key from getStringPathFromDatasource to the folder built for the first
     * non-repository datasource with that path, so later datasources with the same server-folder
     * chain reuse it; it must be cleared whenever the folder tree is rebuilt.
     */
    protected Map<String, FilteredDatasourceFolder> pathToInstance = new HashMap<String, FilteredDatasourceFolder>();

    /**
	 * Constructor - pass down to base CMDatasourceSelectionPage
	 */
    public CMRepoRegistryDatasourceSelectionPage(final String pageName, final String title,
						 final ImageDescriptor titleImage) {
	super(pageName, title, titleImage);
    }

    /**
     * Constructor from scratch
     */
    public CMRepoRegistryDatasourceSelectionPage() {
	// The same message serves as both page name and title, and there is no title image.
	super(
	      Messages.CMRepositoryRegistryDatasourceImporterWizard_CMRepoRegImport,
	      Messages.CMRepositoryRegistryDatasourceImporterWizard_CMRepoRegImport,
	      null);
    }

    /*
     * Fills a list with the server folder and its parents
     */
    private String[] createPathFromDatasource( final IETImportableDatasource datasource ) {
	List<String> ret = new LinkedList<String>();
	// Walks from the datasource's own folder up through its parents, so the array is ordered leaf
	// first; a datasource with no server folder yields an empty array.
	for( ServerFolder aux = datasource.getServerFolder(); aux != null; aux = aux.getParent() ) {
	    ret.add( aux.toString() );
	}
	return ret.toArray( new String[ ret.size() ] );
    }

    /**
     * The length prefixes keep keys unambiguous even when folder names contain ':'; for example
     * ["A:B"] gives "3:A:B" while ["A", "B"] gives "1:A1:B".
     */
    private String getStringPathFromDatasource( final IETImportableDatasource datasource ) {
	// Prefixes each name with its length, so the path ["B", "A"] becomes "1:B1:A".
	StringBuffer ret = new StringBuffer();
	for( String currentString : createPathFromDatasource( datasource ) ) {
	    ret.append( currentString.length() ).append( ':' ).append( currentString );
	}
	return ret.toString();
    }

    /*
     * Recursive method to create FilteredDatasourceFolder(s) using the current structure of server folders
     */
    private FilteredDatasourceFolder createFolderFromDatasource( final ServerFolder importedFolder,
								final FilteredDatasourceFolder currentFolder ) {
	// Recursing on the parent first builds the folders from the top of the chain downward; the
	// call for the parent of the topmost folder returns null, which tells the caller it is at the
	// top.
	if( importedFolder != null ) {
	    FilteredDatasourceFolder aux = createFolderFromDatasource( importedFolder
				       .getParent(), currentFolder );
	    // the parent was not created yet
	    if( aux == null ) {
		// The topmost server folder is matched by text against currentFolder, which is the root in
		// practice; if the names are equal, the root stands for it, and otherwise it becomes a new
		// child of currentFolder.
		if( currentFolder.getText().equals( importedFolder.toString() ) ) {
		    return currentFolder;
		} else {
		    FilteredDatasourceFolder ret = new FilteredDatasourceFolder(
								currentFolder,
								importedFolder
								.toString() );
		    currentFolder.getSubFolders().add( ret );

		    return ret;
		}
	    } else {
		// Below the top, a subfolder with the same text is reused, so datasources that share a
		// path prefix share folders; for the chain Root > A > B, Root resolves to root, A is
		// looked up or created under root, and then B is looked up or created under A.
		List<FilteredDatasourceFolder> serverFolder = aux.getSubFolders();
		for( FilteredDatasourceFolder currentServerFolder : serverFolder ) {
		    if( currentServerFolder.getText().equals( importedFolder.toString() ) ) {
			return currentServerFolder;
		    }
		}
		FilteredDatasourceFolder ret = new FilteredDatasourceFolder( aux,
									     importedFolder
									     .toString() );
		aux.getSubFolders().add( ret );
		return ret;
	    }
	} else {
	    return null;
	}
    }

    /*
     * Method that finishes populating the wizard
     */
    @Override
    protected void initDatasource( final IETImportableDatasource datasource ) {
	// Repository datasources keep the inherited placement by their first org unit.
	if( datasource instanceof CMRepositoryImportableDatasource ) {
	    super.initDatasource( datasource );
	} else {
	    // puts the datasource in the right folder in the UI tree viewer
	    FilteredDatasourceFolder folder = getFilteredDatasourceFolder( datasource );
	    // On a cache miss the folder chain is built; it comes back null only when the datasource
	    // has no server folder, and in that case the datasource falls back to root.
	    if( folder == null ) {
		folder = createFolderFromDatasource(
						    datasource.getServerFolder(),
						    root );
		if( folder == null ) {
		    folder = root;
		}
		pathToInstance.put(
				   getStringPathFromDatasource( datasource ),
				   folder );
	    }
	    folder.getDatasources().add( datasource );
	}
    }

    /*
     * This method gets called to initialize structures to start loading the wizard
     */
    @Override
    protected Set<FilteredDatasourceFolder> initDatasourceFolders() {
	// load initial structures with the CM repo objects
	pathToInstance.clear();
	// The map is cleared before this call because the inherited setup creates a new root and calls
	// initDatasource for every datasource, and stale keys would otherwise point into the old tree.
	Set<FilteredDatasourceFolder> filteredDatasourceFolders = super.initDatasourceFolders();
	return filteredDatasourceFolders;
    }

    /*
     * Retrieves the right folder of the filtered data source
     */
    @Override
    protected FilteredDatasourceFolder getFilteredDatasourceFolder(final IETImportableDatasource datasource) {
	// Repository datasources are looked up by org unit; all others are looked up by their encoded
	// path key, which returns null until initDatasource has cached that path.
	if( datasource instanceof CMRepositoryImportableDatasource ) {
	    return super.getFilteredDatasourceFolder( datasource );
	} else {
	    return pathToInstance.get( getStringPathFromDatasource( datasource ) );
	}
    }

    /**
     * Override template methods that validates the datasources imports (here is where we check the selected
     * datasources don't share a name)
     */
    @Override
    protected void updatePageCompletion() {

	// Check selection page
	this.setErrorMessage( null );
	// The error message is reset first so that a duplicate message does not remain once the names
	// differ; the duplicate check runs only when the base validation already found the page
	// complete.
	super.updatePageCompletion();

	if( this.isPageComplete() ) {
	    // The first repeated name stops the check; with selected names "db1", "db2", "db1", the
	    // third one is already in the set, so the page is marked incomplete.
	    Set<String> names = new HashSet<String>();
	    for( IETImportableDatasource datasource : getWizard()
						 .getSelectedImportableDatasources() ) {
		if( names.contains( datasource.getName() ) ) {
		    setPageComplete( false );
		    this.setErrorMessage( Messages.CMRepoRegistryDatasourceSelectionPage_duplicateError );
		    return;
		} else {
		    names.add( datasource.getName() );
		}
	    }
	}
    }

    /*
     * Tells if this datasource is duplicated
     */
    private boolean isDatasourceDuplicated(final IETImportableDatasource datasource) {
	// look among the datasources
	for( IETImportableDatasource ds : root.getAllDatasources() ) {
	    // Identity comparison skips the element itself; every datasource under root is checked,
	    // not only the selected ones, so a shared name is marked even when only one of the two is
	    // selected.
	    if( ds != datasource ) {
		if( ds.getName().equals( datasource.getName() ) ) {
		    return true;
		}
	    }
	}
	return false;
    }

    /**
     * Override template method to create TreeViewer and columns
     */
    @Override
    protected FilteredDatasourceTree createFilteredTree(final Composite parent) {
	return new FilteredDatasourceTree( parent,
		getFilteredDataSourceTreeOrientation(),
		getStyleFilteredDataSourceTree(), getPatternFilter(), this ) {
	    @Override
	    protected void customizeTreeViewer() {
		// The two columns are added before super.customizeTreeViewer runs, giving the name 400
		// pixels and the source 100 pixels.
		this.getViewer().getTree().setHeaderVisible( true );
		// Add column for datasource name
		TreeColumn column1 = new TreeColumn( this.getViewer().getTree(),
							 SWT.LEFT );
		column1.setWidth( 400 );
		column1.setText( Messages.CMRepository_DatasourceLabel );
		// Add column for datasource source
		TreeColumn column2 = new TreeColumn( this.getViewer().getTree(),
							 SWT.LEFT );
		column2.setWidth( 100 );
		column2.setText( Messages.CMRepository_SourceLabel );
		super.customizeTreeViewer();
	    }

	    @Override
	    protected IBaseLabelProvider createTreeViewerLabelProvider() {
		return new TreeViewerLabelProvider();
	    }

	    // Copies the inherited column properties and appends one more for the source column.
	    protected String[] createColumnProperties() {
		String[] properties0 = super.createColumnProperties();
		String[] properties1 = new String[ properties0.length + 1 ];
		for( int i = 0; i < properties0.length; i++ ) {
		    properties1[ i ] = properties0[ i ];
		}
		properties1[ properties0.length ] = Messages.CMRepositoryDatasourcesImporterWizard_sourceLabel;
		return properties1;
	    }

	    @Override
	    public void modify( final Object element, final String property,
				final Object value ) {
		// A refresh is flagged only when a datasource row gets a new name in the "name" column;
		// the comparison is made before super.modify, so it sees the old name.
		boolean update = false;
		// This will update the name column only
		if( property.equals( "name" ) && element instanceof TreeItem //$NON-NLS-1$
		    && value instanceof String ) {
		    Object data = ( (TreeItem) element ).getData();
		    if( data instanceof IETImportableDatasource ) {
			IETImportableDatasource source = (IETImportableDatasource) data;
			if( !source.getName().equals( (String) value ) ) {
			    update = true;
			}
		    }
		}
		super.modify( element, property, value );
		// The refresh repaints the red duplicate marking, and updatePageCompletion rechecks the
		// selected names against the new name.
		if( update ) {
		    this.getViewer().refresh();
		    CMRepoRegistryDatasourceSelectionPage.this.updatePageCompletion();
		}
	    }
	};
    }

    /**
     * Showing Name and Source columns with respective providers labels
     *
     */
    protected class TreeViewerLabelProvider extends LabelProvider
					    implements ITableLabelProvider,
							       IColorProvider {

	/**
	 * Holds every image returned for column 0, one entry per call including repeats, so that
	 * dispose can pass them all to unregisterImages.
	 */
	private List<Image> images = new ArrayList<Image>();

	public TreeViewerLabelProvider() {
	}

	@Override
	public Image getColumnImage( final Object element, final int columnIndex ) {
	    Image img = null;
	    // Only the name column gets an image; every other column index returns null.
	    switch( columnIndex ) {
	    case 0:
		if( element instanceof FilteredDatasourceFolder ) {
		    img = ( (FilteredDatasourceFolder) element ).getImage();
		} else if( element instanceof CMRepositoryImportableDatasource
			   || element instanceof ETInternalImportableDatasource ) {
		    // datasources are always shown as disconnected
		    img = ETImageManager
			  .getInstance()
			  .getSharedCachedImage(
						  ETImageEnum.DATASOURCE_DISCONNECTED );
		}
		if( img != null ) {
		    images.add( img );
		}
		break;
	    }
	    return img;
	}

	@Override
	public String getColumnText( final Object element, final int columnIndex ) {
	    String text = "";//$NON-NLS-1$
	    // Column 0 shows the folder text or the datasource name; any other index is the source
	    // column, where folders and other elements get an empty string.
	    switch( columnIndex ) {
	    case 0:
		if( element instanceof FilteredDatasourceFolder ) {
		    text = ( (FilteredDatasourceFolder) element ).getText();
		} else {
		    if( element instanceof IETImportableDatasource ) {
			text = ( (IETImportableDatasource) element ).getName();
		    }
		}
		break;
	    default:
		// This is for the source column
		if( element instanceof ETInternalImportableDatasource ) {
		    text = Messages.CMRepository_Win32RegistryLabel;
		} else if( element instanceof CMRepositoryImportableDatasource ) {
		    text = Messages.CMRepository_CM4HSQLDBLabel;
		} else {
		    text = "";
		}
	    }
	    return text;
	}

	@Override
	public void dispose() {
	    // The collected images are unregistered before the base label provider is disposed.
	    ETImageManager.getInstance().unregisterImages( images );
	    super.dispose();
	}

	/**
	 * Getting foreground color of label (red if repeated name) {@inheritDoc}
	 */
	@Override
	public Color getForeground( final Object element ) {
	    // Only datasources can be red, and only when another datasource in the tree has the same
	    // name; returning null keeps the default color.
	    if( element instanceof IETImportableDatasource ) {
		if( isDatasourceDuplicated( (IETImportableDatasource) element ) ) {
		    // Red color
		    return Display.getDefault().getSystemColor( 3 );
		}
	    }
	    return null;
	}

	@Override
	public Color getBackground( final Object element ) {
	    // Returning null keeps the default background for every element.
	    return null;
	}
    }

}
