/*
 * Builds a masking script for one table mapping and wraps it in an XML attachment.
 * generateJavascript gets the script from getJavascript and puts it in a CDATA section under a
 * ColumnMapAttachment root whose ComponentName attribute names the column map transformer. It then
 * serializes the document, and formatXML replaces any leading XML declaration with a fixed UTF-8
 * declaration followed by an inline DTD.
 */
package com.lanronia.change.masker.sync.algorithm.impl.javascript;

import com.lanronia.change.masker.sync.algorithm.MaskingRuleType;
import com.lanronia.change.masker.sync.algorithm.mapping.IColumnMapping;
import com.lanronia.change.masker.sync.algorithm.mapping.ITableMapping;
import com.lanronia.change.masker.sync.algorithm.utils.SyncUtils;

import java.io.IOException;
import java.io.StringWriter;

import org.apache.log4j.Logger;
import org.apache.xerces.dom.DocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Default implementation of IJavascriptBuilder. Wraps the generated masking
 * JavaScript into a ColumnMapAttachment XML document.
 *
 */
@SuppressWarnings("serial")
public class DefaultJavascriptBuilder implements IJavascriptBuilder {
    private static final Logger LOG = Logger.getLogger(DefaultJavascriptBuilder.class);

    private static final String ATTACHMENT_COMPONENT = "ColumnMapAttachment";

    private static final String TRANSFORMER_PACKAGE =
        "Packages.com.lanronia.dt.transformers.obfuscation";
    private static final String TRANSFORMER_VAR = "transformer";

    /**
     * The platform line separator is used, so the script's line endings depend on the JVM that
     * builds it.
     */
    private static final String EOL = System.getProperty("line.separator");

    /**
     * {@inheritDoc}
     */
    @Override
    public String generateJavascript(ITableMapping mapping, String columnMapTransformer) {
        // This is checked only when JVM assertions are enabled, so callers should pass only
        // mappings that need masking.
        assert (SyncUtils.isRequiresMasking(mapping));

        String javascript = getJavascript(mapping);
        Document doc = new DocumentImpl();
        Element rootElement = doc.createElement(ATTACHMENT_COMPONENT);
        rootElement.setAttribute("ComponentName", columnMapTransformer);
        doc.appendChild(rootElement);
        // CDATA keeps characters such as < and & in the script from being escaped as markup.
        CDATASection dataSec = doc.createCDATASection(javascript);
        rootElement.appendChild(dataSec);

        //serialize xml
        StringWriter writer = new StringWriter();
        OutputFormat of = new OutputFormat();
        of.setIndenting(true);
        of.setPreserveSpace(true);
        XMLSerializer xmlser = new XMLSerializer(writer, of);
        // If serialization fails, the error is only logged and the writer's current content,
        // possibly empty or partial, is still formatted.
        try {
            xmlser.serialize(doc);
        } catch (IOException e) {
            LOG.error(e.getLocalizedMessage(), e);
        }
        return formatXML(writer.toString());
    }

    private String formatXML(String xml) {
        // The value -2 means no declaration was found, and both indexes stay -2 unless the
        // serialized output begins with <?.
        int startIndex = -2;
        int endIndex = -2;

        if (xml.startsWith("<?")) {
            startIndex = 0;
            // Adding 2 moves past the two characters of ?>, so the delete removes the whole
            // declaration and nothing of the root element.
            endIndex = xml.indexOf("?>") + 2;
        }

        StringBuffer responseBuffer = new StringBuffer(xml);

        if ((startIndex != -2) && (endIndex != -2)) {
            responseBuffer.delete(startIndex, endIndex);
        }

        final StringBuffer dtd = new StringBuffer();

        dtd.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        dtd.append("<!DOCTYPE ").append(ATTACHMENT_COMPONENT);
        dtd.append(" [ ")
           .append("<!ELEMENT " + ATTACHMENT_COMPONENT +
                " (#PCDATA)><!ATTLIST " + ATTACHMENT_COMPONENT + " ComponentName CDATA #REQUIRED>")
           .append("]>");
        // Inserting at 0 places the fixed declaration and the DTD, which makes ComponentName a
        // required attribute, ahead of the root element.
        responseBuffer.insert(0, dtd.toString());

        return responseBuffer.toString();
    }

    private String getJavascript(ITableMapping mapping) {
        StringBuffer script = new StringBuffer("importPackage(Packages.java.sql);");
        script.append(EOL);
        script.append("importPackage(").append(TRANSFORMER_PACKAGE).append(");");

        script.append(EOL);
        script.append(EOL);
        // This creates the single transformer variable that each column command and the final
        // cleanup call use.
        script.append("var ").append(TRANSFORMER_VAR);
        script.append(" = new ").append(TRANSFORMER_PACKAGE).append(".ObfuscationTransformer(");
        script.append("inputRowset1");
        script.append(", ").append("DTComponent").append(");");

        script.append(EOL);
        for (final IColumnMapping column : mapping.getColumnMapping()) {
            // A column with type NONE adds nothing, while every other column adds its type's
            // command and a line separator.
            if (column.getMaskingType() != MaskingRuleType.NONE) {
                script.append(column.getMaskingType().generateJavascriptCommand(TRANSFORMER_VAR,
                        column));
                script.append(EOL);
            }
        }
        // The cleanup call is appended last, even when no column added a command.
        script.append(TRANSFORMER_VAR).append(".cleanup();");
        return script.toString();
    }
}
