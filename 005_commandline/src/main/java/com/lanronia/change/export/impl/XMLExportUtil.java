package com.lanronia.change.export.impl;

import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.report.jobinfo.source.IReportJobSource;
import com.lanronia.change.util.TimeFormat;

import java.text.DateFormat;
import java.util.Map;

import org.dom4j.Element;
import org.dom4j.io.OutputFormat;

/**
 * The parts that the XML exports of all job types share: the layout of the file, the job's
 * attributes, the element describing a job source (its report properties as attributes) and the
 * element holding the results.
 */
public final class XMLExportUtil {

	private static final String ELEMENT_SOURCE = "Source"; //$NON-NLS-1$
	private static final String ELEMENT_RESULTS = "Results"; //$NON-NLS-1$
	private static final String ATTR_JOB_NAME = "JobName"; //$NON-NLS-1$
	private static final String ATTR_PROJECT = "Project"; //$NON-NLS-1$
	private static final String ATTR_HOST = "Host"; //$NON-NLS-1$
	private static final String ATTR_START_TIME = "StartTime"; //$NON-NLS-1$
	private static final String ATTR_ELAPSED_TIME = "ElapsedTime"; //$NON-NLS-1$
	private static final String ATTR_NOTES = "Notes"; //$NON-NLS-1$

	private XMLExportUtil() {
	}

	/**
	 * @return the layout of the exported files: indented, in UTF-8
	 */
	public static OutputFormat getOutputFormat() {
		OutputFormat format = OutputFormat.createPrettyPrint();
		format.setEncoding("UTF-8"); //$NON-NLS-1$
		return format;
	}

	/**
	 * Adds the job's name, project, host, start time, elapsed time and notes to the element; a
	 * value the job lacks is left out.
	 */
	public static void addJobAttributes(Element element, IReportJobInfo jobInfo) {
		element.addAttribute(ATTR_JOB_NAME, jobInfo.getJobName());
		element.addAttribute(ATTR_PROJECT, jobInfo.getProject());
		element.addAttribute(ATTR_HOST, jobInfo.getJobHost());
		if (jobInfo.getExecutionTime() != null) {
			element.addAttribute(ATTR_START_TIME,
					DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT).format(jobInfo.getExecutionTime()));
		}
		element.addAttribute(ATTR_ELAPSED_TIME, TimeFormat.formatElapsed(jobInfo.getElapsedTimeInMilliseconds()));
		element.addAttribute(ATTR_NOTES, jobInfo.getJobNotes());
	}

	/**
	 * Adds an element for the job's source, with the source's attributes, to the parent.
	 * 
	 * @return the source element
	 */
	public static Element createSourceElement(Element parent, IReportJobSource source) {
		Element sourceElement = parent.addElement(ELEMENT_SOURCE);
		if (source != null) {
			addJobSourceAttributes(sourceElement, source);
		}
		return sourceElement;
	}

	/**
	 * Adds the source's report properties (name, type, platform, host, user...) to the element as
	 * attributes.
	 */
	public static void addJobSourceAttributes(Element element, IReportJobSource source) {
		for (Map.Entry<String, String> property : source.getProperties().entrySet()) {
			element.addAttribute(property.getKey(), property.getValue());
		}
	}

	/**
	 * Adds the element that holds the results to the parent.
	 * 
	 * @return the results element
	 */
	public static Element createResultElement(Element parent) {
		return parent.addElement(ELEMENT_RESULTS);
	}
}
