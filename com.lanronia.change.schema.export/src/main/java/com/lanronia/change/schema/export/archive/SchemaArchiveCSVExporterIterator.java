/*
 * Binds the archive export iteration to CSV output. createExporter returns a new
 * SchemaArchiveCSVExporter on each call, and file names come from that exporter's own
 * timestamp-based generateFileName.
 */
package com.lanronia.change.schema.export.archive;

import com.lanronia.change.export.OutputType;

public class SchemaArchiveCSVExporterIterator
        extends
        ArchiveResultExporterIterator<SchemaArchiveCSVExporter>
{

    @Override
    public OutputType getOutputType()
    {
        return OutputType.CSV;
    }

    @Override
    protected SchemaArchiveCSVExporter createExporter()
    {
        return new SchemaArchiveCSVExporter();
    }

    @Override
    protected String generateFileName( SchemaArchiveCSVExporter exporter )
    {
        return exporter.generateFileName();
    }

}
