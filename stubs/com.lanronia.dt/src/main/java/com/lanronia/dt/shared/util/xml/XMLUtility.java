/* Stand-in for the maker's transformation engine shared library (com.lanronia.dt): DOM
 * helpers, and the DTDs of the engine's documents (read from this library's resources). */
package com.lanronia.dt.shared.util.xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public final class XMLUtility {

    private XMLUtility() {
    }

    /** @return a new empty document */
    public static Document getDocument() {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /**
     * @return the document read from the source
     * @throws XMLException when the source holds no well-formed document
     */
    public static Document getDocument(InputSource source) throws XMLException {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(source);
        } catch (Exception e) {
            throw new XMLException(e);
        }
    }

    /** @return the document as text, without XML declaration */
    public static String documentToString(Document doc) {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes"); //$NON-NLS-1$
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(doc), new StreamResult(writer));
            return writer.toString();
        } catch (TransformerException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** @throws XMLException when the engine has no DTD of that name */
    public static String readDTDFromFile(String dtdName) throws XMLException {
        try (InputStream in = XMLUtility.class.getResourceAsStream(dtdName)) {
            if (in == null) {
                throw new XMLException("No DTD " + dtdName); //$NON-NLS-1$
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new XMLException(e);
        }
    }

    /** @return the document text with an XML declaration and the DTD as internal DOCTYPE of root */
    public static String prependDTD(String xml, String dtd, String root) {
        String body = xml.trim();
        if (body.startsWith("<?xml")) { //$NON-NLS-1$
            body = body.substring(body.indexOf("?>") + 2).trim(); //$NON-NLS-1$
        }
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!DOCTYPE " + root + " [\n" + dtd.trim() + "\n]>\n" + body; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    }
}
