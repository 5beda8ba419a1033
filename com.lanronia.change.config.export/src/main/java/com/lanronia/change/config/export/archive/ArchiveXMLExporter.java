/*
 * Renders an archive version as XML using dom4j. getXMLDocument builds the tree from getJobInfo: a
 * root element with job attributes, then a source element, then a result element carrying the
 * version name, with property groups beneath it. outputToString and outputToFile each build a new
 * document from the current version and serialize it with the shared output format.
 */
package com.lanronia.change.config.export.archive;

import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.change.config.export.report.jobinfo.results.archive.IConfigurationArchiveResults;
import com.lanronia.change.export.OutputType;
import com.lanronia.change.export.impl.XMLExportUtil;
import com.lanronia.change.report.jobinfo.IReportJobInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

public class ArchiveXMLExporter extends ArchiveJasperExporter {

	public ArchiveXMLExporter() {

	}

	@Override
	public OutputType getOutputType() {
		return OutputType.XML;
	}

	@Override
	public String outputToString() {
		// The document is rebuilt from getJobInfo on every call, so it reflects the version set
		// most recently.
		Document doc = getXMLDocument();
		// falls back to unformatted output if formatted writing fails
		OutputFormat formatter;
		try {
			formatter = XMLExportUtil.getOutputFormat();
			StringWriter sw = new StringWriter();
			XMLWriter writer = new XMLWriter(sw, formatter);
			writer.write(doc);
			return sw.toString();
		} catch (IOException e) {
			return doc.asXML();
		}
	}

	@Override
	public File outputToFile(String path, boolean generateName)
			throws IOException {
		// Unlike outputToString, there is no fallback here: an IOException propagates to the
		// caller. The bytes are encoded with the encoding declared by the output format.
		OutputFormat formatter = XMLExportUtil.getOutputFormat();

		Document document = getXMLDocument();

		File outputFile = getFileFromPath(path, generateName);
		// The stream is opened before the try, so a failure here has nothing to close. Once it is
		// open, the finally closes it even if writing throws.
		OutputStream out = new FileOutputStream(outputFile);
		try {
			XMLWriter writer = new XMLWriter(out, formatter);
			writer.write(document);
			// Closing the writer flushes the buffered XML before the stream is closed.
			writer.close();
		} finally {
			out.close();
		}
		return outputFile;
	}

	private Document getXMLDocument() {
		IReportJobInfo jobInfo = getJobInfo();

		Document document = DocumentHelper.createDocument();
		Element rootElement = document.addElement(Messages.ArchiveXMLExporter_TagConfigArchive);

		XMLExportUtil.addJobAttributes(rootElement, jobInfo);
		
		// create the xml source node
		Element sourceElement = XMLExportUtil.createSourceElement(rootElement, jobInfo.getJobSource());

		// The cast relies on getJobInfo having built a DefaultConfigurationArchiveResults.
		IConfigurationArchiveResults results = (IConfigurationArchiveResults) jobInfo.getJobResults(null);
		Element resultElement = XMLExportUtil.createResultElement(sourceElement);
		
		// The version name goes on the result element, not on the root element.
		resultElement.addAttribute(Messages.ArchiveXMLExporter_ARCHIVE_VERSION, results.getVersionName());
		
		addPropertyGroups(resultElement, results);

		return document;
	}

	/**
	 * Adds one group element per group name, each holding one property element per property with
	 * name and value attributes. The order follows whatever the results object returns, and the
	 * parameter receives the result element.
	 */
	private void addPropertyGroups(Element columnsElement,
			IConfigurationArchiveResults results) {
		for (String propertyGroupName : results.getPropertyGroupNames()) {
			Element group = columnsElement.addElement(Messages.ArchiveXMLExporter_TagPropertyGroup);
			group.addAttribute(Messages.ArchiveXMLExporter_TagName, propertyGroupName);
			for (String propertyName : results.getPropertyNames(propertyGroupName)) {
				String propValue = results.getValue(propertyGroupName, propertyName);
				Element property = group.addElement(Messages.ArchiveXMLExporter_TagProperty);
				property.addAttribute(Messages.ArchiveXMLExporter_TagName, propertyName);
				// A null value is written as an empty attribute, so every property element has a
				// value attribute.
				property.addAttribute(Messages.ArchiveXMLExporter_TagValue, propValue == null ? "" : propValue); //$NON-NLS-1$
			}
		}
	}
	
	@Override
	protected String generateFileName()
	{
		Integer version = this.version.getVersionNumber();
		return Messages.bind(Messages.ArchiveXMLExporter_FileName, new Object[] { ArchiveUtils.getArchiveJobUniqueResourceName(this.version), version });
	}	

}
