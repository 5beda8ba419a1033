/*
 * Plugs the XML exporter into the shared archive exporter iterator: each exporter it creates is a
 * new SchemaArchiveXMLExporter, and file names come from that exporter's own timestamped name.
 */
package com.lanronia.change.schema.export.archive;

import com.lanronia.change.export.OutputType;

/**
 * Creates iterators for schema archive result XML exporters.
 */
public class SchemaArchiveXMLExporterIterator extends ArchiveResultExporterIterator<SchemaArchiveXMLExporter> {
	public OutputType getOutputType() {
		return OutputType.XML;
	}

	@Override
	protected SchemaArchiveXMLExporter createExporter() {
		return new SchemaArchiveXMLExporter();
	}

	@Override
	protected String generateFileName(SchemaArchiveXMLExporter exporter) {
		return exporter.generateFileName();
	}
}
