package com.lanronia.change.export.impl;

import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.report.jobinfo.source.IReportJobSource;

import java.text.SimpleDateFormat;
import java.util.Map;

import org.dom4j.Element;
import org.dom4j.io.OutputFormat;

/**
 * Shared parts of the exporters that write job results as XML: the output format, the job's
 * attributes on the root element, and the elements of the job's sources and results. A source's
 * properties become attributes of its element, named by their keys; null values are left out.
 */
public final class XMLExportUtil {
	private static final String ENCODING = "UTF-8"; //$NON-NLS-1$
	private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"; //$NON-NLS-1$

	private static final String TAG_SOURCE = "Source"; //$NON-NLS-1$
	private static final String TAG_RESULT = "Result"; //$NON-NLS-1$

	private static final String ATTR_NAME = "name"; //$NON-NLS-1$
	private static final String ATTR_TYPE = "type"; //$NON-NLS-1$
	private static final String ATTR_PROJECT = "project"; //$NON-NLS-1$
	private static final String ATTR_VERSION = "version"; //$NON-NLS-1$
	private static final String ATTR_NOTES = "notes"; //$NON-NLS-1$
	private static final String ATTR_HOST = "host"; //$NON-NLS-1$
	private static final String ATTR_EXECUTION_TIME = "executionTime"; //$NON-NLS-1$
	private static final String ATTR_ELAPSED_TIME = "elapsedTime"; //$NON-NLS-1$

	private XMLExportUtil() {
	}

	/**
	 * @return the format the XML exports are written in: indented, UTF-8
	 */
	public static OutputFormat getOutputFormat() {
		OutputFormat format = OutputFormat.createPrettyPrint();
		format.setEncoding(ENCODING);
		return format;
	}

	/**
	 * Puts the job's name, type, project, version, notes, host, execution time and elapsed time
	 * (milliseconds) on the element.
	 */
	public static void addJobAttributes(Element element, IReportJobInfo jobInfo) {
		element.addAttribute(ATTR_NAME, jobInfo.getJobName());
		element.addAttribute(ATTR_TYPE, jobInfo.getJobTypeName());
		element.addAttribute(ATTR_PROJECT, jobInfo.getProject());
		element.addAttribute(ATTR_VERSION, jobInfo.getVersionName());
		element.addAttribute(ATTR_NOTES, jobInfo.getJobNotes());
		element.addAttribute(ATTR_HOST, jobInfo.getJobHost());
		if (jobInfo.getExecutionTime() != null) {
			element.addAttribute(ATTR_EXECUTION_TIME, new SimpleDateFormat(DATE_FORMAT).format(jobInfo.getExecutionTime()));
		}
		element.addAttribute(ATTR_ELAPSED_TIME, String.valueOf(jobInfo.getElapsedTimeInMilliseconds()));
	}

	/**
	 * @return a new source element under the parent, with the source's attributes
	 */
	public static Element createSourceElement(Element parent, IReportJobSource source) {
		Element element = parent.addElement(TAG_SOURCE);
		if (source != null) {
			addJobSourceAttributes(element, source);
		}
		return element;
	}

	/**
	 * Puts the source's name and properties on the element.
	 */
	public static void addJobSourceAttributes(Element element, IReportJobSource source) {
		element.addAttribute(ATTR_NAME, source.getName());
		Map<String, String> properties = source.getProperties();
		if (properties != null) {
			for (Map.Entry<String, String> property : properties.entrySet()) {
				element.addAttribute(property.getKey(), property.getValue());
			}
		}
	}

	/**
	 * @return a new, empty result element under the parent
	 */
	public static Element createResultElement(Element parent) {
		return parent.addElement(TAG_RESULT);
	}
}
