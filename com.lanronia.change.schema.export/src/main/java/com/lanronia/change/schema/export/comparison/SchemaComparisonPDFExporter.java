/*
 * Writes a schema comparison's JasperReports print to a PDF file through JasperExportManager. The
 * file is named from the job's execution time, formatted with the shared date pattern and put into
 * the PDF file-name message.
 */
package com.lanronia.change.schema.export.comparison;

import com.lanronia.change.export.OutputType;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;

import org.apache.log4j.Logger;

public class SchemaComparisonPDFExporter extends ComparisonResultJasperExporter
{
	private Logger log = Logger.getLogger(SchemaComparisonPDFExporter.class);

	public File outputToFile(String path, boolean addTimeStamp) throws IOException 
	{
		File outputFile =  getFileFromPath(path, addTimeStamp);
		// Obtained before the try, so failures while building the print propagate unwrapped; only
		// a JRException from the export is caught.
		JasperPrint jasperPrint = getJasperPrint();
		try
		{
			// A JRException here is logged and rethrown as an IOException, so the resolved File is
			// returned only once the PDF was written.
			JasperExportManager.exportReportToPdfFile(jasperPrint,
					outputFile.getAbsolutePath());
		} catch (JRException e)
		{
			log.error(e);
			throw new IOException(e);
		}
		return outputFile;
	}

	protected String generateFileName()
	{
		SimpleDateFormat dateFormat = new SimpleDateFormat(Messages.SchemaCompareExporter_DateFormat);
		return MessageFormat.format(Messages.SchemaComparisonPDFExporter_FileName,
			 dateFormat.format(jobInfo.getExecutionTime()));
	}

	@Override
	public OutputType getOutputType()
	{
		return OutputType.PDF;
	}
	
	public String outputToString()
    {
        // Returns just the PDF output type name, not any report content.
        return OutputType.PDF.getName();
    }
}
