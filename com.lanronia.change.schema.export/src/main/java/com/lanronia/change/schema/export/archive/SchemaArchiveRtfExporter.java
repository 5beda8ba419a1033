/*
 * Writes the report held by the inherited job info to an RTF file through the JasperReports RTF
 * exporter, and names the file from the job's execution time. outputToFile resolves the target
 * file, streams the filled print into it and turns any failure into an IOException, while
 * outputToString returns only the format label.
 */
package com.lanronia.change.schema.export.archive;

import com.lanronia.change.export.OutputType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;

import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRRtfExporter;

import org.apache.log4j.Logger;

/**
 * An Schema Archive RTF Exporter.
 * 
 */
public class SchemaArchiveRtfExporter extends ArchiveResultJasperExporter {

	/** The log4j Logger. */
	private static final Logger LOG = Logger.getLogger(SchemaArchiveRtfExporter.class);

	public File outputToFile(String path, boolean generateName) throws IOException {
		File outputFile = getFileFromPath(path, generateName);
		JasperPrint jasperPrint = getJasperPrint();
		try {
			JRRtfExporter rtfExporter = new JRRtfExporter();

			// Any exception from opening the file through the export is logged and rethrown as an
			// IOException.
			OutputStream output = new FileOutputStream(outputFile);

			try {
				rtfExporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
				rtfExporter.setParameter(JRExporterParameter.OUTPUT_STREAM, output);
				rtfExporter.exportReport();
				output.flush();
			} finally {
				// Closing in finally releases the file handle even when the export fails; an
				// exception from close is also caught below, logged and rethrown as an
				// IOException.
				output.close();
			}
		} catch (Exception ex) {
			LOG.error(ex);
			throw new IOException(ex);
		}

		return outputFile;
	}

	protected String generateFileName() {
		// Fourteen digits from year down to second fill the RTF file name message.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss"); // $NON-NLS-1$
		return MessageFormat.format(Messages.SchemaArchiveRtfExporter_FileName,
				formatter.format(jobInfo.getExecutionTime()));
	}

	@Override
	public OutputType getOutputType() {
		return OutputType.RTF;
	}

	public String outputToString() {
		return "RTF"; //$NON-NLS-1$
	}
}
