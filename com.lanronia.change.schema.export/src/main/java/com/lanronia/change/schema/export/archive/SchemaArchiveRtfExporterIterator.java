/*
 * Plugs the RTF exporter into the shared archive exporter iterator: each exporter it creates is a
 * new SchemaArchiveRtfExporter, and file names come from that exporter's own timestamped name.
 */
package com.lanronia.change.schema.export.archive;

import com.lanronia.change.export.OutputType;

/**
 * Creates iterators for schema archive result RTF exporters.
 * 
 */
public class SchemaArchiveRtfExporterIterator extends ArchiveResultExporterIterator<SchemaArchiveRtfExporter> {
	public OutputType getOutputType() {
		return OutputType.RTF;
	}

	@Override
	protected SchemaArchiveRtfExporter createExporter() {
		return new SchemaArchiveRtfExporter();
	}

	@Override
	protected String generateFileName(SchemaArchiveRtfExporter exporter) {
		return exporter.generateFileName();
	}
}
