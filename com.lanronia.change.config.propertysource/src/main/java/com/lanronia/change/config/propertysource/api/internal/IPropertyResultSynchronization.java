package com.lanronia.change.config.propertysource.api.internal;

import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;

/**
 * Represents the result data from a property synchronization routine, with
 * information from the seed/source datasource and the selected
 * target/destination datasource.
 * 
 */
public interface IPropertyResultSynchronization {
    /**
     * The source is the seed datasource's result and the target is the selected destination's
     * result.
     */
    IConfigurationPropertyResult getSourceResult();

    IConfigurationPropertyResult getTargetResult();

    String getSyncronizationInformation();
}
