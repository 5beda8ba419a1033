/*
 * Builds a JasperReports band that shows a logo image with header text to its right, both centred
 * vertically within the band. Both constructors hand off to initBand, the first taking the logo
 * and accent colour from preferences. initBand caps the image at 100 by 100, makes the band as
 * tall as the taller of the image and the stacked text, places the image and then the text through
 * CMReportUtil, and sets the band height last.
 */
package com.lanronia.change.report.components;

import com.lanronia.change.report.preferences.util.PreferencesUtil;
import com.lanronia.change.report.text.EReportTextStyle;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.IOException;
import java.net.URL;
import java.util.Map;

import javax.swing.ImageIcon;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.design.JRDesignBand;
import net.sf.jasperreports.engine.design.JasperDesign;

public class CMReportTitleBand extends JRDesignBand {

	private static final long serialVersionUID = 2844166940976616738L;

	public CMReportTitleBand(JasperDesign design, Map<String, Object> params) throws JRException {
		initBand(design, params, PreferencesUtil.getSelectedLogoURL(), PreferencesUtil.getSelectedAccentColor());
	}

	public CMReportTitleBand(JasperDesign design, Map<String, Object> params, URL logoImage, Color accentColor) throws JRException {
		initBand(design, params, logoImage, accentColor);
	}

	private void initBand(JasperDesign design, Map<String, Object> params, URL logoImage, Color accentColor) throws JRException {

		final int headerTextHeight = EReportTextStyle.HEADER.getHeight();
		final int subHeaderTextHeight = EReportTextStyle.SUBHEADER.getHeight();
		final ImageIcon logo = new ImageIcon(logoImage);
		final int imageHeight = Math.min(logo.getIconHeight(), 100);
		final int imageWidth = Math.min(logo.getIconWidth(), 100);
		final int totalTextHeight = headerTextHeight + subHeaderTextHeight + 3;
		// For example, a 60-pixel image with header height 20 and subheader height 14 gives text
		// height 20 + 14 + 3 = 37, so the band is 60 tall and the image top is 60/2 - 60/2 = 0.
		final int bandHeight = Math.max(imageHeight, totalTextHeight);
		
		// add image
		try {
			CMReportUtil.addImage(design, this, params, logoImage, new Rectangle(0, bandHeight / 2 - imageHeight / 2, imageWidth, imageHeight));
		} catch (IOException e) {
			// The IOException is wrapped so that callers only need to handle JRException.
			throw new JRException(e);
		}

		// add header text next to the image
		int y = bandHeight / 2 - headerTextHeight;
		int x = imageWidth + 4;

		CMReportUtil.addHeaderSectionText(design, this, accentColor, headerTextHeight, subHeaderTextHeight, bandHeight, y, x);
		
		this.setHeight(bandHeight);
	}

}
