/*
 * Lists jobs from a zip archive by extracting it beside itself and reading each resource type's
 * files from the extracted folder. The extraction path is the archive path without its extension.
 * The first listing call deletes any folder already there and unzips once per instance, and later
 * calls reuse the result. The group container is the project name.
 */
package com.lanronia.change.common.jobs.importer.ui.wizard.populator;

import com.lanronia.change.common.jobs.importer.ui.wizard.IWorkspaceImportModel;
import com.lanronia.change.common.jobs.importer.util.DuplicateResourceVerifier;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.MalformedXMLException;
import com.lanronia.change.util.CommonUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.resource.Resource;

public class ZipImportJobsPopulator extends ImportJobsPopulator {

    private static final Logger LOG = Logger.getLogger(ZipImportJobsPopulator.class);

    private IPath unzipPath;
    private boolean unzipedFile;

    public ZipImportJobsPopulator(IWorkspaceImportModel model, String projectName, DuplicateResourceVerifier verifier) {
        super(model, projectName, verifier);
        // For /tmp/jobs.zip this gives /tmp/jobs. The archive is extracted into /tmp, so listings
        // find only entries placed under a jobs folder inside it.
        unzipPath = Path.fromOSString(model.getWorkspace().getAbsolutePath()).removeFileExtension();
    }

    /**
     * @see com.lanronia.change.common.jobs.importer.ui.wizard.populator.ImportJobsPopulator#getGroupsContainer()
     */
    @Override
    public String getGroupsContainer() {
        return projectName;
    }

    public List<Object> getChangeJobs(EnumResourceExtension aType) {
        unzipFile();
        List<Object> jobs = new LinkedList<Object>();
        // The directory is the unzip path plus the type's directory. listFiles returns null when
        // that folder is missing, which gives an empty list.
        File directory = unzipPath.addTrailingSeparator().append(aType.getDirectory()).toFile();
        File[] files = directory.listFiles(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                // The suffix match is case-sensitive.
                return name.endsWith(aType.getExtension());
            }
        });
        if (files != null) {
            for (File file : files) {
                Object job = getJob(file);
                if (job != null) {
                    jobs.add(job);
                }
            }
            return jobs;
        }
        return jobs;
    }

    private Object getJob(File aFile) {
        try {
            Resource resource = ChangeEMFUtil.getResource(aFile, true);
            // Only the first root of each file is taken; a malformed file is logged and skipped by
            // returning null.
            return resource.getContents().get(0);
        }
        catch (MalformedXMLException e) {
            LOG.error(e.getLocalizedMessage(), e);
            return null;
        }
    }

    private void unzipFile() {
        if (!unzipedFile) {
            File unzipFile = unzipPath.toFile();
            if (unzipFile.exists()) {
                CommonUtils.deleteFileDirectory(unzipFile, true);
            }
            CommonUtils.unzipFile(model.getWorkspace().getAbsolutePath(), unzipPath.removeLastSegments(1).toOSString());
            unzipedFile = true;
        }
    }

}
