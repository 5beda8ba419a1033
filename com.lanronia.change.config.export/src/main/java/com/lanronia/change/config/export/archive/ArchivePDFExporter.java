/*
 * Writes the archive report as a PDF file. outputToFile resolves the target file from the given
 * path, asks the base class for the filled JasperPrint, and has JasperExportManager write it. The
 * file name comes from the PDF-specific message pattern, using the job's unique resource name and
 * the version number.
 */
package com.lanronia.change.config.export.archive;

import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.change.export.OutputType;

import java.io.File;
import java.io.IOException;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;

import org.apache.log4j.Logger;

public class ArchivePDFExporter extends ArchiveJasperExporter {
	/**
	 * Instance logger, used only to record Jasper export failures before they are rethrown.
	 */
	private Logger log = Logger.getLogger(ArchivePDFExporter.class);

	public ArchivePDFExporter() {
	}

	@Override
	protected String generateFileName() {
		Integer version = this.version.getVersionNumber();
		return Messages.bind(Messages.ArchivePDFExporter_FileName, new Object[] {
				ArchiveUtils.getArchiveJobUniqueResourceName(this.version),
				version });
	}

	@Override
	public File outputToFile(String path, boolean generateName)
			throws IOException {
		// The target is resolved before the report is filled, so a path failure throws before any
		// report work happens.
		File outputFile = getFileFromPath(path, generateName);
		JasperPrint jasperPrint = getJasperPrint();
		// A JRException is logged and rethrown as an IOException, so no File is returned if it
		// was not written. An IOException from getJasperPrint still propagates.
		try {
			JasperExportManager.exportReportToPdfFile(jasperPrint,
					outputFile.getAbsolutePath());
		} catch (JRException e) {
			log.error(e);
			throw new IOException("PDF export failed", e);
		}
		return outputFile;
	}

	@Override
	public OutputType getOutputType() {
		return OutputType.PDF;
	}

	@Override
	public String outputToString() {
		// Returns a fixed format label, not the report content.
		return "PDF";
	}

}
