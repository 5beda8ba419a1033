/* Stand-in for the maker's transformation engine shared library (com.lanronia.dt): writes
 * XMLDataSchemas as text (with XMLDataSchema.dtd as its DOCTYPE) and reads them back. */
package com.lanronia.dt.shared.parser.xml;

import com.lanronia.dt.shared.util.xml.XMLException;
import com.lanronia.dt.shared.util.xml.XMLUtility;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;

public class XMLDataSchemaGenerator {

    private XMLDataSchemas schemas;

    public static String generateXMLDataSchemas(XMLDataSchemas schemas) throws XMLException {
        Document doc = XMLUtility.getDocument();
        doc.appendChild(schemas.getXMLDataSchemasElement(doc));
        return XMLUtility.prependDTD(XMLUtility.documentToString(doc), XMLUtility.readDTDFromFile("XMLDataSchema.dtd"), //$NON-NLS-1$
                "XMLDataSchemas"); //$NON-NLS-1$
    }

    /**
     * Reads schemas written by generateXMLDataSchemas.
     * @param validate whether the text is checked against its DTD
     * @throws XMLException when the text cannot be read (or, validating, breaks the DTD)
     */
    public void parse(String text, boolean validate) throws XMLException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setValidating(validate);
            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setErrorHandler(new ErrorHandler() {
                public void warning(SAXParseException exception) {
                }

                public void error(SAXParseException exception) throws SAXParseException {
                    throw exception;
                }

                public void fatalError(SAXParseException exception) throws SAXParseException {
                    throw exception;
                }
            });
            Element root = builder.parse(new InputSource(new StringReader(text))).getDocumentElement();
            if (!"XMLDataSchemas".equals(root.getTagName())) { //$NON-NLS-1$
                throw new XMLException("Not an XMLDataSchemas document: " + root.getTagName()); //$NON-NLS-1$
            }
            XMLDataSchemas read = new XMLDataSchemas();
            for (Element schemaElement : children(root, "XMLDataSchema")) { //$NON-NLS-1$
                XMLDataSchema schema = new XMLDataSchema();
                schema.setSchemaID(get(schemaElement, "SchemaID")); //$NON-NLS-1$
                for (Element columnElement : children(schemaElement, "Column")) { //$NON-NLS-1$
                    XMLColumn column = new XMLColumn();
                    column.setName(get(columnElement, "Name")); //$NON-NLS-1$
                    column.setType(get(columnElement, "Type")); //$NON-NLS-1$
                    column.setWidth(get(columnElement, "Width")); //$NON-NLS-1$
                    column.setScale(get(columnElement, "Scale")); //$NON-NLS-1$
                    for (Element mapElement : children(columnElement, "Map")) { //$NON-NLS-1$
                        column.addMap(readMap(mapElement));
                    }
                    schema.addColumn(column);
                }
                read.addXMLDataSchema(schema);
            }
            schemas = read;
        } catch (XMLException e) {
            throw e;
        } catch (Exception e) {
            throw new XMLException(e);
        }
    }

    private static XMLMap readMap(Element mapElement) {
        XMLMap map = new XMLMap();
        map.setExpr(get(mapElement, "Expr")); //$NON-NLS-1$
        for (Element element : children(mapElement, "Condition")) { //$NON-NLS-1$
            XMLConditionData condition = new XMLConditionData();
            condition.setOccurance(get(element, "Occurrence")); //$NON-NLS-1$
            condition.setAttributeExists(get(element, "AttributeExists")); //$NON-NLS-1$
            condition.setAttributeEquality(get(element, "AttributeEquality")); //$NON-NLS-1$
            condition.setContentEquality(get(element, "ContentEquality")); //$NON-NLS-1$
            map.setCondition(get(element, "Element"), condition); //$NON-NLS-1$
        }
        for (Element element : children(mapElement, "Format")) { //$NON-NLS-1$
            FormatInfo format = new FormatInfo();
            format.setName(get(element, "Name")); //$NON-NLS-1$
            format.setvalue(get(element, "Value")); //$NON-NLS-1$
            map.addFormatInfo(format);
        }
        for (Element element : children(mapElement, "RecursiveElement")) { //$NON-NLS-1$
            RecursiveElement recursive = new RecursiveElement();
            recursive.setExpr(get(element, "Expr")); //$NON-NLS-1$
            recursive.setNumberOfOccurrence(get(element, "Occurrence")); //$NON-NLS-1$
            map.addRecursiveElement(recursive);
        }
        return map;
    }

    private static java.util.List<Element> children(Element parent, String name) {
        java.util.List<Element> found = new java.util.ArrayList<Element>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i) instanceof Element && ((Element) nodes.item(i)).getTagName().equals(name)) {
                found.add((Element) nodes.item(i));
            }
        }
        return found;
    }

    private static String get(Element element, String attribute) {
        return element.hasAttribute(attribute) ? element.getAttribute(attribute) : null;
    }

    /** @return the schemas the last parse read, null before */
    public XMLDataSchemas getXMLDataSchemas() {
        return schemas;
    }
}
