/*
 * Binds comparison-result exporter iteration to RTF: createExporter returns a new
 * SchemaComparisonRtfExporter, file names are delegated to that exporter, and the output type is
 * RTF.
 */
package com.lanronia.change.schema.export.comparison;

import com.lanronia.change.export.OutputType;

public class SchemaComparisonRTFExporterIterator extends ComparisonResultExporterIterator<SchemaComparisonRtfExporter>{

	public OutputType getOutputType() {
		return OutputType.RTF;
	}

	@Override
	protected SchemaComparisonRtfExporter createExporter() {
		return new SchemaComparisonRtfExporter();
	}

	@Override
	protected String generateFileName(SchemaComparisonRtfExporter exporter) {
		return exporter.generateFileName();
	}

}
