package com.lanronia.change.projects;

import com.lanronia.change.util.CommonUtils;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectNature;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;

/**
 * Creates and manages CM projects
 * 
 * 
 */
public class ProjectsManager {

	private static final String PROVIDER_CLASS = "providerClass"; //$NON-NLS-1$
	private static final String DIRECTORY_PROVIDER = "com.lanronia.change.common.folderProvider"; //$NON-NLS-1$

	private static final Logger LOG = org.apache.log4j.Logger
			.getLogger(ProjectsManager.class);

	public static final String DEFAULT_CHANGE_PROJECT = "Change Management"; //$NON-NLS-1$
	public static final String CM_DEFAULT_NATURE = "com.lanronia.change.common.ui.nature"; //$NON-NLS-1$

	
	/**
	 * Filled by init() from the extension registry; registry order decides which provider wins in
	 * getProvider.
	 */
	private List<IFolderProvider> directoryProviders = new ArrayList<IFolderProvider>();

	private String currentProject = null;
	
	/**
	 * Reads the extension registry at once, so the Eclipse platform must be running.
	 */
	public ProjectsManager(String projectName) {		
		this.currentProject = projectName;
		init();
	}

	/**
	 * Null is ignored, so the current project can be changed but never cleared.
	 */
	public void setCurrentProject(String project) {
		if(project != null) {
			this.currentProject = project;
		}
	}
	
	public String getCurrentProject() {
		return this.currentProject;
	}
	
	/**
	 * Returns a reference to the project the user selected. 
	 * 
	 * @return Will return the first CM project in the workspace if there is no current project or the current project no longer exists.
	 * If there is no CM project either, null will be returned.
	 */
	public IProject getCurrentIProject() {
		IProject project = getProject(this.currentProject);
		
		//if no currentProject is set or it doesn't exist, fall back to an existing CM project
		if (project == null || !project.exists()) {
			//If no project is selected as current but there are CM type projects, make one of them the "current" project
			List<IProject> cmProjects = getCMProjects();
			// Side effect: the first CM project found becomes the current project and is
			// remembered.
			if(!cmProjects.isEmpty()) {
				project = cmProjects.get(0);				
				this.currentProject = project.getName();
			}
			
		}

		if (project != null && project.exists()) {
			return project;
		}

		return null;
	}
	
	/*
	 * Deletes the current project together with its content
	 * 
	 */
	public void deleteCurrentProjectFromWorkspace() throws CoreException {
		IProject project = getProject(this.currentProject);
		
		if (project != null && project.exists()) {
			// The project is closed before it is deleted.
			project.close(new NullProgressMonitor());
			// FORCE deletes even out-of-sync resources; ALWAYS_DELETE_PROJECT_CONTENT also removes
			// the files on disk.
			project.delete(IResource.FORCE | IResource.ALWAYS_DELETE_PROJECT_CONTENT, new NullProgressMonitor());
		}
	}

	/**
	 * Returns true if the current project has been created
	 * 
	 * @return
	 */
	public boolean isCurrentProjectCreated() {
		
		IProject p = getProject(this.currentProject);
		if (p != null) {
			return p.exists();
		}
		return false;
	}

	/**
	 * Creates the current project in the workspace that is mapped to the workspace
	 */
	public void createCurrentProject() {
		createCurrentProject(null);
	}
	
	/**
	 * Creates the current project if it does not exist yet
	 * 
	 * @param location
	 *            if <code>null</code> project will be mapped to workspace
	 */
	public void createCurrentProject(URI location) {
		if (this.currentProject != null) {
			IProject p = getProject(this.currentProject);

			if (p == null || (p != null && !p.exists())) {
				// The CM nature is added so that isValidCMProject and getCMProjects recognise the
				// new project.
				CommonUtils.createProject(this.currentProject, location,
						new String[] { CM_DEFAULT_NATURE });

				// Folders for every registered provider are created up front.
				createFolders(this.currentProject);
			}
		}

	}

	
	/**
	 * Returns true/false whether or not the given project exists in the workspace
	 * 
	 * @return 
	 */
	public boolean exists(String projectName) {
		
		IProject p = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
		
		if (p == null) {
			return false;
		}
		return p.exists();
		
	}
	
