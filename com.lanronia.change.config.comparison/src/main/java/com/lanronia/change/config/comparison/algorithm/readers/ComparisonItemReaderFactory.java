package com.lanronia.change.config.comparison.algorithm.readers;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.propertysource.descriptor.IPropertySourceDescriptor;
import com.lanronia.change.config.propertysource.helpers.DefaultConnectionService;
import com.lanronia.dbconnection.ServerIdentifier;

/**
 * Provides an interface for creating instances of <code>IComparisonItemReader</code>
 */
public final class ComparisonItemReaderFactory {

    private ComparisonItemReaderFactory() {
        super();
    }

    /**
     * Instantiates a concrete implementation of <code>IComparisonItemReader</code> matching the item's supported types
     * @param item
     *            The ChangeJobItem that is currently source/target
     * @param descriptor
     *            The SourceDescriptor describing the reader
     * @param service
     *            An object providing access to a database connection
     * @param forceLiveRead
     *            Passed on to archive and standard readers
     * @return the reader, or <code>null</code> if no reader fits the item
     */
    public static IComparisonItemReader createComparisonItemReader(ChangeJobItem<?> item,
            IPropertySourceDescriptor descriptor, DefaultConnectionService service, boolean forceLiveRead) {

        // Order matters: an item that supports several types gets the first match, checked as
        // server, then archive version, then standard. A null item, or one that matches none of
        // them, yields null.
        if (item != null && item.getSupportedTypes().contains(ServerIdentifier.class)) {

            // forceLiveRead is not passed to the system reader.
            return new SystemComparisonItemReader(item, descriptor, service);

        } else if (item != null && item.getSupportedTypes().contains(ConfigurationArchiveJobVersion.class)) {

            return new ArchiveJobVersionComparisonItemReader(item, descriptor, service, forceLiveRead);

        } else if (item != null && item.getSupportedTypes().contains(ConfigurationStandard.class)) {

            return new NestedStandardItemReader(item, descriptor, service, forceLiveRead);
        }

        return null;
    }
}
