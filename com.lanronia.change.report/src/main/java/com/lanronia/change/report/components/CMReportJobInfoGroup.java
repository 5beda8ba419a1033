package com.lanronia.change.report.components;

import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.util.TimeFormat;

import java.awt.Color;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.LinkedHashMap;
import java.util.Locale;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.design.JRDesignBand;
import net.sf.jasperreports.engine.design.JRDesignGroup;
import net.sf.jasperreports.engine.design.JRDesignSection;
import net.sf.jasperreports.engine.design.JasperDesign;

/**
 * Creates a group header band which contains labels and values
 * provided by the reportJobInfo argument, plus any additional properties given.
 * The text describes the metadata of the job.
 * The linePrefix is added to group titles so that the group titles are consistent with TOC
 * entries in the document outline.
 */
public class CMReportJobInfoGroup extends JRDesignGroup  {
	private static final long serialVersionUID = -1912656685660852491L;

	public CMReportJobInfoGroup(JasperDesign jasperDesign, 
			IReportJobInfo reportJobInfo,
			String linePrefix, Color accentColor, 
			LinkedHashMap<String,String> propertiesToLabelMap) throws JRException { 
		JRDesignBand band = new JRDesignBand();

		// Insertion order is print order. A later put with an existing label replaces its value
		// but keeps its original position.
		LinkedHashMap<String,String> indexValues = new LinkedHashMap<String,String>();
		// The name, project and host are trimmed, so a null value from the job info throws
		// NullPointerException.
		indexValues.put(Messages.JOB_NAME_LABEL, reportJobInfo.getJobName().trim());
		indexValues.put(Messages.PROJECT_LABEL, reportJobInfo.getProject().trim());				
		indexValues.put(Messages.JOB_HOST_LABEL, reportJobInfo.getJobHost().trim());
		DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.getDefault());
		// A missing execution time prints as an empty value rather than failing.
		String executionTimeText = reportJobInfo.getExecutionTime() == null ? "" : dateFormat.format(reportJobInfo.getExecutionTime());
		indexValues.put(Messages.RUN_TIME_LABEL, executionTimeText);
		indexValues.put(Messages.ELAPSED_TIME_LABEL, TimeFormat.formatElapsed(reportJobInfo.getElapsedTimeInMilliseconds()));

		// Extra properties follow the standard rows; a key equal to a standard label overwrites
		// that row's value in place.
		if ( propertiesToLabelMap != null ) {
			for ( String key : propertiesToLabelMap.keySet() ) {
				indexValues.put(key, propertiesToLabelMap.get(key));
			}
		}

		// add job notes if present
		if ( reportJobInfo.getJobNotes() != null && reportJobInfo.getJobNotes().trim().length() > 0) {
			indexValues.put(Messages.JOB_NOTES_LABEL, reportJobInfo.getJobNotes());
		}

		// add section heading using job name
		String title = Messages.JOB_OVERVIEW_LABEL;
		// The untrimmed job name is substituted into the pattern, so the pattern follows
		// MessageFormat quoting rules.
		title = MessageFormat.format(title, reportJobInfo.getJobName());
		String shortTitle = Messages.JOB_OVERVIEW_SHORT_LABEL;
		shortTitle = MessageFormat.format(shortTitle, reportJobInfo.getJobName());
		// The prefix keeps the heading consistent with the document outline.
		int y = CMReportUtil.addSectionHeading(jasperDesign, band, linePrefix + title, linePrefix + shortTitle, accentColor, 1);
		// addSectionHeading returns the y below the heading, and addPropertiesAndValues returns
		// the height it used.
		y += CMReportUtil.addPropertiesAndValues(jasperDesign, band, indexValues, y);
		y += 6;
		// This leaves 6 points after the rows, plus 3 more of band padding.
		band.setHeight(y + 3);

		// need a unique name, or JasperReports complains
		setName(getClass().getName() + System.identityHashCode(this));
		((JRDesignSection) getGroupHeaderSection()).addBand(band);
	}
}
