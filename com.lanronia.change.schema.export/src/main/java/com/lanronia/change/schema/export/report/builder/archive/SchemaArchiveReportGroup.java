/*
 * Report group for sync DDL extracts that repeats for each object. Its header shows a numbered
 * heading with the object's name, then label/value lines for name and type read from report
 * fields, then an accent line. init runs right after the superclass constructor, which receives
 * the design, params, model, heading and style.
 */
package com.lanronia.change.schema.export.report.builder.archive;

import com.lanronia.change.report.components.AbstractRowGroups;
import com.lanronia.change.report.components.CMReportUtil;
import com.lanronia.change.report.components.table.ICMReportTableModel;
import com.lanronia.change.report.text.EReportTextStyle;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.design.JRDesignBand;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.type.HorizontalAlignEnum;

public class SchemaArchiveReportGroup extends AbstractRowGroups
{
	private static final long	serialVersionUID	= -8010360862183301028L;

	public SchemaArchiveReportGroup(JasperDesign design, Map<String, Object> params, ICMReportTableModel tableModel, String tableHeading, int bookmarkLevel, EReportTextStyle cellStyle, boolean showRowDividers, Color accentColor) throws JRException
	{
		super(design, params, tableModel , tableHeading, bookmarkLevel, cellStyle, showRowDividers, accentColor);
		init();
	}

	protected int createGroupHeader(JRDesignBand header) throws JRException
	{
		String bookmarkExpression = getGroupHeaderTitle();
		int y = CMReportUtil.addExpressionSectionHeading(design, header, bookmarkExpression, bookmarkExpression, accentColor, bookmarkLevel);
		
		FontMetrics fm = EReportTextStyle.getFontMetrics(EReportTextStyle.LABEL);
		int valueColumnX = 0;
		
		List<String> fieldNames = new ArrayList<String>();
		fieldNames.add("OBJECT_NAME");
		fieldNames.add("OBJECT_TYPE");
		
		List<String> labelNames = new ArrayList<String>();
		labelNames.add(Messages.NAME_LABEL);
		labelNames.add(Messages.TYPE_LABEL);
		
		for(String key : fieldNames)
		{
			// The value column starts 4 past the widest field key string measured in the label
			// font. For example, widths 60 and 55 give x = 64, and the labels get width 60.
			valueColumnX = Math.max(valueColumnX, fm.stringWidth(key));
		}
		valueColumnX += 4;
		
		for(int i = 0; i < fieldNames.size(); i++)
		{
			String fieldName = fieldNames.get(i);
			
			Rectangle labelBounds = new Rectangle(0, y, valueColumnX - 4, EReportTextStyle.LABEL.getHeight());
			String labelName = labelNames.get(i);
			CMReportUtil.addText(design, header, labelName, EReportTextStyle.LABEL, Color.BLACK, labelBounds, HorizontalAlignEnum.LEFT);

			// The value height comes from the label text wrapped to the remaining width in TEXT
			// style.
			int notesHeight = CMReportUtil.getParagraphHeight(labelName, design.getColumnWidth() - valueColumnX, EReportTextStyle.TEXT);
			Rectangle bounds = new Rectangle(valueColumnX, y, design.getColumnWidth() - valueColumnX, notesHeight);
			
			// The field class comes from the model's additional field type at the same index, so
			// OBJECT_NAME and OBJECT_TYPE must be the model's fields 0 and 1.
			CMReportUtil.addFieldText(design, header, fieldName, EReportTextStyle.TEXT, Color.BLACK, bounds, HorizontalAlignEnum.LEFT, tableModel.getAdditionalFieldType(i).getTypeClass(), false);
			// Each line advances by its height plus 3 of spacing; the line below adds another 3.
			y += bounds.height + 3;
		}
		
		CMReportUtil.addLine(design, header, accentColor, y);
		y += 3;
		return y;
	}
	
	protected String getGroupHeaderTitle()
	{
		String objectNameField = tableModel.getAdditionalFieldName(getRowResetFieldIndex());
		// Builds a Jasper expression, not plain text: the quoted heading plus ".", the
		// ROW_GROUP_COUNT field, " - ", the extract label and the name field chosen by
		// getRowResetFieldIndex. For example, heading 3.2 gives 3.2.1 - label and name for the
		// first object.
		return "\"" + tableHeading + ".\" + " + "$F{" + "ROW_GROUP_COUNT" +"}" + " + \" - \" + \"" + Messages.ExtractForLabel + "\" + " + "( $F{" + objectNameField + "} )";
	}
	
	protected int getRowResetFieldIndex()
	{
		// Field 0 of the model supplies the object name in the title.
		return 0;
	}
}
