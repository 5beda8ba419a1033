/*
 * Base for property sources whose results can be synchronized; it inherits everything from
 * ConfigurationPropertySource and adds a three-argument sync.
 */
package com.lanronia.change.config.propertysource.api.internal;

import com.lanronia.change.config.propertysource.api.ConfigurationPropertySource;
import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.api.IDatasourceIdentifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for property sources desiring edit-ability of their results.
 * 
 */
public abstract class SyncableConfigurationPropertySource extends ConfigurationPropertySource implements ISyncableConfigurationPropertySource {
    /**
     * Returns a new, empty list on each call and ignores all three arguments. It takes no
     * SynchronizationType, so concrete subclasses must still supply the four-argument sync from
     * ISyncableConfigurationPropertySource.
     */
    public List<IPropertyResultSynchronization> sync(IDatasourceIdentifier targetIdentifier,
            List<IConfigurationPropertyResult> sourceResults,
            List<IConfigurationPropertyResult> targetResults) {
        return new ArrayList<IPropertyResultSynchronization>();
    }
}
