/*
 * Tests how masking data sources are read: delimited and fixed-width flat files through
 * FlatFilePreviewer, a PostgreSQL table through the engine's preview request, and an XML Schema
 * file through XMLSchemaParser, including the exception a bad schema must raise. The flat-file and
 * schema tests write their input into the per-test temporary folder first. The database test needs
 * a reachable PostgreSQL server, found through the postgres helper. It creates its own table and
 * drops it again in a finally block.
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
import com.lanronia.change.masker.datasources.composites.xml.XMLSchemaParser;
import com.lanronia.change.masker.datasources.dialogs.PreviewDialog;
import com.lanronia.change.masker.datasources.model.FlatFilePreviewer;
import com.lanronia.change.masker.datasources.utils.EngineUtils;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;
import com.lanronia.dt.console.communication.accessor.PropertyGroupAccessor;
import com.lanronia.dt.console.communication.dataobjects.PreviewResponseDataObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The masking data sources read into their columns: a flat file, a database table (through the
 * engine's preview of the data source registered with it) and an XML schema read through Castor,
 * whose faults are reported.
 */
public class DataSourceReadingTest {

    /**
     * JUnit gives each test a new, empty folder and deletes it after the test, so the file names
     * used below cannot clash between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void flatFileIsReadIntoItsColumns() throws Exception {
        File file = folder.newFile("people.csv");
        // The quoted "Smith, Ann" holds a comma. If that comma split the field, row 0 would have
        // four fields and its third would be " Ann" instead of Leeds, which the assertions below
        // catch.
        Files.write(file.toPath(), "ID,NAME,CITY\n1,\"Smith, Ann\",Leeds\n2,Bob,York\n".getBytes(StandardCharsets.UTF_8));
        EMap<String, String> props = new BasicEMap<String, String>();
        props.put("DATASOURCE", "DELIMITED");
        props.put("DATAFILE", file.getAbsolutePath());
        props.put("DATAFILEFORMAT", "UTF-8");
        // The first line is the header, so it supplies the column names and is not counted as a
        // data row; the file therefore yields exactly two rows.
        props.put("METADATA_IN_FILE", "true");
        props.put("STRING_DELIMITER", "\"STRING\"");
        FlatFilePreviewer previewer = new FlatFilePreviewer();
        previewer.setProperties(props);

        // No column delimiter is set, so the guess worker finds it in the sample.
        ColumnInfo[] columns = previewer.guessWorker().parseData(false).getColumns();
        List<String> names = new ArrayList<String>();
        for (ColumnInfo column : columns) {
            names.add(column.getName());
        }
        assertEquals(Arrays.asList("ID", "NAME", "CITY"), names);

        // The structured read is given the comma and the guessed columns explicitly before the
        // rows are previewed.
        previewer.setProperty("COLTERMINATOR", ",");
        previewer.setColumnInfo(columns);
        // The limit of 10 is above the two data rows, so every row is expected back.
        List<String[]> rows = previewer.structuredPreview(10);
        assertEquals(2, rows.size());
        assertEquals("Leeds", rows.get(0)[2]);
        assertEquals("York", rows.get(1)[2]);
    }

    /**
     * The 10-second timeout makes the test fail, instead of hang, if the terminator search stops
     * making progress.
     */
    @Test(timeout = 10000)
    public void fixedWidthRowsEndAtTheirThreeCharTerminator() throws Exception {
        // "||" before the terminator "~|~" is a partial match of it that the search must step over
        File file = folder.newFile("codes.txt");
        // With field lengths 2,2 the trace is: "12" and "||" form row 0, "~|~" ends it, then "34"
        // and "ab" form row 1 before the final "~|~".
        Files.write(file.toPath(), "12||~|~34ab~|~".getBytes(StandardCharsets.UTF_8));
        FlatFilePreviewer previewer = new FlatFilePreviewer();
        previewer.setProperties(flatFileProperties(file, "FIXEDLENGTH", "~|~"));
        previewer.setProperty("FIELD_LENGTHS", "2,2");
        previewer.setColumnInfo(new ColumnInfo[] { column("CODE"), column("FLAG") });

        List<String[]> rows = previewer.structuredPreview(10);
        assertEquals(2, rows.size());
        assertArrayEquals(new String[] { "12", "||" }, rows.get(0));
        assertArrayEquals(new String[] { "34", "ab" }, rows.get(1));
    }

