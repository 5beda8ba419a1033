/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): previews
 * of the rows a reader component reads, done for real by the engine that runs inside the program
 * (see LocalEngine): an XMLTransformer reads its DATAFILE with the columns its XML_DATA_SCHEMAS
 * map (XPath expressions; the rows are the nodes of the path all columns share), a JDBC reader
 * (its properties hold a SELECTQUERY) runs its query. A stage execution runs one component of a
 * task: a reader reads its first rows, a column map masks the rows it is sent. */
package com.lanronia.dt.console.communication.accessor;

import com.lanronia.dt.console.communication.common.DTConsoleException;
import com.lanronia.dt.console.communication.dataobjects.PreviewRequestDataObject;
import com.lanronia.dt.console.communication.dataobjects.PreviewResponseDataObject;
import com.lanronia.dt.console.communication.dataobjects.Rowset;
import com.lanronia.dt.console.communication.dataobjects.task.DTTaskAttachmentInfo;
import com.lanronia.dt.console.communication.socket.ServerHandle;
import com.lanronia.dt.console.communication.util.Util;
import com.lanronia.dt.shared.objects.ColumnInfo;
import com.lanronia.dt.shared.parser.xml.XMLColumn;
import com.lanronia.dt.shared.parser.xml.XMLDataSchema;
import com.lanronia.dt.shared.parser.xml.XMLDataSchemaGenerator;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PreviewAccessor {

    /** @throws DTConsoleException when the source cannot be read or the component gives no preview */
    public PreviewResponseDataObject getPreviewData(ServerHandle handle, PreviewRequestDataObject request)
            throws DTConsoleException {
        LocalEngine.get().checkSession(handle);
        if (PreviewRequestDataObject.STAGE_EXECUTION_CMD.equals(request.getProperties().getProperty(PreviewRequestDataObject.COMMAND))) {
            return executeStage(request);
        }
        int maxRows = Util.convertToInt(request.getNoOfRecords(), 5);
        Properties props = request.getProperties();
        PreviewResponseDataObject response = new PreviewResponseDataObject();
        String component = request.getComponentInfo() == null ? null : request.getComponentInfo().getComponentName();
        try {
            if (props.getProperty("SELECTQUERY") != null) { //$NON-NLS-1$
                List<String> columns = new ArrayList<String>();
                List<Object[]> rows = TaskRunner.read(props, props.getProperty("SELECTQUERY"), //$NON-NLS-1$
                        props.getProperty("SOURCEDATABASE"), maxRows, columns); //$NON-NLS-1$
                for (String column : columns) {
                    response.getPreviewData().getMetadata().getColumnInfoList().add(new ColumnInfo(column));
                }
                for (Object[] row : rows) {
                    String[] values = new String[row.length];
                    for (int i = 0; i < row.length; i++) {
                        values[i] = row[i] == null ? null : row[i].toString();
                    }
                    response.getPreviewData().getRowList().add(response.new Row(values));
                }
            } else if ("XMLTransformer".equals(component)) { //$NON-NLS-1$
                previewXML(props, maxRows, response);
            } else {
                throw new DTConsoleException("The component " + component + " gives no preview"); //$NON-NLS-1$ //$NON-NLS-2$
            }
        } catch (SQLException e) {
            throw new DTConsoleException(e.getMessage(), e);
        }
        return response;
    }

    private void previewXML(Properties props, int maxRows, PreviewResponseDataObject response)
            throws DTConsoleException {
        try {
            List<String> columns = new ArrayList<String>();
            List<String[]> rows = readXML(props, maxRows, columns);
            for (String column : columns) {
                response.getPreviewData().getMetadata().getColumnInfoList().add(new ColumnInfo(column));
            }
            for (String[] row : rows) {
                response.getPreviewData().getRowList().add(response.new Row(row));
            }
        } catch (SQLException e) {
            throw new DTConsoleException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Reads the rows of an XML file: its DATAFILE with the columns its XML_DATA_SCHEMAS map (XPath
     * expressions; the rows are the nodes of the path all columns share).
     * @param maxRows rows to read at most, -1 for all
     * @param columns receives the names of the columns
     */
    static List<String[]> readXML(Properties props, int maxRows, List<String> columns) throws SQLException {
        List<String[]> result = new ArrayList<String[]>();
        try {
            XMLDataSchemaGenerator generator = new XMLDataSchemaGenerator();
            generator.parse(props.getProperty("XML_DATA_SCHEMAS"), false); //$NON-NLS-1$
            XMLDataSchema schema = generator.getXMLDataSchemas().getXMLDataSchema().get(0);
            List<String[]> steps = new ArrayList<String[]>();
            for (XMLColumn column : schema.getColumn()) {
                columns.add(column.getName());
                steps.add(column.getMap().get(0).getExpr().split("/")); //$NON-NLS-1$
            }
            if (steps.isEmpty()) {
                return result;
            }
            // The rows are the nodes of the longest path all columns share above their last step.
            int common = steps.get(0).length - 1;
            for (String[] column : steps) {
                common = Math.min(common, column.length - 1);
                for (int i = 0; i < common; i++) {
                    if (!column[i].equals(steps.get(0)[i])) {
                        common = i;
                    }
                }
            }
            String rowPath = String.join("/", Arrays.copyOfRange(steps.get(0), 0, common)); //$NON-NLS-1$
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new File(props.getProperty("DATAFILE"))); //$NON-NLS-1$
            XPath xpath = XPathFactory.newInstance().newXPath();
            NodeList rows = (NodeList) xpath.evaluate(rowPath.length() == 0 ? "/" : rowPath, doc, XPathConstants.NODESET); //$NON-NLS-1$
            for (int r = 0; r < rows.getLength() && (maxRows < 0 || r < maxRows); r++) {
                Node row = rows.item(r);
                String[] values = new String[steps.size()];
                for (int c = 0; c < values.length; c++) {
                    String[] column = steps.get(c);
                    String relative = String.join("/", Arrays.copyOfRange(column, common, column.length)); //$NON-NLS-1$
                    Node value = (Node) xpath.evaluate(relative, row, XPathConstants.NODE);
                    values[c] = value == null ? null : value.getTextContent();
                }
                result.add(values);
            }
        } catch (Exception e) {
            throw new SQLException("Cannot read the XML data file", e); //$NON-NLS-1$
        }
        return result;
    }

    /**
     * Runs one component of a task on its properties (named "component/property"): a reader (a
     * SELECTQUERY) reads its first CHUNKSIZE rows; a column map (a JSCLASSNAME) masks the rows the
     * request's rowset attachment carries.
     */
    private PreviewResponseDataObject executeStage(PreviewRequestDataObject request) throws DTConsoleException {
        Properties all = request.getProperties();
        String component = all.getProperty(PreviewRequestDataObject.COMPONENT_NAME, ""); //$NON-NLS-1$
        Properties props = new Properties();
        for (String key : all.stringPropertyNames()) {
            if (key.startsWith(component + "/")) { //$NON-NLS-1$
                props.setProperty(key.substring(component.length() + 1), all.getProperty(key));
            }
        }
        List<String> columns = new ArrayList<String>();
        List<Object[]> rows = new ArrayList<Object[]>();
        try {
            if (props.getProperty("SELECTQUERY") != null) { //$NON-NLS-1$
                rows = TaskRunner.read(props, props.getProperty("SELECTQUERY"), //$NON-NLS-1$
                        props.getProperty("SOURCEDATABASE"), Util.convertToInt(props.getProperty("CHUNKSIZE"), 5), columns); //$NON-NLS-1$ //$NON-NLS-2$
            } else if (props.getProperty("JSCLASSNAME") != null) { //$NON-NLS-1$
                Rowset input = attachedRowset(request);
                columns.addAll(Arrays.asList(input.getColumnNames()));
                for (int i = 0; i < input.getRowCount(); i++) {
                    rows.add(input.getRow(i).clone());
                }
                new TaskRunner(null).mask(props.getProperty("JSCLASSNAME"), columns, rows); //$NON-NLS-1$
            } else {
                throw new DTConsoleException("The component " + component + " gives no preview"); //$NON-NLS-1$ //$NON-NLS-2$
            }
        } catch (SQLException e) {
            throw new DTConsoleException(e.getMessage(), e);
        }
        Rowset output = new Rowset(columns.toArray(new String[0]));
        for (Object[] row : rows) {
            String[] values = new String[row.length];
            for (int i = 0; i < row.length; i++) {
                values[i] = row[i] == null ? null : row[i].toString();
            }
            output.addRow(values);
        }
        PreviewResponseDataObject response = new PreviewResponseDataObject();
        response.setPreviewRowsetData(new Rowset[] { output });
        return response;
    }

    /** @throws DTConsoleException when the request carries no rows */
    private static Rowset attachedRowset(PreviewRequestDataObject request) throws DTConsoleException {
        if (request.getAttachmentList() != null) {
            for (DTTaskAttachmentInfo attachment : request.getAttachmentList()) {
                if (Rowset.ATTACHMENT_TYPE.equals(attachment.getAttachmentType())) {
                    try {
                        Rowset[] rowsets = Rowset.fromAttachment(attachment);
                        if (rowsets.length > 0) {
                            return rowsets[0];
                        }
                    } catch (UnsupportedEncodingException e) {
                        throw new DTConsoleException(e.getMessage(), e);
                    }
                }
            }
        }
        throw new DTConsoleException("The column map is given no rows"); //$NON-NLS-1$
    }
}
