package com.lanronia.change.common.jobs.util;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.projects.IResourceType;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.util.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.osgi.util.NLS;

/**
 * This abstract service does the common work of saving EMF models
 * from different types of jobs. 
 * 
 *
 * @param <T> the job type
 */
@SuppressWarnings("restriction")
public abstract class ChangeJobSaveService<T extends ChangeJob> implements IChangeJobSaveService<T> {
	
	private static final Logger LOG = Logger.getLogger(ChangeJobSaveService.class);

	/**
	 * Used by acquireLock: one initial try plus ten retries 100 ms apart, about one second in
	 * total before giving up.
	 */
	private static final int MAX_SAVE_ATTEMPTS = 10;
	/**
	 * The pattern to use when creating the result path inside the result directory.
	 */
	public static final String SAVING_PATTERN = ".results/{0}/{1}.{2}";
	/**
	 * Both patterns put results under a hidden .results folder. SAVING_PATTERN takes {0} from
	 * getResultPath, {1} from the sanitized timestamp and {2} from the result extension.
	 */
	public static final String RESULT_PATTERN = ".results/{0}";

	
	private static final int JOB_LOCK_SLEEP = 2000;
	private static final int JOB_LOCK_ATTEMPS = -1;
			

			
	
	protected ChangeJobResult<?> result;
	protected boolean isRunFromCommandLine = false;

	/**
	 * Only a default; save overwrites it with the job's project.
	 */
	protected String project = "Change Management";
	
	
	/**
	 * Gets the file output stream to save the Resource.
	 * 
	 * @param resource Resource to write
	 * @return The output stream.
	 * @throws IOException
	 */
	protected static FileOutputStream getOutputStream(Resource resource) throws IOException {
		// new FileOutputStream truncates an existing file. From here on in save, the previous
		// content survives only in the backup and the temporary resource.
		File file = new File(resource.getURI().toFileString());
		if(!file.exists()){
			file.createNewFile();
		}
		return new FileOutputStream(file);
	}
	
	/**
	 * Releases the resources used.
	 * 
	 * @param lock File lock.
	 * @param out Outputstream.
	 * @throws ChangeJobSaveException
	 */
	protected static void releaseResources(FileLock lock, FileOutputStream out) throws ChangeJobSaveException {
		// The lock is released before the stream is flushed and closed. An IOException from either
		// step is logged and wrapped.
		try {
			if (lock != null) {
				lock.release();
			}
			if (out != null) {
				out.flush();
				out.close();
			}
		} catch (IOException e) {
			LOG.error(e);
			throw new ChangeJobSaveException(Messages.ChangeJobSaveService_ErrorRealeasingTheLock, e);
		}
	}
	
	/**
	 * Example: resource file ".../Nightly.cjob" with extension "cjob" gives "Nightly"; the -1 also
	 * drops the dot. Without a resource, the raw job name is returned.
	 */
	public static String getResultPath(ChangeJob job) {
		if (job.eResource() != null) {
			String slash = System.getProperty("file.separator");
			String jobPathName = job.eResource().getURI().toFileString();
			jobPathName = jobPathName.substring(jobPathName.lastIndexOf(slash) + slash.length());
			String ext = job.eResource().getURI().fileExtension();
			if (ext != null && ext.length() > 0) {
				jobPathName = jobPathName.substring(0, jobPathName.lastIndexOf(ext) - 1);
			}
			return jobPathName;
		} else {
			return job.getName();
		}
	}
		
	/**
	 * Returns the full path of the result file based in the given parameters.
	 * This method is intended to simplify the creation of result folders and files
	 * and maintain the consistency.
	 * 
	 * @param type ResourceType
	 * @param jobName Job name
	 * @param project Project name
	 * @return The full OS path of the result folder.
	 */
	public static String getFullResultPath(IResourceType type, String jobName, String project) {
		ProjectsManager manager = new ProjectsManager(project);
		IContainer folder =  manager.getFolder(type);
		// The job name is made file-safe before binding, giving ".results/<name>" under the folder
		// for the resource type.
		String fileName = CommonUtils.getValidFileName(jobName);
		String path = NLS.bind(ChangeJobSaveService.RESULT_PATTERN, fileName);
		return folder.getLocation().append(path).toOSString();
	}
	
