/*
 * HTML variant of the PDF exporter. It reuses the inherited report content and model locking
 * through getJasperPrint and changes only how the print is written, the file name message and the
 * output type.
 */
package com.lanronia.change.data.export.result.overview;

import com.lanronia.change.export.OutputType;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;

import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRHtmlExporter;
import net.sf.jasperreports.engine.export.JRHtmlExporterParameter;

import org.apache.log4j.Logger;

public class DataComparisonHtmlExport extends DataComparisonPDFExporter
{
    private final static Logger LOG = Logger.getLogger(DataComparisonHtmlExport.class);

    @Override
    public File outputToFile(String path, boolean generateName) throws IOException
    {
        // The target file is resolved before the print is built, so a generated name depends only
        // on the comparison time.
        File outputFile = getFileFromPath(path, generateName);

        // Failures while building the print propagate. Export failures below are logged and
        // rethrown as an IOException.
        JasperPrint jasperPrint = getJasperPrint();

        try
        {
            JRHtmlExporter exporter = new JRHtmlExporter();
            exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
            exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, outputFile.getAbsolutePath());
            // Long words are allowed to break inside cells, and element sizes are written in
            // points.
            exporter.setParameter(JRHtmlExporterParameter.IS_WRAP_BREAK_WORD, true);
            exporter.setParameter(JRHtmlExporterParameter.SIZE_UNIT, "pt"); //$NON-NLS-1$
            exporter.exportReport();
        }
        catch (Exception ex)
        {
            LOG.error(ex);
            // The IOException keeps the original exception as its cause, so the file is returned
            // only after a successful export.
            throw new IOException(ex);
        }
        return outputFile;
    }

    @Override
    protected String generateFileName()
    {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss"); //$NON-NLS-1$
        // Reads the inherited dataResult, so setInput must have run first.
        return Messages.bind(Messages.DataComparisonHTMLExporter_FileName, formatter.format(dataResult.getComparisonTime()));
    }

    @Override
    public OutputType getOutputType()
    {
        return OutputType.HTML;
    }

    @Override
    public String outputToString()
    {
        // Returns only the format name, not the report content.
        return "HTML"; //$NON-NLS-1$
    };

}
