/*
 * Holds the parsed data source tree: an optional root group, which stays null until set, and a
 * flat list of items.
 */
package com.lanronia.change.common.jobs.importer.preference.ds;

import java.util.ArrayList;
import java.util.List;

public class DSRoot implements IDSRoot {
    private IDSGroup rootGroup;
    /**
     * Created eagerly, so getItems never returns null. The live list is returned, and DSManager
     * adds to it directly.
     */
    private List<IDSItem> items = new ArrayList<IDSItem>();

    /* (non-Javadoc)
     * @see com.lanronia.change.common.jobs.importer.preference.ds.IDSRoot#setRootGroup(com.lanronia.change.common.jobs.importer.preference.ds.IDSGroup)
     */
    @Override
    public void setRootGroup(IDSGroup rootGroup) {
        this.rootGroup = rootGroup;
    }

    /* (non-Javadoc)
     * @see com.lanronia.change.common.jobs.importer.preference.ds.IDSRoot#getRootGroup()
     */
    @Override
    public IDSGroup getRootGroup() {
        return rootGroup;
    }

    /* (non-Javadoc)
     * @see com.lanronia.change.common.jobs.importer.preference.ds.IDSRoot#getItems()
     */
    @Override
    public List<IDSItem> getItems() {
        return items;
    }
}
