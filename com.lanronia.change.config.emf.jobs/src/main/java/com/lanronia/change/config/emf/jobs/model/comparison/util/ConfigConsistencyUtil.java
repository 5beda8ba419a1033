/*
 * Checks that configuration archive jobs, archive versions and configuration standards still point
 * at existing files and servers, reports problems as Eclipse Status objects, and can repair a
 * standard by dropping its broken sources. The two validateConsistency overrides route job items
 * or plain objects to validateConfigurationArchive, validateConfigurationArchiveVersion or
 * validateStandard, and fall back to the superclass otherwise. Standards are checked source by
 * source through validateStandardSource, which recurses into nested standards and merges messages
 * with getAllErrorsMessage. The static helpers test, resolve and delete archive version files and
 * detach versions from their parent job's results.
 */
package com.lanronia.change.config.emf.jobs.model.comparison.util;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobConsistencyUtil;
import com.lanronia.change.config.emf.jobs.model.archive.ChangeJobArchiveItem;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.change.config.emf.jobs.model.standard.ChangeJobStandardItem;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource;
import com.lanronia.dbconnection.ServerIdentifier;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Util class for CM job consistency and validation
 */
public class ConfigConsistencyUtil extends ChangeJobConsistencyUtil {

	@Override
	public Status validateConsistency(ChangeJobItem<?> item) {
		// Check for ConfigurationArchiveItem
		if (item.getSupportedTypes().contains(ConfigurationArchiveJob.class)) {
			ConfigurationArchiveJob archiveJob = (ConfigurationArchiveJob) item
					.adapt(ConfigurationArchiveJob.class);

			// An archive item returns this result directly, so the superclass check never runs for
			// it, even when the archive is valid.
			return validateConfigurationArchive(archiveJob);
		} else if (item.getSupportedTypes().contains(
				ConfigurationStandard.class)) {

			ConfigurationStandard standard = (ConfigurationStandard) item
					.adapt(ConfigurationStandard.class);

			List<Status> errors = validateStandard(standard);
			// The standard's errors are folded into one Status headed by the standard's name; with
			// no errors the method falls through to the superclass check below.
			if (errors != null && !errors.isEmpty()) {
				String allStandardErros = Messages.bind(
						Messages.StandardSourceErrors, standard.getName())
						+ "\n";
				allStandardErros += getAllErrorsMessage(errors);
				return new Status(IStatus.ERROR,
						"com.lanronia.change.config.emf.jobs", -1, allStandardErros,
						null);

			}
		}
		return super.validateConsistency(item);
	}

	/**
	 * Validate configuration archive
	 * 
	 * @param archiveJob
	 * @return
	 */
	public Status validateConfigurationArchive(ConfigurationArchiveJob archiveJob) {
		// A job that is not loaded into a resource has no URI to check, so it gets the general
		// message rather than one naming the job and path.
		if (archiveJob == null || (archiveJob.eResource() == null)) {
			return new Status(IStatus.ERROR, "com.lanronia.change.config.emf.jobs",
					-1, Messages.General_Missing_ArchiveJob, null);
		} else {
			String archivePath = archiveJob.eResource().getURI()
					.toFileString();
			// Check if the file exists, if not broken job
			if (!existFile(archivePath)) {
				return new Status(IStatus.ERROR, "com.lanronia.change.config.emf.jobs",
						-1, Messages.bind(Messages.Specific_Missing_Archive_Job,
								archiveJob.getName(), archivePath), null);
			} else {
				// The source item's server is checked only once the archive file exists, and that
				// server status becomes the method's result.
				ServerIdentifier sid = (ServerIdentifier) archiveJob
						.getSourceItem().adapt(ServerIdentifier.class);
				return validateServer(sid);
			}
		}
	}

	/**
	 * Validate configuration archive version
	 * 
	 * @param version
	 * @return
	 */
	public Status validateConfigurationArchiveVersion(
			ConfigurationArchiveJobVersion version) {
		// Version, result detail and the detail's resource are checked in that order, so a version
		// whose detail was never loaded is reported as missing instead of failing on the path
		// lookup.
		if ((version == null)
				|| (version.getChangeJobResultDetail() == null)
				|| (version
						.getChangeJobResultDetail().eResource() == null)) {
			return new Status(IStatus.ERROR, "com.lanronia.change.config.emf.jobs",
					-1, Messages.General_Archive_Version_Missing, null);
		} else {
			String versionPath = version
					.getChangeJobResultDetail().eResource().getURI()
					.toFileString();
			// Check if the file exists, if not broken archive version
			if (!existFile(versionPath)) {
				// The display name combines the archive job and the version, and fills the
				// message's first placeholder; the path fills the second.
				String versionName = ArchiveUtils
						.getArchiveJobWithVersionDisplayName(version);
				return new Status(IStatus.ERROR, "com.lanronia.change.config.emf.jobs",
						-1, Messages.bind(
								Messages.Specific_Archive_Version_Missing,
								versionName, versionPath), null);
			} else {
				// When the file exists, the result defers to the owning archive job's own checks;
				// a version with no archive job gives null, which the callers in this class treat
				// as no error.
				if (version.getConfigArchiveJob() != null) {
					return validateConfigurationArchive(version
							.getConfigArchiveJob());
				} else {
					return null;
				}
			}
		}
	}

