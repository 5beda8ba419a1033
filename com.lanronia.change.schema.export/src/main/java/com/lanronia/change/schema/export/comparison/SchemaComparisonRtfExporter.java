/*
 * Exports a schema comparison's JasperReports print to an RTF file by streaming it through a
 * JRRtfExporter. The file is named from the job's execution time through the RTF file-name
 * message.
 */
package com.lanronia.change.schema.export.comparison;

import com.lanronia.change.export.OutputType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;

import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRRtfExporter;

import org.apache.log4j.Logger;

public class SchemaComparisonRtfExporter extends ComparisonResultJasperExporter {
	private static final Logger LOG = Logger.getLogger(SchemaComparisonRtfExporter.class);

	public File outputToFile(String path, boolean addTimeStamp) throws IOException 
	{
		File rtfFile = getFileFromPath(path, addTimeStamp);
		JasperPrint jasperPrint = getJasperPrint();
		try
		{
			JRRtfExporter rtfExporter = new JRRtfExporter();
			// The stream is opened inside the outer try, so a failure to open the file is handled
			// by the same catch as export errors.
			OutputStream outputStream = new FileOutputStream(rtfFile);
			try
			{
				rtfExporter.setParameter(JRExporterParameter.JASPER_PRINT,
						jasperPrint);
				rtfExporter.setParameter(JRExporterParameter.OUTPUT_STREAM,
						outputStream);
				rtfExporter.exportReport();
				// Flushing before close pushes buffered bytes out; the finally closes the stream
				// even when exportReport throws, so the file handle is released.
				outputStream.flush();
			}
			finally
			{
				outputStream.close();
			}
 
		} catch (Exception ex)
		{
			// Any exception is logged and rethrown as an IOException.
			LOG.error(ex);
			throw new IOException(ex);
		}
		return rtfFile;
	}

	protected String generateFileName()
	{
		SimpleDateFormat dateFormat = new SimpleDateFormat(Messages.SchemaCompareExporter_DateFormat);
		return MessageFormat.format(Messages.SchemaComparisonRtfExporter_FileName,
			 dateFormat.format(jobInfo.getExecutionTime()));
	}

	@Override
	public OutputType getOutputType() {
		return OutputType.RTF;
	}
	
	public String outputToString()
    {
        return OutputType.RTF.getName();
    }
}
