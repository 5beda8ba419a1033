/*
 * Writes the Jasper report for an archive version to an RTF file. outputToFile resolves the file,
 * builds the print, then has JRRtfExporter write into a FileOutputStream it opens itself. Any
 * failure in that block is logged and rethrown as IOException. generateFileName uses the RTF name
 * pattern, so setInput must run first.
 */
package com.lanronia.change.config.export.archive;

import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.change.export.OutputType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRRtfExporter;

import org.apache.log4j.Logger;

/**
 * Writes the Jasper report for an archive version as an RTF file.
 */
public class ArchiveRtfExporter extends ArchiveJasperExporter
{

	static private final Logger LOG = Logger.getLogger(ArchiveRtfExporter.class);
	
	public ArchiveRtfExporter()
	{
	}


	@Override
	public File outputToFile(String path, boolean generateName) throws IOException
	{
		File outputFile = getFileFromPath(path, generateName);
		JasperPrint jasperPrint = getJasperPrint();
		try
		{
			JRRtfExporter rtfExporter = new JRRtfExporter();
			// The stream is passed to the exporter, so it must stay open until exportReport
			// returns. It is flushed and closed only afterwards.
			OutputStream output = new FileOutputStream(outputFile);
			try
			{
				rtfExporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
				rtfExporter.setParameter(JRExporterParameter.OUTPUT_STREAM, output);
				rtfExporter.exportReport();
				// Flushed only after a successful export. On failure, only the close in finally
				// runs.
				output.flush();
			}
			finally
			{
				// Runs whether or not the export fails. If FileOutputStream itself throws, this
				// try is never entered and control goes straight to the catch.
				output.close();
			}
		}
		catch (Exception ex)
		{
			LOG.error(ex);
			// Wraps every exception, including stream errors and JRException, keeping the original
			// as cause.
			throw new IOException(ex);
		}
		return outputFile;
	}


	@Override
	protected String generateFileName()
	{
		Integer version = this.version.getVersionNumber();
		// Same message key as the inherited ArchiveJasperExporter.generateFileName, so the file
		// name matches the base class.
		return Messages.bind(Messages.ArchiveRTFExporter_FileName, new Object[] { ArchiveUtils.getArchiveJobUniqueResourceName(this.version), version});
	}


	@Override
	public OutputType getOutputType()
	{
		return OutputType.RTF;
	}


	@Override
	public String outputToString()
	{
		// A fixed label, not the RTF content.
		return "Rtf";
	}
}
