package com.lanronia.change.config.export.comparison;

import com.lanronia.change.export.OutputType;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;

import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRHtmlExporter;
import net.sf.jasperreports.engine.export.JRHtmlExporterParameter;

import org.apache.log4j.Logger;

/**
 * Exporter to produce an HTML implementation from a comparison result.
 */
public class ComparisonHtmlExporter extends ComparisonResultJasperExporter {

	/** Log4j initialization. */
	private static final Logger LOG = Logger.getLogger(ComparisonHtmlExporter.class);
	    
	/**
	 * @see com.lanronia.change.export.impl.JasperExporter#outputToFile(java.lang.String, boolean)
	 */
	public File outputToFile(String path, boolean generateName) throws IOException {
		// An exception during export is logged and rethrown as an IOException, so this method only
		// returns the file once the export has completed.
		File outputFile = getFileFromPath(path, generateName);
		
		JasperPrint jasperPrint = this.getJasperPrint();
	    
		try {
			JRHtmlExporter exporter = new JRHtmlExporter();
	        exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);   
	        exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, outputFile.getAbsolutePath()); 
	        // Lets long words break inside table cells. The next parameter makes the exporter size
	        // elements in points rather than pixels.
	        exporter.setParameter(JRHtmlExporterParameter.IS_WRAP_BREAK_WORD, true);
	        exporter.setParameter(JRHtmlExporterParameter.SIZE_UNIT, "pt");
	        exporter.exportReport();
		} catch (Exception ex) {
			LOG.error(ex);
			throw new IOException(ex.getMessage(), ex);
		}
		
		return outputFile;
	}

	/**
	 * @see com.lanronia.change.export.IFileExporter#generateFileName()
	 */
	protected String generateFileName() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		return Messages.bind(Messages.ComparisonHTMLExporter_FileName,
				new Object[] {formatter.format(result.getRunDate())});
	}

	/**
	 * @return the type
	 */
	public OutputType getOutputType() {
		return OutputType.HTML;
	}
	
	/**
	 * @see com.lanronia.change.export.ITextExporter#outputToString()
	 */
	public String outputToString() {
		// Returns only the format label, not the report content.
		return "HTML";
	}
}
