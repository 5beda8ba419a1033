/*
 * RTF variant of the PDF exporter. It writes the inherited Jasper print to a file stream and keeps
 * the parent's model locking and report content, changing only the writer, the file name message
 * and the output type.
 */
package com.lanronia.change.data.export.result.overview;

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

public class DataComparisonRtfExporter extends DataComparisonPDFExporter
{
    private final static Logger LOG = Logger.getLogger(DataComparisonRtfExporter.class);

    @Override
    public File outputToFile(String path, boolean generateName) throws IOException
    {

        // The file is resolved before the print is built, as in the PDF path.
        File outputFile = getFileFromPath(path, generateName);
        // Failures while building the print propagate. Everything after that is logged and rethrown.
        JasperPrint jasperPrint = getJasperPrint();

        try
        {
            JRRtfExporter rtfExporter = new JRRtfExporter();
            // Opening the stream is inside the try, so a FileNotFoundException is logged and
            // rethrown as an IOException like any export failure.
            OutputStream output = new FileOutputStream(outputFile);
            try
            {
                rtfExporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
                // The exporter writes into the caller-owned stream, so closing it stays the job of
                // this method.
                rtfExporter.setParameter(JRExporterParameter.OUTPUT_STREAM, output);
                rtfExporter.exportReport();
                output.flush();
            }
            finally
            {
                // Runs whether or not the export succeeds, so the file handle is released; a
                // failure while closing also reaches the outer catch.
                output.close();
            }
        }
        catch (Exception ex)
        {
            LOG.error(ex);
            // The cause is kept on the IOException, and the file is returned only after the export
            // and close both finish without error.
            throw new IOException(ex);
        }
        return outputFile;
    }

    @Override
    protected String generateFileName()
    {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss"); //$NON-NLS-1$
        // Same 14-digit timestamp as the other formats, bound into the RTF file name message.
        return Messages.bind(Messages.DataComparisonRTFExporter_FileName, formatter.format(dataResult.getComparisonTime()));
    }

    @Override
    public OutputType getOutputType()
    {
        return OutputType.RTF;
    }

    @Override
    public String outputToString()
    {
        // Returns only the format name, not the report content.
        return "RTF"; //$NON-NLS-1$
    };
}
