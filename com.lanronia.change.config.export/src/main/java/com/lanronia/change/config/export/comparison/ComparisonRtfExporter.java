package com.lanronia.change.config.export.comparison;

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

/**
 * Exported to produce a RTF implementation from a comparison result.
 */
public class ComparisonRtfExporter extends ComparisonResultJasperExporter {

	/** Log4j initialization. */
	private static final Logger LOG = Logger.getLogger(ComparisonRtfExporter.class);
	
	/**
	 * @see com.lanronia.change.export.impl.JasperExporter#outputToFile(java.lang.String, boolean)
	 */
	public File outputToFile(String path, boolean generateName) throws IOException {
		// An exception while opening the stream or exporting is logged and rethrown as an
		// IOException, so the file is returned only once the export has completed.
		File outputFile  = getFileFromPath(path, generateName);
		
		JasperPrint jasperPrint = this.getJasperPrint();
		OutputStream output = null;
	    
		try {
			JRRtfExporter rtfExporter = new JRRtfExporter();
			// The exporter writes into this caller-supplied stream, and this method flushes and
			// closes it after exportReport.
			output = new FileOutputStream(outputFile);
			rtfExporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
			rtfExporter.setParameter(JRExporterParameter.OUTPUT_STREAM, output);
	    	rtfExporter.exportReport();
			output.flush();
		} catch (Exception ex) {
			LOG.error(ex);
			throw new IOException(ex.getMessage(), ex);
		} finally {
			if (output != null) {
				try {
					output.close();
				} catch (IOException ex) {
					LOG.error(ex);
				}
			}
		}
		
		return outputFile;
	}

	/**
	 * @see com.lanronia.change.export.IFileExporter#generateFileName()
	 */
	protected String generateFileName() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		return Messages.bind(Messages.ComparisonRTFExporter_FileName,
				new Object[] {formatter.format(result.getRunDate())});
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.export.IFileExporter#getType()
	 */
	public OutputType getOutputType() {
		return OutputType.RTF;
	}

	/**
	 * @see com.lanronia.change.export.ITextExporter#outputToString()
	 */
	public String outputToString() {
		return "RTF";
	}
	
}
