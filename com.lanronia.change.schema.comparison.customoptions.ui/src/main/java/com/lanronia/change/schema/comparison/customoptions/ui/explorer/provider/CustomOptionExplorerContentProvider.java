/*
 * Supplies a two-level tree under each project's custom options root: one cached group node per
 * project, and beneath it a node per parsed .sco file located inside that project. Parsed options
 * live in one path-keyed map shared by all projects; a project is scanned lazily the first time
 * its group is expanded or queried for children. After that the map is kept current by index
 * change events, which may arrive off the UI thread, reparse or drop the affected file and
 * schedule a UI job that refreshes the tree through the viewer captured in inputChanged.
 */
package com.lanronia.change.schema.comparison.customoptions.ui.explorer.provider;

import com.lanronia.change.common.index.IndexChangeEvent;
import com.lanronia.change.common.index.IndexChangeEvent.IndexChangeType;
import com.lanronia.change.common.index.IndexChangeListener;
import com.lanronia.change.common.index.IndexManager;
import com.lanronia.change.jobs.explorer.model.project.ProjectChangeJobsExplorerModel;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOption;
import com.lanronia.change.schema.comparison.customoptions.ui.explorer.CustomOptionExplorerGroupNode;
import com.lanronia.change.schema.comparison.customoptions.ui.explorer.CustomOptionExplorerNode;
import com.lanronia.change.schema.comparison.customoptions.ui.util.CustomOptionUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.progress.UIJob;

/**
 * This is the content provider for the custom options files in the explorer (left hand side) of the application.
 * It listens on the IndexManager so custom options files can be added, removed, updated, and
 * refreshed.
 */

public class CustomOptionExplorerContentProvider implements ITreeContentProvider, IndexChangeListener {
	
	/**
	 * One group node per project, reused on every call so that a later refresh of that object
	 * matches the element the viewer already holds.
	 */
	private Map<IProject, CustomOptionExplorerGroupNode> customOptionsFolders;
	/**
	 * Keyed by absolute file location and holding options from every project, so readers filter by
	 * project location prefix.
	 */
	private Map<IPath, CustomOption> customOptionsFiles;
	private AbstractTreeViewer viewer = null;
	/**
	 * Names of projects already scanned; entries are only ever added, so each project is scanned
	 * at most once per provider.
	 */
	private Set<String> loadedProjects = new HashSet<String>();

	public CustomOptionExplorerContentProvider(){
		this.customOptionsFolders = new HashMap<IProject, CustomOptionExplorerGroupNode>();
		// The synchronized wrapper makes single put, get and remove calls atomic, but iteration
		// still needs the explicit locks taken below.
		this.customOptionsFiles = Collections.synchronizedMap(new HashMap<IPath, CustomOption>());
		// Listening starts at construction and stops in dispose.
		IndexManager.INSTANCE.addIndexChangeListener(this);
	}

	public Object[] getChildren(Object parentElement) {
		// A project's custom options root always yields exactly one child, its group node, created
		// on first request.
		if (ProjectChangeJobsExplorerModel.isCustomOptionsRoot(parentElement)) {
			IContainer container = (IContainer) parentElement;
			IProject project = container.getProject();
			CustomOptionExplorerGroupNode result = this.customOptionsFolders.get(project);
			if (result == null) {
				result = new CustomOptionExplorerGroupNode(container);
				this.customOptionsFolders.put(project, result);
			}
			return new Object[] { result };
		}	
		else{
			// For a group node the project is scanned if needed, then each stored option under the
			// project's location becomes a child; for a project at /ws/p, /ws/p/sco/a.sco is
			// listed and /ws/q/b.sco is not.
			if (parentElement instanceof CustomOptionExplorerGroupNode) {
				CustomOptionExplorerGroupNode grandparent = (CustomOptionExplorerGroupNode) parentElement;
				IProject project = grandparent.getContainer().getProject();
				initCustomOptions(project.getName());
				// With no options stored for any project this falls through to the empty array at
				// the end.
				if(!customOptionsFiles.isEmpty()){
					List<CustomOptionExplorerNode> result = new ArrayList<CustomOptionExplorerNode>();
					Set<IPath> locations = this.customOptionsFiles.keySet();
					// Index events change the map off the UI thread.
					synchronized (this.customOptionsFiles) {
					for(IPath location : locations){
						if(project.getLocation().isPrefixOf(location)){
							CustomOption customOption = this.customOptionsFiles.get(location);
			    			// Fresh leaf nodes are built on each call, named after the option and
			    			// holding it as the model object.
			    			CustomOptionExplorerNode groupNode = new CustomOptionExplorerNode();
			    			groupNode.setName(customOption.getName());
			    			groupNode.setModelObject(customOption);
			    			result.add(groupNode);
						}
					}
					}
					return result.toArray();
				}
			}		
		}
		return new Object[0];
		
	}
	
