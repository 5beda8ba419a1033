/*
 * Loads change jobs once from the workspace folders for the caj and ccj extensions and serves them
 * from memory to callers that share one instance. The private constructor runs initJobs, which
 * lists files through getFiles, filters them with isValidFile, reads each one through
 * ChangeEMFUtil and records every ChangeJob root object in two maps that addLoadedJob keeps in
 * step. getJobs then searches the loaded jobs by type and datasource identifier.
 * ResourceChangeNotifier relays EMF notifications to the adapters registered with it.
 */
package com.lanronia.change.common.ui.util;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.MalformedXMLException;
import com.lanronia.change.projects.ProjectsManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * A job content provider singleton. Jobs are loaded as part of this class as
 * all task nodes must have access to it.
 * 
 * typically : jobLoader = JobNodeContentProvider.getInstance();
 * 
 */

public final class JobNodeContentProvider {
	private static final Logger LOG = Logger.getLogger(JobNodeContentProvider.class);

	/**
	 * Created on the first getInstance call; every later call returns the same object, so jobs are
	 * read from disk only once unless clearLoadedJobs and addLoadedJob change the maps.
	 */
	private static JobNodeContentProvider jobLoader = null;

	private ResourceChangeNotifier resourceChangeNotifier = null;

	/**
	 * Both maps are filled and cleared together through addLoadedJob and clearLoadedJobs; keys of
	 * fileToJobMap are file names without a directory.
	 */
	private Map<String, ChangeJob> fileToJobMap = null;
	private Map<ChangeJob, String> jobToFileMap = null;

	/**
	 * Used both as folder names passed to ProjectsManager.getFolder and as the name suffixes that
	 * isValidFile accepts.
	 */
	private static String[] fileExtensions = { "caj", "ccj" };

	private JobNodeContentProvider() {
		initJobs();
	}

	public static JobNodeContentProvider getInstance() {
		if ( jobLoader == null ){
			jobLoader = new JobNodeContentProvider();
		}
		return jobLoader;
	}

	private Map<String, ChangeJob> getFileToJobMap() {
		if (fileToJobMap == null) {
			fileToJobMap = new HashMap<String, ChangeJob>();
		}
		return fileToJobMap;
	}

	private Map<ChangeJob, String> getJobToFileMap() {
		if (jobToFileMap == null) {
			jobToFileMap = new HashMap<ChangeJob, String>();
		}
		return jobToFileMap;
	}

	/**
	 * Looks up by the same file-name key that initJobs stores, which is the value of File.getName.
	 */
	public boolean isJobLoaded(String file) {
		return getFileToJobMap().keySet().contains(file);
	}

	/**
	 * Adding the same file again replaces its job in fileToJobMap, but the previous job keeps its
	 * entry in jobToFileMap.
	 */
	public void addLoadedJob(String file, ChangeJob job) {
		getFileToJobMap().put(file, job);
		getJobToFileMap().put(job, file);
	}

	
	public void clearLoadedJobs(){
		getFileToJobMap().clear();
		getJobToFileMap().clear();
	}
	
