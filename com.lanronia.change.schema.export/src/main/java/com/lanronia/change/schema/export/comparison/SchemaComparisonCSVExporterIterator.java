/*
 * Binds comparison-result exporter iteration to CSV: createExporter returns a fresh
 * SchemaComparisonCSVExporter, file names are delegated to that exporter, and the output type is
 * CSV.
 */
package com.lanronia.change.schema.export.comparison;

import com.lanronia.change.export.OutputType;

public class SchemaComparisonCSVExporterIterator extends ComparisonResultExporterIterator<SchemaComparisonCSVExporter>{

	@Override
	protected SchemaComparisonCSVExporter createExporter()
	{
		return new SchemaComparisonCSVExporter();
	}

	@Override
	protected String generateFileName(SchemaComparisonCSVExporter exporter)
	{
		return exporter.generateFileName();
	}

	public OutputType getOutputType()
	{
		return OutputType.CSV;
	}

}
