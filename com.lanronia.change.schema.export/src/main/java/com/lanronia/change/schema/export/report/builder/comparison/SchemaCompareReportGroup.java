/*
 * Builds the JasperReports group header that opens each compared object's section in a schema
 * comparison report. createGroupHeader lays out elements top to bottom and carries a running y
 * coordinate through them. It adds a bookmarked heading, then a label/value block of the object's
 * fields, a line and the synchronization SQL. Last come a DDL-difference heading, a line and the
 * column headers, which print only for ALTER or EXTENDEDALTER actions. The isAutosync flag adds
 * three sync-result rows to the label block, and the field names are SchemaCompareResultModel
 * constants, so both classes must agree on them.
 */
package com.lanronia.change.schema.export.report.builder.comparison;

import com.lanronia.change.report.components.AbstractRowGroups;
import com.lanronia.change.report.components.CMReportUtil;
import com.lanronia.change.report.components.table.ICMReportTableModel;
import com.lanronia.change.report.text.EReportTextStyle;
import com.lanronia.change.schema.export.report.jobinfo.results.comparison.ESyncAction;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.design.JRDesignBand;
import net.sf.jasperreports.engine.design.JRDesignExpression;
import net.sf.jasperreports.engine.design.JRDesignLine;
import net.sf.jasperreports.engine.design.JRDesignTextField;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.type.HorizontalAlignEnum;

public class SchemaCompareReportGroup extends AbstractRowGroups {

    private static final long serialVersionUID = -8100877696525875716L;
    /**
     * When true, the header also shows sync outcome, affected rows and sync errors for the object.
     */
    private boolean isAutosync = false;

