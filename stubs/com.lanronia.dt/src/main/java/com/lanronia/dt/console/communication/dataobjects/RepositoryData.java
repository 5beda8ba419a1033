/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): the kinds of
 * database the engine can keep its repository in, with their JDBC driver classes. */
package com.lanronia.dt.console.communication.dataobjects;

import java.util.Map;

public class RepositoryData {

    private final Map<String, String> driverTemplates;

    public RepositoryData(Map<String, String> driverTemplates) {
        this.driverTemplates = driverTemplates;
    }

    /** @return the JDBC driver class for the kind of database, null when it is not supported */
    public String getDriverTemplate(String dbms) {
        return driverTemplates.get(dbms);
    }
}
