/*
 * Wraps an archive job but edits it through the job's most recent version. init takes the job,
 * resolves the latest version and passes that version to the parent's init, so properties, the
 * reader and the version string all come from that version. adapt and getSupportedTypes add the
 * job type on top of the parent's types. Equality and hash code follow the job rather than the
 * version.
 */
package com.lanronia.change.config.standard.editor.model.impl;

import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.core.runtime.Assert;

/**
 * Standard source model object for a archive job source
 * 
 */
public class DefaultArchiveJobStandardSource extends DefaultArchiveJobVersionStandardSource {
    /** Configuration Archive Job: */
    private ConfigurationArchiveJob job = null;

    @Override
    public void init(ConfigurationStandardSource source, Object object) {
        // Eclipse Assert.isTrue always runs and throws when the object is not a job, unlike a Java
        // assert.
        Assert.isTrue(object instanceof ConfigurationArchiveJob);
        job = (ConfigurationArchiveJob) object;
        ConfigurationArchiveJobVersion version = ArchiveUtils.getMostRecentVersion(job);
        super.init(source, version);
    }

    @Override
    public <T> T adapt(Class<T> type) {
        if (type == ConfigurationArchiveJob.class) {
            return (T) job;
        }
        return super.adapt(type);
    }

    @Override
    public Collection<Class<?>> getSupportedTypes() {
        Collection<Class<?>> supportedTypes = super.getSupportedTypes();
        // Copies into a new list before adding, because the parent returns a fixed-size
        // Arrays.asList view that rejects add.
        if (!supportedTypes.contains(ConfigurationArchiveJob.class)) {
            Collection<Class<?>> extendedSupportedTypes = new ArrayList<Class<?>>();
            extendedSupportedTypes.addAll(supportedTypes);
            extendedSupportedTypes.add(ConfigurationArchiveJob.class);
            supportedTypes = extendedSupportedTypes;
        }
        return supportedTypes;
    }

    @Override
    public boolean equals(Object object) {
        if (object != null && object instanceof DefaultArchiveJobStandardSource) {
            DefaultArchiveJobStandardSource aux = (DefaultArchiveJobStandardSource) object;
            if (this.job != null) {
                return this.job.equals(aux.job);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (this.job != null) {
            return this.job.hashCode();
        }
        // Without a job the hash falls back to the parent's, which is the wrapped version's
        // number.
        return super.hashCode();
    }

}
