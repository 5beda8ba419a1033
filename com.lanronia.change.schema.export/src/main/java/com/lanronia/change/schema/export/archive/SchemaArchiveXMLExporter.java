/*
 * Builds a dom4j document from one schema archive job info and writes it either to a file or to a
 * string. getXMLDocument adds the job attributes and the job source, then a results element that
 * carries the archive version, and addResultElements nests catalog, type and object elements under
 * it from the grouped job results. Both outputs use the shared XML output format, and unlike the
 * PDF and RTF exporters the file name message here also receives the lower-cased output type.
 */
package com.lanronia.change.schema.export.archive;

import com.lanronia.change.export.OutputType;
import com.lanronia.change.export.impl.XMLExportUtil;
import com.lanronia.change.schema.export.report.jobinfo.results.archive.DefaultSchemaArchiveResults;
import com.lanronia.change.schema.export.report.jobinfo.results.archive.ISchemaObjectArchiveResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

/**
 * Exports schema archive results to XML.
 */
public class SchemaArchiveXMLExporter extends ArchiveResultJasperExporter {
	@Override
	public OutputType getOutputType() {
		return OutputType.XML;
	}

	public File outputToFile(String path, boolean generateName) throws IOException {
		OutputFormat format = XMLExportUtil.getOutputFormat();
		org.dom4j.Document document = getXMLDocument();
		File outputFile = getFileFromPath(path, generateName);
		// The document is built before the file stream is opened, so a failure while building
		// opens no file; the writer's close in finally releases the stream even when writing
		// fails.
		XMLWriter writer = new XMLWriter(new FileOutputStream(outputFile), format);
		try {
			writer.write(document);
		} finally {
			writer.close();
		}
		return outputFile;
	}

	public String outputToString() {
		org.dom4j.Document doc = getXMLDocument();

		try {
			OutputFormat format = XMLExportUtil.getOutputFormat();
			StringWriter writer = new StringWriter();
			XMLWriter xmlWriter = new XMLWriter(writer, format);
			xmlWriter.write(doc);

			return writer.toString();
		} catch (IOException e) {
			// If the formatted write fails, the unformatted dom4j serialization is returned
			// instead, so callers never see an IOException from this method.
			return doc.asXML();
		}
	}

	protected String generateFileName() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss"); //$NON-NLS-1$
		// The message gets two arguments: the fourteen-digit timestamp and the lower-cased text of
		// the output type, which for this exporter is always OutputType.XML.
		return MessageFormat.format(Messages.AbstractArchiveExporter_FileName, formatter.format(jobInfo
				.getExecutionTime()), getOutputType().toString().toLowerCase());
	}

	/**
	 * Returns the archive results in a XML Document.
	 * 
	 * @return The archive results in a XML Document.
	 */
	private Document getXMLDocument() {
		assert jobInfo != null;

		Document document = DocumentHelper.createDocument();

		Element root = document.addElement(Messages.SchemaArchiveXMLExporter_SchemaArchive);
		XMLExportUtil.addJobAttributes(root, jobInfo);
		Element jobSourceElement = XMLExportUtil.createSourceElement(root, jobInfo.getJobSource());

		// Create results for this source
		Element resultsElement = XMLExportUtil.createResultElement(jobSourceElement);
		resultsElement.addAttribute(Messages.SchemaArchiveXMLExporter_ARCHIVE_VERSION, jobInfo.getVersionName());
		addResultElements(resultsElement);

		return document;
	}

	/**
	 * Adds the result elements to the root.
	 * 
	 * @param root
	 *            The root.
	 */
	private void addResultElements(Element root) {
		// The cast assumes the job info yields DefaultSchemaArchiveResults, as
		// SchemaArchiveJobInfo does; that class ignores the source argument and builds its grouped
		// results once, caching them for later calls.
		DefaultSchemaArchiveResults jobResults = (DefaultSchemaArchiveResults) jobInfo.getJobResults(null);
		List<String> archivedCatalogs = jobResults.getCatalogNames();

		for (String archivedCatalog : archivedCatalogs) {
			Element catalogElement = null;

			// A null catalog gets no catalog element, so the type elements for it are attached
			// directly to the results element.
			if (archivedCatalog != null) {
				catalogElement = root.addElement(Messages.SchemaArchiveXMLExporter_Catalog);
				catalogElement.addAttribute(Messages.SchemaArchiveXMLExporter_Name, archivedCatalog);
			}

			List<String> archivedTypes = jobResults.getArchivedTypes(archivedCatalog);

			for (String archivedType : archivedTypes) {
				Element typeElement = catalogElement == null ? root.addElement(Messages.SchemaArchiveXMLExporter_Archive)
						: catalogElement.addElement(Messages.SchemaArchiveXMLExporter_Archive);
				typeElement.addAttribute(Messages.SchemaArchiveXMLExporter_Type, archivedType);
				typeElement.addAttribute(Messages.SchemaArchiveXMLExporter_Count, String.valueOf(jobResults
						.getArchivedObjectCount(archivedCatalog, archivedType)));
				List<ISchemaObjectArchiveResult> archivedObjects = jobResults.getArchivedObjects(archivedCatalog,
						archivedType);

				for (ISchemaObjectArchiveResult archivedObject : archivedObjects) {
					Element objectElement = typeElement.addElement(Messages.SchemaArchiveXMLExporter_Extract);
					objectElement.addAttribute(Messages.SchemaArchiveXMLExporter_Name, archivedObject.getObjectName());
					objectElement.addAttribute(Messages.SchemaArchiveXMLExporter_Type, archivedObject.getObjectType());

					// includeSyncddl is inherited; when it is set, each object's DDL becomes the
					// element text, and a null DDL is written as empty text.
					if (includeSyncddl) {
						objectElement.addText(archivedObject.getDDL() == null ? "" : archivedObject.getDDL()); //$NON-NLS-1$
					}
				}
			}
		}
	}
}
