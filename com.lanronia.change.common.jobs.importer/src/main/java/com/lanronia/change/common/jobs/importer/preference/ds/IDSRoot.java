package com.lanronia.change.common.jobs.importer.preference.ds;

import java.util.List;

/**
 * This interface represents the root object of the data source tree.
 *
 */
public interface IDSRoot {
    /**
     * Sets the root group
     * @param rootGroup the root group
     */
    public void setRootGroup(IDSGroup rootGroup);

    /**
     * Retrieves the root group
     * @return the root group
     */
    public IDSGroup getRootGroup();

    /**
     * Retrieves the data source items
     * @return the data source items
     */
    public List<IDSItem> getItems();
}
