/*
 * Base for exporters of a data job result. setInput casts the input to the result type and reads
 * two include options from preferences. outputToFile writes whatever outputToString returns into
 * the file chosen by getFileFromPath. setInput must run before generateFileName or outputToFile,
 * because both read the stored result.
 */
package com.lanronia.change.data.export.result.overview;

import com.lanronia.change.data.result.specification.api.IDataJobResult;
import com.lanronia.change.export.impl.DefaultExporter;
import com.lanronia.change.report.preferences.util.PreferencesUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;

public abstract class AbstractComparisonExporter<T extends IDataJobResult<?, ?>> extends DefaultExporter
{
    protected T  result                       = null;

    protected boolean includeMatchingDatabaseLevel;

    protected boolean includeMatchingTableLevel;

    public void setInput(Object input)
    {
        result = (T) input;

        // Both flags are read only when setInput is called, so a preference change takes effect
        // only after the input is set again.
        includeMatchingDatabaseLevel = PreferencesUtil.getIncludeOption( "include.matching.data.fields.database.level" ); //$NON-NLS-1$

        includeMatchingTableLevel = PreferencesUtil.getIncludeOption( "include.matching.data.fields.table.level" ); //$NON-NLS-1$

    }

    protected String generateFileName()
    {
        SimpleDateFormat formatter = new SimpleDateFormat( "yyyyMMddHHmmss" ); //$NON-NLS-1$
        // The timestamp is 14 digits, year down to second, and the output type name is lower-cased
        // before it is bound into the message.
        return Messages.bind( Messages.DataComparisonXMLExporter_FileName, formatter.format( result.getComparisonTime() ),
                getOutputType().toString().toLowerCase() );
    }

    public File outputToFile(String path, boolean generateName) throws IOException
    {
        File outputFile = getFileFromPath( path, generateName );

        FileWriter writer = new FileWriter( outputFile );
        BufferedWriter buf = new BufferedWriter( writer );
        try
        {
            buf.write( outputToString() );
        }
        finally
        {
            // Closing the buffered writer in finally flushes it and closes the wrapped FileWriter
            // even when outputToString throws.
            buf.close();
        }
        return outputFile;
    }

}