	private boolean isValidFile(File file) {
		for (int i = 0; i < fileExtensions.length; i++) {
			// Plain suffix match, so a name such as jobs.caj passes and notes.txt does not.
			if (file.getName().endsWith(fileExtensions[i])) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A malformed file is logged and skipped; the files after it are still read.
	 */
	private void initJobs() {
		List<File> files = getFiles();
		for (File f : files) {
			try {
				if (isValidFile(f)) {
					String filePath = f.getAbsolutePath();
					Resource res = ChangeEMFUtil.getResource(filePath, true);
					// A null resource is skipped. Only roots that are ChangeJob instances are
					// kept, so one file can add several jobs, all under the same file name.
					if (res != null) {
						EList<EObject> objList = res.getContents();
						for (EObject eObject : objList) {
							if (eObject instanceof ChangeJob) {
								ChangeJob job = (ChangeJob) eObject;
								addLoadedJob(f.getName(), job);
							}
						}
					}
				}
			} catch (MalformedXMLException e) {
				LOG.error(e.getMessage(), e);
			}
		}

	}

	private List<File> getFiles() {
		List<File> files = new ArrayList<File>();

		for (String fileExtension : fileExtensions) {
			// A new ProjectsManager is built for each extension. A CoreException from one folder
			// is logged, and the other extension's folder is still listed.
			ProjectsManager manager = new ProjectsManager("Change Management");
			IContainer folder = manager.getFolder(fileExtension);
			try {
				// Only direct children of type FILE are taken; subfolders are not descended into.
				for (IResource resource : folder.members()) {
					if (resource.getType() == IResource.FILE) {
						File f = resource.getLocation().toFile();
						files.add(f);
					}
				}
			} catch (CoreException e) {
				LOG.error(e.getLocalizedMessage(), e);
			}
		}
		return files;
	}

	/**
	 * provides all of the loaded jobs of the given type whose source or target
	 * datasource items have the specified unique identifier
	 * 
	 * @param <T>
	 * @param jobType
	 * @param uniqueIdentifier
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public <T extends ChangeJob> Set<T> getJobs(EnumJobType jobType, String uniqueIdentifier) {
		// Because jobSet is a Set, a job that matches on both its source and a target item, or on
		// several targets, appears only once.
		Set<T> jobSet = new HashSet<T>();

		// Searches only the jobs already in memory; nothing is reloaded here.
		Collection<ChangeJob> list = getFileToJobMap().values();
		Iterator<ChangeJob> iter = list.iterator();
		while (iter.hasNext()) {
			ChangeJob job = iter.next();
			// Jobs of any other type are skipped before their items are inspected.
			if (job.getJobType() != jobType) {
				continue;
			}

			// Check each job to see if it has the given unique identifier in its
			// source/target items
			ChangeJobItem<?> jobItem = job.getSourceItem();
			// Source or target items that are not ChangeJobDatasourceItem instances never match.
			if (jobItem instanceof ChangeJobDatasourceItem) {
				ChangeJobDatasourceItem dsItem = (ChangeJobDatasourceItem) jobItem;

				if (dsItem.getUniqueIdentifier().equals(uniqueIdentifier)) {
					jobSet.add((T) job);
				}
			}

			Collection<? extends ChangeJobItem<?>> targetItems = job.getTargetItems();
			for (ChangeJobItem<?> item : targetItems) {
				if (item instanceof ChangeJobDatasourceItem) {
					ChangeJobDatasourceItem dsItem = (ChangeJobDatasourceItem) item;

					if (dsItem.getUniqueIdentifier().equals(uniqueIdentifier)) {
						jobSet.add((T) job);
					}
				}
			}
		}

		return jobSet;
	}

	/**
	 * Lazily creates one notifier per provider, so all callers register listeners on the same
	 * list.
	 */
	public ResourceChangeNotifier getResourceChangeNotifier() {
		if (resourceChangeNotifier == null) {
			resourceChangeNotifier = new ResourceChangeNotifier();
		}

		return resourceChangeNotifier;
	}

	/**
	 * Passes each notification to every adapter in getChangeListeners, in list order. It keeps no
	 * target and claims no adapter type, so it serves only as a relay.
	 */
	public class ResourceChangeNotifier implements Adapter {
		private BasicEList<Adapter> changeListeners = null;

		public EList<Adapter> getChangeListeners() {
			if (changeListeners == null) {
				changeListeners = new BasicEList<Adapter>();
			}
			return changeListeners;
		}

		@Override
		public void notifyChanged(Notification notification) {
			for (Adapter listener : getChangeListeners()) {
				listener.notifyChanged(notification);
			}
		}

		@Override
		public Notifier getTarget() {
			return null;
		}

		@Override
		public void setTarget(Notifier newTarget) {
		}

		@Override
		public boolean isAdapterForType(Object type) {
			return false;
		}
	}
}
