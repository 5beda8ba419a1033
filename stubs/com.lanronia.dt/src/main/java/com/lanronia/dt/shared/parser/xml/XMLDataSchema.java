/* Stand-in for the maker's transformation engine shared library (com.lanronia.dt): one schema
 * of an XML data source: the columns its rows have. */
package com.lanronia.dt.shared.parser.xml;

import java.util.ArrayList;
import java.util.List;

public class XMLDataSchema {

    private String schemaID;
    private final List<XMLColumn> column = new ArrayList<XMLColumn>();

    public String getSchemaID() {
        return schemaID;
    }

    public void setSchemaID(String schemaID) {
        this.schemaID = schemaID;
    }

    public List<XMLColumn> getColumn() {
        return column;
    }

    public void addColumn(XMLColumn xmlColumn) {
        column.add(xmlColumn);
    }
}
