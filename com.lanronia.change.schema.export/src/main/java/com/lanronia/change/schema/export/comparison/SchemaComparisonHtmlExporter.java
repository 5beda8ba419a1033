/*
 * Renders a filled JasperReports print of a schema comparison to an HTML file, and names the file
 * from the job's execution time. outputToFile resolves the target file through the inherited
 * getFileFromPath and gets the inherited JasperPrint. It hands both to a JRHtmlExporter, which
 * writes the file itself.
 */
package com.lanronia.change.schema.export.comparison;

import com.lanronia.change.export.OutputType;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;

import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRHtmlExporter;
import net.sf.jasperreports.engine.export.JRHtmlExporterParameter;

import org.apache.log4j.Logger;

public class SchemaComparisonHtmlExporter extends
		ComparisonResultJasperExporter {
	private static final Logger LOG = Logger.getLogger(SchemaComparisonHtmlExporter.class);

	public File outputToFile(String outputDir, boolean createSuffix) throws IOException
	{
		// The file path is resolved before the export starts. Any exception from the export is
		// logged and rethrown as an IOException.
		File outputFile = getFileFromPath(outputDir, createSuffix);
		// getJasperPrint runs before the try, so its own failures are not wrapped by the catch
		// below.
		JasperPrint jasperPrint = getJasperPrint();
		try
		{
			JRHtmlExporter htmlExporter = new JRHtmlExporter();
			htmlExporter.setParameter(JRExporterParameter.JASPER_PRINT,
					jasperPrint);
			htmlExporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME,
					outputFile.getAbsolutePath());
			// Long words are broken so they can wrap, and the pt size unit makes the exporter give
			// element sizes in points rather than pixels.
			htmlExporter.setParameter(JRHtmlExporterParameter.IS_WRAP_BREAK_WORD, true);
			htmlExporter.setParameter(JRHtmlExporterParameter.SIZE_UNIT, "pt"); //$NON-NLS-1$
			htmlExporter.exportReport();
		} 
		catch (Exception ex)
		{
			LOG.error(ex);
			throw new IOException(ex);
		}
		return outputFile;
	}

	protected String generateFileName()
	{
		SimpleDateFormat dateFormat = new SimpleDateFormat(Messages.SchemaCompareExporter_DateFormat);
		return MessageFormat.format(Messages.SchemaComparisonHtmlExporter_FileName,
			 dateFormat.format(jobInfo.getExecutionTime()));
	}

	@Override
	public OutputType getOutputType() {
		return OutputType.HTML;
	}
	
	public String outputToString()
    {
        return OutputType.HTML.getName();
    }
	
}
