/*
 * Builds the tree children shown beneath a folder named "Data Masking" at the top of a valid
 * project, in the workbench's Project Explorer. That folder yields four group nodes, the
 * other-data-source group yields flat-file and XML sub-groups, and each group yields leaf nodes
 * that wrap model objects loaded through MaskerUtils. Group nodes are cached per project in
 * maskerFolders, and loaded lists are cached in fields, so repeated expansion reuses them. The
 * provider listens to the index from construction until dispose. On each index change it empties
 * every cache and schedules a UI job that refreshes the explorer and, when a file is removed,
 * closes the data source editors showing it.
 */
package com.lanronia.change.masker.ui.explorer.provider;

import com.lanronia.change.common.index.IndexChangeEvent;
import com.lanronia.change.common.index.IndexChangeListener;
import com.lanronia.change.common.index.IndexManager;
import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList;
import com.lanronia.change.masker.ui.editors.DataSourceEditorInput;
import com.lanronia.change.masker.ui.explorer.model.AbstractMaskerGroupNode;
import com.lanronia.change.masker.ui.explorer.model.FlatFileExplorerNode;
import com.lanronia.change.masker.ui.explorer.model.FlatfilesExplorerGroupNode;
import com.lanronia.change.masker.ui.explorer.model.MaskingRuleExplorerNode;
import com.lanronia.change.masker.ui.explorer.model.MaskingRulesExplorerGroupNode;
import com.lanronia.change.masker.ui.explorer.model.OtherDatasourceExplorerGroupNode;
import com.lanronia.change.masker.ui.explorer.model.PublishedDatasourceExplorerGroupNode;
import com.lanronia.change.masker.ui.explorer.model.PublishedDatasourceExplorerNode;
import com.lanronia.change.masker.ui.explorer.model.SelectionListExplorerGroupNode;
import com.lanronia.change.masker.ui.explorer.model.SelectionListExplorerNode;
import com.lanronia.change.masker.ui.explorer.model.XMLFileExplorerNode;
import com.lanronia.change.masker.ui.explorer.model.XMLFilesExplorerGroupNode;
import com.lanronia.change.masker.ui.utils.MaskerUtils;
import com.lanronia.change.projects.ProjectsManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.progress.UIJob;

/**
 * <p>
 * This class is the content provider that loads the models for the ProjectExplorer tree
 * </p>
 */
public class PublishedDatasourcesContentProvider implements ITreeContentProvider, IndexChangeListener
{
	/**
	 * Used here only to log editor lookup failures in closeEditor.
	 */
	public static final Logger LOG = Logger.getLogger(PublishedDatasourcesContentProvider.class);

	/**
	 * View looked up after an index change so that its viewer can be refreshed.
	 */
	public static final String PROJECT_VIEW_ID = "org.eclipse.ui.navigator.ProjectExplorer";
    /**
     * Only MASKER_FOLDER is matched against a real workspace folder, by isFolder; in this class
     * the other names serve as key prefixes in maskerFolders.
     */
    public static final String MASKER_FOLDER = "Data Masking";
    public static final String PUBLISHED_FOLDER = "Masked Data Sources";
    public static final String OTHERDS_FOLDER = "Other Data Sources";
    public static final String SELECTIONLIST_FOLDER = "Selection Lists";
    public static final String MASKINGRULES_FOLDER = "Obfuscation Rules";
    public static final String XMLFILES_FOLDER = "XML Sources";
    public static final String FLATFILES_FOLDER = "Flat File Sources";

