/* Stand-in for the maker's transformation engine shared library (com.lanronia.dt): a format
 * a column of an XML data schema is read with (e.g. DATETIME_FORMAT). */
package com.lanronia.dt.shared.parser.xml;

public class FormatInfo {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getvalue() {
        return value;
    }

    public void setvalue(String value) {
        this.value = value;
    }
}
