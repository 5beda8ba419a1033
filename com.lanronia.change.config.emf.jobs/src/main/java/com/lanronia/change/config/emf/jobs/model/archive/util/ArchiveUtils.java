/*
 * Static helpers for configuration archive jobs and their versions. Each version is a result in
 * its job's result list and is told apart by its version number. The numbers -1, -2 and -3 mark
 * placeholder versions that addDynamicArchiveVersions appends, and getConfigurationPropertyArchive
 * resolves a placeholder to a real version by its position among the other results. A new real
 * version gets its number from getNextAvailableVersionNumber and its relative path from
 * getVersionFileName; populateArchiveVersionResource then adds it to the job and writes it to a
 * resource. Every method that walks job results casts each result to
 * ConfigurationArchiveJobVersion, so a job's results must all be of that type.
 */
package com.lanronia.change.config.emf.jobs.model.archive.util;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchiveFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.dbconnection.ServerIdentifier;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Commonly used methods when working with ConfigurationArchiveJobs
 * 
 */
@SuppressWarnings({ "restriction", "unchecked" })
public final class ArchiveUtils {

	/** pattern for location where to write archive version resources */
	private static final String SAVING_PATTERN = ".results/{0}/{1}.car";

	private ArchiveUtils() {
	}

	// Returns the first result numbered -1, or null when there is none. Only
	// addDynamicArchiveVersions puts such results in the list, so this finds the placeholder, not
	// a stored real version.
	public static ConfigurationArchiveJobVersion getMostRecentVersion(
			ConfigurationArchiveJob job) {
		for (ChangeJobResult<?> result : job.getResults()) {
			if (isMostRecentVersion((ConfigurationArchiveJobVersion) result)) {
				return (ConfigurationArchiveJobVersion) result;
			}
		}
		return null;
	}

	public static ConfigurationArchiveJobVersion getSecondMostRecentVersion(
			ConfigurationArchiveJob job) {
		for (ChangeJobResult<?> result : job.getResults()) {
			if (isSecondMostRecentVersion((ConfigurationArchiveJobVersion) result)) {
				return (ConfigurationArchiveJobVersion) result;
			}
		}
		return null;
	}

	// Integer.equals is false for a null version number, so an unnumbered version is neither a
	// placeholder here nor in isDynamicVersion.
	public static boolean isMostRecentVersion(
			ConfigurationArchiveJobVersion archiveJobVersion) {
		return new Integer(-1).equals(archiveJobVersion.getVersionNumber());
	}

	public static boolean isSecondMostRecentVersion(
			ConfigurationArchiveJobVersion archiveJobVersion) {
		return new Integer(-2).equals(archiveJobVersion.getVersionNumber());
	}

	public static boolean isCreateAndUseNewVersion(
			ConfigurationArchiveJobVersion archiveJobVersion) {
		return new Integer(-3).equals(archiveJobVersion.getVersionNumber());
	}

	public static boolean isDynamicVersion(
			ConfigurationArchiveJobVersion archiveJobVersion) {
		if (isMostRecentVersion(archiveJobVersion)
				|| isSecondMostRecentVersion(archiveJobVersion)
				|| isCreateAndUseNewVersion(archiveJobVersion)) {
			return true;
		}
		return false;
	}

	// Joins the job name and the label from getArchiveJobVersionDisplayName through a message
	// format. It yields an empty string when the version or its job is null.
	public static String getArchiveJobWithVersionDisplayName(
			ConfigurationArchiveJobVersion archiveJobVersion) {
		if ((archiveJobVersion != null)
				&& (archiveJobVersion.getConfigArchiveJob() != null)) {
			String archiveJob = archiveJobVersion.getConfigArchiveJob()
					.getName();
			String archiveVersion = getArchiveJobVersionDisplayName(archiveJobVersion);
			return Messages.bind(
					Messages.ConfigUtil_ArchiveJobWithVersionDisplayNameFormat,
					archiveJob, archiveVersion);
		}

		return "";//$NON-NLS-1$
	}