    /**
     * The Data Masking folder that was expanded most recently; getParent returns it for the
     * top-level groups, so with several projects it reflects whichever was expanded last.
     */
    private IContainer parent = null;
    /**
     * Starts empty rather than null, so indexChanged can clear it without a check;
     * selectionListsProject records which project filled it.
     */
    private Vector<SelectionList> selectionLists = new Vector<SelectionList>();
    /**
     * Null until the first expansion of the matching group; ffDSProject and xmlDSProject record
     * the project each list was loaded for.
     */
    private EList<IDataSource> ffDS = null;
    private EList<IDataSource> xmlDS = null;
    private String ffDSProject = null;
    private String xmlDSProject = null;
    private String selectionListsProject = null;
    /**
     * Lists keyed by project name; a missing or empty entry is loaded again on the next expansion.
     */
    private Map<String, List<PublishedDataSource>> publishedDSs = new HashMap<String, List<PublishedDataSource>>();
    /**
     * Keys are a folder constant followed by the project name, e.g. "Selection Lists" + "Demo"
     * gives "Selection ListsDemo", so each project gets its own group nodes and reuses them until
     * indexChanged clears the map.
     */
    private Map<String, AbstractMaskerGroupNode> maskerFolders = new HashMap<String, AbstractMaskerGroupNode>();
    
    public PublishedDatasourcesContentProvider()
    {
       // Registered with the shared index manager; each instance keeps receiving indexChanged
       // until dispose removes it.
       IndexManager.INSTANCE.addIndexChangeListener(this);
    }
	
    @Override
    public void dispose() {
    	IndexManager.INSTANCE.removeIndexChangeListener(this);
    }
    
