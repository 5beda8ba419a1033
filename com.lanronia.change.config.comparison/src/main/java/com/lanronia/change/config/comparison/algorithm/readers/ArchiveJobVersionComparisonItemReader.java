/*
 * Reads a configuration archive job version as one side of a comparison, and can produce and
 * persist a fresh version along the way. When the version is flagged to create and use a new one,
 * initialization first runs the archive job and sets a commit flag. commitReaderValues later
 * checks that flag, attaches the new version to a freshly loaded copy of its job, numbers it,
 * saves the job and archive resources and refreshes the project. The flag is only set during
 * initialization, so committing before it does nothing.
 */
package com.lanronia.change.config.comparison.algorithm.readers;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.MalformedXMLException;
import com.lanronia.change.config.archive.job.ConfigArchiveService;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.change.config.project.ConfigResourceType;
import com.lanronia.change.config.propertysource.api.PropertySourceException;
import com.lanronia.change.config.propertysource.descriptor.IPropertySourceDescriptor;
import com.lanronia.change.config.propertysource.helpers.DefaultConnectionService;
import com.lanronia.change.config.propertysource.readers.DefaultArchiveJobVersionSourceReader;
import com.lanronia.change.projects.ProjectsManager;

import java.util.Collections;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * A comparison item reader for config archive items.
 */
public class ArchiveJobVersionComparisonItemReader extends DefaultArchiveJobVersionSourceReader implements
        IComparisonItemReader {

    private static final Logger LOG = Logger.getLogger(ArchiveJobVersionComparisonItemReader.class);

    private ChangeJobItem<?> item = null;

    /**
     * Set only after the archive job ran successfully in createNewVersion, and cleared at the end
     * of commitReaderValues, so each new version is committed at most once.
     */
    private boolean shouldCommit = false;

    /**
     * Adapts the "item" to a valid ArchiveJobVersion
     * @param item
     *            The ChangeItem associated with this reader (usually the parent of the reader)
     * @param pSrcDescriptor
     *            The SourceDescriptor describing this reader
     * @param pConnectionService
     *            An object providing access to a database connection
     * @param forceLiveRead
     *            Set to <code>true</code> to read the live value
     */
    public ArchiveJobVersionComparisonItemReader(ChangeJobItem<?> item, IPropertySourceDescriptor pSrcDescriptor,
            DefaultConnectionService pConnectionService, boolean forceLiveRead) {
        // The item is dereferenced here before it is stored, so a null item throws a
        // NullPointerException, and an adapt result of another type throws a ClassCastException.
        super(pSrcDescriptor, pConnectionService, (ConfigurationArchiveJobVersion) item
                .adapt(ConfigurationArchiveJobVersion.class), forceLiveRead);
        this.item = item;
    }

    /**
     * @see com.lanronia.change.config.comparison.algorithm.readers.IComparisonItemReader#getChangeJobItem()
     */
    @Override
    public ChangeJobItem<?> getChangeJobItem() {
        return this.item;
    }

    /**
     * @see com.lanronia.change.config.comparison.algorithm.readers.IComparisonItemReader#isUniDirectional()
     */
    @Override
    public boolean isUniDirectional() {
        return false;
    }

    /**
     * @see com.lanronia.change.config.propertysource.readers.DefaultArchiveJobVersionSourceReader#initializeArchiveJobVersion()
     */
    @Override
    protected void initializeArchiveJobVersion() {

        // The swap happens first, so the inherited initialization runs with this.version already
        // replaced by the version from the job run.
        if (ArchiveUtils.isCreateAndUseNewVersion(this.version)) {
            this.createNewVersion();
        }

        super.initializeArchiveJobVersion();
    }

    private void createNewVersion() {

        ConfigurationArchiveJob cajob = this.version.getConfigArchiveJob();
        try {
            // On success the returned version replaces this.version; on a PropertySourceException
            // the old version stays, the error is logged and nothing is marked for commit.
            this.version = ConfigArchiveService.executeArchiveJob(cajob, null, true, true);

            this.shouldCommit = true;
        } catch (PropertySourceException e) {
            LOG.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * @see com.lanronia.change.config.comparison.algorithm.readers.IComparisonItemReader#commitReaderValues()
     */
    @Override
    public void commitReaderValues() {

        if (this.shouldCommit) {

            // open a fresh copy of the archive job file this version belongs to
            String cajobEMFfilePathName = this.version.getConfigArchiveJob().eResource().getURI().toFileString();

            Resource cajobResource = null;
            try {
                cajobResource = ChangeEMFUtil.getResource(cajobEMFfilePathName, true);
            } catch (MalformedXMLException e2) {

                LOG.error(e2.getMessage(), e2);
            }

            if (cajobResource != null) {

                // Assumes the job is the first root object of its file; an empty resource would
                // throw here.
                ConfigurationArchiveJob cajob = (ConfigurationArchiveJob) cajobResource.getContents().get(0);

                // copy the dates of the executed job onto the fresh copy
                cajob.setModifiedDate(this.version.getConfigArchiveJob().getModifiedDate());
                cajob.setRunDate(this.version.getConfigArchiveJob().getRunDate());

                // Moving the version onto the fresh job and adding it to that job's results makes
                // it part of what is saved with the job's resource below.
                this.version.setConfigArchiveJob(cajob);

                cajob.getResults().add(this.version);

                // The number is derived from the fresh job after the version was already added to
                // its results.
                this.version.setVersionNumber(ArchiveUtils.getNextAvailableVersionNumber(this.version
                        .getConfigArchiveJob()));

                // Records how many archive properties the version holds; a missing result detail
                // or archive along this chain would throw a NullPointerException.
                this.version.setConfigurationPropertyArchiveSize(this.version
                        .getChangeJobResultDetail().getConfigurationPropertyArchive().getArchiveProperties().size());

                ProjectsManager pm = new ProjectsManager(cajob.getProject());
                // This folder is handed to populateArchiveVersionResource together with the
                // version.
                IContainer cajobFolder = pm.getFolder(ConfigResourceType.INSTANCE);

                // build the resource holding this version's archive
                Resource changedProperties = ArchiveUtils.populateArchiveVersionResource(this.version, cajobFolder);

                if (this.version.getConfigArchiveJob().eResource() != null) {
                    try {
                        // save the job with its updated dates and results
                        this.version.getConfigArchiveJob().eResource().save(Collections.EMPTY_MAP);
                    } catch (Exception ex) {
                        LOG.error(ex.getLocalizedMessage(), ex);
                    }
                }

                // Each save is wrapped separately, so a failure saving the job is logged and does
                // not stop the archive resource from being saved.
                try {
                    if (changedProperties != null) {
                        changedProperties.save(Collections.EMPTY_MAP);
                    }
                } catch (Exception ex) {
                    LOG.error(ex.getLocalizedMessage(), ex);
                }

                try {
                    ProjectsManager pmgr = new ProjectsManager(cajob.getProject());
                    // Refreshing the whole project tree lets the workspace pick up the files just
                    // written before the job's domain resource is updated.
                    pmgr.getCurrentIProject().refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());

                    ChangeEMFUtil.updateDomainResource(cajob.eResource());

                } catch (CoreException e) {
                    LOG.error(e.getLocalizedMessage(), e);
                }
            }

            // Cleared even when the job file could not be loaded, so a later call will not retry
            // the commit.
            this.shouldCommit = false;
        }
    }

}
