package com.lanronia.change.report.components;

import java.awt.Color;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.design.JRDesignBand;
import net.sf.jasperreports.engine.design.JRDesignGroup;
import net.sf.jasperreports.engine.design.JRDesignSection;
import net.sf.jasperreports.engine.design.JasperDesign;

/**
 * Creates a group header containing a section heading drawn with a configurable accent color.
 * The short title is used as the bookmark label at the given bookmark level.
 */
public class CMReportSectionHeadingGroup extends JRDesignGroup {
	private static final long serialVersionUID = 5159225111826178003L;

	@SuppressWarnings("unchecked")
	public CMReportSectionHeadingGroup(JasperDesign design, String title, String shortTitle, int bookmarkLevel, Color accentColor) throws JRException {
		JRDesignBand band = new JRDesignBand();
		// addSectionHeading returns the y below the heading, which serves directly as the band
		// height.
		int height = CMReportUtil.addSectionHeading(design, band, title, shortTitle, accentColor, bookmarkLevel);
		band.setHeight(height);

		// need a unique name, or JasperReports complains
		setName(getClass().getName() + System.identityHashCode(this));
		((JRDesignSection) getGroupHeaderSection()).addBand(band);
	}
}
