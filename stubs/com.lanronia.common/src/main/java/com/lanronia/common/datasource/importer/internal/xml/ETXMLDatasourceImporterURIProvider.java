/* Stand-in for the maker's data source library (com.lanronia.common): points a server manager at
 * the exported data source definitions in a directory. */
package com.lanronia.common.datasource.importer.internal.xml;

import com.lanronia.dbconnection.manager.framework.emf.EmfDataSourceURIProvider;

import java.io.File;

import org.eclipse.emf.common.util.URI;

/**
 * Location of exported data source definitions.
 */
public class ETXMLDatasourceImporterURIProvider implements EmfDataSourceURIProvider {

    private final String location;

    /**
     * @param location the path of the directory holding the definitions
     * @param resource the kind of place the location is
     */
    public ETXMLDatasourceImporterURIProvider(String location, ETXMLDatasourceImporterWizard.DatasourceResource resource) {
        this.location = location;
    }

    @Override
    public URI getURI() {
        return URI.createFileURI(new File(location).getAbsolutePath());
    }
}
