package com.lanronia.change.config.propertysource.api;

/**
 * Represents the version of target DBMS
 * 
 */
public interface IDBMSVersion {
    /**
     * The type of DBMS
     * 
     * @return the DBMS type
     */
    DBMSType getDBMSType();

    /**
     * Database major version
     * 
     * @return the major version
     */
    int getMajor();

    /**
     * Database minor version
     * 
     * @return the minor version
     */
    int getMinor();

    /**
     * Database revision
     * 
     * @return the revision
     */
    int getRevision();

    /**
     * Database minor revision
     * 
     * @return the minor revision
     */
    int getMinorRevision();

    /**
     * A string representation of the version.
     * 
     * @return the formatted version
     */
    String getFormattedString();
}