	/**
	 * Validate configuration standard
	 * 
	 * @param standard
	 * @return
	 */
	public List<Status> validateStandard(ConfigurationStandard standard) {
		// The list is never null; an empty list means the standard, its file and every source
		// passed.
		List<Status> errors = new ArrayList<Status>();
		if ((standard == null) || (standard.eResource() == null)) {
			errors.add(new Status(IStatus.ERROR,
					"com.lanronia.change.config.emf.jobs", -1,
					Messages.General_Standard_Missing, null));
		} else {
			String standardPath = standard.eResource().getURI()
					.toFileString();
			// Check if the file exists, if not broken standard
			if (!existFile(standardPath)) {
				errors.add(new Status(IStatus.ERROR,
						"com.lanronia.change.config.emf.jobs", -1, Messages.bind(
								Messages.Specific_Standard_Missing,
								standard.getName(), standardPath), null));
			} else {
				// Sources are checked only when the standard's own file exists, and each failing
				// source adds one combined Status.
				for (ConfigurationStandardSource source : standard.getSources()) {
					Status error = validateStandardSource(source);
					if (error != null) {
						errors.add(error);
					}
				}
			}
		}
		return errors;
	}

	/**
	 * Validate standard source
	 * 
	 * @param source
	 * @return
	 */
	public Status validateStandardSource(ConfigurationStandardSource source) {
		// Collects at most two statuses, one from the server or archive version check and one
		// summarising a nested standard, which are then merged into a single Status.
		List<Status> errors = new ArrayList<Status>();

		Status error = null;
		// A source that adapts to a server is checked only as a server; the archive version branch
		// is tried only when the server type is not supported.
		if (source.getSupportedTypes().contains(ServerIdentifier.class)) {
			ServerIdentifier serverIdentifier = (ServerIdentifier) source
					.adapt(ServerIdentifier.class);
			error = validateServer(serverIdentifier);
		} else if (source.getSupportedTypes().contains(
				ConfigurationArchiveJobVersion.class)) {
			ConfigurationArchiveJobVersion version = (ConfigurationArchiveJobVersion) source
					.adapt(ConfigurationArchiveJobVersion.class);
			error = validateConfigurationArchiveVersion(version);
		}
		if (error != null) {
			errors.add(error);
		}

		// If the source is a standard, validate the whole chain as well
		if (source.getSupportedTypes().contains(ConfigurationStandard.class)) {
			ConfigurationStandard nestedStandard = (ConfigurationStandard) source
					.adapt(ConfigurationStandard.class);
			List<Status> nestedStandardErrors = validateStandard(nestedStandard);
			if (nestedStandardErrors != null
					&& nestedStandardErrors.size() != 0) {
				String allNestedErrors = getAllErrorsMessage(nestedStandardErrors);
				errors.add(new Status(IStatus.ERROR,
						"com.lanronia.change.config.emf.jobs", -1, allNestedErrors,
						null));
			}
		}

		// Returning null means the source is valid; validateStandard and fixStandard rely on that
		// to skip it.
		if (errors != null && errors.size() != 0) {
			String allSourceErrors = getAllErrorsMessage(errors);
			return new Status(IStatus.ERROR, "com.lanronia.change.config.emf.jobs", -1,
					allSourceErrors, null);
		}
		return null;
	}

	/**
	 * Joins the messages of the given errors, one per line
	 * 
	 * @param errors
	 * @return
	 */
	private String getAllErrorsMessage(List<Status> errors) {
		// Messages already ending in a newline are kept as they are and others get one appended,
		// so "A" and "B\n" join to "A\nB\n" with no blank line between them.
		String allErrors = "";
		for (Status error : errors) {
			if (error.getMessage().endsWith("\n")) {
				allErrors += error.getMessage();
			} else {
				allErrors += error.getMessage() + "\n";
			}
		}
		return allErrors;
	}

