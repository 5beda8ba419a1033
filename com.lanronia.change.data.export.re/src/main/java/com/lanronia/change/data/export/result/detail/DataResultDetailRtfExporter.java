package com.lanronia.change.data.export.result.detail;

import com.lanronia.change.export.OutputType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;

import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRRtfExporter;

import org.apache.log4j.Logger;

/***
 * RTF exporter used for exporting results to an RTF document
 * 
 */
public class DataResultDetailRtfExporter extends DataResultDetailPDFExporter {

	private static final Logger LOG = Logger
			.getLogger(DataResultDetailRtfExporter.class);

	@Override
	public File outputToFile(String path, boolean generateName)
			throws IOException {
		File outputFile = getFileFromPath(path, generateName);

		// The print is built, with the container locked and then unlocked, before the output file
		// is opened.
		JasperPrint jasperPrint = getJasperPrint();

		try {
			JRRtfExporter rtfExporter = new JRRtfExporter();
			// Opening the stream creates or truncates the file before export begins.
			OutputStream output = new FileOutputStream(outputFile);
			try {
				rtfExporter.setParameter(JRExporterParameter.JASPER_PRINT,
						jasperPrint);
				rtfExporter.setParameter(JRExporterParameter.OUTPUT_STREAM,
						output);
				rtfExporter.exportReport();
				// Flushed only after exportReport returns normally; closed in every case.
				output.flush();
			} finally {
				output.close();
			}

		} catch (Exception ex) {
			// Any exception from exporting or writing is logged and rethrown as an IOException.
			LOG.error(ex);
			throw new IOException(ex);
		}

		return outputFile;
	}

	@Override
	protected String generateFileName() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss"); //$NON-NLS-1$

		String date = formatter.format(dataSource
				.getContainerModel().getParent().getComparisonTime());
		// The pattern receives the comparison time and the table.
		return Messages.bind(Messages.DataResultDetailRTFExporter_FileName,
				new Object[]{date, dataSource.getTableName()});
	}

	@Override
	public OutputType getOutputType() {
		return OutputType.RTF;
	}

	@Override
	public String outputToString() {
		// this doesn't really do anything for the rtf export.
		return "RTF"; //$NON-NLS-1$
	}

}
