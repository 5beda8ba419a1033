/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): the database
 * the engine keeps its repository in. */
package com.lanronia.dt.console.communication.dataobjects;

public class RepInfo {

    private final String dbms;
    private final String driver;
    private final String url;

    public RepInfo(String dbms, String driver, String url) {
        this.dbms = dbms;
        this.driver = driver;
        this.url = url;
    }

    public String getDbms() {
        return dbms;
    }

    public String getDriver() {
        return driver;
    }

    public String getUrl() {
        return url;
    }
}
