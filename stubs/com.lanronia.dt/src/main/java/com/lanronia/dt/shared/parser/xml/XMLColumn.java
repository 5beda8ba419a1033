/* Stand-in for the maker's transformation engine shared library (com.lanronia.dt): a column
 * of an XML data schema: its name, JDBC type, width and scale, and where its values are found.
 * Columns are equal when their names are. */
package com.lanronia.dt.shared.parser.xml;

import java.util.ArrayList;
import java.util.List;

public class XMLColumn {

    private String name;
    private String type;
    private String width;
    private String scale;
    private List<XMLMap> map = new ArrayList<XMLMap>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public List<XMLMap> getMap() {
        return map;
    }

    public void setMap(List<XMLMap> map) {
        this.map = map;
    }

    public void addMap(XMLMap xmlMap) {
        map.add(xmlMap);
    }

    /** @return the type with its width and scale: VARCHAR(20), DECIMAL(10,2), INTEGER */
    public String getFormattedType() {
        String formatted = type == null ? "" : type; //$NON-NLS-1$
        if (isNumber(width) && Integer.parseInt(width.trim()) > 0) {
            formatted += "(" + width.trim() //$NON-NLS-1$
                    + (isNumber(scale) && Integer.parseInt(scale.trim()) > 0 ? "," + scale.trim() : "") + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
        return formatted;
    }

    private static boolean isNumber(String text) {
        return text != null && text.trim().matches("-?\\d+"); //$NON-NLS-1$
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof XMLColumn && name != null && name.equals(((XMLColumn) other).name);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
