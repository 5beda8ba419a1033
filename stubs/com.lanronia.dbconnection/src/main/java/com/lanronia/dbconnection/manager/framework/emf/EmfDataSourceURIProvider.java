/* Stand-in for the maker's connection library (com.lanronia.dbconnection): tells a server manager
 * where the data source definitions it reads are kept. */
package com.lanronia.dbconnection.manager.framework.emf;

import org.eclipse.emf.common.util.URI;

/**
 * Location of data source definitions.
 */
public interface EmfDataSourceURIProvider {

    /** @return the file or directory URI of the data source definitions */
    URI getURI();
}