    public SchemaCompareReportGroup(JasperDesign design, Map<String, Object> params, ICMReportTableModel tableModel,
            String tableHeading, String shortTitle, int bookmarkLevel, EReportTextStyle cellStyle, boolean showRowDividers,
            Color accentColor, boolean isAutosync) throws JRException {
        super(design, params, tableModel, tableHeading, bookmarkLevel, cellStyle, showRowDividers, accentColor);
        // Assigned before init() is called so the flag already holds the caller's value while init
        // runs.
        this.isAutosync = isAutosync;
        init();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.lanronia.change.report.components.AbstractRowGroups#createGroupHeader(net.sf.jasperreports.engine.design.JRDesignBand)
     */
    protected int createGroupHeader(JRDesignBand header) throws JRException {
        int y = 0;
        String bookmarkExpression = getGroupHeaderTitle();
        // The same expression serves as both the heading text and the bookmark, and the returned
        // value is the y just below the heading.
        y = CMReportUtil.addExpressionSectionHeading(design, header, bookmarkExpression, bookmarkExpression, accentColor,
                bookmarkLevel);
        FontMetrics fm = EReportTextStyle.getFontMetrics(EReportTextStyle.LABEL);
        // Ends up as the width of the widest label plus a 4-pixel gap: labels measuring 30, 42 and
        // 38 give 46, so label boxes are 42 wide and values start at x 46.
        int valueColumnX = 0;
        // fieldNames and labelNames are parallel lists with 4 entries, or 7 with autosync, and
        // entry i of one is paired with entry i of the other, so additions must keep the same
        // order in both.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add(SchemaCompareResultModel.OBJECT_NAME);
        fieldNames.add(SchemaCompareResultModel.OBJECT_TYPE);
        fieldNames.add(SchemaCompareResultModel.OBJECT_EXISTS);
        fieldNames.add(SchemaCompareResultModel.OBJECT_ACTION);

        if( isAutosync ){
            fieldNames.add(SchemaCompareResultModel.OBJECT_SYNC_OUTCOME);
            fieldNames.add(SchemaCompareResultModel.OBJECT_SYNC_ROWS);
            fieldNames.add(SchemaCompareResultModel.OBJECT_SYNC_ERRORS);
        }

        List<String> labelNames = new ArrayList<String>();
        labelNames.add(Messages.NAME_LABEL);
        labelNames.add(Messages.TYPE_LABEL);
        labelNames.add(Messages.EXISTS_LABEL);
        labelNames.add(Messages.ACTION_LABEL);

        if( isAutosync ){
            labelNames.add(Messages.SchemaCompareReportGroup_SYNC_OUTCOME_LABEL);
            labelNames.add(Messages.SchemaCompareReportGroup_SYNC_ROWS);
            labelNames.add(Messages.SchemaCompareReportGroup_SYNC_ERRORS);
        }
        for( String key : labelNames ) {
            valueColumnX = Math.max(valueColumnX, fm.stringWidth(key));
        }
        valueColumnX += 4;

        for( int i = 0; i < fieldNames.size(); i++ ) {
            String fieldName = fieldNames.get(i);
            Rectangle labelBounds = new Rectangle(0, y, valueColumnX - 4, EReportTextStyle.LABEL.getHeight());
            String labelName = labelNames.get(i);
            CMReportUtil.addText(design, header, labelName, EReportTextStyle.LABEL,
                    Color.BLACK, labelBounds, HorizontalAlignEnum.LEFT);
            // The value box height comes from wrapping the label string in TEXT style across the
            // width to the right of the value column.
            int notesHeight = CMReportUtil.getParagraphHeight(labelName, design.getColumnWidth() - valueColumnX,
                    EReportTextStyle.TEXT);
            Rectangle boundsAux = new Rectangle(valueColumnX, y, design.getColumnWidth() - valueColumnX, notesHeight);
            // The value's type class is looked up by the same index i, so the order here must also
            // follow the table model's additional-field order, where OBJECT_NAME is 0 and
            // OBJECT_SYNC_ERRORS is 6.
            CMReportUtil.addFieldText(design, header, fieldName, EReportTextStyle.TEXT,
                    Color.BLACK, boundsAux, HorizontalAlignEnum.LEFT, tableModel.getAdditionalFieldType(i)
                            .getTypeClass(), false);
            // Each label/value row advances y by its height plus a 3-pixel gap.
            y += (boundsAux.height + 3);
        }

        // Draw line
        CMReportUtil.addLine(design, header, accentColor, y);

        // Add spacer
        y += 3;

        // Add sql text
        int sqlTextHeight = EReportTextStyle.SQLTEXT.getHeight();
        Rectangle bounds = new Rectangle(0, y, design.getColumnWidth(), sqlTextHeight);
        JRDesignTextField sqlSyncText = CMReportUtil.addFieldText(design, header, SchemaCompareResultModel.OBJECT_SYNC_SQL,
                EReportTextStyle.SQLTEXT, Color.BLACK, bounds, HorizontalAlignEnum.LEFT, tableModel
                        .getAdditionalFieldType(5).getTypeClass(), false);
        // When an object has no SQL, the blank line is removed instead of leaving empty space in
        // the header.
        sqlSyncText.setRemoveLineWhenBlank(true);
        y += sqlTextHeight;

        // Add spacer
        y += 4;

        // Add DDL DIFF HEADER
        int textHeight = EReportTextStyle.LABEL.getHeight();
        bounds = new Rectangle(0, y, design.getColumnWidth(), textHeight);

        // Builds a Jasper expression that is true when OBJECT_ACTION equals the display name of
        // ALTER or of EXTENDEDALTER. It is shared by the DDL heading, its line and the column
        // headers, so these appear or vanish together.
        JRDesignExpression printWhenExpression = CMReportUtil.getJRDesignExpressionFor(new StringBuilder(
                "new Boolean( $F{OBJECT_ACTION}.equals( \"").append(ESyncAction.ALTER.getDisplayName()).append("\" ) ||")
                .append("$F{").append(SchemaCompareResultModel.OBJECT_ACTION).append("}.equals( \"").append(
                        ESyncAction.EXTENDEDALTER.getDisplayName()).append("\" ) )").toString());

        JRDesignTextField ddlDiffHeader = CMReportUtil.addText(design, header, Messages.DDL_DIFF, EReportTextStyle.LABEL,
                Color.BLACK, bounds, HorizontalAlignEnum.LEFT);
        ddlDiffHeader.setPrintWhenExpression(printWhenExpression);
        ddlDiffHeader.setRemoveLineWhenBlank(true);
        y += textHeight;

        // Draw line
        JRDesignLine lineSeparator = CMReportUtil.addLine(design, header, accentColor, y);
        lineSeparator.setPrintWhenExpression(printWhenExpression);
        lineSeparator.setRemoveLineWhenBlank(true);

        y += 3;

        // Add headers
        for( int i = 0; i < tableModel.getColumnCount(); i++ ) {
            // Column positions and widths come from the inherited layout, so the headers line up
            // with the table cells printed below them.
            bounds = new Rectangle(layout.getColumnLeft(i), y, layout.getColumnWidth(i), EReportTextStyle.TABLE_HEADER
                    .getHeight());
            addGroupColumn(design, header, i, bounds, printWhenExpression);
        }
        y += EReportTextStyle.TABLE_HEADER.getHeight();
        // The final y is the total height the header needs.
        return y;
    }

    /**
     * Adds one column header that is hidden together with the DDL-difference block. DOUBLE and
     * INTEGER columns are right-aligned to sit over their numbers, and every other type is
     * left-aligned.
     */
    protected void addGroupColumn(JasperDesign design, JRDesignBand header, int columnIndex, Rectangle bounds,
            JRDesignExpression printWhen) throws JRException {
        HorizontalAlignEnum alignment = HorizontalAlignEnum.LEFT;
        if( tableModel.getColumnType(columnIndex) == ICMReportTableModel.EColumnType.DOUBLE
                || tableModel.getColumnType(columnIndex) == ICMReportTableModel.EColumnType.INTEGER ) {
            alignment = HorizontalAlignEnum.RIGHT;
        }

        JRDesignTextField element = CMReportUtil.addText(design, header, tableModel.getColumnName(columnIndex),
                EReportTextStyle.TABLE_HEADER, Color.BLACK, bounds, alignment);
        element.setPrintWhenExpression(printWhen);
        element.setRemoveLineWhenBlank(true);
    }

    /**
     * Returns Jasper expression source, not display text, and it is evaluated per group. For
     * heading "Tables" it builds "Tables." + $F{ROW_GROUP_COUNT} + " - " + the sync-script label +
     * the object name field, so the third object prints as "Tables.3 - …" followed by its name.
     */
    protected String getGroupHeaderTitle() {
        String objectNameField = tableModel.getAdditionalFieldName(getRowResetFieldIndex());
        return new StringBuilder("\"").append(tableHeading).append(".\" + ").append("$F{").append(
                SchemaCompareResultModel.ROW_GROUP_COUNT).append("}").append(" + \" - \" + \"").append(Messages.SYNC_SCRIPT_FOR)
                .append(" \" + ").append("( $F{").append(objectNameField).append("} )").toString();

    }

    /**
     * Index 0 is the field getGroupHeaderTitle reads as the object name, which is OBJECT_NAME in
     * SchemaCompareResultModel.
     */
    @Override
    protected int getRowResetFieldIndex() {
        return 0;
    }
}
