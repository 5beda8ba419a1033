/*
 * Writes the report held by the inherited job info to a PDF file through JasperReports, and names
 * that file from the job's execution time. outputToFile resolves the target file, takes the filled
 * print from the base class and exports it, while outputToString returns only the format label,
 * not the document.
 */
package com.lanronia.change.schema.export.archive;

import com.lanronia.change.export.OutputType;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;

import org.apache.log4j.Logger;

/**
 * Exports a schema archive results to PDF.
 */
public class SchemaArchivePDFExporter extends ArchiveResultJasperExporter {
	/** The log. */
	private Logger log = Logger.getLogger(SchemaArchivePDFExporter.class);

	public File outputToFile(String path, boolean generateName) throws IOException {
		File outputFile = getFileFromPath(path, generateName);
		JasperPrint jasperPrint = getJasperPrint();
		try {
			// A JRException is logged and rethrown as an IOException.
			JasperExportManager.exportReportToPdfFile(jasperPrint, outputFile.getAbsolutePath());
		} catch (JRException e) {
			log.error(e);
			throw new IOException(e);
		}
		return outputFile;
	}

	protected String generateFileName() {
		// The pattern gives fourteen digits from year down to second, which fill the PDF file name
		// message; jobInfo must already be set, since its execution time is read.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss"); //$NON-NLS-1$
		return MessageFormat.format(Messages.SchemaArchivePDFExporter_FileName,
				formatter.format(jobInfo.getExecutionTime()));
	}

	@Override
	public OutputType getOutputType() {
		return OutputType.PDF;
	}

	public String outputToString() {
		return "PDF"; //$NON-NLS-1$
	}
}