    @Test
    public void delimitedRowEndsAtTerminatorAfterStrayCarriageReturn() throws Exception {
        File file = folder.newFile("pairs.csv");
        // The first "\r" has no "\n" after it, so it is data: row 0 ends at the following "\r\n"
        // with "a\r" as its second field.
        Files.write(file.toPath(), "1,a\r\r\n2,b\r\n".getBytes(StandardCharsets.UTF_8));
        FlatFilePreviewer previewer = new FlatFilePreviewer();
        // In Java source "\\r\\n" is four characters, a backslash, r, a backslash and n, so the
        // terminator property holds escape text that must be read as CR LF.
        previewer.setProperties(flatFileProperties(file, "DELIMITED", "\\r\\n"));
        previewer.setProperty("COLTERMINATOR", ",");
        previewer.setColumnInfo(new ColumnInfo[] { column("ID"), column("NAME") });

        List<String[]> rows = previewer.structuredPreview(10);
        assertEquals(2, rows.size());
        assertArrayEquals(new String[] { "1", "a\r" }, rows.get(0));
        assertArrayEquals(new String[] { "2", "b" }, rows.get(1));
    }

    /**
     * No METADATA_IN_FILE is set here, so the columns come only from setColumnInfo and every line
     * of the file is data.
     */
    private static EMap<String, String> flatFileProperties(File file, String kind, String rowTerminator) {
        EMap<String, String> props = new BasicEMap<String, String>();
        props.put("DATASOURCE", kind);
        props.put("DATAFILE", file.getAbsolutePath());
        props.put("DATAFILEFORMAT", "UTF-8");
        props.put("ROWTERMINATOR", rowTerminator);
        return props;
    }

    /**
     * Only the name and a VARCHAR type are set, which is all the flat-file preview tests need from
     * a column.
     */
    private static ColumnInfo column(String name) {
        ColumnInfo column = DtFactory.eINSTANCE.createColumnInfo();
        column.setName(name);
        column.setDataType(Types.VARCHAR);
        return column;
    }

    @Test
    public void databaseTableIsReadIntoItsColumns() throws Exception {
        ServerIdentifier server = postgres();
        // Appending nanoTime in base 36 gives each run its own table name, so runs sharing one
        // database do not meet an existing table.
        String table = "reading_" + Long.toString(System.nanoTime(), 36);
        Connection connection = server.getConnection();
        try (Statement statement = connection.createStatement()) {
            statement.execute("CREATE TABLE " + table + " (id integer, name varchar(20), salary numeric(8,2))");
            statement.execute("INSERT INTO " + table + " VALUES (1, 'Ann', 10.50), (2, 'Bob', 20.00)");
        }
        // The finally block drops the table even when an assertion or the engine call fails.
        try {
            EngineUtils.getLocalhostServerHandle(null);
            // The data source is registered with the engine as a property group, which the
            // preview of its table then reads with.
            assertTrue(EngineUtils.addDataSourcePG(server));
            // The group is read back under the server's host name, which the postgres helper sets
            // to "localhost".
            Properties props = new PropertyGroupAccessor().getPropertyGroup(EngineUtils.getDTEngineServerHandle(),
                    server.getHostName());
            assertEquals("JDBC", props.getProperty("DATASOURCE_TYPE"));
            // ORDER BY id fixes the row order, so row index 1 is the row with id 2 ("Bob").
            props.setProperty("SELECTQUERY", "SELECT * FROM " + table + " ORDER BY id");

            PreviewResponseDataObject response = PreviewDialog.getPreviewData(
                    PreviewDialog.createPreviewRequestObject(props, new com.lanronia.dt.shared.parser.PropertyDefinitionParser(
                            "JDBCReader", null, "JDBCReader"), null, 5));

            List<String> columns = new ArrayList<String>();
            // This ColumnInfo is written out in full because the imported ColumnInfo is the EMF
            // model type used by the flat-file tests.
            for (com.lanronia.dt.shared.objects.ColumnInfo column : response.getPreviewData().getMetadata().getColumnInfoList()) {
                columns.add(column.getColumnName());
            }
            // PostgreSQL folds unquoted identifiers to lower case, so the columns created as id,
            // name and salary come back in lower case.
            assertEquals(Arrays.asList("id", "name", "salary"), columns);
            assertEquals(2, response.getPreviewData().getRowList().size());
            assertEquals("Bob", response.getPreviewData().getRowList().get(1).getColumnDataList().get(1).getColumnData());
        } finally {
            try (Statement statement = connection.createStatement()) {
                statement.execute("DROP TABLE " + table);
            }
        }
    }