    /**
     * Scans each project once, on its first access. Files that fail to parse (null) are left out.
     */
    private void initCustomOptions(String project){
    	// Reads each file ProjectsManager returns for "sco" and parses it by its OS path.
    	if(!loadedProjects.contains(project)){
			ProjectsManager projectsManager = new ProjectsManager(project);
			Collection<IFile> files = projectsManager.getAllFiles("sco");
			for(IFile file : files){
				CustomOption customOption = CustomOptionUtil.getCustomOption(file.getLocation().toOSString());
				if(customOption != null){
					customOptionsFiles.put(file.getLocation(), customOption);
				}
			}
			// Marked as loaded even when nothing parsed, so an empty project is not rescanned on
			// every expand.
			loadedProjects.add(project);
    	}
		else{
			return;
		}
    }
	
	
	/**
	 * Only group nodes report a parent, their project container; leaf nodes return null.
	 */
	public Object getParent(Object element) {
		if (element instanceof CustomOptionExplorerGroupNode) {
			return ((CustomOptionExplorerGroupNode) element).getContainer();
		}
		return null;
	}	

	public boolean hasChildren(Object element) {
		// The root can report children without scanning, since getChildren always gives it a group
		// node.
		if (ProjectChangeJobsExplorerModel.isCustomOptionsRoot(element)) {
			return true;
		}		
		else if (element instanceof CustomOptionExplorerGroupNode) {
			CustomOptionExplorerGroupNode group = (CustomOptionExplorerGroupNode) element;
			IProject project = group.getContainer().getProject();
			// Asking whether a group has children can itself trigger the project's first scan.
			initCustomOptions(project.getName());
			// Only this group's project counts.
			synchronized (customOptionsFiles) {
				for (IPath location : customOptionsFiles.keySet()) {
					if (project.getLocation().isPrefixOf(location)) {
						return true;
					}
				}
			}
			return false;
		}	
		return false;
	}
	

	/**
	 * Top-level elements are computed exactly like children of the input.
	 */
	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);

	}

	public void dispose() {
		IndexManager.INSTANCE.removeIndexChangeListener(this);
	}

	public void inputChanged(Viewer v, Object oldInput, Object newInput) {
		// The viewer must be an AbstractTreeViewer, otherwise this cast throws ClassCastException;
		// refreshes from index events go through it.
		this.viewer = (AbstractTreeViewer)v;	
	}
	
	@Override
	public void indexChanged(final IndexChangeEvent event) {
		// Only events carrying a file resource are handled.
		if(event == null || event.getResource() == null || !(event.getResource() instanceof IFile)){
			return;
		}
		final IFile file = (IFile)event.getResource();
		//Keep track of any custom options files which have been added, changed, or removed.
		//Change Explorer view to include any custom options files added to the project, remove files from the tree that were removed from the project.
		
		if(file.getFileExtension() == null || !file.getFileExtension().equals("sco")){
			//ignore non-custom options files
			return;
		}
		
		// Added or modified files are reparsed and replace the stored entry; if parsing fails the
		// earlier entry, if any, is kept.
		if(event.getType() == IndexChangeType.ADD || event.getType() == IndexChangeType.MODIFY){
			CustomOption customOption = CustomOptionUtil.getCustomOption(file.getLocation().toOSString());
			if(customOption!= null){
				customOptionsFiles.put(file.getLocation(), customOption);
			}
		}
		else if(event.getType() == IndexChangeType.REMOVE){
			// Removal drops the entry by location whether or not it was ever parsed.
			customOptionsFiles.remove(file.getLocation());
		}
		// The tree is touched only inside a UI job, because this listener may be called from
		// another thread.
		UIJob uiJob = new UIJob("") { //$NON-NLS-1$
			@Override
			public IStatus runInUIThread(IProgressMonitor monitor) {
				// Refreshes just this project's group when the viewer has already asked for it,
				// otherwise the whole tree.
				CustomOptionExplorerGroupNode parent = customOptionsFolders.get(file.getProject());
				if(parent != null){
					
					viewer.refresh(parent, true);
				}
				else{
					viewer.refresh();
				}
				return Status.OK_STATUS;
			}
		};
		uiJob.schedule();
		
	}
}
