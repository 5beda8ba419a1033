/*
 * Saves a CustomOption to its own file. An option not yet in a resource gets a new file in the
 * project, named from its sanitized name plus ".sco", and the save is refused if that file already
 * exists. An option already in a resource has its file backed up and its old contents cleared. In
 * both cases a JobLocker lock keyed by the file path is taken before the option is written through
 * a FileOutputStream. The finally block deletes any backup, closes the stream, clears the lock and
 * updates the domain resource, whether or not the save succeeded.
 */
package com.lanronia.change.schema.comparison.customoptions.util;

import com.lanronia.change.common.jobs.util.BackupManager;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.JobLocker;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.common.project.CustomOptionsSchemaResourceType;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOption;
import com.lanronia.change.util.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.resource.Resource;

public class CustomOptionSaveService implements ICustomOptionSaveService {

	private static final int LOCK_SLEEP = 2000;
	private static final int LOCK_ATTEMPS = -1;
	private static final Logger LOG = Logger
			.getLogger(CustomOptionSaveService.class);

	@Override
	public void save(CustomOption customOption, String project)
			throws CustomOptionSaveException {

		FileOutputStream out = null;
		BackupManager backupManager = null;
		String customOptionId = null;
		Resource resource = customOption.eResource();
		try {
			// A null resource means the option has never been saved, so a new file path is derived
			// from its name.
			if (resource == null) {

				IFile file = getIFile(project, customOption.getName());

				// Refusing an existing file stops a new option from overwriting another one whose
				// name sanitizes to the same file name.
				if (file.getLocation().toFile().exists()) {

					throw new CustomOptionSaveException(
							Messages.CustomOptionSaveService_DuplicateName);

				}

				String fileLocation = file.getLocation().toOSString();
				resource = ChangeEMFUtil
						.createResource(fileLocation);
				customOptionId = fileLocation;

				JobLocker.getInstance().waitLock(customOptionId, LOCK_SLEEP,
						LOCK_ATTEMPS);

			} else {
				// The backup is made before the contents are cleared, so the IOException handler
				// can put the old file back if the write fails.
				backupManager = new BackupManager((resource.getURI()
						.toFileString()));
				backupManager.createBackup();
				customOptionId = resource.getURI().toFileString();
				JobLocker.getInstance().waitLock(customOptionId, LOCK_SLEEP,
						LOCK_ATTEMPS);
				// Clearing the contents drops the previously stored objects, so after the add
				// below the resource holds only this option.
				resource.getContents().clear();
			}

			resource.getContents().add(0, customOption);
			File outputFile = getFile(resource.getURI()
					.toFileString());
			// A FileOutputStream opened without append truncates the file, so the saved bytes
			// replace the old ones.
			out = new FileOutputStream(outputFile);
			resource.save(out,
					Collections.EMPTY_MAP);

		} catch (IOException ioe) {
			try {
				// a new custom option has no backup to restore
				if (backupManager != null) {
					backupManager.restoreBackup();
				}
			} catch (IOException ex) {
				LOG.error(ex);
			}
			throw new CustomOptionSaveException(ioe.getLocalizedMessage(), ioe);
		} finally {
			if (backupManager != null) {
				backupManager.deleteBackup();
			}
			releaseResource(out);
			JobLocker.getInstance().clearLock(customOptionId);
			ChangeEMFUtil.updateDomainResource(resource);
		}

	}

	private void releaseResource(FileOutputStream out) {
		try {
			if (out != null) {
				out.flush();
				out.close();
			}
		} catch (IOException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
	}

	/**
	 * Gets the IFile representing the Custom Option.
	 * 
	 * @param project - the project to use
	 * @param customOptionName - name of the new customoption
	 * @return the file
	 */
	@Override
	public IFile getIFile(String project, String customOptionName) {

		final ProjectsManager manager = new ProjectsManager(project);

		return manager.getFile(CustomOptionsSchemaResourceType.INSTANCE,
				getNewFileName(CommonUtils.getValidFileName(customOptionName)));

	}

	/**
	 * If the file is missing, an empty one is created before the stream is opened on it.
	 */
	private File getFile(String path) throws IOException {
		File file = new File(path);
		if (!file.exists()) {
			file.createNewFile();
		}
		return file;
	}

	/**
	 * Gets the new file name for the given file name.This means that it appends
	 * the "sco" extention for the given name.
	 * 
	 * @param name
	 *            the given name
	 * @return the new filename with extension
	 */
	private String getNewFileName(String name) {
		// For example, the name "Opts" gives "Opts.sco".
		StringBuffer sb = new StringBuffer(name);
		sb.append(".").append("sco");
		return sb.toString();
	}

}
