/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): the rows a
 * preview read, with the columns they have. */
package com.lanronia.dt.console.communication.dataobjects;

import com.lanronia.dt.shared.objects.ColumnInfo;

import java.util.ArrayList;
import java.util.List;

public class PreviewResponseDataObject {

    /** The value of one column in one row. */
    public class ColumnData {

        private final String columnData;

        public ColumnData(String columnData) {
            this.columnData = columnData;
        }

        public String getColumnData() {
            return columnData;
        }
    }

    /** One row read. */
    public class Row {

        private final List<ColumnData> columnDataList = new ArrayList<ColumnData>();

        public Row(String[] values) {
            for (String value : values) {
                columnDataList.add(new ColumnData(value));
            }
        }

        public List<ColumnData> getColumnDataList() {
            return columnDataList;
        }
    }

    /** The columns of the rows read. */
    public class Metadata {

        private final List<ColumnInfo> columnInfoList = new ArrayList<ColumnInfo>();

        public List<ColumnInfo> getColumnInfoList() {
            return columnInfoList;
        }
    }

    /** Columns and rows. */
    public class PreviewData {

        private final Metadata metadata = new Metadata();
        private final List<Row> rowList = new ArrayList<Row>();

        public Metadata getMetadata() {
            return metadata;
        }

        public List<Row> getRowList() {
            return rowList;
        }
    }

    private final PreviewData previewData = new PreviewData();
    private Rowset[] previewRowsetData;

    public PreviewData getPreviewData() {
        return previewData;
    }

    /** @return the rows a stage execution gave, null for a reader preview */
    public Rowset[] getPreviewRowsetData() {
        return previewRowsetData;
    }

    public void setPreviewRowsetData(Rowset[] previewRowsetData) {
        this.previewRowsetData = previewRowsetData;
    }
}
