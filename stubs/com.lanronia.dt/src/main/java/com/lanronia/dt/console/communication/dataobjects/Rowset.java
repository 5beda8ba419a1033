/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): rows that one
 * component of a task hands on to the next - the column names and the values of each row as text.
 * A preview sends the rows an earlier stage gave along as an attachment (see PreviewAccessor). */
package com.lanronia.dt.console.communication.dataobjects;

import com.lanronia.dt.console.communication.dataobjects.task.DTTaskAttachmentInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Rowset {

    /** The type of the attachment that carries rowsets. */
    public static final String ATTACHMENT_TYPE = "Rowset"; //$NON-NLS-1$

    private final String[] columnNames;
    private final List<String[]> rows = new ArrayList<String[]>();
    private String toComponent;

    public Rowset(String[] columnNames) {
        this.columnNames = columnNames == null ? new String[0] : columnNames.clone();
    }

    public String[] getColumnNames() {
        return columnNames.clone();
    }

    public void addRow(String[] row) {
        rows.add(row);
    }

    public int getRowCount() {
        return rows.size();
    }

    /** @return the values of the row, null for SQL NULL */
    public String[] getRow(int index) {
        return rows.get(index);
    }

    /** @return the component the rows are sent to */
    public String getToComponent() {
        return toComponent;
    }

    public void setToComponent(String toComponent) {
        this.toComponent = toComponent;
    }

    /**
     * @return the rowsets as one attachment: per rowset a line of its column names, then a line per
     *         row, the fields encoded and separated by tabs, the rowsets separated by empty lines
     */
    public static DTTaskAttachmentInfo getAsAttachment(Rowset[] rowsets) throws UnsupportedEncodingException {
        StringBuilder content = new StringBuilder();
        for (Rowset rowset : rowsets) {
            content.append(encode(rowset.columnNames)).append('\n');
            for (String[] row : rowset.rows) {
                content.append(encode(row)).append('\n');
            }
            content.append('\n');
        }
        DTTaskAttachmentInfo info = new DTTaskAttachmentInfo();
        info.setAttachmentName(ATTACHMENT_TYPE);
        info.setAttachmentType(ATTACHMENT_TYPE);
        info.setContent(content.toString());
        return info;
    }

    /** @return the rowsets an attachment made by getAsAttachment carries */
    public static Rowset[] fromAttachment(DTTaskAttachmentInfo info) throws UnsupportedEncodingException {
        List<Rowset> rowsets = new ArrayList<Rowset>();
        Rowset current = null;
        for (String line : info.getContent().split("\n", -1)) { //$NON-NLS-1$
            if (line.length() == 0) {
                current = null;
            } else if (current == null) {
                current = new Rowset(decode(line));
                rowsets.add(current);
            } else {
                current.addRow(decode(line));
            }
        }
        return rowsets.toArray(new Rowset[0]);
    }

    private static String encode(String[] values) throws UnsupportedEncodingException {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            line.append(i > 0 ? "\t" : "").append(values[i] == null ? "-" : "+" + URLEncoder.encode(values[i], "UTF-8")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
        }
        // a row without fields still takes a line
        return line.length() == 0 ? "=" : line.toString(); //$NON-NLS-1$
    }

    private static String[] decode(String line) throws UnsupportedEncodingException {
        if ("=".equals(line)) { //$NON-NLS-1$
            return new String[0];
        }
        String[] fields = line.split("\t", -1); //$NON-NLS-1$
        String[] values = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            values[i] = fields[i].startsWith("+") ? URLDecoder.decode(fields[i].substring(1), "UTF-8") : null; //$NON-NLS-1$ //$NON-NLS-2$
        }
        return values;
    }

    @Override
    public String toString() {
        return Arrays.toString(columnNames) + " " + rows.size() + " rows"; //$NON-NLS-1$ //$NON-NLS-2$
    }
}
