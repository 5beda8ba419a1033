/* Stand-in for the maker's data source library (com.lanronia.common): the wizard importing data
 * sources from exported definition files; it names the kinds of place they are read from. */
package com.lanronia.common.datasource.importer.internal.xml;

/**
 * Import of exported data source definitions.
 */
public class ETXMLDatasourceImporterWizard {

    /** Where the exported definitions are read from. */
    public enum DatasourceResource {
        /** A directory holding one definition file per data source. */
        Directory
    }
}