	/**
	 * Returns the default project name
	 * 
	 * @return 
	 */
	public String getProjectName() {
		return DEFAULT_CHANGE_PROJECT;
	}
	/**
	 * Creates a default project in the workspace that is mapped to the workspace
	 */
	public void createDefaultProject() {

		CommonUtils.createProject(DEFAULT_CHANGE_PROJECT,
				new String[] { CM_DEFAULT_NATURE });

		createFolders(DEFAULT_CHANGE_PROJECT);

	}

	/**
	 * Returns true/false whether or not the project is valid to contain
	 * resources of type CM
	 * 
	 * @param project
	 * @return
	 */
	public static boolean isValidCMProject(IProject project) {
		if (project == null)
			return false;

		boolean validProject = false;

		try {
			// A closed project cannot report its natures, so it counts as not a CM project.
			if(project.isAccessible()) {
				
				IProjectNature nature = project.getNature(CM_DEFAULT_NATURE);
	
				if (nature != null) {
					validProject = true;
				} 
			}
				
		} catch (CoreException e) {
			// Couldn't determine the project nature
			LOG.warn(e.getLocalizedMessage(), e);
		} 

		return validProject;

	}

	/**
	 * Returns the existing project in the workspace for storing CM files.
	 * 
	 * @return returns null if the default project does not exist
	 */
	public IProject getDefaultProject() {
		IProject project = getProject(DEFAULT_CHANGE_PROJECT);
		// The workspace returns a handle even for an absent project, hence the exists check.
		if (!project.exists()) {
			return null;
		}

		return project;
	}

	/**
	 * Returns the configured folder for the given resource
	 * 
	 * @param resourceType
	 * @return
	 */
	public IContainer getFolder(IResourceType resourceType) {
		IFolderProvider provider = getProvider(resourceType);

		return getFolder(provider);

	}

	/**
	 * Returns the requested folder and cretaes it if it does not already
	 * exists.
	 * 
	 * @param resourceType
	 * @param path
	 * @return
	 */
	public IContainer getFolder(IResourceType resourceType, String path) {
		IFolderProvider provider = getProvider(resourceType);

		IContainer container = getFolder(provider);

		IFolder folder = null;
		// A null container means there is no project, and then null is returned.
		if (container != null) {
			folder = container.getFolder(Path.fromOSString(path));
			createFolder(folder);
		}

		return folder;
	}

	/**
	 * Returns the requested folder and creates it if it does not exists.
	 * 
	 * @param path
	 * @return
	 */
	public IContainer getFolder(String fileExtension, String path) {
		IFolderProvider provider = getProvider(fileExtension);
		IContainer container = getFolder(provider);

		IFolder folder = null;
		// A null container means there is no project, and then null is returned.
		if (container != null) {
			folder = container.getFolder(Path.fromOSString(path));
			createFolder(folder);
		}

		return folder;
	}

