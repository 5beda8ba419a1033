/*
 * Pairs the result from the seed datasource with the result from the target datasource, together
 * with the target datasource identifier, and leaves subclasses to build the synchronization text.
 * The constructor stores all three references and nothing reassigns them afterwards. The protected
 * helpers read the property identifier and value back out of these results.
 */
package com.lanronia.change.config.propertysource.api.internal;

import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.api.IDatasourceIdentifier;

/**
 * Represents a <code>{@link IPropertyResultSynchronization}</code> that provides
 * utility methods to access the underlying results.
 * 
 */
public abstract class PropertyResultSynchronization implements IPropertyResultSynchronization {
    private IConfigurationPropertyResult sourceResult;
    private IConfigurationPropertyResult targetResult;

    private IDatasourceIdentifier targetIdentifier;

    public PropertyResultSynchronization(IDatasourceIdentifier targetIdentifier, IConfigurationPropertyResult sourceResult, IConfigurationPropertyResult targetResult) {
        // Assertions run only with -ea; without them a null result is stored and later throws
        // NullPointerException in getPropertyName or getPropertyValue.
        assert sourceResult != null;
        assert targetResult != null;
        assert targetIdentifier != null;

        this.sourceResult = sourceResult;
        this.targetResult = targetResult;
        this.targetIdentifier = targetIdentifier;
    }

    /*
     * (non-Javadoc)
     * 
     * @see IPropertyResultSynchronization#getSourceResult()
     */
    @Override
    public IConfigurationPropertyResult getSourceResult() {
        return sourceResult;
    }

    /*
     * (non-Javadoc)
     * 
     * @see IPropertyResultSynchronization#getTargetResult()
     */
    @Override
    public IConfigurationPropertyResult getTargetResult() {
        return targetResult;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract String getSyncronizationInformation();

    protected IDatasourceIdentifier getTargetIdentifier() {
        return targetIdentifier;
    }

    // Prefers the property of the source result, falling back to the target result
    protected String getPropertyName() {
        String result = null;
        // It returns the property identifier rather than the display name, and null when neither
        // result carries a property.
        if (sourceResult.getConfigurationProperty() != null) {
            result = sourceResult.getConfigurationProperty().getPropertyIdentifier();
        } else if (targetResult.getConfigurationProperty() != null) {
            result = targetResult.getConfigurationProperty().getPropertyIdentifier();
        }

        return result;
    }

    /**
     * The value always comes from the seed side, even when the target result has its own value,
     * and it is null when the seed result found none.
     */
    protected String getPropertyValue() {
        return sourceResult.getValue();
    }
}
