/*
 * Pairs one object's comparison result with its DDL-diff table model. SchemaCompareResultModel
 * reads the result for the per-object fields and reads the diff model for that object's row count
 * and cell values.
 */
package com.lanronia.change.schema.export.report.builder.comparison;

import com.lanronia.change.schema.export.report.jobinfo.results.comparison.ISchemaObjectComparisonResult;

public class SchemaComparisonReportRow {
    private ISchemaObjectComparisonResult objectComparisonResult;
    private DDLDiffCMReportTableModel diffCMReportTableModel;
    
    public void setObjectComparisonResult(ISchemaObjectComparisonResult objectComparisonResult) {
        this.objectComparisonResult = objectComparisonResult;
    }
    public void setDiffCMReportTableModel(DDLDiffCMReportTableModel diffCMReportTableModel) {
        this.diffCMReportTableModel = diffCMReportTableModel;
    }
	public ISchemaObjectComparisonResult getObjectComparisonResult() {
		return objectComparisonResult;
	}
    public DDLDiffCMReportTableModel getDiffCMReportTableModel() {
        return diffCMReportTableModel;
    }
}
