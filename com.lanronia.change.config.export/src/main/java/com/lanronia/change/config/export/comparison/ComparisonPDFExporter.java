package com.lanronia.change.config.export.comparison;

import com.lanronia.change.export.OutputType;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;

import org.apache.log4j.Logger;

/**
 * Turn a job comparison results into an Adobe Acrobat type of file - a PDF.
 */
public class ComparisonPDFExporter extends ComparisonResultJasperExporter {

	private Logger log = Logger.getLogger(ComparisonPDFExporter.class);

	/**
	 * @see com.lanronia.change.export.impl.JasperExporter#outputToFile(java.lang.String, boolean)
	 */
	public File outputToFile(String path, boolean generateName) throws IOException {
		// A JRException during export is logged and rethrown as an IOException.
		File outputFile = getFileFromPath(path, generateName);
		
		JasperPrint jasperPrint = this.getJasperPrint();
		
		try {
			JasperExportManager.exportReportToPdfFile(jasperPrint,outputFile.getAbsolutePath());
		} catch (JRException e) {
			log.error(e);
			IOException ioe = new IOException(e.getMessage());
			ioe.initCause(e);
			throw ioe;
		}//end catch
		
		return outputFile;
	}

	/**
	 * @see com.lanronia.change.export.IFileExporter#generateFileName()
	 */
	protected String generateFileName() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		// Messages.bind is NLS.bind. The formatted run date replaces argument {0} of the bundle's
		// file name template.
		return Messages.bind(Messages.ComparisonPDFExporter_FileName,
				new Object[] {formatter.format(result.getRunDate())});
	}

	public OutputType getOutputType() {
		return OutputType.PDF;
	}

	/**
	 * @see com.lanronia.change.export.ITextExporter#outputToString()
	 */
	public String outputToString() {
		return "PDF";
	}
	
}
