package com.lanronia.change.config.propertysource.api.internal;

import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.api.IDatasourceIdentifier;
import com.lanronia.change.config.propertysource.readers.SynchronizationType;

import java.util.List;

/**
 * This interface provides the contract for property sources that support
 * synchronization of their results.
 * 
 */
public interface ISyncableConfigurationPropertySource extends IConfigurationPropertySource {
    /**
     * Prepares synchronization result objects from the results of the source
     * and target data sources.
     * 
     * @param targetIdentifier
     *            the selected target data source
     * @param sourceResults
     *            the property results from the seed data source
     * @param targetResults
     *            the property results from the selected target data
     *            source
     * @param synchronizationType
     *            the type of synchronization
     * @return the synchronization results
     */
    List<IPropertyResultSynchronization> sync(IDatasourceIdentifier targetIdentifier,
            List<IConfigurationPropertyResult> sourceResults,
            List<IConfigurationPropertyResult> targetResults,
            SynchronizationType synchronizationType);
}
