/*
 * Base class for purge strategies: subclasses use shouldPurge and purgeJob to choose which results
 * to drop, then call deleteVersion for each one. deleteVersion hands the work to the strategy that
 * PurgeStrategyFactory has registered for the job's type, if there is one. Otherwise it removes
 * the result from the job, records the result's deletion identity once, and deletes the archive
 * file that getArchiveFileName finds.
 */
package com.lanronia.change.common.jobs.purge;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;

import java.io.File;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.util.EcoreUtil;

public abstract class AbstractPurgeStrategy {

    private static final Logger LOG = Logger.getLogger(AbstractPurgeStrategy.class);
    /**
     * Should this strategy purge
     */
    public abstract boolean shouldPurge();

    /**
     * Purges the change job
     */
    public abstract void purgeJob(ChangeJob changeJob);

    /**
     * Delete a version result
     * @param changeJob The change job
     * @param jobResult The result version
     */
    protected void deleteVersion(ChangeJob changeJob, ChangeJobResult<?> jobResult) {
		IPurgeVersionStrategy purgeStrategy = PurgeStrategyFactory.getStrategy(changeJob.getJobType());
		if(purgeStrategy != null) {
			purgeStrategy.deleteVersion(changeJob, jobResult);
		} else {
			
		    // If the results list or the result is null, the fallback does nothing.
		    if (changeJob != null && changeJob.getResults() != null && jobResult != null) {
		    	// The archive file is deleted even when the result was not in the list; only the
		    	// removal and the identity record depend on membership.
		    	if (changeJob.getResults().contains(jobResult)) {
		    		changeJob.getResults().remove(jobResult);
		    		Object versionDeleteId = changeJob.generateDeletedResultIdentity(jobResult);
		    		// The identity is added only when absent, so deleting the same result twice
		    		// leaves one entry.
		    		if (!((EList) changeJob.getDeletedResultsIdentities()).contains(versionDeleteId)) {
		    			((EList) changeJob.getDeletedResultsIdentities()).add(versionDeleteId);
		    		}
		    	}
		        String fileName = getArchiveFileName(jobResult);
		        if (fileName != null) {
		            File f = new File(fileName);
		            if (f.exists()) {
		                try {
		                    // File.delete reports most failures by returning false, so this only
		                    // logs a warning and goes on.
		                    if (!f.delete()) {
		                        LOG.warn("Could not delete file " + fileName); //$NON-NLS-1$
		                    } else if (LOG.isInfoEnabled()) {
		                        LOG.info(Messages.bind(Messages.Purge_DeleteFile, fileName));
		                    }
		                } catch (SecurityException e) {
		                    LOG.error(e.getLocalizedMessage(), e);
		                }
		            }
		        }
		    }
		}
    }

  
	/**
     * Get the name of the archive for the given version.
     *
     * @param version The version.
     * @return The archive file name, or null on failure.
     */
    protected String getArchiveFileName(ChangeJobResult<?> version) {
        try {
            String fileName = null;
            // For a file URI, toFileString gives the local path; otherwise the path is cut out of
            // the authority.
            URI resourceUri = EcoreUtil.getURI(version.getChangeJobResultDetail());
            if( resourceUri.toFileString() != null ) {
                fileName = resourceUri.toFileString();
            } else {
                  fileName = resourceUri.authority();
                  String host = resourceUri.host();
                  // This drops the host plus two characters from the front and one character from
                  // the end. For example, with a 3-character host and a 12-character authority,
                  // characters 5 to 10 are kept.
                  fileName = fileName.substring( host.length() + 2, fileName.length() - 1 );
            }

            File f = new File(fileName);
            // A name that does not exist is returned as is; an existing file is returned as an
            // absolute path.
            if (!f.exists()) {
                return fileName;
            }
            return f.getAbsolutePath();
        } catch (Exception e) {
            // Any failure, such as a null authority or host, is logged, and null is returned.
            LOG.error(e.getLocalizedMessage(), e);
        }
        return null;
    }
}
