/*
 * Binds comparison-result exporter iteration to PDF: createExporter returns a new
 * SchemaComparisonPDFExporter, file names are delegated to that exporter, and the output type is
 * PDF.
 */
package com.lanronia.change.schema.export.comparison;

import com.lanronia.change.export.OutputType;

public class SchemaComparisonPDFExporterIterator extends
		ComparisonResultExporterIterator<SchemaComparisonPDFExporter> {

	@Override
	protected SchemaComparisonPDFExporter createExporter() {
		return new SchemaComparisonPDFExporter();
	}

	@Override
	protected String generateFileName(SchemaComparisonPDFExporter exporter) {
		return exporter.generateFileName();
	}

	public OutputType getOutputType() {
		return OutputType.PDF;
	}
}