	public static String getArchiveJobVersionDisplayName(
			ConfigurationArchiveJobVersion archiveJobVersion) {
		if (archiveJobVersion == null) {
			return "";//$NON-NLS-1$
		}

		// Placeholders get fixed labels instead of their negative numbers. Every other version,
		// including one with a null number, is shown by formatting its number.
		if (isMostRecentVersion(archiveJobVersion)) {
			return Messages.ArchiveUtils_MostRecentVersion;
		}
		if (isSecondMostRecentVersion(archiveJobVersion)) {
			return Messages.ArchiveUtils_SecondMostRecentVersion;
		}
		if (isCreateAndUseNewVersion(archiveJobVersion)) {
			return Messages.ArchiveUtils_CreateAndUseNewVersion;
		}
		final Integer version = archiveJobVersion.getVersionNumber();
		return Messages.bind(
				Messages.ConfigUtil_ArchiveJobVersionDisplayNameFormat,
				version);

	}

	public static String getArchiveJobDisplayName(ConfigurationArchiveJob archiveJob) {
		if ((archiveJob != null) && (archiveJob.getName() != null)) {
			return archiveJob.getName();
		}

		return "";//$NON-NLS-1$
	}

	public static ServerIdentifier getArchiveJobServerIdentifier(
			ConfigurationArchiveJob archiveJob) {
		if (archiveJob == null) {
			return null;
		}
		// the connection information is reached through the job's source item
		ChangeJobItem<?> item = archiveJob.getSourceItem();
		if (item != null) {
			// adapt lets the source item decide whether it can supply a ServerIdentifier. Null
			// comes back when there is no source item or the item cannot adapt.
			Object obj = item.adapt(ServerIdentifier.class);
			if (obj != null) {
				return (ServerIdentifier) obj;
			}
		}
		return null;
	}

	/**
	 * Adds the dynamic archive versions to the archive job
	 * 
	 * @param archiveJob
	 *            the archive job
	 */
	public static void addDynamicArchiveVersions(ConfigurationArchiveJob archiveJob) {
		// Each call appends three new placeholders in the order -1, -2, -3, each with an empty
		// detail and linked back to the job. Calling it twice leaves duplicates, and the lookups
		// then match the first of each.
		ConfigArchiveFactory factory = ConfigArchiveFactory.eINSTANCE;

		ConfigurationArchiveJobVersion mostRecent = factory
				.createConfigurationArchiveJobVersion();
		mostRecent.setChangeJobResultDetail(factory
				.createConfigurationArchiveJobVersionDetail());
		mostRecent.setVersionNumber(-1);
		mostRecent.setConfigArchiveJob(archiveJob);

		ConfigurationArchiveJobVersion secondMostRecent = factory
				.createConfigurationArchiveJobVersion();
		secondMostRecent.setChangeJobResultDetail(factory
				.createConfigurationArchiveJobVersionDetail());
		secondMostRecent.setVersionNumber(-2);
		secondMostRecent.setConfigArchiveJob(archiveJob);

		ConfigurationArchiveJobVersion createAndUseNew = factory
				.createConfigurationArchiveJobVersion();
		createAndUseNew.setChangeJobResultDetail(factory
				.createConfigurationArchiveJobVersionDetail());
		createAndUseNew.setVersionNumber(-3);
		createAndUseNew.setConfigArchiveJob(archiveJob);

		archiveJob.getResults().add(mostRecent);
		archiveJob.getResults().add(secondMostRecent);
		archiveJob.getResults().add(createAndUseNew);

	}
	
