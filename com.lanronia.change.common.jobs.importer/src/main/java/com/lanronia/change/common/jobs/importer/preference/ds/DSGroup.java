/*
 * A named node in a tree of data source groups, linked to its parent and holding a mutable child
 * list. Two groups are equal when their full paths from the root match, which is how DSManager
 * finds existing groups while merging trees.
 */
package com.lanronia.change.common.jobs.importer.preference.ds;

import java.util.ArrayList;
import java.util.List;

public class DSGroup implements IDSGroup {
    private static final String DIVIDER = "/";
    private String name;
    private List<IDSGroup> subGroups;
    private IDSGroup parentGroup;

    public DSGroup(String name, IDSGroup parentGroup) {
        this.name = name;
        this.parentGroup = parentGroup;
        this.subGroups = new ArrayList<>();
    }

    @Override
    public String toString() {
        return name;
    }

    /* (non-Javadoc)
     * @see com.lanronia.change.common.jobs.importer.preference.ds.IDSGroup#getName()
     */
    @Override
    public String getName() {
        return name;
    }

    /* (non-Javadoc)
     * @see com.lanronia.change.common.jobs.importer.preference.ds.IDSGroup#getSubGroups()
     */
    @Override
    public List<IDSGroup> getSubGroups() {
        // Returns the live list, so callers add children through it.
        return subGroups;
    }

    /* (non-Javadoc)
     * @see com.lanronia.change.common.jobs.importer.preference.ds.IDSGroup#getParent()
     */
    @Override
    public IDSGroup getParent() {
        return parentGroup;
    }

    /**
     * Recurses to the root first. For example, root "A" with child "B" gives "A/B/", and a null
     * group gives an empty string.
     */
    private static String getGroupPath(IDSGroup group) {
        StringBuilder sb = new StringBuilder();
        if (group != null) {
            sb.append(getGroupPath(group.getParent()));
            sb.append(group.getName());
            sb.append(DIVIDER);
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Accepts any IDSGroup and compares paths, so same-named groups under different parents
        // differ. hashCode hashes the same path to stay consistent.
        if (obj instanceof IDSGroup) {
            IDSGroup other = (IDSGroup) obj;
            String groupPath = getGroupPath(this);
            return groupPath.equals(getGroupPath(other));
        }
        return false;
    }

    @Override
    public int hashCode() {
        String groupPath = getGroupPath(this);
        return groupPath.hashCode();
    }
}