    /**
     * Dispatches on the type of the parent. Unrecognised elements get null, and the flat-file, XML
     * and selection-list branches also fall through to null when their loader returned null.
     */
    @Override
    public Object[] getChildren(Object parentElement)
    {
    	if (isFolder(parentElement, MASKER_FOLDER))
    	{
    		// Stored before the nodes are built, for later use by getParent.
    		this.parent = (IContainer)parentElement;
    		// Get-or-create: a node is made and tagged with its project only on the first
    		// expansion for that project.
    		AbstractMaskerGroupNode groupNode = maskerFolders.get(PUBLISHED_FOLDER+this.parent.getProject().getName());
			
    		if (groupNode == null)
    		{
    			groupNode = new PublishedDatasourceExplorerGroupNode();
    			groupNode.setProject(this.parent.getProject().getName());
    			maskerFolders.put(PUBLISHED_FOLDER+this.parent.getProject().getName(), groupNode);
    		}
    			AbstractMaskerGroupNode otherDSNode = maskerFolders.get(OTHERDS_FOLDER+this.parent.getProject().getName());
    			if (otherDSNode == null)
    			{
    				otherDSNode = new OtherDatasourceExplorerGroupNode();
    				otherDSNode.setProject(this.parent.getProject().getName());
    				maskerFolders.put(OTHERDS_FOLDER+this.parent.getProject().getName(), otherDSNode);
    			}
    			AbstractMaskerGroupNode slNode = maskerFolders.get(SELECTIONLIST_FOLDER+this.parent.getProject().getName());
    			if (slNode == null)
    			{
    				slNode = new SelectionListExplorerGroupNode();	
    				slNode.setProject(this.parent.getProject().getName());
    				maskerFolders.put(SELECTIONLIST_FOLDER+this.parent.getProject().getName(), slNode);
    			}
    			// Keyed by the folder name alone, so one rules node is reused for every project
    			// and keeps the project that created it.
    			AbstractMaskerGroupNode maskRulesNode = maskerFolders.get(MASKINGRULES_FOLDER);
    			if (maskRulesNode == null)
    			{
    				maskRulesNode = new MaskingRulesExplorerGroupNode();	
    				maskRulesNode.setProject(this.parent.getProject().getName());
    				maskerFolders.put(MASKINGRULES_FOLDER, maskRulesNode);
    			}
    			// The same four instances come back on every expansion until the cache is cleared.
    			return new Object[] { groupNode, otherDSNode, slNode, maskRulesNode };
    	}
    	else if (parentElement instanceof OtherDatasourceExplorerGroupNode)
    	{
    		// The project stored on the group when it was created decides which project's
    		// sub-groups are returned.
    		String project = ((AbstractMaskerGroupNode)parentElement).getProject();
    		AbstractMaskerGroupNode ffNode = maskerFolders.get(FLATFILES_FOLDER+project);
    		if (ffNode == null)
    		{
    			ffNode = new FlatfilesExplorerGroupNode();
    			ffNode.setProject(project);
 				maskerFolders.put(FLATFILES_FOLDER+project, ffNode);
    		}
    		AbstractMaskerGroupNode xmlNode = maskerFolders.get(XMLFILES_FOLDER+project);
    		if (xmlNode == null)
    		{
    			xmlNode = new XMLFilesExplorerGroupNode();
    			xmlNode.setProject(project);
    			maskerFolders.put(XMLFILES_FOLDER+project, xmlNode);
    		}
    		return new Object[] { ffNode, xmlNode };
    	}
    	else if (parentElement instanceof FlatfilesExplorerGroupNode)
    	{
    		// A null or empty list is reloaded for the group's project; a non-empty list is reused
    		// until indexChanged empties it or another project's group is expanded.
    		String ffProject = ((AbstractMaskerGroupNode)parentElement).getProject();
    		if (ffDS == null || ffDS.size() == 0 || ffDSProject == null || !ffDSProject.equals(ffProject))
    		{
    			// The project is recorded even if the loader returns null, and in that case ffDS
    			// stays null, so the next expansion loads again.
    			ffDS = MaskerUtils.getFlatFileDataSources(ffProject);
    			ffDSProject = ffProject;
    		}
     		// New leaf wrappers are made on every call; unlike group nodes, they are not cached.
     		if (ffDS != null) {
                Vector<FlatFileExplorerNode> nodes = new Vector<FlatFileExplorerNode>();
                for (int i=0; i<ffDS.size(); i++) {
                	FlatFileExplorerNode node = new FlatFileExplorerNode(ffDS.get(i));
                    nodes.add(node);
                }
                return nodes.toArray();
            }
    	}
    	else if (parentElement instanceof XMLFilesExplorerGroupNode)
    	{
    		String xmlProject = ((AbstractMaskerGroupNode)parentElement).getProject();
    		// Same rule as for flat files: a list is reused only if it is non-empty and was loaded
    		// for this same project.
    		if (xmlDS == null || xmlDS.size() == 0 || xmlDSProject == null || !xmlDSProject.equals(xmlProject))
    		{
    			xmlDS = MaskerUtils.getXMLDataSources(xmlProject);
    			xmlDSProject = xmlProject;
    		}
     		if (xmlDS != null) {
                Vector<XMLFileExplorerNode> nodes = new Vector<XMLFileExplorerNode>();
                for (int i=0; i<xmlDS.size(); i++) {
                	XMLFileExplorerNode node = new XMLFileExplorerNode(xmlDS.get(i));
                    nodes.add(node);
                }
                return nodes.toArray();
            }
    	}
    	else if (parentElement instanceof PublishedDatasourceExplorerGroupNode)
    	{
    		String project = ((AbstractMaskerGroupNode)parentElement).getProject();
    		// Cached per project, so expanding another project does not discard this list; an
    		// empty result is reloaded on each expansion.
    		if (publishedDSs == null || publishedDSs.get(project) == null || publishedDSs.get(project).size() == 0)
    			publishedDSs.put(project, MaskerUtils.getAllPublishedDataSources(project));
  			if (publishedDSs != null)
  			{
 				Vector<PublishedDatasourceExplorerNode> nodes = new Vector<PublishedDatasourceExplorerNode>();
 				for (int i=0; i<publishedDSs.get(project).size(); i++)
 				{
 					PublishedDatasourceExplorerNode node = new PublishedDatasourceExplorerNode(publishedDSs.get(project).get(i));
 					// Published leaves carry the group's project; the other leaf types are built
 					// without one.
 					node.setProject(((AbstractMaskerGroupNode)parentElement).getProject());
 					nodes.add(node);
 				} 
  				return nodes.toArray();
  			}
    	}
    	else if (parentElement instanceof SelectionListExplorerGroupNode)
        {
    		// Reloaded when empty or for another project, so an emptied list from indexChanged forces a fresh load.
    		String slProject = ((AbstractMaskerGroupNode)parentElement).getProject();
    		if (selectionLists == null || selectionLists.size() == 0 || selectionListsProject == null || !selectionListsProject.equals(slProject))
    		{
    			selectionLists = MaskerUtils.getAllSelectionLists(slProject);
    			selectionListsProject = slProject;
    		}
   	  		if (selectionLists != null)
   	  		{
		        Vector<SelectionListExplorerNode> nodes = new Vector<SelectionListExplorerNode>();
		        for (int i=0; i<selectionLists.size(); i++)
		        {
		        	SelectionListExplorerNode node = new SelectionListExplorerNode(selectionLists.get(i));
		        	nodes.add(node);
		        } 
		        return nodes.toArray();
   	  		}
        }
       	else if (parentElement instanceof MaskingRulesExplorerGroupNode)
        {
		    Vector < MaskingRuleExplorerNode> nodes = new Vector<MaskingRuleExplorerNode>();
		    // Rules are fetched with no project and no caching, on every expansion; a null result
		    // gives an empty array, not null.
		    Vector<MaskingRule> rules = MaskerUtils.getAllMaskingRules();
		    if (rules != null) {
			    for (int i=0; i<rules.size(); i++) {
			    	MaskingRuleExplorerNode node = new MaskingRuleExplorerNode(rules.get(i));  
			    	nodes.add(node);
			    }
		    }
		    return nodes.toArray();
        }
    	return null;
    }