    public static ConfigurationPropertyArchive getConfigurationPropertyArchive(
        ConfigurationArchiveJobVersion version ){
        
        if ( version == null ){
            return null;
        }
        
        ConfigurationArchiveJobVersion archiveVersion = null;
        
		// A real version is answered from its own detail without scanning the job.
		if (!isDynamicVersion(version)) {
			return version
					.getChangeJobResultDetail().getConfigurationPropertyArchive();
		}
        
        // Keeps the real versions in result-list order, so "most recent" means last in the list,
        // not highest number. Example: results [-1, -2, -3, 1, 2, 3] give [1, 2, 3], so -1 and -3
        // resolve to version 3's archive and -2 to version 2's.
        List<ChangeJobResult<?>> versions = new ArrayList<ChangeJobResult<?>>();
        for (ChangeJobResult<?> result : version.getConfigArchiveJob().getResults()) {
            if (!isDynamicVersion((ConfigurationArchiveJobVersion) result)) {
                versions.add(result);
            }
        }
        
        // With no real versions every placeholder resolves to null. -2 also needs at least two
        // real versions, so with only one it yields null.
        if (versions.size() > 0) {
            
            if ( isCreateAndUseNewVersion(version) ) {
                archiveVersion =
                    (ConfigurationArchiveJobVersion)versions
                        .get( versions.size() - 1);
                return archiveVersion.getChangeJobResultDetail()
                        .getConfigurationPropertyArchive();
            }
            
            if (isMostRecentVersion(version)) {

                archiveVersion =
                    (ConfigurationArchiveJobVersion) versions.get(versions
                        .size() - 1);

                if (archiveVersion == null
                    || archiveVersion.getChangeJobResultDetail() == null) {
                    return null;
                }

                return archiveVersion
                    .getChangeJobResultDetail()
                    .getConfigurationPropertyArchive();

            } else if (versions.size() > 1
                && isSecondMostRecentVersion(version)) {

                archiveVersion =
                    (ConfigurationArchiveJobVersion) versions.get(versions
                        .size() - 2);

                if (archiveVersion == null
                    || archiveVersion.getChangeJobResultDetail() == null) {
                    return null;
                }

                return archiveVersion
                    .getChangeJobResultDetail()
                    .getConfigurationPropertyArchive();
            }
        }
        
        return null;
    }

	// When the version or its job is null, nothing changes and the result is null. Otherwise an
	// unnumbered version first gets the next free number, and getVersionFileName builds the path,
	// renumbering anything below 1. Only then is the version added to the job's results and a
	// resource filled from its detail at that path under folder.
	public static Resource populateArchiveVersionResource(ConfigurationArchiveJobVersion version,
			  IContainer folder) {
				Resource resource = null;
				
				if (version != null && version.getConfigArchiveJob() != null) {
					
					if (version.getVersionNumber() == null){
						int versionNumber = getNextAvailableVersionNumber(version.getConfigArchiveJob());
						version.setVersionNumber(versionNumber);
					}
					
					String name = getVersionFileName(version);	
	  			  	version.getConfigArchiveJob().getResults().add(version);
					resource = ChangeEMFUtil.populateResource(version.getChangeJobResultDetail(), folder.getFile(Path.fromOSString(name)));
				}
					return resource;
	}
	
	// Uses the folder that ProjectsManager returns for an empty path in the parent job's project,
	// so getParentJob() must be non-null.
	public static Resource populateArchiveVersionResource(ConfigurationArchiveJobVersion version){
		ProjectsManager manager = new ProjectsManager(version.getParentJob().getProject());
		IContainer folder = manager.getFolder(""); //$NON-NLS-1$
		return populateArchiveVersionResource(version, folder);
	}
	
	/**
	 * Finds the next available version number for the given archive job.
	 * @param archiveJob: the archiveJob for which the version number is determined for
	 * @return the next available version number for a given archive job
	 */
	public static int getNextAvailableVersionNumber(ConfigurationArchiveJob archiveJob){
		// Starts at 1 and moves the candidate past every non-null number, so placeholders never
		// lower it. Example: numbers -1, -2, -3, 2, 5 give 6, and a job with no numbered results
		// gives 1.
		int version = 1;
		
    	for (ChangeJobResult<?> result : archiveJob.getResults()){
    		ConfigurationArchiveJobVersion archiveVersion = (ConfigurationArchiveJobVersion) result;
    		
    		if (archiveVersion.getVersionNumber() != null){
    			int thisVersion = archiveVersion.getVersionNumber();
    			
    			if (thisVersion >= version){
    				version = thisVersion + 1;
    			}
    		}
    	}
    	
    	/*
    	 * To ensure that we don't accidentally overwrite an existing file,
    	 * double check that the version number hasn't somehow already been used.
    	 * If the file for a version number is present,  don't use that version number.
    	 * NOTE that we should try a maximum of 1000 times.
    	 */
    	
    	final int maxTry = 1000;
    	int numTry = 0;
    	boolean keepFileChecking = true;
    	
    	ProjectsManager manager = new ProjectsManager(archiveJob.getProject());
    	IContainer folder = manager.getFolder(""); //$NON-NLS-1$
    	
    	// Looks for the candidate's .car file on disk under the project folder and bumps the
    	// number while such a file exists. The loop stops after 1000 checks and returns the number
    	// reached at that point.
    	do {
    		String fileString = formatVersionFileString(version, archiveJob);
    		final File file = folder.getLocation().append(Path.fromOSString(fileString)).toFile();
    		if ( !file.exists() ){
    			keepFileChecking = false;
    		} else {
    			version++;
    		}
    		  		
    		numTry++;
    		
    	} while (keepFileChecking && (numTry < maxTry));
    	
    	return version;
	}
	