	/**
	 * Override this method to execute any modification on the resource
	 * containing the given result. 
	 * 
	 * @param result
	 * @param jobResource
	 */
	protected void handleResultsObject(ChangeJobResult<?> result, Resource jobResource) {
		
	}
	
	private void handleResultObjects(T job, Resource resource) {
		// Iterates over a copy, so overriding handlers may change the job's result list without a
		// ConcurrentModificationException.
		for (ChangeJobResult<?> r : new ArrayList<>(job.getResults())) {
			handleResultsObject(r, resource);
		}
	}
	
	/**
	 * Saves a migration job, comparison job, synchronization job, or any other type of job.
	 * @param job The job to save.
	 * @param monitor The progress monitor.
	 * @param doingSaveAsOperation True if we are doing a save as to copy the job to another location, false if we are doing a normal save.
	 * @param saveChildren True if we need to save child results, false otherwise.
	 * @throws ChangeJobSaveException
	 */
	public void save(T job, IProgressMonitor monitor, boolean doingSaveAsOperation, boolean saveChildren) throws ChangeJobSaveException {
		
		FileLock lock = null;
		FileOutputStream out = null;
		Resource resource = null;
		BackupManager backupManager = null;

		if (job == null) {
			return;
		}

		project = job.getProject();

		Resource tmpResource = null;
		String jobId = null;
		try {
			resource = job.eResource();

			if (resource == null) {
				String fileName = job.getName();
				// These characters are removed before the job name becomes a file name.
				fileName = fileName.replaceAll("[:*?\"\\/|<>#@&]", "");
				ProjectsManager manager = new ProjectsManager(job.getProject());				
				IFile file = manager.getFile(this.getResourceType(), getNewFileName(fileName));
				
				File f = file.getLocation().toFile();
				String[] list = f.getParentFile().list();
				boolean fileExists = false;
				for (String currentFile : list) {
					// The comparison ignores case, so a new name differing from an existing file
					// only in case is rejected as a duplicate.
					if ((currentFile.toUpperCase().equals(f.getName().toUpperCase()))) {
						fileExists = true;
						break;
					}
				}
				if (fileExists) {
					throw new ChangeJobSaveException(Messages.ChangeJobSaveService_DuplicateNameFound);
				}
				
				String filename = file.getLocation().toString();
				resource = ChangeEMFUtil.createResource(filename);
				jobId = filename;
				
				// The lock id is the file location string; the finally block clears the lock with
				// the same id.
				JobLocker.getInstance().waitLock(jobId, JOB_LOCK_SLEEP, JOB_LOCK_ATTEMPS);
			} else {
				jobId = resource.getURI().toFileString();
				
				JobLocker.getInstance().waitLock(jobId, JOB_LOCK_SLEEP, JOB_LOCK_ATTEMPS);
				
				backupManager = createManager(resource.getURI().toFileString());
				// The backup is taken before the stored copy is loaded, so it can be restored if
				// writing fails.
				backupManager.createBackup();
				tmpResource = ChangeEMFUtil.getResource(resource.getURI().toFileString(), true);
				
				
				// A normal save merges results and run date from the copy on disk, so results
				// written meanwhile by another run are kept. Save-as writes the job as it is.
				if (!doingSaveAsOperation) {
					ChangeJob aux = (ChangeJob) tmpResource.getContents().get(0);
					ChangeJobSaveService.mergeResults(job, aux);
					ChangeJobSaveService.mergeLastRunDate(job, aux);
				}
				// The contents are cleared and the job is put back at index 0, keeping the job as
				// the first root object that the merge path reads.
				resource.getContents().clear();
			}
		
			handleResultObjects(job, resource);
			
			// The creation date is set only for a new job that has none, or on save-as.
			if ((job.eResource() == null && job.getCreationDate() == null) || doingSaveAsOperation) {
				job.setCreationDate(new Date());
			}

			out = getOutputStream(resource);			
			
			job.setModifiedDate(new Date());
			
			resource.getContents().add(0, job);
			
			if (saveChildren) {
				saveChildren(resource, job,  monitor, doingSaveAsOperation);
			}
			
			
			resource.save(out, Collections.EMPTY_MAP);
			
		} catch (ChangeJobSaveException e) {
			try {
				if (backupManager != null) {
					backupManager.restoreBackup();
				}
			} catch (IOException e1) {
				LOG.error(e1);
			}
			LOG.error(e);
			throw e;
		} catch (MalformedXMLException e) {
			// A restore failure is only logged; the original error is still thrown, wrapped.
			try {
				if (backupManager != null) {
					backupManager.restoreBackup();
				}
			} catch (IOException e1) {
				LOG.error(e1);
			}
			LOG.error(e);
			throw new ChangeJobSaveException(e);
		} catch (IOException e) {
			try {
				if (backupManager != null) {
					backupManager.restoreBackup();
				}
			} catch (IOException e1) {
				LOG.error(e1);
			}
			LOG.error(e);
			throw new ChangeJobSaveException(e);
		} finally {
			// The backup is deleted in every case, including after a restore, and the lock is
			// always cleared, even when saving failed.
			if (tmpResource != null) {
				tmpResource.unload();
			}
			if (backupManager != null) {
				backupManager.deleteBackup();
			}
			
			releaseResources(lock, out);
			JobLocker.getInstance().clearLock(jobId);
			ChangeEMFUtil.updateDomainResource(resource);
		}
	}