    @Override
    public Object[] getElements(Object inputElement)
    {
        return null;
    }

    @Override
    public Object getParent(Object element)
    {
    	// Only these three top-level groups report a parent; nested groups and leaves return null.
    	if (element instanceof PublishedDatasourceExplorerGroupNode 
    			|| element instanceof SelectionListExplorerGroupNode
    			|| element instanceof OtherDatasourceExplorerGroupNode)
    		return this.parent;
    	else
    		return null;
    }

    @Override
    public boolean hasChildren(Object element)
    {
        // first look for a masker folder
        if (isFolder(element, MASKER_FOLDER))
            return true;
        // Each group type answers true without loading anything, so it shows an expander even if
        // loading later yields no children; leaves answer false.
        if (element instanceof PublishedDatasourceExplorerGroupNode)
            return true;
        if (element instanceof OtherDatasourceExplorerGroupNode)
            return true;
        if (element instanceof FlatfilesExplorerGroupNode)
            return true;
        if (element instanceof XMLFilesExplorerGroupNode)
            return true;
        if (element instanceof SelectionListExplorerGroupNode)
            return true;
        if (element instanceof MaskingRulesExplorerGroupNode)
            return true;
        return false;
    }

    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
    {
    }

    /**
     * Determine if the passed object is both a folder and a has name that matches the passed folder name.
     * 
     * @param root object to determine if it is a folder
     * @param name of the folder
     * @return true if this is the named folder, false otherwise
     */
    public static boolean isFolder(Object root, String name)
    {
        // The project check runs first. For example, "Data Masking" directly under a valid project
        // matches, but the same name inside a subfolder fails the parent test.
        if (root instanceof IContainer)
        {
            IContainer folder = (IContainer) root;
            IProject project = folder.getProject();
            boolean validProject = ProjectsManager.isValidCMProject(project);
            if (validProject == false)
            {
                return false;
            }
            if (folder.getName().equals(name) && folder.getParent().equals(project))
            {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public void indexChanged(final IndexChangeEvent event)
    {
    	// Caches are emptied on the calling thread. Emptied lists and a missing map entry count as
    	// not loaded in getChildren, so the next expansion reloads, and the cleared folder map
    	// makes new group nodes.
    	publishedDSs.clear();
    	selectionLists.clear();
    	maskerFolders.clear();
    	if (ffDS != null)
    		ffDS.clear();
    	
    	if (xmlDS != null)
    		xmlDS.clear();
    	
        // Refreshing the viewer and closing editors touch widgets, so they run in a UIJob on the
        // display thread.
        UIJob job = new UIJob("Refreshing Masker Objects") {

            @Override
            public IStatus runInUIThread(IProgressMonitor monitor)
            {
                CommonViewer cv = null;
                try
                {
                    // A null anywhere in this chain, such as when there is no active window, is
                    // caught; cv then stays null and the refresh is skipped.
                    IViewPart vp = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView(PublishedDatasourcesContentProvider.PROJECT_VIEW_ID);
                    if (vp instanceof CommonNavigator)
                    cv = ((CommonNavigator) vp).getCommonViewer();   
                }
                catch (NullPointerException npe)
                {
                }

                if(cv != null){
                	cv.refresh();
                }
                // Only the removal of a file closes editors; other event types just refresh.
                if (event.getType() == IndexChangeEvent.IndexChangeType.REMOVE && event.getResource() != null && event.getResource() instanceof IFile)
            	{
                	IFile file = (IFile) event.getResource();
                	closeEditor(file);
            	}
                return Status.OK_STATUS;
            }
        };
        job.schedule();
    }
    
    private void closeEditor(IFile file)
    {
    	// Matching uses only the file name, e.g. "/Proj/Data Masking/cust.ds" gives "cust.ds".
    	String fileUri = file.getFullPath().lastSegment();
    	// retrieve list of open editors, look for data source editors in the list
		for (IWorkbenchWindow window : PlatformUI.getWorkbench().getWorkbenchWindows())
		{
			for (final IWorkbenchPage page : window.getPages())
			{
			    for (IEditorReference editorRef : page.getEditorReferences())
			    {
					try
					{
						// Editors whose input is not a DataSourceEditorInput are skipped before
						// any cast.
						if (editorRef.getEditorInput() instanceof DataSourceEditorInput == false)
	    					// just adding this check to save looking at opened text, etc... editors.
							continue;
						
				        String uri = fileUri;
				        String fileString = null;
				        // An empty name ends the whole scan, not just this editor.
				        if (uri == null || uri.length() == 0)
				            return;
				        DataSourceEditorInput input = (DataSourceEditorInput) editorRef.getEditorInput();
				        PublishedDataSource job = (PublishedDataSource) input.getAdapter(PublishedDataSource.class);
				        Resource resource = job.eResource();
				        // A detached object has no resource URI, so its name is compared with the
				        // file name minus its last extension, "cust.ds" becoming "cust". An
				        // attached object's URI segment is compared with the full file name.
				        if (resource == null)
				        {
				            // this object is no longer contained in a resource
				            fileString = job.getName();
				            if (uri.contains("."))
				                uri = uri.substring(0, uri.lastIndexOf("."));
				        }
				        else
				            fileString = resource.getURI().lastSegment();
				        if (uri.equals(fileString))
				        {
				            final IEditorReference[] editorRefs = {editorRef};
				            // closeEditors is passed false for saving, so matching editors close
				            // without a prompt and their unsaved changes are dropped.
				            Display.getDefault().syncExec(new Runnable() {
				                @Override
				                public void run() {
				                    page.closeEditors(editorRefs, false);
				                }
				            });
				        }
					}
			        catch (PartInitException e)
					{
			        	// A failure to get the editor input is logged, and the scan goes on with
			        	// the next editor.
			        	LOG.error(e.getLocalizedMessage(), e);
					}
				}
			}
		}
    }
}
