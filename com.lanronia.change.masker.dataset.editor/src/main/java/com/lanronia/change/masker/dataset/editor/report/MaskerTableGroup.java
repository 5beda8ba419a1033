package com.lanronia.change.masker.dataset.editor.report;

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
 * Specialization of AbstractRowGroups for the masker dataset table.
 * It extends the column headers with the source and target column names.
 */
public class MaskerTableGroup
    extends AbstractRowGroups
{
	/**
	 * default serial version id.
	 */
	private static final long		serialVersionUID	= -2325265905317756396L;
	
	/**
	 * Constructor.
	 * 
	 * @param design Jasper design report object.
	 * @param params parameters map.
	 * @param tableModel the table model providing data.
	 * @param bookmarkLevel the level of the bookmark.
	 * @param cellStyle the cell render style.
	 * @param showRowDividers whether to show section row dividers in the table.
	 * @param sectionDividerColor color of the section row divider, can be null, 
	 * and the color may be modified for brightness by the row divider.
	 * @throws JRException if a report element can't be created.
	 */
	public MaskerTableGroup(JasperDesign design, Map<String, Object> params, ICMReportTableModel tableModel,
	    int bookmarkLevel, EReportTextStyle cellStyle, boolean showRowDividers, Color sectionDividerColor) throws JRException
	{
		// The argument passed as null is left to the superclass; this class adds no value for it.
		super(design, params, tableModel, null, bookmarkLevel, cellStyle, showRowDividers, sectionDividerColor);
		
		// Builds the report elements once the superclass state is set, so the overridden hooks
		// below can read tableModel.
		init();
	}
	
	protected String getGroupHeaderTitle()
	{
		String groupHeaderTitle;
		
		// use the group title field as group title
		String groupTitleField = tableModel.getAdditionalFieldName(1);
		// This builds a Jasper field expression rather than literal text. With TableRowsModel,
		// additional field 1 is GROUP_TITLE, which gives "( $F{GROUP_TITLE} )".
		groupHeaderTitle = "( $F{" + groupTitleField + "} )";
		
		return groupHeaderTitle;
	}
	
	protected int getRowResetFieldIndex()
	{
		// Additional field 0 drives the row reset. In TableRowsModel this is ROW_RESET, which
		// changes value for each table.
		return 0;
	}
	
	@Override
	protected void addGroupColumn(JasperDesign design, JRDesignBand header, int column, Rectangle bounds)
	    throws JRException
	{
		// return if the columns are not source or target. 
		// super method, adds for each table header, a group column header
		if(column != 0 && column != 1)
		{
			// Columns other than source and target keep the default group header.
			super.addGroupColumn(design, header, column, bounds);
			return;
		}
		
		// the width is calculated based on the table, that source or target can be not equal in
		// size, but we can't place 1 sub column over two independent columns.
		// just align the text based on its type (left, or right for numbers)
		HorizontalAlignEnum horizontalAlign = HorizontalAlignEnum.LEFT;
		
		// Only numeric columns are right-aligned. TableRowsModel reports every column as STRING,
		// so its source and target headers stay left-aligned.
		if(tableModel.getColumnType(column) == ICMReportTableModel.EColumnType.DOUBLE
		    || tableModel.getColumnType(column) == ICMReportTableModel.EColumnType.INTEGER)
		{
			horizontalAlign = HorizontalAlignEnum.RIGHT;
		}
		
		// the group column header field is an additional column followed by all main columns
		String headerFieldColumn = tableModel.getAdditionalFieldName(2 + column);
		
		CMReportUtil
		    .addFieldText(design, header, headerFieldColumn, EReportTextStyle.TABLE_HEADER, Color.BLACK, bounds, horizontalAlign, String.class,
		        false);
	}
}
