/* Stand-in for the maker's transformation engine shared library (com.lanronia.dt): reads an
 * XML schema file into its element tree. */
package com.lanronia.dt.shared.parser.xml;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class SchemaTreeBuilder {

    /** @throws IOException when the file cannot be read as XML */
    public Document buildSchemaTree(File schemaFile) throws IOException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            return factory.newDocumentBuilder().parse(schemaFile);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
