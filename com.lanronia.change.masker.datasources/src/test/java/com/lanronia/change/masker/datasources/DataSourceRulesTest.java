/*
 * Tests the parsing rules that XML data sources rely on. MatraDTDParserImpl must report a DTD's
 * roots, each element's cardinality and attributes, stop expanding where an element recurses, and
 * throw DTDParserException on a malformed content model. An element reached through two branches
 * must be expanded fully under each branch. XMLReverseEngineerColumnsComposite must write a data
 * schema for a set of columns and read it back into XMLColumn entries whose paths depend on the
 * element-centric flag.
 */
package com.lanronia.change.masker.datasources;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.DtFactory;
import com.lanronia.change.masker.datasources.composites.xml.DTDParserException;
import com.lanronia.change.masker.datasources.composites.xml.DTXMLElement;
import com.lanronia.change.masker.datasources.composites.xml.MatraDTDParserImpl;
import com.lanronia.change.masker.datasources.composites.xml.XMLReverseEngineerColumnsComposite;
import com.lanronia.dt.shared.parser.xml.XMLColumn;

import java.sql.Types;
import java.util.List;

import org.junit.Test;

/**
 * The rules XML data sources rest on: a DTD's roots, recursion and cardinality, and the XML data
 * schema written for a data source's columns and read back.
 */
public class DataSourceRulesTest {

    @Test
    public void dtdGivesRootsRecursionAndCardinality() throws Exception {
        MatraDTDParserImpl parser = new MatraDTDParserImpl();
        // tree is the only root because name and node both appear inside other content models. The
        // leading comment must be skipped, and kind is an enumerated attribute with a default
        // value.
        parser.setSchemaContent("<!-- a tree --><!ELEMENT tree (node*)><!ELEMENT node (name, node*)>"
                + "<!ATTLIST node id CDATA #REQUIRED kind (a|b) 'a'><!ELEMENT name (#PCDATA)>");

        assertArrayEquals(new String[] { "tree" }, parser.getRootElements());
        DTXMLElement node = parser.parse("tree").getChildren()[0];
        assertEquals("*", node.getCardinality());
        assertTrue(node.hasAttribute("id") && node.hasAttribute("kind"));
        DTXMLElement[] children = node.getChildren();
        assertEquals("name", children[0].getName());
        // name holds #PCDATA, so it is not empty even though it has no child elements.
        assertTrue(!children[0].isEmpty());
        // node within node is where the tree recurses: the outer node is marked, and the inner one
        // is not walked any further
        assertEquals("node", children[1].getName());
        assertTrue(node.isRecursive());
        // The inner node has no children, so the walk stops at the first repeat of an ancestor
        // rather than looping.
        assertEquals(0, children[1].getChildren().length);

        try {
            // The content model "(a,b" is never closed, so loading the text itself must throw.
            parser.setSchemaContent("<!ELEMENT broken (a,b>");
            fail("a content model without its closing bracket is no DTD");
        } catch (DTDParserException e) {
            // expected
        }
    }

    @Test
    public void dtdElementUnderTwoBranchesIsExpandedUnderBoth() throws Exception {
        MatraDTDParserImpl parser = new MatraDTDParserImpl();
        // address appears under both billing and shipping, but never inside its own subtree.
        parser.setSchemaContent("<!ELEMENT order (billing, shipping)><!ELEMENT billing (address)>"
                + "<!ELEMENT shipping (address)><!ELEMENT address (street+)><!ATTLIST address zip CDATA #REQUIRED>"
                + "<!ELEMENT street (#PCDATA)>");

        DTXMLElement[] branches = parser.parse("order").getChildren();
        for (DTXMLElement branch : branches) {
            DTXMLElement address = branch.getChildren()[0];
            assertEquals(branch.getName(), "address", address.getName());
            // An element reached through two sibling branches is not recursion, so address is
            // expanded in full, with its attribute, under each branch.
            assertTrue(branch.getName(), !address.isRecursive() && address.hasAttribute("zip"));
            assertEquals(branch.getName(), "street", address.getChildren()[0].getName());
            assertEquals("+", address.getChildren()[0].getCardinality());
        }
    }

    @Test
    public void xmlDataSchemaIsWrittenAndReadBack() throws Exception {
        ColumnInfo id = DtFactory.eINSTANCE.createColumnInfo();
        id.setName("ID");
        id.setDataType(Types.INTEGER);
        ColumnInfo name = DtFactory.eINSTANCE.createColumnInfo();
        name.setName("NAME");
        name.setDataType(Types.VARCHAR);
        name.setSize(20);

        // With false each column is written as an attribute of ROW, so NAME maps to
        // /ROWSET/ROW/@NAME. With true, further down, ID maps to the child element /ROWSET/ROW/ID.
        String attributeCentric = XMLReverseEngineerColumnsComposite.getXMLDataSchemaText(new ColumnInfo[] { id, name }, false);
        List<XMLColumn> columns = XMLReverseEngineerColumnsComposite.getXMLColumnList(attributeCentric);
        assertEquals(2, columns.size());
        assertEquals("/ROWSET/ROW/@NAME", columns.get(1).getMap().get(0).getExpr());
        // The VARCHAR size of 20 carries through the written schema into the formatted type.
        assertEquals("VARCHAR(20)", columns.get(1).getFormattedType());

        String elementCentric = XMLReverseEngineerColumnsComposite.getXMLDataSchemaText(new ColumnInfo[] { id }, true);
        assertEquals("/ROWSET/ROW/ID", XMLReverseEngineerColumnsComposite.getXMLColumnList(elementCentric).get(0).getMap().get(0).getExpr());
        // Blank text and a document that is not a data schema both give an empty list rather than
        // an exception.
        assertTrue(XMLReverseEngineerColumnsComposite.getXMLColumnList("  ").isEmpty());
        assertTrue(XMLReverseEngineerColumnsComposite.getXMLColumnList("<no-schema/>").isEmpty());
    }
}
