/*
 * Holds the input shared by Jasper-based comparison exporters: setInput rereads the two include
 * preferences and keeps any IReportJobInfo, and getReportBuilder passes those flags to a new
 * SchemaCompareReportBuilder.
 */
package com.lanronia.change.schema.export.comparison;

import com.lanronia.change.export.impl.JasperExporter;
import com.lanronia.change.report.builder.ICMReportBuilder;
import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.report.preferences.util.PreferencesUtil;
import com.lanronia.change.schema.export.report.builder.comparison.SchemaCompareReportBuilder;

/**
 * Abstract base class for object comparison exporters using the JasperReports report generation library.
 */
public abstract class ComparisonResultJasperExporter extends JasperExporter {

	protected IReportJobInfo jobInfo;
	protected boolean includeMatchingOption;
	protected boolean includeSyncddl;

	/**
	 * Constructor.
	 */
	public ComparisonResultJasperExporter() {
	}

	@Override
	public void setInput(Object input) {
		includeMatchingOption = PreferencesUtil.getIncludeOption("include.matching.schema.objects"); //$NON-NLS-1$
		includeSyncddl = PreferencesUtil.getIncludeOption("include.sync.ddl"); //$NON-NLS-1$
		// Input of any other type leaves the stored job info unchanged, null on a new instance,
		// though the flags above are still refreshed.
		if(input instanceof IReportJobInfo){
			jobInfo = (IReportJobInfo) input;
		} 

	}

	public IReportJobInfo getJobInfo() {
		return jobInfo;
	}

	public ICMReportBuilder getReportBuilder() {
		// A fresh builder is made on each call, using the flags from the latest setInput.
		return new SchemaCompareReportBuilder(includeMatchingOption, includeSyncddl);
	}
}
