/* Stand-in for the maker's transformation engine shared library (com.lanronia.dt): the
 * schemas of an XML data source, written as the XMLDataSchemas element XMLDataSchema.dtd
 * describes: XMLDataSchema (SchemaID) / Column (Name, Type, Width, Scale) / Map (Expr) with its
 * Condition (Element, Occurrence, AttributeExists, AttributeEquality, ContentEquality), Format
 * (Name, Value) and RecursiveElement (Expr, Occurrence) elements. */
package com.lanronia.dt.shared.parser.xml;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XMLDataSchemas {

    private final List<XMLDataSchema> schemas = new ArrayList<XMLDataSchema>();

    public List<XMLDataSchema> getXMLDataSchema() {
        return schemas;
    }

    public void addXMLDataSchema(XMLDataSchema schema) {
        schemas.add(schema);
    }

    public Element getXMLDataSchemasElement(Document doc) {
        Element root = doc.createElement("XMLDataSchemas"); //$NON-NLS-1$
        for (XMLDataSchema schema : schemas) {
            Element schemaElement = doc.createElement("XMLDataSchema"); //$NON-NLS-1$
            set(schemaElement, "SchemaID", schema.getSchemaID()); //$NON-NLS-1$
            for (XMLColumn column : schema.getColumn()) {
                Element columnElement = doc.createElement("Column"); //$NON-NLS-1$
                set(columnElement, "Name", column.getName()); //$NON-NLS-1$
                set(columnElement, "Type", column.getType()); //$NON-NLS-1$
                set(columnElement, "Width", column.getWidth()); //$NON-NLS-1$
                set(columnElement, "Scale", column.getScale()); //$NON-NLS-1$
                for (XMLMap map : column.getMap()) {
                    columnElement.appendChild(mapElement(doc, map));
                }
                schemaElement.appendChild(columnElement);
            }
            root.appendChild(schemaElement);
        }
        return root;
    }

    private static Element mapElement(Document doc, XMLMap map) {
        Element mapElement = doc.createElement("Map"); //$NON-NLS-1$
        set(mapElement, "Expr", map.getExpr()); //$NON-NLS-1$
        for (Map.Entry<String, XMLConditionData> entry : map.getConditions().entrySet()) {
            Element condition = doc.createElement("Condition"); //$NON-NLS-1$
            XMLConditionData data = entry.getValue();
            set(condition, "Element", entry.getKey()); //$NON-NLS-1$
            set(condition, "Occurrence", data.getOccurance()); //$NON-NLS-1$
            set(condition, "AttributeExists", data.getAttributeExists()); //$NON-NLS-1$
            set(condition, "AttributeEquality", data.getAttributeEquality()); //$NON-NLS-1$
            set(condition, "ContentEquality", data.getContentEquality()); //$NON-NLS-1$
            mapElement.appendChild(condition);
        }
        for (FormatInfo info : map.getFormatInfo()) {
            Element format = doc.createElement("Format"); //$NON-NLS-1$
            set(format, "Name", info.getName()); //$NON-NLS-1$
            set(format, "Value", info.getvalue()); //$NON-NLS-1$
            mapElement.appendChild(format);
        }
        for (RecursiveElement recursive : map.getRecursiveElement()) {
            Element element = doc.createElement("RecursiveElement"); //$NON-NLS-1$
            set(element, "Expr", recursive.getExpr()); //$NON-NLS-1$
            set(element, "Occurrence", recursive.getNumberOfOccurrence()); //$NON-NLS-1$
            mapElement.appendChild(element);
        }
        return mapElement;
    }

    private static void set(Element element, String attribute, String value) {
        if (value != null) {
            element.setAttribute(attribute, value);
        }
    }
}
