/*
 * Builds a header band with the header and subheader text in an accent color, and hides it on the
 * first page. Both constructors delegate to initBand. One takes the color directly and the other
 * looks up the accent color chosen in preferences.
 */
package com.lanronia.change.report.components;

import com.lanronia.change.report.preferences.util.PreferencesUtil;
import com.lanronia.change.report.text.EReportTextStyle;

import java.awt.Color;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.design.JRDesignBand;
import net.sf.jasperreports.engine.design.JasperDesign;

/**
 * A header band that contains the header and subheader text drawn with the accent color.
 * The band is printed on every page except the first.
 */
public class CMReportHeaderBand extends JRDesignBand {
	private static final long serialVersionUID = -8854160737835494448L;

	public CMReportHeaderBand(JasperDesign design, Map<String, Object> params) throws JRException {
		// The color comes from the stored preference selection rather than from the map argument.
		Color accentColor = PreferencesUtil.getSelectedAccentColor();
		initBand(design, accentColor);
	}
	
	@SuppressWarnings("unchecked")
	public CMReportHeaderBand(JasperDesign design, Color accentColor) throws JRException {
		initBand(design, accentColor);
	}
	
	private void initBand(JasperDesign design, Color accentColor) throws JRException {
		final int headerTextHeight = EReportTextStyle.HEADER.getHeight();
		final int subHeaderTextHeight = EReportTextStyle.SUBHEADER.getHeight();
		// The text block holds both rows plus 3 points between them.
		final int totalTextHeight = headerTextHeight + subHeaderTextHeight + 3;
		// With both heights 12, the total is 27 and y is 27/2 - 12 = 13 - 12 = 1, using integer
		// division.
		final int y = totalTextHeight / 2 - headerTextHeight;
		final int x = 4;
		CMReportUtil.addHeaderSectionText(design, this, accentColor, headerTextHeight, subHeaderTextHeight, totalTextHeight, y, x);
		
		// Six points beyond the text block give the band its bottom spacing.
		setHeight(totalTextHeight + 6);
		// The print-when expression suppresses this band on page 1, so the header appears only
		// from page 2 onward.
		setPrintWhenExpression(CMReportUtil.getJRDesignExpressionFor(CMReportUtil.getNotFirstPageCondition()));
	}
}
