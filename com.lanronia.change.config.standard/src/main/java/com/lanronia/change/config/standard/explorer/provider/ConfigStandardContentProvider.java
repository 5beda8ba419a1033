/*
 * Supplies the project explorer tree with one "Configuration Standards" group node per project
 * and, under it, the configuration standards read from that project's "cso" files. The first time
 * a group node is asked for content, initStandards scans that project's files and fills a
 * synchronized cache keyed by file location. getElements, getChildren and hasChildren then select
 * cache entries whose path lies under the project's location. Index change events keep the cache
 * current: ADD or MODIFY of a CONFIG_STANDARD document reloads that file, and REMOVE of a matching
 * file drops its entry. Each event then schedules a UI job that refreshes the Project Explorer and
 * closes editors of a removed file. The constructor registers the provider with IndexManager and
 * dispose unregisters it, so every instance must be disposed.
 */
package com.lanronia.change.config.standard.explorer.provider;

import com.lanronia.change.common.index.IndexChangeEvent;
import com.lanronia.change.common.index.IndexChangeListener;
import com.lanronia.change.common.index.IndexManager;
import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.MalformedXMLException;
import com.lanronia.change.common.ui.jobs.Messages;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.standard.editor.ConfigurationStandardEditorInput;
import com.lanronia.change.config.standard.explorer.ConfigStandardExplorerGroupNode;
import com.lanronia.change.config.standard.explorer.ConfigStandardExplorerNode;
import com.lanronia.change.jobs.explorer.model.project.ProjectChangeJobsExplorerModel;
import com.lanronia.change.projects.ProjectsManager;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.apache.lucene.document.Document;
import org.eclipse.core.internal.resources.WorkspaceRoot;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.progress.UIJob;

