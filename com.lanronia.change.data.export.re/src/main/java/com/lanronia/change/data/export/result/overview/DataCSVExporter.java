/*
 * CSV exporter base that stores the job result given to setInput. It names export files from the
 * job id and the comparison time. It keeps the result locked for the whole of each file or string
 * export and unlocks it in finally even when the export throws.
 */
package com.lanronia.change.data.export.result.overview;

import com.lanronia.change.data.result.specification.api.IDataJobResult;
import com.lanronia.change.export.impl.CSVExporter;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;

public abstract class DataCSVExporter<T extends IDataJobResult<?, ?>> extends CSVExporter
{

    protected T result = null;

    protected String generateFileName()
    {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss"); //$NON-NLS-1$
        // The job id is the first message argument and the 14-digit year-to-second timestamp the
        // second.
        return MessageFormat.format(Messages.DataComparisonCSVExporter_FileName, result.getJobId(),
                formatter.format(result.getComparisonTime()));
    }
    
    public void setInput(Object input)
    {
        // No type check happens here; subclasses such as the comparison exporter assert the type
        // first.
        result = (T) input;
    }
    
    @Override
    public File outputToFile(String path, boolean generateName) throws IOException
    {
        // ensure that the model is locked while we output to export
        this.result.setLocked( true );
        
        try
        {
            return super.outputToFile(path, generateName);
        }
        finally
        {
            this.result.setLocked( false );
        }
    }
    
    
    @Override
    public String outputToString()
    {
        // ensure that the model is locked while we output to export
        this.result.setLocked( true );

        try
        {
            return super.outputToString();            
        }
        finally
        {
            this.result.setLocked( false );
        }
   }

}
