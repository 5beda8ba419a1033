/*
 * Drives the export of one schema archive version through a per-format exporter that a subclass
 * creates. setInput must be called first: it casts the input to a SchemaArchiveVersion and wraps
 * that version's result detail in a SchemaArchiveJobInfoIterator, which the inherited iteration
 * reads through getReportJobInfoIterator. outputToFile has two paths. With nothing to iterate, it
 * runs one exporter on an empty-result job info. Otherwise it delegates to the inherited export
 * and then shuts down both repository caches of the result detail.
 */
package com.lanronia.change.schema.export.archive;

import com.lanronia.change.export.Exporter;
import com.lanronia.change.export.impl.ExporterIterator;
import com.lanronia.change.export.impl.ReportJobInfoIterator;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail;
import com.lanronia.change.schema.export.report.builder.archive.ReportResultsIterator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ArchiveResultExporterIterator<T extends Exporter<Object>> extends ExporterIterator<T>
{
    private SchemaArchiveVersion version;
    private ReportJobInfoIterator iterator;

    public void setInput( Object input )
    {
        // Any other input type fails here with a ClassCastException. The iterator is rebuilt on
        // every call, so a second setInput replaces the previous version entirely.
        this.version = (SchemaArchiveVersion) input;
        this.iterator = new SchemaArchiveJobInfoIterator( this.version,
            new ReportResultsIterator(
                this.version
                    .getChangeJobResultDetail() ) );
    }

    @Override
    protected ReportJobInfoIterator getReportJobInfoIterator()
    {
        return iterator;
    }

    @Override
    public File outputToFile( String outputDir, boolean openExport )
            throws IOException
    {
        // With no job info to iterate, a single exporter still runs, on a job info holding the
        // version and an empty result list. The output directory is returned rather than a file.
        if ( !hasNext() )
        {
            File outputDirectory = getOutputDirectory( outputDir );
            T exporterInstance = createExporter();
            exporterInstance.setInput( new SchemaArchiveJobInfo(
                version, new ArrayList<>( 0 ) ) );
            outputToFile( exporterInstance, new AtomicInteger(), outputDir,
                openExport );
            return outputDirectory;
        }
        else
        {
            try
            {
                return super.outputToFile( outputDir, openExport );
            }
            finally
            {
                // The repository caches are shut down once the iterated export has finished,
                // whether it returns or throws. The empty branch above never reaches this call.
                shutDownCaches();
            }
        }
    }

    /**
     * Both caches are reached through the same result detail that setInput handed to the iterator,
     * so this depends on setInput having run.
     */
    private void shutDownCaches()
    {
        version.getChangeJobResultDetail() 
            .getArchiveRepository().shutDownCache();

        version.getChangeJobResultDetail() 
            .getResultNodeRepository().shutDownCache();
    }
}