	/**
	 * Creates a BackupManager 
	 * @param fileName the name of the file
	 * @return  BackupManager 
	 */
	protected BackupManager createManager(String fileName) {
		return new BackupManager(fileName);
	}

	
	/**
	 * Merge changes done while another transaction was working in this job
	 * @param main The job being saved.
	 * @param aux The job as currently stored.
	 */
	private static void mergeResults(ChangeJob main, ChangeJob aux) {

		// First records an identity for every result the job being saved holds. Then, from the
		// stored copy, only results with no recorded identity are added. Example: main {A, B} plus
		// a recorded deletion D, stored {B, C, D}: C is added, D stays deleted, and the identities
		// are then cleared.
		for (Iterator iterator = main.getResults().iterator(); iterator.hasNext();) {
			ChangeJobResult<?> result = (ChangeJobResult<?>) iterator.next();
			Object resultDeleteId = main.generateDeletedResultIdentity(result);
			if (!main.getDeletedResultsIdentities().contains(resultDeleteId)) {
				((EList) main.getDeletedResultsIdentities()).add(resultDeleteId);
			}
		}
		
		EList<ChangeJobResult<?>> newResults = new BasicEList<ChangeJobResult<?>>();
		
		for (Iterator iterator = aux.getResults().iterator(); iterator.hasNext();) {
			ChangeJobResult<?> result =  (ChangeJobResult<?>) iterator.next();
			Object resultDeleteId = main.generateDeletedResultIdentity(result);
			if (!main.getDeletedResultsIdentities().contains(resultDeleteId)) {
				newResults.add(result);
			} 
		}
		
		main.getResults().addAll(newResults);
		main.getDeletedResultsIdentities().clear();
	}
	/**
	 * Keeps the later run date; a null date loses, and for equal dates the stored one is kept.
	 */
	private static void mergeLastRunDate(ChangeJob main, ChangeJob aux) {
 
		Date mainDate = main.getRunDate();
		Date auxDate = aux.getRunDate();
		
		if (mainDate == null && auxDate == null) {
			return;
		}
		
		if (mainDate == null) {
			main.setRunDate(auxDate);
			return;
		}
		
		if (auxDate == null) {
			main.setRunDate(mainDate);
			return;
		}
		
		if (mainDate.compareTo(auxDate) > 0) {
			 main.setRunDate(mainDate);
		} else {
			main.setRunDate(auxDate);
		}
	}
	