	// Takes the job resource's last URI segment cut at its first '.', then adds "_" and the
	// current time in milliseconds. For example, "nightly.job" gives "nightly_" followed by the
	// millis, and a job without a resource yields only "_" and the millis.
	public static String getArchiveJobUniqueResourceName(ConfigurationArchiveJobVersion version) {
		String name = "";//$NON-NLS-1$
		if (version.getConfigArchiveJob() != null
				&& version.getConfigArchiveJob().eResource() != null) {
			String archivejobResourceName = version.getConfigArchiveJob()
					.eResource().getURI().lastSegment();
			// The segment must contain a '.': otherwise indexOf returns -1 and substring throws
			// StringIndexOutOfBoundsException.
			Integer position = archivejobResourceName.indexOf("."); //$NON-NLS-1$
			name = archivejobResourceName.substring(0, position);
		}
		return name + "_" + System.currentTimeMillis(); //$NON-NLS-1$
	}
	
	// Builds the path relative to the project folder from SAVING_PATTERN. The version part is the
	// localized version label with characters that file names cannot hold replaced by "_".
	private static String formatVersionFileString(Integer versionNum, ChangeJob job){
		
		String versionString =  Messages.bind(
				Messages.ArchiveUtils_Version,
				versionNum);
    	//remove any file system illegal characters
		versionString = versionString.replaceAll("[\\\\/:*?\"<>|]", "_"); //$NON-NLS-1$ //$NON-NLS-2$
		
    	final String slash = System.getProperty("file.separator"); //$NON-NLS-1$

		// An unsaved job is named by its job name, sanitized the same way. A saved job is named by
		// its resource file name without directory or extension.
		if (job.eResource() == null) {
			String jobString = job.getName().replaceAll("[\\\\/:*?\"<>|]", "_"); //$NON-NLS-1$ //$NON-NLS-2$
			return Messages.bind(SAVING_PATTERN, jobString, versionString);
		} else {
			// Example: a resource at /ws/proj/nightly.job is cut after the last separator to
			// "nightly.job", then before ".job" (the -1 also drops the dot) to "nightly", giving
			// ".results/nightly/<label>.car".
			String jobPathName = job.eResource().getURI().toFileString();
			jobPathName = jobPathName.substring(jobPathName.lastIndexOf(slash)+slash.length());
			String ext = job.eResource().getURI().fileExtension();
			if (ext != null && ext.length() > 0){
				jobPathName = jobPathName.substring(0, jobPathName.lastIndexOf(ext) -1);
			}
			return Messages.bind(SAVING_PATTERN, jobPathName, versionString);
		}
	}
	
	// A null number or one below 1, which covers placeholders, is replaced by the next available
	// number. That number is stored on the version as a side effect before the path is built. The
	// asserts run only when assertions are enabled.
	public static String getVersionFileName(ConfigurationArchiveJobVersion version){
		assert(version != null);
		assert(version.getConfigArchiveJob() != null);
		ConfigurationArchiveJob job = version.getConfigArchiveJob();
		
		Integer versionNum = version.getVersionNumber();
		
		if (versionNum == null || versionNum < 1){
			versionNum = getNextAvailableVersionNumber(job);
			
			version.setVersionNumber(versionNum);
		}
		
		return  formatVersionFileString(versionNum, job);
		
	}
}
