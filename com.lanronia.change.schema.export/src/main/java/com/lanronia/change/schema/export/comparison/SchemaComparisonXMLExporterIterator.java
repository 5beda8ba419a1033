/*
 * Binds comparison-result exporter iteration to XML: createExporter returns a new
 * SchemaComparisonXMLExporter, file names are delegated to that exporter, and the output type is
 * XML.
 */
package com.lanronia.change.schema.export.comparison;

import com.lanronia.change.export.OutputType;

public class SchemaComparisonXMLExporterIterator extends
		ComparisonResultExporterIterator<SchemaComparisonXMLExporter> {

	@Override
	protected SchemaComparisonXMLExporter createExporter()
	{
		return new SchemaComparisonXMLExporter();
	}

	@Override
	protected String generateFileName(SchemaComparisonXMLExporter exporter)
	{
		return exporter.generateFileName();
	}

	public OutputType getOutputType()
	{
		return OutputType.XML;
	}

}
