/*
 * Builds a group whose header band shows the properties of one source or target datasource under a
 * section heading. The property map comes from the inherited buildParameterMap. Heading and
 * property rows are stacked downward, and the band height is derived from where the last row ends.
 */
package com.lanronia.change.report.components;

import com.lanronia.change.report.jobinfo.source.IReportJobSource;

import java.awt.Color;
import java.util.LinkedHashMap;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.design.JRDesignBand;
import net.sf.jasperreports.engine.design.JRDesignSection;
import net.sf.jasperreports.engine.design.JasperDesign;

/**
 * Creates a band that displays the metadata describing the source/target
 * datasource.
 */
public class CMReportJobSourceInfoBand extends AbstractCMReportJobSourceInfoGroup {
	private static final long serialVersionUID = 4467263868281695266L;

	public CMReportJobSourceInfoBand(JasperDesign jasperDesign, ESourceTarget sourceTarget, IReportJobSource datasource, String linePrefix, Color accentColor) throws JRException {
		JRDesignBand band = new JRDesignBand();
		LinkedHashMap<String, String> propertyMap = buildParameterMap(datasource);
		String title = Messages.SOURCE_DATASOURCE_LABEL;
		// Any value other than TARGET, including null, keeps the source title.
		if ( sourceTarget == ESourceTarget.TARGET )
			title = Messages.TARGET_DATASOURCE_LABEL;
		final int y = CMReportUtil.addSectionHeading(jasperDesign, band, linePrefix + title, linePrefix + title, accentColor, 1);
		// addSectionHeading returns the y below the heading, and addPropertiesAndValues returns
		// the height it used. With a heading ending at 20 and rows taking 48, previousLabelY is
		// 68.
		final int previousLabelY = y + CMReportUtil.addPropertiesAndValues(jasperDesign, band, propertyMap, y);
		final int groupHeight = previousLabelY + 6;
		// Continuing that example, groupHeight is 74 and the band is 77 high.
		band.setHeight(groupHeight + 3);

		// need a unique name, or JasperReports complains
		setName(getClass().getName() + System.identityHashCode(this));
		((JRDesignSection) getGroupHeaderSection()).addBand(band);
	}
}
