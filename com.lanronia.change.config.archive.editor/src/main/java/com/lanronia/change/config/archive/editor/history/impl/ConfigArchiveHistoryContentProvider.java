package com.lanronia.change.config.archive.editor.history.impl;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The versions an archive job has archived. The dynamic versions (most recent, second most recent,
 * create and use new) that the job carries for other jobs to point at are no history.
 */
public class ConfigArchiveHistoryContentProvider implements IStructuredContentProvider {

    private ConfigurationArchiveJob job = null;

    public ConfigArchiveHistoryContentProvider(ConfigurationArchiveJob job) {
        Assert.isNotNull(job);
        this.job = job;
    }

    public Object[] getElements(Object inputElement) {
        // The viewer's input is ignored: rows always come from the job.
        List<ConfigurationArchiveJobVersion> versions = new ArrayList<ConfigurationArchiveJobVersion>();
        if (job.getResults() != null) {
            for (ChangeJobResult result : job.getResults()) {
                ConfigurationArchiveJobVersion version = (ConfigurationArchiveJobVersion) result;
                if (!ArchiveUtils.isDynamicVersion(version)) {
                    versions.add(version);
                }
            }
        }
        return versions.toArray();
    }

    public void dispose() {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }
}
