/*
 * Binds the archive export iteration to HTML output. createExporter returns a new
 * SchemaArchiveHtmlExporter on each call, and file naming is left to that exporter's
 * generateFileName.
 */
package com.lanronia.change.schema.export.archive;

import com.lanronia.change.export.OutputType;

public class SchemaArchiveHtmlExporterIterator
        extends
        ArchiveResultExporterIterator<SchemaArchiveHtmlExporter>
{

    @Override
    public OutputType getOutputType()
    {
        return OutputType.HTML;
    }

    @Override
    protected SchemaArchiveHtmlExporter createExporter()
    {
        return new SchemaArchiveHtmlExporter();
    }

    @Override
    protected String generateFileName( SchemaArchiveHtmlExporter exporter )
    {
        return exporter.generateFileName();
    }

}
