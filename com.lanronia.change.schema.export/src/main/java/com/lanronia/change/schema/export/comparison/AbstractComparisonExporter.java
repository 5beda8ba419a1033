/*
 * Supplies the shared state for schema comparison exporters built on the Jasper exporter. setInput
 * reads two include preferences and stores a SchemaCompareJobInfo, and the default file name and
 * the report builder are later derived from that state, so setInput must run before either.
 */
package com.lanronia.change.schema.export.comparison;

import com.lanronia.change.export.impl.JasperExporter;
import com.lanronia.change.report.builder.ICMReportBuilder;
import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.report.preferences.util.PreferencesUtil;
import com.lanronia.change.schema.export.report.builder.comparison.SchemaCompareReportBuilder;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;

/**
 * Abstract base class for all schema comparison exporters.
 */
public abstract class AbstractComparisonExporter extends JasperExporter {

	protected SchemaCompareJobInfo jobInfo;
	protected boolean includeMatchingOption;
	protected boolean includeSyncddl;

	/**
	 * Constructor.
	 */
	public AbstractComparisonExporter() {
	}

	/**
	 * Generates a default filename.
	 */
	protected String generateFileName() {
		// The job info must already be set, since its execution time is formatted here as a
		// 14-digit year-to-second stamp and passed as argument 0, with the lowercased output type
		// as argument 1.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss"); //$NON-NLS-1$
		return MessageFormat.format(Messages.AbstractComparisonExporter_FileName,
				formatter.format(jobInfo.getExecutionTime()), getOutputType().toString().toLowerCase());
	}

	/**
	 * Sets the input of the object to be generated.
	 */
	@Override
	public void setInput(Object input) {
		// Both preferences are reread on every call, even when the input is not a
		// SchemaCompareJobInfo and the stored job info stays as it was.
		includeMatchingOption = PreferencesUtil.getIncludeOption("include.matching.schema.objects"); //$NON-NLS-1$
		includeSyncddl = PreferencesUtil.getIncludeOption("include.sync.ddl"); //$NON-NLS-1$
		if(input instanceof SchemaCompareJobInfo){
			jobInfo = (SchemaCompareJobInfo) input;
		}
	}

	public IReportJobInfo getJobInfo() {
		return jobInfo;
	}

	public ICMReportBuilder getReportBuilder() {
		return new SchemaCompareReportBuilder(includeMatchingOption, includeSyncddl);
	}

}
