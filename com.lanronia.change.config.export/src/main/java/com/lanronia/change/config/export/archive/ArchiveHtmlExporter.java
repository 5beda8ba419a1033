/*
 * Writes the Jasper report for an archive version to an HTML file. outputToFile first resolves the
 * target file, then builds the print, then runs JRHtmlExporter against the file's absolute path
 * with word wrapping and point sizing. Export failures are logged and rethrown as IOException.
 * generateFileName reads the version, so setInput must run first.
 */
package com.lanronia.change.config.export.archive;

import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.change.export.OutputType;

import java.io.File;
import java.io.IOException;

import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRHtmlExporter;
import net.sf.jasperreports.engine.export.JRHtmlExporterParameter;

import org.apache.log4j.Logger;

/**
 * Writes the Jasper report for an archive version as an HTML file.
 */
public class ArchiveHtmlExporter extends ArchiveJasperExporter {
	static private final Logger LOG = Logger
			.getLogger(ArchiveHtmlExporter.class);

	public ArchiveHtmlExporter() {
	}

	@Override
	public File outputToFile(String path, boolean generateName)
			throws IOException {
		File outputFile = getFileFromPath(path, generateName);
		JasperPrint jasperPrint = getJasperPrint();
		// Only the export steps are guarded, so an exception from getJasperPrint above is not
		// caught or logged here.
		try {
			JRHtmlExporter exporter = new JRHtmlExporter();
			exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
			exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME,
					outputFile.getAbsolutePath());
			// Lets long unbroken text wrap inside its cell, and sizes the layout in points.
			exporter.setParameter(JRHtmlExporterParameter.IS_WRAP_BREAK_WORD,
					true);
			exporter.setParameter(JRHtmlExporterParameter.SIZE_UNIT,
					JRHtmlExporterParameter.SIZE_UNIT_POINT);
			exporter.exportReport();
		} catch (Exception ex) {
			// Logged, then wrapped with the original as cause, so callers only have to handle
			// IOException.
			LOG.error(ex);
			throw new IOException(ex);
		}
		return outputFile;
	}

	@Override
	protected String generateFileName() {
		// Throws NullPointerException if setInput has not run, because version starts as null.
		Integer version = this.version.getVersionNumber();
		return Messages.bind(Messages.ArchiveHTMLExporter_FileName, new Object[] {
				ArchiveUtils.getArchiveJobUniqueResourceName(this.version),
				version });
	}

	@Override
	public OutputType getOutputType() {
		return OutputType.HTML;
	}

	@Override
	public String outputToString() {
		// Returns a fixed label, not the HTML content, unlike ArchiveXMLExporter, whose
		// outputToString returns the document.
		return "Html";
	}
}
