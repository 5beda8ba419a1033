/*
 * Builds the report group that lists each compared record as column and value rows. Its header
 * prints the RECORD text followed by the value of the model's additional field at index 0. The
 * value column turns red when the additional field at index 1 is false. The superclass constructor
 * receives a null for one argument, and init() runs only after that constructor has returned.
 */
package com.lanronia.change.data.export.report.builder.detail;

import com.lanronia.change.report.components.AbstractRowGroups;
import com.lanronia.change.report.components.table.ICMReportTableModel;
import com.lanronia.change.report.text.EReportTextStyle;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.design.JRDesignConditionalStyle;
import net.sf.jasperreports.engine.design.JRDesignExpression;
import net.sf.jasperreports.engine.design.JasperDesign;

public class CMColumnRowGroup extends AbstractRowGroups {
	private static final long serialVersionUID = -2051163981318572231L;

	public CMColumnRowGroup(JasperDesign design, Map<String, Object> params,
			ICMReportTableModel tableModel, int bookmarkLevel, EReportTextStyle cellStyle,
			boolean showRowDividers, Color accentColor)
			throws JRException {
		super(design, params, tableModel, null, bookmarkLevel,
				cellStyle, showRowDividers, accentColor);

		init();
	}

	@Override
    protected String getGroupHeaderTitle() {
		String rowResetFieldName = tableModel.getAdditionalFieldName(getRowResetFieldIndex());
    	// Builds a Jasper expression, not a literal. With ColumnRowsModel, field 0 is ROW_RESET,
    	// so the text is "<RECORD> " + ( $F{ROW_RESET} ). The record number is concatenated when
    	// the report is filled.
    	return new StringBuilder("\"").append(Messages.RECORD).append(" \" + ").append("( $F{").append(rowResetFieldName).append("} )").toString();
	}

	@Override
    protected int getRowResetFieldIndex() {
    	// Additional field 0 carries the 1-based record number, so the group breaks each time a
    	// new record begins.
    	return 0;
    }

	@Override
    protected List<JRDesignConditionalStyle> getFieldConditionalStyles(int columnIndex) {
    	// Only the value column is styled. Every other column gets null, meaning no conditional
    	// styles.
    	if (columnIndex != 1)
    		return null;

    	String matchFieldName = tableModel.getAdditionalFieldName(1);
    	List<JRDesignConditionalStyle> styles = new ArrayList<JRDesignConditionalStyle>();
    	JRDesignExpression alternateExpression = new JRDesignExpression();
    	alternateExpression.setValueClass(Boolean.class);
    	// Negates additional field 1, the match flag, so the style below applies to values that
    	// did not match.
    	alternateExpression.setText(new StringBuilder("new Boolean(!$F{").append(matchFieldName).append("}.booleanValue())").toString());

        JRDesignConditionalStyle alternateStyle = new JRDesignConditionalStyle();
        alternateStyle.setForecolor(Color.RED);
        alternateStyle.setConditionExpression(alternateExpression);
        styles.add(alternateStyle);
		return styles;
    }
	
	@Override
	protected boolean alternateRowColor() {
		// Always requests alternating row colours for this group.
		return true;
	}
}
