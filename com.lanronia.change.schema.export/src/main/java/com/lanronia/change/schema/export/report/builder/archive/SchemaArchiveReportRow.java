/*
 * Holds one archived object's result as a row of the extract group model; the builder creates one
 * per object and adds it to SchemaArchiveResultModel.
 */
package com.lanronia.change.schema.export.report.builder.archive;

import com.lanronia.change.schema.export.report.jobinfo.results.archive.ISchemaObjectArchiveResult;

public class SchemaArchiveReportRow
{
	private ISchemaObjectArchiveResult objectArchiveResult;
	
	public ISchemaObjectArchiveResult getObjectArchiveResult(){
		return objectArchiveResult;
	}
	public void setObjectArchiveResult(ISchemaObjectArchiveResult objectArchiveResult)
	{
		this.objectArchiveResult = objectArchiveResult;
	}

	
	
}
