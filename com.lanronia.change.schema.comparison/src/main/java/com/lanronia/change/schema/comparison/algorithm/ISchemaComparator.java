package com.lanronia.change.schema.comparison.algorithm;

/**
 * <code>ISchemaComparator</code> interface.
 */
@SuppressWarnings("restriction")
public interface ISchemaComparator
{

    /**
     * Adds the listener.
     * 
     * @param listener the listener
     */
    void addListener(ISchemaComparisonListener listener);

    /**
     * Removes the listener.
     * 
     * @param listener the listener
     */
    void removeListener(ISchemaComparisonListener listener);
}
