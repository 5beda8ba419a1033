/*
 * Plugs the PDF exporter into the shared archive exporter iterator: each exporter it creates is a
 * new SchemaArchivePDFExporter, and file names come from that exporter's own timestamped name.
 */
package com.lanronia.change.schema.export.archive;

import com.lanronia.change.export.OutputType;

/**
 * Creates iterators for schema archive result PDF exporters.
 */
public class SchemaArchivePDFExporterIterator extends ArchiveResultExporterIterator<SchemaArchivePDFExporter> {
	public OutputType getOutputType() {
		return OutputType.PDF;
	}

	@Override
	protected SchemaArchivePDFExporter createExporter() {
		return new SchemaArchivePDFExporter();
	}

	@Override
	protected String generateFileName(SchemaArchivePDFExporter exporter) {
		return exporter.generateFileName();
	}
}