    @Test
    public void xmlSchemaIsReadThroughCastor() throws Exception {
        File xsd = folder.newFile("orders.xsd");
        // Only orders is declared at the top level; order is declared locally inside it, with item
        // and qty as child elements and id as an attribute.
        Files.write(xsd.toPath(), ("<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\">"
                + "<xs:element name=\"orders\"><xs:complexType><xs:sequence>"
                + "<xs:element name=\"order\" maxOccurs=\"unbounded\"><xs:complexType><xs:sequence>"
                + "<xs:element name=\"item\" type=\"xs:string\"/><xs:element name=\"qty\" type=\"xs:int\"/>"
                + "</xs:sequence><xs:attribute name=\"id\" type=\"xs:string\"/></xs:complexType></xs:element>"
                + "</xs:sequence></xs:complexType></xs:element></xs:schema>").getBytes(StandardCharsets.UTF_8));
        XMLSchemaParser parser = new XMLSchemaParser();
        parser.setSchemaFilePath(xsd.getAbsolutePath());

        // order is a local declaration, so orders is the only root element offered.
        assertArrayEquals(new String[] { "orders" }, parser.getRootElements());
        DTXMLElement orders = parser.parse("orders");
        DTXMLElement order = orders.getChildren()[0];
        assertEquals("order", order.getName());
        assertTrue(order.hasAttribute("id"));
        List<String> leaves = new ArrayList<String>();
        for (DTXMLElement leaf : order.getChildren()) {
            leaves.add(leaf.getName());
        }
        assertEquals(Arrays.asList("item", "qty"), leaves);
    }

    @Test
    public void xmlSchemaWithAnUnknownTypeIsReported() throws Exception {
        XMLSchemaParser parser = new XMLSchemaParser();
        try {
            // xs:strng is no built-in type, so loading the schema text must already throw, before
            // any call to parse.
            parser.setSchemaContent("<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\">"
                    + "<xs:element name=\"orders\" type=\"xs:strng\"/></xs:schema>");
            fail("xs:strng is no type of XML Schema");
        } catch (DTDParserException e) {
            // expected
        }
    }

    /**
     * Connection URL, user and password come from the backend.pg.url, backend.db.user and
     * backend.db.password system properties, with local defaults. The nanoTime suffix gives each
     * ServerIdentifier its own id.
     */
    static ServerIdentifier postgres() {
        ServerOptionList options = new ServerOptionList();
        options.setCustomOption("JDBCDriverClass", "org.postgresql.Driver");
        options.setCustomOption("URL", System.getProperty("backend.pg.url", "jdbc:postgresql://localhost:5432/backend"));
        options.setCustomOption("UserName", System.getProperty("backend.db.user", "backend"));
        options.setCustomOption("Password", System.getProperty("backend.db.password", "backend"));
        options.setCustomOption("HostName", "localhost");
        return new ServerIdentifier("uid-" + System.nanoTime(), "test", EnumServerType.JDBC, options);
    }
}