	/**
	 * Fix configuration standard by removing broken sources
	 * 
	 * @param standard
	 * @return
	 */
	public List<Status> fixStandard(ConfigurationStandard standard) {
		List<Status> errors = new ArrayList<Status>();
		// A missing standard, or one without sources, leaves nothing to repair and gives an empty
		// list.
		if (standard == null || standard.getSources() == null
				|| standard.getSources().isEmpty()) {
			return errors;
		}
		// Broken sources are gathered first and removed after the loop, because removing from
		// getSources while iterating it would disturb the running iteration.
		List<ConfigurationStandardSource> invalidSources = new ArrayList<ConfigurationStandardSource>();
		for (ConfigurationStandardSource source : standard.getSources()) {
			Status error = validateStandardSource(source);
			if (error != null) {
				errors.add(error);
				invalidSources.add(source);
			}
		}
		// Remove broken sources
		if (invalidSources != null && !invalidSources.isEmpty()) {
			// The returned statuses describe exactly the sources just removed from the standard.
			standard.getSources().removeAll(invalidSources);
		}
		return errors;
	}

	@Override
	public List<Status> validateConsistency(Object object) {
		// A standard always returns its own list, even when empty, so the superclass is never
		// consulted for it; an archive version reaches the superclass only when it passes.
		if (ConfigurationStandard.class.isInstance(object)) {
			ConfigurationStandard standard = (ConfigurationStandard) object;
			return validateStandard(standard);
		} else if (ConfigurationArchiveJobVersion.class.isInstance(object)) {
			Status error = validateConfigurationArchiveVersion((ConfigurationArchiveJobVersion) object);
			if (error != null) {
				List<Status> errors = new ArrayList<Status>();
				errors.add(error);
				return errors;
			}
		}
		return super.validateConsistency(object);
	}

	/**
	 * Check if the item is allowed in the job
	 * 
	 * @param item
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public boolean isItemAllowed(ChangeJobItem item) {
		// An archive item with a version is allowed only if that version's result detail has a
		// file; one without a version is still allowed here, unlike in
		// isConfigurationArchiveJobValid.
		if (item instanceof ChangeJobArchiveItem) {
			ChangeJobArchiveItem arItem = (ChangeJobArchiveItem) item;
			ConfigurationArchiveJobVersion version = arItem
					.getConfigurationArchiveJobVersion();
			if (version != null) {
				// Check if the archive version is broken
				boolean result = ChangeEMFUtil.objectHasFile(version
						.getChangeJobResultDetail());
				return result;
			} else {
				// No version set on the archive item
				return true;
			}
		} else if ((item instanceof ChangeJobDatasourceItem)
				|| (item instanceof ChangeJobStandardItem)) {
			return true;
		}

		// Any other item type, including null, is not allowed.
		return false;
	}

	/**
	 * Dispatches on the item's concrete type; null and any type not listed are invalid.
	 */
	public boolean isItemValid(ChangeJobItem item) {

		if (item == null) {
			return false;
		} else if (item instanceof ChangeJobArchiveItem) {
			// If the archive job has no versions or has broken versions
			return isConfigurationArchiveJobValid(item);
		} else if (item instanceof ChangeJobDatasourceItem) {
			return isServerIdentifierValid(item);
		} else if (item instanceof ChangeJobStandardItem) {
			return isStandardItemValid(item);
		}
		return false;
	}

	/**
	 * Checks if the config archive job is valid
	 * 
	 * @param item
	 * @return
	 */
	public boolean isConfigurationArchiveJobValid(ChangeJobItem item) {

		// The caller must pass a ChangeJobArchiveItem; isItemValid checks the type before calling.
		ChangeJobArchiveItem arItem = (ChangeJobArchiveItem) item;
		ConfigurationArchiveJobVersion version = arItem
				.getConfigurationArchiveJobVersion();

		if (version == null) {
			return false;
		} else {

			boolean result = ChangeEMFUtil.objectHasFile(version
					.getChangeJobResultDetail());

			return result;
		}
	}

	/**
	 * Checks if the config archive job version is valid
	 * 
	 * @param item
	 * @return
	 */
	public boolean isConfigurationArchiveJobVersionValid(ChangeJobItem item) {
		// Here the version is reached through adapt, so any item that adapts to a version
		// qualifies, and a null adaptation is invalid.
		ConfigurationArchiveJobVersion version = (ConfigurationArchiveJobVersion) item
				.adapt(ConfigurationArchiveJobVersion.class);
		if (version == null) {
			return false;
		} else {
			return ChangeEMFUtil.objectHasFile(version
					.getChangeJobResultDetail());
		}
	}

	/**
	 * Checks if the job version is valid
	 * 
	 * @param result
	 * @return
	 */
	public boolean isConfigurationJobVersionValid(ChangeJobResult result) {
		if (result == null) {
			return false;
		} else {
			// The result must be a ConfigurationArchiveJobVersion; any other non-null
			// ChangeJobResult makes this cast throw.
			ConfigurationArchiveJobVersion version = (ConfigurationArchiveJobVersion) result;
			return ChangeEMFUtil.objectHasFile(version
					.getChangeJobResultDetail());
		}
	}

