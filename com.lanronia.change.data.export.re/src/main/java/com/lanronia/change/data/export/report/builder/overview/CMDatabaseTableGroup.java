/*
 * Lays out the grouped detail section of the overview report as a JasperReports row group over a
 * multi-database table model such as DatabaseRowsModel. It reads that model's additional fields by
 * index. Field 0 restarts row numbering, field 1 is shown as the group heading, and fields 2 and 3
 * fill the first two header columns with the source and target names of the current database pair.
 * Every other header column is left to the base class.
 */
package com.lanronia.change.data.export.report.builder.overview;

import com.lanronia.change.report.components.AbstractRowGroups;
import com.lanronia.change.report.components.CMReportUtil;
import com.lanronia.change.report.components.table.ICMReportTableModel;
import com.lanronia.change.report.text.EReportTextStyle;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.design.JRDesignBand;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.type.HorizontalAlignEnum;

/**
 * Class used to generate and paginate the <code>DatabaseRowsModel</code> report.
 */
public class CMDatabaseTableGroup extends AbstractRowGroups {

	private static final long serialVersionUID = -2325265905317756396L;

	/**
	 * Build a new <code>CMDatabaseTableGroup</code> using the supplied values.
	 */
	public CMDatabaseTableGroup(JasperDesign jasperDesign, Map<String, Object> parameterMap, ICMReportTableModel tableModel, int groupId, EReportTextStyle collapsedStyle, boolean showDetailedTableBorders, Color accentColor) throws JRException {
		// We provide a null title as we will deal with this in our 
		// own specific way.		
		super(jasperDesign, parameterMap, tableModel, null, groupId, collapsedStyle, showDetailedTableBorders, accentColor);
		init();
	}

	@Override
	protected String getGroupHeaderTitle() {
		// Returns a JasperReports expression rather than plain text: with DatabaseRowsModel, field
		// 1 is GROUP_TITLE, giving ( $F{GROUP_TITLE} ), which evaluates to the current row's
		// section heading.
		String groupFieldName = tableModel.getAdditionalFieldName(1);
		String headertext = "( $F{" + groupFieldName + "} )";
		return headertext;
	}

	/**
	 * The value in additional field 0 changes when the database pair changes, which is what lets
	 * numbering restart per pair.
	 */
	@Override
	protected int getRowResetFieldIndex() {
		// Additional field 0 is understood to be the field used for the restarting numbering.
		return 0;
	}

	@Override
	protected void addGroupColumn(JasperDesign jasperDesign, JRDesignBand headerBand, int columnIndex, Rectangle reportBounds) throws JRException {
		if(columnIndex == 0 || columnIndex == 1){
			// Text is left aligned unless the column is numeric; DatabaseRowsModel types columns 0
			// and 1 as STRING, so they stay left aligned.
			HorizontalAlignEnum textAlignment = HorizontalAlignEnum.LEFT;
			if (tableModel.getColumnType(columnIndex) == ICMReportTableModel.EColumnType.DOUBLE || tableModel.getColumnType(columnIndex) == ICMReportTableModel.EColumnType.INTEGER) {
				textAlignment = HorizontalAlignEnum.RIGHT;
			}
			// Header columns 0 and 1 map to additional fields 2 and 3, which are SOURCE_TITLE and
			// TARGET_TITLE for DatabaseRowsModel, so the header shows the pair's names instead of
			// fixed column labels.
			String fieldName = tableModel.getAdditionalFieldName(2 + columnIndex);
			CMReportUtil.addFieldText(jasperDesign, headerBand, fieldName, EReportTextStyle.TABLE_HEADER, Color.BLACK, reportBounds, textAlignment, String.class, false);
		}else{
			super.addGroupColumn(jasperDesign, headerBand, columnIndex, reportBounds);
		}
		
	}
	
	

}
