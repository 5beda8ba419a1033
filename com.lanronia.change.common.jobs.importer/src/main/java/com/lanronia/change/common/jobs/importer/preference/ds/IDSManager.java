package com.lanronia.change.common.jobs.importer.preference.ds;

import java.io.File;

public interface IDSManager {
    /**
     * Shared instance. DSManager has no instance state, so one object serves all callers.
     */
    public static final IDSManager INSTANCE = new DSManager();

    /**
     * Creates the Root object of the data source tree
     * @param file the file to be read in
     *
     * @return the Root object of the file
     */
    public IDSRoot createDSRoot(File file);

    /**
     * Adds all new data source items and groups from 'from' to 'to' object
     * @param from
     * @param to
     * @return true if new data sources were added, false otherwise
     */
    public boolean addAll(IDSRoot from, IDSRoot to);

    /**
     * Stores the given root object into the specified file
     * @param rootItem the root object to be persisted
     * @param outputFile the location to be stored into
     */
    public void storeDSRoot(IDSRoot rootItem, File outputFile);
}
