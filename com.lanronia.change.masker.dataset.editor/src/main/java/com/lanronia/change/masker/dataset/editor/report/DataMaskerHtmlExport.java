/*
 * Reuses the PDF exporter's Jasper report, with the same input, job info and builder, but writes
 * it as HTML through JRHtmlExporter. The file name is built from the start time alone.
 */
package com.lanronia.change.masker.dataset.editor.report;

import com.lanronia.change.export.OutputType;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;

import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRHtmlExporter;
import net.sf.jasperreports.engine.export.JRHtmlExporterParameter;

import org.apache.log4j.Logger;

public class DataMaskerHtmlExport extends DataMaskerPDFExporter {

	/** Logger for DataMaskerHtmlExport */
	private static final Logger LOG = Logger
			.getLogger(DataMaskerHtmlExport.class);

	@Override
	protected String generateFileName() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		return Messages.bind(Messages.DataMaskerHTMLExporter_FileName, new Object[] { formatter.format(this.result.getStartTime()) });
	}
	
	@Override
	public OutputType getOutputType() {
		return OutputType.HTML;
	}

	@Override
	public File outputToFile(String path, boolean generateName) throws IOException {
		File outputFile = getFileFromPath(path, generateName);
		// Filling the report requires a result already set through the inherited setInput.
		JasperPrint jasperPrint = getJasperPrint();
		try {
			JRHtmlExporter exporter = new JRHtmlExporter();
			exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
			exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, outputFile.getAbsolutePath());
			// Long words are broken so that table cells wrap, and element sizes are written in
			// points.
			exporter.setParameter(JRHtmlExporterParameter.IS_WRAP_BREAK_WORD, true);
			exporter.setParameter(JRHtmlExporterParameter.SIZE_UNIT, "pt");
			exporter.exportReport();
		} catch (Exception ex) {
			LOG.error(ex);
			throw new IOException(ex);
		}
		return outputFile;
	}

	@Override
	public String outputToString() {
		// Returns only a fixed label; the report content itself goes out through outputToFile.
		return "HTML";
	}

}
