/*
 * Writes the report built by the PDF exporter as HTML instead. The inherited getJasperPrint builds
 * it while the container model is locked, then a JRHtmlExporter writes it straight to the target
 * file. The file name carries the comparison time and table name, and outputToString returns only
 * a format label.
 */
package com.lanronia.change.data.export.result.detail;

import com.lanronia.change.export.OutputType;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;

import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRHtmlExporter;
import net.sf.jasperreports.engine.export.JRHtmlExporterParameter;

import org.apache.log4j.Logger;

/***
 * HTML exporter used for exporting results to an HTML document
 * 
 */
public class DataResultDetailHtmlExport extends DataResultDetailPDFExporter {

	private static final Logger LOG = Logger
			.getLogger(DataResultDetailHtmlExport.class);

	@Override
	public File outputToFile(String path, boolean generateName)
			throws IOException {
		File outputFile = getFileFromPath(path, generateName);

		// This call sits outside the try block, so a failure while building the report propagates
		// unchanged rather than as an IOException.
		JasperPrint jasperPrint = getJasperPrint();

		try {
			JRHtmlExporter exporter = new JRHtmlExporter();
			exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
			exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME,
					outputFile.getAbsolutePath());
			// Long words are broken so they wrap inside cells, and element sizes are written in
			// points.
			exporter.setParameter(JRHtmlExporterParameter.IS_WRAP_BREAK_WORD,
					true);
			exporter.setParameter(JRHtmlExporterParameter.SIZE_UNIT, "pt");
			exporter.exportReport();
		} catch (Exception ex) {
			// Export errors are logged and rethrown as an IOException.
			LOG.error(ex);
			throw new IOException(ex);
		}

		return outputFile;
	}

	@Override
	protected String generateFileName() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss"); //$NON-NLS-1$

		String date = formatter.format(dataSource
				.getContainerModel().getParent()
				.getComparisonTime());
		return Messages.bind(Messages.DataResultDetailHTMLExporter_FileName,
				new Object[]{date, dataSource.getTableName()});
	}

	@Override
	public OutputType getOutputType() {
		return OutputType.HTML;
	}

	@Override
	public String outputToString() {
		// this doesn't really do anything for the html export.
		return "HTML"; //$NON-NLS-1$
	}

}
