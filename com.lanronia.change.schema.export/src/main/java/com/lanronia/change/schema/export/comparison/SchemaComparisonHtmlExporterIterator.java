/*
 * Binds comparison-result exporter iteration to HTML: createExporter returns a new
 * SchemaComparisonHtmlExporter, file names come from that exporter's generateFileName, and the
 * output type is HTML.
 */
package com.lanronia.change.schema.export.comparison;

import com.lanronia.change.export.OutputType;

public class SchemaComparisonHtmlExporterIterator extends
		ComparisonResultExporterIterator<SchemaComparisonHtmlExporter> {

	@Override
	protected SchemaComparisonHtmlExporter createExporter() {
		return new SchemaComparisonHtmlExporter();
	}

	@Override
	protected String generateFileName(SchemaComparisonHtmlExporter exporter) {
		return exporter.generateFileName();
	}

	public OutputType getOutputType() {
		return OutputType.HTML;
	}
}
