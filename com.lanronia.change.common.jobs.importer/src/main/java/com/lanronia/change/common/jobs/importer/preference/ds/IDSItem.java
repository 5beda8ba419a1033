package com.lanronia.change.common.jobs.importer.preference.ds;

/**
 * This interface represents one data source item
 *
 */
public interface IDSItem {
    /**
     * Retrieves the uri of the database
     * @return the uri of the database
     */
    public String getUri();

    /**
     * Retrieves the name of the user
     * @return the name of the user
     */
    public String getUser();

    /**
     * Retrieves the password
     * @return the password
     */
    public String getPassword();
}
