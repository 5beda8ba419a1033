/*
 * Binds configuration archive jobs to the generic job exporter: the base class does the exporting,
 * and this class supplies only the job type under which such jobs are found and the resource
 * extension their files use.
 */
package com.lanronia.change.config.jobs.exporter;

import com.lanronia.change.common.jobs.exporter.model.AbstractJobExporter;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;

/**
 * A data exporter for {@link ConfigurationArchiveJob}s.
 */
public class ConfigArchiveExporter extends AbstractJobExporter<ConfigurationArchiveJob> {

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.common.jobs.exporter.model.AbstractJobExporter#getJobType ()
     */
    @Override
    protected EnumJobType getJobType() {
        return EnumJobType.CONFIG_ARCHIVE_LITERAL;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.common.jobs.exporter.model.AbstractExporter#getResourceExtension
     * ()
     */
    @Override
    public EnumResourceExtension getResourceExtension() {
        // CAJ is distinct from the CCJ and CSO extensions that the sibling exporters use.
        return EnumResourceExtension.CAJ;
    }
}