	/**
	 * Checks if the configuration standard is valid in the CM job
	 * 
	 * @param item
	 * @return
	 */
	public boolean isStandardItemValid(ChangeJobItem item) {
		ChangeJobStandardItem sItem = (ChangeJobStandardItem) item;
		// Only the file behind the standard is checked; its sources are not validated here.
		return ChangeEMFUtil.objectHasFile(sItem.getStandard());
	}

	/**
	 * Checks if the ChangeJobResultDetail is valid
	 * 
	 * @param result
	 * @return
	 */
	public boolean isChangeJobResultDetailValid(ChangeJobResult result) {
		if (result == null) {
			return false;
		}
		ChangeJobResultDetail detail = result.getChangeJobResultDetail();
		if (detail == null) {
			return false;
		}

		return ChangeEMFUtil.objectHasFile(detail);
	}

	/**
	 * Checks if the ServerIdentifier is valid in the CM job
	 * 
	 * @param item
	 * @return
	 */
	public boolean isServerIdentifierValid(ChangeJobItem item) {
		ServerIdentifier serverIdentifier = (ServerIdentifier) item
				.adapt(ServerIdentifier.class);
		// An item counts as a valid server exactly when it adapts to a non-null ServerIdentifier;
		// nothing further about the server is checked.
		if (serverIdentifier != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Used to validate the Archive Job version
	 * 
	 * @param version
	 * @return
	 */
	@SuppressWarnings("restriction")
	public static boolean archiveHasFile(ConfigurationArchiveJobVersion version) {
		try {
			String fileName = null;

			URI resourceUri = version
					.getChangeJobResultDetail().eResource().getURI();

			// File URIs map straight to a local path.
			if (resourceUri.isFile()) {
				return new File(resourceUri.toFileString()).exists();
			}

			// For other URIs the path is cut out of the authority: the host's length plus two
			// leading characters and the final character are dropped, keeping what lies between.
			fileName = resourceUri.authority();
			fileName = fileName.substring(resourceUri.host().length() + 2,
					fileName.length() - 1);

			File f = new File(fileName);

			return f.exists();

		} catch (Exception e) {
			// Any failure, such as a version without detail or resource or an authority too short
			// to cut, counts as no file.
			return false;
		}
	}

	/**
	 * Returns the file name for a Archive job version
	 * 
	 * @param version
	 * @return
	 */
	public static String getArchiveFileName(ConfigurationArchiveJobVersion version) {
		try {
			String fileName = null;

			// toFileString returns null for a non-file URI, and the File constructor then throws,
			// which the catch turns into a null result.
			URI resourceUri = EcoreUtil.getURI(version.getChangeJobResultDetail());
			fileName = resourceUri.toFileString();

			File f = new File(fileName);

			// A missing file still returns its recorded name so it can be reported; an existing
			// one is returned as an absolute path.
			if (!f.exists()) {
				return fileName;
			} else {
				return f.getAbsolutePath();
			}
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Deletes a broken Archive job version
	 * 
	 * @param version
	 * @return
	 */
	public static boolean deleteBrokenVersion(ConfigurationArchiveJobVersion version) {

		// The version is removed only when it is among its parent job's results and archiveHasFile
		// finds no file; true means it was removed.
		ChangeJob archiveJob = version.getParentJob();
		if (archiveJob == null) {
			return false;
		}
		if (archiveJob.getResults() == null) {
			return false;
		}

		if (!archiveJob.getResults().contains(version)) {
			return false;
		}

		if (!archiveHasFile(version)) {
			archiveJob.getResults().remove(version);
			return true;
		}
		return false;
	}

	/**
	 * Removes an Archive job version from its job and deletes its file
	 * 
	 * @param version
	 * @param archiveJob
	 */
	public static void deleteVersion(ConfigurationArchiveJobVersion version,
			ChangeJob archiveJob) {

		if (archiveJob == null) {
			return;
		}
		if (archiveJob.getResults() == null) {
			return;
		}

		// The version is detached from the job before its file is located and deleted; a missing
		// job or results list stops the method before either step.
		if (archiveJob.getResults().contains(version)) {
			archiveJob.getResults().remove(version);
		}

		String fileName = getArchiveFileName(version);
		if (fileName != null) {
			File f = new File(fileName);
			if (f.exists()) {
				try {
					// A SecurityException from delete is caught, so the method returns normally
					// whether or not the file was removed.
					f.delete();
				} catch (SecurityException securityException) {

				}
			}
		}
	}
}