	/**
	 * Gets the file lock to write. Retries up to MAX_SAVE_ATTEMPTS times, waiting 100 ms between attempts.
	 * 
	 * @param out The output stream.
	 * @return The file lock.
	 * @throws ChangeJobSaveException
	 */
	protected static FileLock acquireLock(FileOutputStream out, String fileName) throws ChangeJobSaveException {
		// tryLock returns null while another program holds the lock, which triggers the retries.
		// An interrupt while waiting becomes a ChangeJobSaveException.
		FileLock lock = null;
		try {
			lock = out.getChannel().tryLock();
		
			int count = 0;
			while (lock == null) {
				if (count >= MAX_SAVE_ATTEMPTS) {
					throw new ChangeJobSaveException(Messages.ChangeJobSaveService_UnableToAcquireLock);
				}
				
				try{
					Thread.sleep(100);
				}catch (InterruptedException e) {
					throw new ChangeJobSaveException(Messages.ChangeJobSaveService_ErrorWhileWaitingToTryAgain, e);
				}
				lock = out.getChannel().tryLock();
				count++;
			}
		} catch (IOException e) {
			LOG.warn(e);
			throw new ChangeJobSaveException(e);
		}
		return lock;
	}
	
	/**
	 * Sets the result for save
	 * 
	 * @param result
	 */
	public void setCurrentResult(ChangeJobResult<?> result) {
		this.result = result;
	}
	/**
	 * Gets the flag to know if it was ran from commandline or not.
	 * @return
	 */
	public boolean isRunFromCommandLine() {
		return isRunFromCommandLine;
	}
	/**
	 * Sets the flag to know if it was ran from commandline or not.
	 * @param isRunFromCommandLine
	 */
	public void setRunFromCommandLine(boolean isRunFromCommandLine) {
		this.isRunFromCommandLine = isRunFromCommandLine;
	}
	
	/**
	 * Gets the extension for the result
	 */
	protected String getResultExtension() {
		return null;
	}
	
	/**
	 * Gets the name for the result
	 */
	protected String getResultName(T job) {
		// With no extension there is no result name, and saveChildren returns without saving
		// anything.
		if (this.getResultExtension() == null) return null;
		
		String timestamp = DateFormat.getDateTimeInstance().format(new Date());
		// Replaces characters not allowed in file names. The date format depends on the locale.
		timestamp = timestamp.replaceAll("[\\\\/:*?\"<>|]", "_");  //$NON-NLS-1$//$NON-NLS-2$
		String name = NLS.bind(SAVING_PATTERN, new String[] {ChangeJobSaveService.getResultPath(job), timestamp, this.getResultExtension()});
		return name;
	}

	
	
	/**
	 * Saves the children of the job
	 * 
	 * @param resource
	 * @param job
	 * @param monitor
	 * @throws ChangeJobSaveException
	 */
	public void saveChildren(Resource resource, T job,  IProgressMonitor monitor, boolean doingSaveAsOperation)
			throws ChangeJobSaveException {
		
		String resultName = getResultName(job);
		if (StringUtils.isEmpty(resultName)) return;
		
		ProjectsManager manager = new ProjectsManager(job.getProject());
		IContainer folder = manager.getFolder(this.getResourceType());
		
		List<Resource> unsavedResources = new ArrayList<Resource>();
		
		// Only a current result not yet in a resource is attached to the job, gives the job its run
		// date and has its detail saved; results already saved are left untouched.
		if (this.result != null) {
			if (result.eResource() == null) {
				job.getResults().add(result);
				job.setRunDate(result.getRunDate());
				
				Resource resultDetailResource = ChangeEMFUtil.populateResource(result.getChangeJobResultDetail(), folder.getFile(Path.fromOSString(resultName)));
				if (resultDetailResource != null) {
					unsavedResources.add(resultDetailResource);
				}
			}
		}
		
		try {
			for (Resource auxResource : unsavedResources) {
				auxResource.save(Collections.EMPTY_MAP);
			}
		} catch (IOException e) {
			LOG.error(e);
			throw new ChangeJobSaveException(e);
		}
	}
	
	
}