	/**
	 * Refreshes the local path of the current project 
	 */
	public void refresh() {
		try {
			// Requires an existing current or CM project; getCurrentIProject returns null
			// otherwise.
			getCurrentIProject().refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
		} catch (CoreException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
	}
	/**
	 * Returns the folder for the given file extension and creates it if it does not exists.
	 * 
	 * @param fileExtension
	 * @return
	 */
	public IContainer getFolder(String fileExtension) {
		IFolderProvider provider = getProvider(fileExtension);

		return getFolder(provider);
	}

	/**
	 * Returns the requested file; its folder is created if it does not exist
	 * 
	 * @param resourceType
	 * @param path
	 * @return
	 */
	public IFile getFile(IResourceType resourceType, String path) {
		IContainer folder = getFolder(resourceType);
		// A null folder means there is no project, and then null is returned.
		return folder == null ? null : folder.getFile(Path.fromOSString(path));
	}

	/**
	 * Returns the requested file; its folder is created if it does not exist
	 * 
	 * @param fileExtension
	 * @param path
	 * @return
	 */
	public IFile getFile(String fileExtension, String path) {
		IContainer folder = getFolder(fileExtension);
		// A null folder means there is no project, and then null is returned.
		return folder == null ? null : folder.getFile(Path.fromOSString(path));
	}
	
	/**
	 * With no matching provider the project root is returned; with no project, null.
	 */
	private IContainer getFolder(IFolderProvider provider) {

		IProject project = getCurrentIProject();

		if (project == null || provider == null) {
			return project;
		}

		IFolder folder = project.getFolder(Path.fromOSString(provider.getPath()));

		createFolder(folder);

		return folder;
	}

	private void createFolders(String projectName) {
		IProject project = getProject(projectName);

		// Every provider's folder is created, whatever resource type it serves.
		Iterator<IFolderProvider> iter = directoryProviders.iterator();
		while (iter.hasNext()) {
			IFolderProvider provider = iter.next();
			IFolder folder = project.getFolder(Path.fromOSString(provider
					.getPath()));
			createFolder(folder);
		}
		// Refresh so the workspace sees folders created directly on disk.
		try {
			project.refreshLocal(IResource.DEPTH_INFINITE,
					new NullProgressMonitor());
		} catch (CoreException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
	}

	/**
	 * Folders are made with java.io and then refreshed, which brings them into the workspace
	 * model; existing folders are left alone.
	 */
	private void createFolder(IFolder folder) {
		if (!folder.exists()) {
			File f = new File(folder.getLocation().toString());
			f.mkdirs();
			try {
				folder
						.refreshLocal(IResource.DEPTH_INFINITE,
								new NullProgressMonitor());
			} catch (CoreException e) {
				LOG.error(e.getLocalizedMessage(), e);
			}
		}
	}

	private IProject getProject(String projectName) {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();

		IProject project = workspace.getRoot().getProject(projectName);

		return project;
	}

	private void init() {
		// Replaces the list, so a second call does not duplicate providers.
		directoryProviders = new ArrayList<IFolderProvider>();

		IExtensionRegistry reg = Platform.getExtensionRegistry();

		IExtensionPoint ep = reg.getExtensionPoint(DIRECTORY_PROVIDER);

		IExtension[] extensions = ep.getExtensions();

		for (int i = 0; i < extensions.length; i++) {
			IExtension ext = extensions[i];
			IConfigurationElement[] configs = ext.getConfigurationElements();

			for (IConfigurationElement element : configs) {
				// A provider whose class fails to instantiate is skipped without a log entry.
				try {
					directoryProviders.add((IFolderProvider) element
							.createExecutableExtension(PROVIDER_CLASS));
				} catch (CoreException e) {
					// providers that cannot be instantiated are skipped
				}
			}

		}
	}

	/**
	 * The first provider that matches wins; null means no provider claims the type.
	 */
	private IFolderProvider getProvider(IResourceType resourceType) {
		Iterator<IFolderProvider> iter = directoryProviders.iterator();

		while (iter.hasNext()) {
			IFolderProvider provider = iter.next();
			if (provider.isForResourceType(resourceType))
				return provider;
		}

		return null;
	}

	/**
	 * The first provider that matches wins; null means no provider claims the extension.
	 */
	private IFolderProvider getProvider(String extension) {
		Iterator<IFolderProvider> iter = directoryProviders.iterator();

		while (iter.hasNext()) {
			IFolderProvider provider = iter.next();
			if (provider.isForFileExtension(extension))
				return provider;
		}

		return null;
	}
	
	/**
	 * Scans all workspace projects and keeps only the open ones with the CM nature.
	 */
	public List<IProject> getCMProjects() {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();

		IProject[] projects = workspace.getRoot().getProjects();
		
		List<IProject> cmProjects = new ArrayList<IProject>();
		for (IProject project : projects) {
			if(isValidCMProject(project)) {
				cmProjects.add(project);
			}
		}
		return cmProjects;
	}
	
	/**
	 * Collects files from every CM project, not only the current one.
	 */
	public List<IFile> getAllFiles(String extension) {
	
		List<IFile> files = new ArrayList<IFile>();
		for (IProject pr : getCMProjects()) {
			files.addAll(getFiles(pr, extension));
		}
		return files;
	}
	
	
	/**
	 * Recurses into subfolders. A member listing that fails is logged, and the files gathered so
	 * far are still returned.
	 */
	public List<IFile> getFiles(IContainer container, String extension) {
		  List<IFile> files = new ArrayList<IFile>(); 
		  try { 
			  for (IResource resource: container.members()) { 
				  if (resource.getType() == IResource.FILE) {
					  IFile file = (IFile) resource;
					  // Plain case-sensitive suffix test: "bat" matches "run.bat" and also
					  // "combat", but not "RUN.BAT".
					  if (file.exists() && file.getName().endsWith(extension)) {
						  files.add(file);  
					  }
					  	  
				  } else if (resource.getType() == IResource.FOLDER) {
					  files.addAll(getFiles((IContainer) resource, extension));
				  }
			  }
		  } catch (CoreException e) { LOG.error(e.getLocalizedMessage(), e); } 
		  return files; 
		  
	}
}
