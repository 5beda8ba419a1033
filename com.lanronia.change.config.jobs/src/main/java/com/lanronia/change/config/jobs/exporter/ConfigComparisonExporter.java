/*
 * Exports configuration comparison jobs through the generic job exporter. It supplies the
 * comparison job type and the CCJ extension, and it widens the dependency types so that the
 * archive jobs and configuration standards a comparison relies on are exported with it.
 */
package com.lanronia.change.config.jobs.exporter;

import com.lanronia.change.common.jobs.exporter.model.AbstractJobExporter;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;

import java.util.Collection;

/**
 * A data exporter for the ConfigComparisonJob class
 */
public class ConfigComparisonExporter extends AbstractJobExporter<ConfigComparisonJob> {

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.common.jobs.exporter.model.AbstractJobExporter#getJobType ()
     */
    @Override
    protected EnumJobType getJobType() {
        return EnumJobType.CONFIG_COMPARE_LITERAL;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.common.jobs.exporter.model.AbstractExporter#getResourceExtension
     * ()
     */
    @Override
    public EnumResourceExtension getResourceExtension() {
        return EnumResourceExtension.CCJ;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.common.jobs.exporter.model.AbstractExporter#getDependencyTypes
     * ()
     */
    @Override
    public Collection<Class<?>> getDependencyTypes() {
        // The superclass's collection is extended in place rather than copied, so that collection
        // must accept additions; its types stay ahead of the two added here.
        Collection<Class<?>> types = super.getDependencyTypes();

        types.add(ConfigurationArchiveJob.class);
        types.add(ConfigurationStandard.class);

        return types;
    }
}
