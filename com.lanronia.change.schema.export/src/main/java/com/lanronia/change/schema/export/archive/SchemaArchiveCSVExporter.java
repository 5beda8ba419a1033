/*
 * CSV exporter for one schema archive job. setInput stores the job info and the include.sync.ddl
 * preference. getRowIterator hands both to a fresh SchemaArchiveIterator that yields the rows, and
 * generateFileName builds the file name from the job's execution time.
 */
package com.lanronia.change.schema.export.archive;

import com.lanronia.change.export.impl.CSVExporter;
import com.lanronia.change.export.impl.CSVRow;
import com.lanronia.change.report.preferences.util.PreferencesUtil;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;

public class SchemaArchiveCSVExporter extends CSVExporter
{
    private SchemaArchiveJobInfo jobInfo = null;

    private boolean includeSyncddl;

    @Override
    protected Iterable<CSVRow> getRowIterator()
    {
        return new SchemaArchiveIterator( jobInfo, this.includeSyncddl );
    }

    @Override
    protected String generateFileName()
    {
        // A fourteen-digit timestamp with year first and seconds last, so names of different runs
        // sort chronologically. jobInfo is null until setInput has run.
        SimpleDateFormat formatter = new SimpleDateFormat( "yyyyMMddHHmmss" ); //$NON-NLS-1$
        String defaultFileName = MessageFormat.format(
            Messages.SchemaArchiveCSVExporter_FileName,
            formatter.format( jobInfo.getExecutionTime() ) );

        return defaultFileName;
    }

    @Override
    public void setInput( Object input )
    {
        this.jobInfo = (SchemaArchiveJobInfo) input;
        // The preference is read at input time and decides whether each object row carries a DDL
        // cell.
        this.includeSyncddl = PreferencesUtil
            .getIncludeOption( "include.sync.ddl" ); //$NON-NLS-1$
    }
}
