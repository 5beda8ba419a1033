/*
 * Builds a finished JasperReports print for one job by laying out a page-sized design, adding
 * title, page header and footer bands, and then numbered sections for the job, its source and any
 * targets, before the subclass adds its own detail sections through fillInDetails. A single
 * parameter map is shared by the bands, the groups and fillInDetails, and any of them may add
 * entries to it. The design is compiled and filled only at the end, so every section and parameter
 * must already be in place when fillInDetails returns. Subclasses also supply the extra job-info
 * rows that go into the job section.
 */
package com.lanronia.change.report.builder;

import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.report.components.AbstractCMReportJobSourceInfoGroup;
import com.lanronia.change.report.components.CMReportFooterBand;
import com.lanronia.change.report.components.CMReportHeaderBand;
import com.lanronia.change.report.components.CMReportJobInfoGroup;
import com.lanronia.change.report.components.CMReportJobSourceInfoBand;
import com.lanronia.change.report.components.CMReportJobSourceListInfoBand;
import com.lanronia.change.report.components.CMReportTitleBand;
import com.lanronia.change.report.components.CMReportUtil;
import com.lanronia.change.report.components.Messages;
import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.report.paper.Margins;
import com.lanronia.change.report.paper.PaperSize;
import com.lanronia.dbconnection.utils.ETRuntimeException;

import java.awt.Color;
import java.net.URL;
import java.text.DateFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.design.JRDesignBand;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.type.OrientationEnum;
import net.sf.jasperreports.engine.type.WhenNoDataTypeEnum;

public abstract class AbstractCMReportBuilder implements ICMReportBuilder {

	/**
	 * Create the report.
	 * 
	 * @param paperSize
	 * @param orientation
	 * @throws JRException
	 */
	@Override
	public JasperPrint buildReport(final String reportTitle, final PaperSize paperSize, final EOrientation orientation, final Margins margins, final IReportJobInfo jobInfo, final URL logo, final Color accentColor) throws JRException {

		// Validate Edition
		if (EditionManager.isAllowed(EFeature.REPORTING) == false)
			throw new ETRuntimeException("Reporting is only available in DB Change Manager Developer, Professional, and Enterprise.");

		// Filled with values by the band and group constructors, by fillInDetails and finally with
		// TITLE and SUBTITLE; the fill at the end reads whatever it holds at that point.
		final Map<String, Object> params = new HashMap<String, Object>();
		// Each section takes the current value and then increments it. For example, job info gets
		// 1, the source gets 2, a single target gets 3 and the details start at 4; with no targets
		// the details start at 3.
		int chapter = 1;

		JasperDesign design = new JasperDesign();
		design.setName(Messages.CM_REPORT);
		// 2 = landscape, 1 = portrait
		if (orientation == ICMReportBuilder.EOrientation.LANDSCAPE)
			design.setOrientation(OrientationEnum.LANDSCAPE);
		else
			design.setOrientation(OrientationEnum.PORTRAIT);

		design.setLeftMargin(margins.getLeft());
		design.setRightMargin(margins.getRight());
		design.setTopMargin(margins.getTop());
		design.setBottomMargin(margins.getBottom());
		design.setColumnCount(1);
		// The paper's pixel width and height are swapped for landscape. For example, with a
		// 612x792 size and 36-pixel side margins, portrait gives a 540 column and landscape gives
		// a 792-wide page with a 720 column.
		if (design.getOrientationValue() == OrientationEnum.PORTRAIT) {
			design.setPageWidth(paperSize.getPixelSize().getWidth());
			design.setPageHeight(paperSize.getPixelSize().getHeight());
			design.setColumnWidth(paperSize.getPixelSize().getWidth() - margins.getLeft() - margins.getRight());
		} else {
			design.setPageWidth(paperSize.getPixelSize().getHeight());
			design.setPageHeight(paperSize.getPixelSize().getWidth());
			design.setColumnWidth(paperSize.getPixelSize().getHeight() - margins.getLeft() - margins.getRight());
		}

		// Build report bands
		design.setTitle(new CMReportTitleBand(design, params, logo, accentColor));
		design.setPageHeader(new CMReportHeaderBand(design, accentColor));
		design.setPageFooter(new CMReportFooterBand(design, accentColor));
		design.setColumnHeader(new JRDesignBand());
		design.setColumnFooter(new JRDesignBand());

		// Job Info Section
		design.addGroup(new CMReportJobInfoGroup(design, jobInfo, CMReportUtil.formatSection(chapter++, -1, -1), accentColor, getAdditionalJobInfoProperties(jobInfo)));

		// Source Info Section
		design.addGroup(new CMReportJobSourceInfoBand(design, AbstractCMReportJobSourceInfoGroup.ESourceTarget.SOURCE, jobInfo.getJobSource(), CMReportUtil.formatSection(chapter++, -1, -1), accentColor));
		// A null or empty target list adds no target section and does not advance the chapter.
		// Exactly one target gets a single info band, and two or more get a list band that also
		// writes into params.
		if ((jobInfo.getJobTargets() != null) && (jobInfo.getJobTargets().size() == 1))
			design.addGroup(new CMReportJobSourceInfoBand(design, AbstractCMReportJobSourceInfoGroup.ESourceTarget.TARGET, jobInfo.getJobTargets().get(0), CMReportUtil.formatSection(chapter++, -1, -1), accentColor));
		else if ((jobInfo.getJobTargets() != null) && (jobInfo.getJobTargets().size() > 1))
			design.addGroup(new CMReportJobSourceListInfoBand(design, params, AbstractCMReportJobSourceInfoGroup.ESourceTarget.TARGET, jobInfo.getJobTargets(), CMReportUtil.formatSection(chapter++, -1, -1), accentColor));

		// The subclass receives the next free chapter number as its first section number; the
		// increment after it is not read again.
		fillInDetails(design, params, jobInfo, accentColor, chapter++);

		// Print all sections except the detail when there is no data
		design.setWhenNoDataType(WhenNoDataTypeEnum.ALL_SECTIONS_NO_DETAIL);

		// Pass in the report parameters
		params.put("TITLE", jobInfo.getJobTypeName());
		// For example, a title "Compare" produces "Compare ( <long date> <short time> )",
		// formatted in the JVM default locale from the job's execution time.
		params.put("SUBTITLE", reportTitle + " ( " + DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT).format(jobInfo.getExecutionTime()) + " )");

		// Compiling happens after all groups exist, and the ALL_SECTIONS_NO_DETAIL setting keeps
		// the title, headers and groups printing when no detail rows arrive.
		JasperReport report = JasperCompileManager.compileReport(design);
		JasperPrint jasperPrint = JasperFillManager.fillReport(report, params);

		return jasperPrint;
	}

	protected abstract String getSubtitle();

	/**
	 * The insertion order of the returned map is the order of the extra rows in the job info
	 * section.
	 */
	protected abstract LinkedHashMap<String, String> getAdditionalJobInfoProperties(IReportJobInfo jobInfo);

	/**
	 * May add groups to the design and entries to params; both must be complete on return because
	 * compile and fill follow immediately.
	 */
	protected abstract void fillInDetails(final JasperDesign design, final Map<String, Object> params, final IReportJobInfo jobInfo, final Color accentColor, final int chapter) throws JRException;
}
