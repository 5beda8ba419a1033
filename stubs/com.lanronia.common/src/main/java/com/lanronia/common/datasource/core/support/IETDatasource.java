/* Stand-in for the maker's data source library (com.lanronia.common): one data source the program
 * knows; its data is the server identifier. */
package com.lanronia.common.datasource.core.support;

/**
 * A data source.
 */
public interface IETDatasource {

    /** @return the data of the data source (its ServerIdentifier) */
    Object getData();

    /** @return the name the user gave the data source */
    String getAlias();
}