public class ConfigStandardContentProvider implements ITreeContentProvider,
        IndexChangeListener {

	/**
	 * Passed to getAllFiles when scanning a project, and matched with endsWith (no dot) when a
	 * removed file is checked.
	 */
	private static String fileExtension = "cso";
	
	/** Project view ID */
	public static final String PROJECT_VIEW_ID = "org.eclipse.ui.navigator.ProjectExplorer"; //$NON-NLS-1$

	private boolean loadedStandards = false;
	/**
	 * Names of projects already scanned. Entries are never removed, so each project is read from
	 * disk at most once per provider instance.
	 */
	private Set<String> loadedProjects = new HashSet<String>();
	/**
	 * Holds one standard per file, the first one in that file. Single put and remove calls are
	 * atomic on this wrapper, but any iteration must hold the map's own lock.
	 */
	private Map<IPath, ConfigurationStandard> fileToStandardMap  = null;

	// map the project to the group node which contains standards for the project.
	private Map<IProject, ConfigStandardExplorerGroupNode> standardsFolders = null;

	public ConfigStandardContentProvider() {
		fileToStandardMap = Collections.synchronizedMap(new HashMap<IPath, ConfigurationStandard>());
		// A plain map, used only from getElements and getChildren. It keeps the group node for a
		// project stable across calls.
		standardsFolders = new HashMap<IProject, ConfigStandardExplorerGroupNode>();
		// Registration happens at construction, so index events can update the cache before the
		// tree is ever shown.
		init();
	}
	
	/**
	 * Initialize the provider
	 */
	protected void init(){
		IndexManager.INSTANCE.addIndexChangeListener(this);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	@Override
	public Object[] getElements(Object inputElement) {
		// Only loads a project's standards into the cache. This branch returns nothing itself and
		// falls through to the empty array at the end.
		if (inputElement instanceof WorkspaceRoot) {
			ProjectsManager projectsManager = new ProjectsManager("Change Management");
			List<IProject> projs = projectsManager.getCMProjects();
			if(!projs.isEmpty())
			{
				//Please notice that contrary to the name, in the case of reconcile, 
				//the "WorkspaceRoot" is a project with the "Change Management" nature!
				String projName = projs.get(0).getName();
				// The first Change Management project is the default. The root's own project
				// replaces it when one is set.
				if(((WorkspaceRoot)inputElement).getProject() != null)
				    projName = ((WorkspaceRoot)inputElement).getProject().getName();
				
		        this.initStandards(projName);
			}
		} else if(ProjectChangeJobsExplorerModel.isStandardsRoot(inputElement)) { 
		    //check if the input element is the folder 'Config Standards'
			IContainer container = (IContainer) inputElement;
			IProject project = container.getProject();
			
			// A group node is reused when one already exists, so the viewer gets the same instance
			// for a project on every call.
			ConfigStandardExplorerGroupNode node = standardsFolders.get(project);
			if (node == null) {
				node = new ConfigStandardExplorerGroupNode(container);
				standardsFolders.put(project, node);
			}
			
			return new Object[] {node};
		}else if (inputElement instanceof ConfigStandardExplorerGroupNode) {
			// This branch returns the raw ConfigurationStandard objects, whereas getChildren wraps
			// each one in an explorer node.
			ConfigStandardExplorerGroupNode node = (ConfigStandardExplorerGroupNode) inputElement;
			IProject proj = node.getContainer().getProject();
			this.initStandards(proj.getName());
			if(this.fileToStandardMap != null && this.fileToStandardMap.values() != null){
				List<ConfigurationStandard> children = new ArrayList<ConfigurationStandard>();
				// Iterating a synchronized map's key set without its lock could race with a put or
				// remove from indexChanged.
				synchronized (this.fileToStandardMap) {
				for(IPath path : this.fileToStandardMap.keySet()){
					// IPath.isPrefixOf compares whole segments. So /ws/projA matches
					// /ws/projA/std/a.cso but not /ws/projAB/a.cso.
					if(proj.getLocation().isPrefixOf(path))
						children.add(this.fileToStandardMap.get(path));
				}
				}
				return children.toArray();
			}
		}
		return new Object[0];
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	@Override
	public Object[] getChildren(Object parentElement) {
		
		// Mirrors getElements: the standards folder gets its shared group node, and a group node
		// gets its project's standards.
		if(ProjectChangeJobsExplorerModel.isStandardsRoot(parentElement)) { 
			IContainer container = (IContainer) parentElement;
			IProject project = container.getProject();
			
			ConfigStandardExplorerGroupNode root = standardsFolders.get(project);
			if (root == null) {
				root = new ConfigStandardExplorerGroupNode(container);
				standardsFolders.put(project, root);
			}

			return new Object[] {root};
		} else if (parentElement instanceof ConfigStandardExplorerGroupNode) {
			ConfigStandardExplorerGroupNode node = (ConfigStandardExplorerGroupNode) parentElement;
			IProject proj = node.getContainer().getProject();
			this.initStandards(proj.getName());
			if(this.fileToStandardMap != null && this.fileToStandardMap.values() != null){
				List<ConfigStandardExplorerNode> children = new ArrayList<ConfigStandardExplorerNode>();
				synchronized (this.fileToStandardMap) {
				for(IPath path : this.fileToStandardMap.keySet()){
					if(proj.getLocation().isPrefixOf(path)){
						ConfigurationStandard icos = this.fileToStandardMap.get(path);
						// A new node is built on every call, so standard nodes are not the same
						// objects from one call to the next.
						ConfigStandardExplorerNode csn = new ConfigStandardExplorerNode();
						csn.setName(icos.getName());
						csn.setModelObj(icos);		
						children.add(csn);
					}
				}
				}
				return children.toArray();
			}
		}
		return new Object[0];
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	@Override
	public Object getParent(Object element) {
		// Only a group node has a known parent, its container. Every other element, including
		// standard nodes, reports null.
		if (element instanceof ConfigStandardExplorerGroupNode) {
			ConfigStandardExplorerGroupNode root = (ConfigStandardExplorerGroupNode) element;
			return root.getContainer();
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	@Override
	public boolean hasChildren(Object element) {
		// The folder always has a child, because getChildren always builds or reuses a group node
		// for it.
		if(ProjectChangeJobsExplorerModel.isStandardsRoot(element))
			return true;
		if (element instanceof ConfigStandardExplorerGroupNode) {
			ConfigStandardExplorerGroupNode node = (ConfigStandardExplorerGroupNode) element;
			IProject proj = node.getContainer().getProject();
			// Even this check can trigger the one-time file scan for the project.
			this.initStandards(proj.getName());
			synchronized (this.fileToStandardMap) {
				for(IPath path : this.fileToStandardMap.keySet()){
					if(proj.getLocation().isPrefixOf(path))
						return true;
				}
			}
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	@Override
	public void dispose() {
		// remove the listener from the monitor
		IndexManager.INSTANCE.removeIndexChangeListener(this);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	}
	
	/**
	 * Updates the cache on the thread that fires the event, and leaves all viewer and editor work
	 * to a UIJob.
	 */
	@Override
	public void indexChanged(final IndexChangeEvent event) {

		if (event != null
				&& (event.getType() == IndexChangeEvent.IndexChangeType.ADD || event
						.getType() == IndexChangeEvent.IndexChangeType.MODIFY)) {

			File fileJob = null;
			try {
				Document document = event.getDocument();
				if (document != null) {
					String type = document.get(EnumChangeJobDocumentFields.TYPE
							.toString());
					// Documents of any other type leave fileJob null. No cache entry changes, but
					// the view is still refreshed below.
					if ("CONFIG_STANDARD".equals(type)) {
						String path = document.get(EnumChangeJobDocumentFields.URI
								.toString());
						// A URI that fails to parse is logged, and the event updates no cache
						// entry.
						URI uri = new URI(path);
						fileJob = new File(uri);
					}
				}
			} catch (URISyntaxException e) {
				LOG.error(
						Messages.DefaultChangeJob_CanNotResolveJobPath, e);
			}

			if (fileJob != null) {
				String resourcePath = fileJob.getAbsolutePath();
				final List<ConfigurationStandard> standards = getStandardsFromResource(resourcePath);
				if (!standards.isEmpty()) {
					// As in initStandards, only the first standard in the file is cached. The
					// entry replaces any earlier one for the same path.
					ConfigurationStandard cso = standards.iterator().next();
					// The key comes from the OS path so it lines up with the IFile.getLocation
					// keys used by initStandards and by removal.
					this.addLoadedStandard(Path.fromOSString(fileJob.getAbsolutePath()), cso);
				}
			}
		}
		// Event type for the deletion case
		else if(event != null
				&& event.getType() == IndexChangeEvent.IndexChangeType.REMOVE
					&& event.getResource() != null && event.getResource() instanceof IFile){
			IFile f = (IFile) event.getResource();
			if (f.getName().endsWith(fileExtension)) {
				// Removing a path that was never cached does nothing.
				this.fileToStandardMap.remove(f.getLocation());
			}// Else this is not a configuration standard. do nothing.
		}

		// Scheduled for every event, including events that changed nothing in the cache.
		UIJob uiJob = new UIJob("") {

			@Override
			public IStatus runInUIThread(IProgressMonitor monitor) {
				CommonViewer cv = null;
				try {
					// This call chain throws NullPointerException when there is no active window
					// or page. The catch below covers that case.
					IViewPart vp = PlatformUI.getWorkbench()
							.getActiveWorkbenchWindow().getActivePage()
							.findView(PROJECT_VIEW_ID);// this is view id of
														// project view
					if (vp instanceof CommonNavigator) {
						cv = ((CommonNavigator) vp).getCommonViewer(); 
					}

				} catch (NullPointerException e) {
						// thrown when there is no active window or page
						// Just ignore the exception, we don't need to update anything in view if we can't get the viewer
				}

				if (cv != null) {
					// Refreshing makes the viewer ask this provider for its elements and children
					// again, which picks up the updated cache.
					cv.refresh();
				}
				
				//If the event type is REMOVE, search the specific open ConfigStandardEditor using the
				//deleted file, and close that editor
				if(event.getType() == IndexChangeEvent.IndexChangeType.REMOVE && event.getResource() != null && event.getResource() instanceof IFile){
					IFile f = (IFile) event.getResource();
					closeEditor(f);
				}
				
				return Status.OK_STATUS;
			}
		};
		uiJob.schedule();
		
	}

	private static final Logger LOG = Logger.getLogger(ConfigStandardContentProvider.class);
	
    /**
     * Matches editors by file name. For example, a removed a.cso matches an input whose resource
     * URI ends in "a.cso". Without a resource, it matches a standard named "a", after ".cso" is
     * stripped from the file name.
     */
    private void closeEditor(IFile f) {
    	// Get the file uri
		String fileUri = f.getFullPath().lastSegment();
		
		// Find the appropriate editor
		for (IWorkbenchWindow workbenchWindow : PlatformUI.getWorkbench().getWorkbenchWindows()) {
			for (final IWorkbenchPage page : workbenchWindow.getPages()) {
				for (IEditorReference editorRef : page.getEditorReferences()) {
					IEditorInput input;
					try {
						input = editorRef.getEditorInput();
						if (input instanceof ConfigurationStandardEditorInput) {
							// uri is reset from the file name for each editor, so stripping the
							// extension for one editor does not affect the next comparison.
							String uri = fileUri;
							String fileString = null;
							if (uri != null && !uri.isEmpty()) {
								ConfigurationStandard configStd = ((ConfigurationStandardEditorInput) input).getConfigurationStandard();
								Resource resource = configStd.eResource();
								if(resource == null) {
									/*
									 * Without a resource, compare the configstd name with the
									 * file name stripped of its extension, if any.
									 */
									fileString = configStd.getName();
									if(uri.contains(".")) {
										uri = uri.substring(0, uri.lastIndexOf("."));
									}
								} else {
									fileString = resource.getURI().lastSegment();
								}
								
								if (uri.equals(fileString)) {
									//Close the matching editor
									final IEditorReference[] editorRefs = {editorRef};
									// Here the caller is already on the UI thread, so syncExec
									// runs the close right away. Passing false closes the editor
									// without saving and discards unsaved edits.
									Display.getDefault().syncExec(new Runnable() {									
										@Override
										public void run() {
											page.closeEditors(editorRefs, false);												
										}
									});
								}
							}else {
								// A null or empty file name ends the whole search, including
								// windows and pages not yet visited.
								return;
							}
						}							
					} catch (PartInitException e) {
						LOG.error(e.getLocalizedMessage(), e);
					}					
				}
			}
		}
	}

	/**
	 * Get the configuration standards from a given resource
	 * @param resourcePath The physical resource path to read the configuration standards from
	 * @return The list of configuration standards that were read from the given resource
	 */
	private List<ConfigurationStandard> getStandardsFromResource(String resourcePath) {
		
		// Never returns null. A missing resource or malformed XML yields an empty list, so callers
		// only need to test isEmpty.
		Resource res = null;
		List<ConfigurationStandard> result = new ArrayList<ConfigurationStandard>();
		
		try {
			res = ChangeEMFUtil.getResource(resourcePath, true);
			if(res != null) {

				EList<EObject> objList = res.getContents();
				for (EObject eObject : objList) {
					if (eObject instanceof ConfigurationStandard) {
	
						ConfigurationStandard standard = (ConfigurationStandard) eObject;
						result.add(standard);
					}
				}
				
				return result;
			}
		} catch (MalformedXMLException e) {
			LOG.error(e.getMessage(), e);
		}
		
		return result;
		
	}
	
	private void initStandards(String proj){
		// Loading happens once per project. Later calls for that project read nothing, and its
		// cache then changes only through index events.
		if(!this.loadedProjects.contains(proj)){
			 // ProjectsManager is created with the project name here, whereas getElements passes
			 // "Change Management".
			 ProjectsManager projectsManager = new ProjectsManager(proj);
			 List<IFile> files = projectsManager.getAllFiles(fileExtension);
			 for(IFile file : files){
				 String resourcePath = file.getLocation().toString();
				 final List<ConfigurationStandard> standards = getStandardsFromResource(resourcePath);
				 // A file that holds no ConfigurationStandard adds no cache entry.
				 if (!standards.isEmpty()) {
						ConfigurationStandard tc = standards.iterator().next();
						this.addLoadedStandard(file.getLocation(), tc);
				 }
					
			 }
			 
		      this.loadedStandards = true;
		      // The project is marked loaded even when it had no standard files, so it is not
		      // scanned again.
		      this.loadedProjects.add(proj);
		  }
	}
	

	private void addLoadedStandard(IPath file, ConfigurationStandard s){
		this.fileToStandardMap.put(file, s);
	}
	
}
