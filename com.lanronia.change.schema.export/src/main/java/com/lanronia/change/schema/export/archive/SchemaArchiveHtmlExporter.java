/*
 * Writes an archive job's report as HTML. outputToFile resolves the target file, takes the
 * JasperPrint from the parent class and passes both to a JRHtmlExporter set up for word wrapping
 * and point sizes. Any failure inside the export is logged and rethrown as IOException.
 * generateFileName builds a name from a message template and the job's execution time.
 */
package com.lanronia.change.schema.export.archive;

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

/**
 * HTML export of an archive job through the JasperReports HTML exporter.
 */
public class SchemaArchiveHtmlExporter extends ArchiveResultJasperExporter
{
    private static final Logger LOG = Logger.getLogger( SchemaArchiveHtmlExporter.class );

    @Override
    public File outputToFile( String outputDir, boolean openExport )
            throws IOException
    {
        File html = getFileFromPath( outputDir, openExport );

        // The report is fetched outside the try, so a failure in getJasperPrint reaches the caller
        // as thrown, not wrapped.
        JasperPrint builtReport = getJasperPrint();

        try
        {
            JRHtmlExporter builtReportExporter = new JRHtmlExporter();

            builtReportExporter.setParameter( JRExporterParameter.JASPER_PRINT,
                builtReport );

            // The exporter writes to the resolved file's absolute path, so the File returned at
            // the end is the one written.
            builtReportExporter.setParameter(
                JRExporterParameter.OUTPUT_FILE_NAME,
                html.getAbsolutePath() );

            // Lets long words break inside cells instead of widening the page.
            builtReportExporter.setParameter(
                JRHtmlExporterParameter.IS_WRAP_BREAK_WORD, true );

            // Element sizes are written in points rather than pixels.
            builtReportExporter.setParameter(
                JRHtmlExporterParameter.SIZE_UNIT, "pt" ); //$NON-NLS-1$

            builtReportExporter.exportReport();
        }
        catch (Exception ex)
        {
            // Checked and unchecked exceptions alike are logged, then wrapped so callers only
            // handle IOException.
            LOG.error( ex );
            throw new IOException( ex );
        }
        return html;
    }

    @Override
    protected String generateFileName()
    {
        // Same 14-digit execution-time stamp as the CSV file name.
        SimpleDateFormat formatter = new SimpleDateFormat( "yyyyMMddHHmmss" ); //$NON-NLS-1$
        // Each date field is zero-padded, so nine seconds appears as "09" and the stamp keeps its
        // length.
        String defaultFileName = MessageFormat.format(
            Messages.SchemaArchiveHtmlExporter_FileName,
            formatter.format( jobInfo.getExecutionTime() ) );

        return defaultFileName;
    }

    @Override
    public OutputType getOutputType()
    {
        return OutputType.HTML;
    }

    @Override
    public String outputToString()
    {
        // A fixed label for this output, kept apart from the OutputType value above.
        return "HTML"; //$NON-NLS-1$
    }

}
