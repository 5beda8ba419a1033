/*
 * Contract for turning a job's info into a filled JasperReports print, laid out by paper size,
 * orientation and margins, and styled with a logo and an accent color.
 */
package com.lanronia.change.report.builder;

import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.report.paper.Margins;
import com.lanronia.change.report.paper.PaperSize;

import java.awt.Color;
import java.net.URL;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;

/**
 * The report builder interface.
 */
public interface ICMReportBuilder {

	/**
	 * The report orientation.
	 */
	public enum EOrientation {

		PORTRAIT,
		LANDSCAPE;
	}

	/**
	 * Implementations may throw JRException when compiling or filling the report fails.
	 */
	JasperPrint buildReport(String reportTitle, PaperSize paperSize, final EOrientation orientation, Margins margins, IReportJobInfo jobInfo, final URL logo, final Color accentColor) throws JRException;
}
