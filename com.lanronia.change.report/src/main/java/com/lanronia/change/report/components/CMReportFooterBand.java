/*
 * Builds the page footer and installs it on the design. The footer has an accent line at the top,
 * the footer message at the left, and two right-aligned text fields at the right. The nearer field
 * shows the current page number and the one to its left shows the page count. The constructor
 * draws the line and label, then calls addPageNumber to place both fields at the same offset below
 * the line. The band height covers that offset plus one footer text row.
 */
package com.lanronia.change.report.components;

import com.lanronia.change.report.text.EReportTextStyle;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Rectangle;

import net.sf.jasperreports.engine.JRAlignment;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExpression;
import net.sf.jasperreports.engine.design.JRDesignBand;
import net.sf.jasperreports.engine.design.JRDesignExpression;
import net.sf.jasperreports.engine.design.JRDesignTextField;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.type.EvaluationTimeEnum;
import net.sf.jasperreports.engine.type.HorizontalAlignEnum;

/**
 * Creates a page footer with a configurable accent-colored horizontal line followed by
 * the padded value of CM_FOOTER positioned below the line. The right-hand side of the page footer
 * contains text fields that show the page number and the page count.
 */
public class CMReportFooterBand extends JRDesignBand {
	private static final long serialVersionUID = -1105012302690304143L;

	@SuppressWarnings("unchecked")
	public CMReportFooterBand(JasperDesign design, Color accentColor) throws JRException {
		// draw accent line
		CMReportUtil.addLine(design, this, accentColor, 0);

		// label
		final int y = 3;
		String etText = Messages.CM_FOOTER;
		FontMetrics metrics = EReportTextStyle.getFontMetrics(EReportTextStyle.FOOTER);
		// The label box is the measured width of the footer text plus 15 points of padding, so the
		// left-aligned text has room and is not clipped.
		final int width = metrics.stringWidth(etText) + 15;
		Rectangle etTextBounds = new Rectangle(0, y, width, EReportTextStyle.FOOTER.getHeight());
		CMReportUtil.addText(design, this, etText, EReportTextStyle.FOOTER, Color.DARK_GRAY, etTextBounds, HorizontalAlignEnum.LEFT);

		// add page number
		addPageNumber(design, y);

		// A footer style 10 points high gives a 13-point band: the line sits at 0 and the text row
		// spans 3 to 13.
		setHeight(EReportTextStyle.FOOTER.getHeight() + y);

		// Constructing the band is enough to make it the design's page footer; the caller does not
		// set it again.
		design.setPageFooter(this);
	}

	@SuppressWarnings("unchecked")
	protected void addPageNumber(JasperDesign design, int y) throws JRException {
		// add current page number
		JRDesignTextField pageNumberElement = new JRDesignTextField();
		pageNumberElement.setHorizontalAlignment(HorizontalAlignEnum.RIGHT);
		JRDesignExpression exp = new JRDesignExpression();
		exp.setValueClass(String.class);
		// The message text and the built-in page number variable are joined with a Java '+' inside
		// the expression, so the field prints that prefix followed by the number.
		exp.setText(Messages.PAGE_NUMBER + "+" + CMReportParameters.P_PAGE_NUMBER);
		pageNumberElement.setExpression(exp);
		// PAGE evaluation fills the field as each page completes, so every page shows its own
		// number.
		pageNumberElement.setEvaluationTime(EvaluationTimeEnum.PAGE);
		FontMetrics metrics = EReportTextStyle.getFontMetrics(EReportTextStyle.FOOTER);
		// The box is sized from the widest expected page-number text plus 15, then pushed against
		// the column's right edge.
		final int width = metrics.stringWidth(Messages.BIG_PAGE_NUMBER) + 15;
		Rectangle bounds = new Rectangle(design.getColumnWidth() - width, y, width, EReportTextStyle.FOOTER.getHeight());
		CMReportUtil.addElement(design, this, pageNumberElement, EReportTextStyle.FOOTER, Color.DARK_GRAY, bounds);

		// page count
		JRDesignTextField pageCountElement = new JRDesignTextField();
		pageCountElement.setHorizontalAlignment(HorizontalAlignEnum.RIGHT);
		exp = new JRDesignExpression();
		exp.setValueClass(String.class);
		// This uses the same PAGE_NUMBER variable as the field above. Because it is filled at
		// REPORT time, when the variable holds the last page, it shows the total.
		exp.setText(Messages.PAGE_COUNT + "+" + CMReportParameters.P_PAGE_NUMBER);
		pageCountElement.setExpression(exp);
		pageCountElement.setEvaluationTime(EvaluationTimeEnum.REPORT);
		final int countWidth = metrics.stringWidth(Messages.BIG_PAGE_COUNT) + 15;
		// With column width 500, width 60 and countWidth 50, the number spans 440 to 500 and the
		// count spans 386 to 436, leaving a 4-point gap.
		bounds = new Rectangle(design.getColumnWidth() - width - countWidth - 4, y, countWidth, EReportTextStyle.FOOTER.getHeight());
		CMReportUtil.addElement(design, this, pageCountElement, EReportTextStyle.FOOTER, Color.DARK_GRAY, bounds);
	}
}
