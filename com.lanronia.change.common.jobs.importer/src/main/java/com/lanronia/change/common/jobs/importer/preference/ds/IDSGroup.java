package com.lanronia.change.common.jobs.importer.preference.ds;

import java.util.List;

/**
 * This interface represents a group that contains data sources.
 *
 */
public interface IDSGroup {
    /**
     * Retrieves the name of this group
     * @return the name of this group
     */
    public String getName();

    /**
     * Retrieves the sub groups of this group
     * @return the sub groups of this group
     */
    public List<IDSGroup> getSubGroups();

    /**
     * Retrieves the parent group of this group
     * @return the parent group of this group
     */
    public IDSGroup getParent();
}
