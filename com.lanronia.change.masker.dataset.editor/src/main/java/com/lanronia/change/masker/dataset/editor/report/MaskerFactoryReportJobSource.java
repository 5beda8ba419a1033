/*
 * Creates report job sources for masking jobs. Published data source items become masked-source
 * entries, and every other job item is passed to the generic factory.
 */
package com.lanronia.change.masker.dataset.editor.report;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.masker.emf.job.model.dataset.ChangeJobPublishedSourceItem;
import com.lanronia.change.masker.ui.model.PublishedDatasourceIdentifier;
import com.lanronia.change.report.jobinfo.source.DefaultReportMaskedSource;
import com.lanronia.change.report.jobinfo.source.FactoryReportJobSource;
import com.lanronia.change.report.jobinfo.source.IReportJobSource;
import com.lanronia.dbconnection.ServerIdentifier;

public class MaskerFactoryReportJobSource extends FactoryReportJobSource {

	/**
	 * Shared instance. The protected constructor keeps code outside the package and its subclasses
	 * from creating more.
	 */
	public static final MaskerFactoryReportJobSource INSTANCE = new MaskerFactoryReportJobSource();

	protected MaskerFactoryReportJobSource() {

	}

	@Override
	public IReportJobSource createJobSource(final ChangeJobItem jobItem) {

		IReportJobSource jobSource = null;

		if (jobItem instanceof ChangeJobPublishedSourceItem) {

			// The item is adapted twice: once for the published data source name, and once for the
			// server connection details that the masked source also needs.
			PublishedDatasourceIdentifier serverIdentifier = (PublishedDatasourceIdentifier) jobItem
					.adapt(PublishedDatasourceIdentifier.class);

			jobSource = new DefaultReportMaskedSource(
					serverIdentifier.getDataSource().getName(),
					(ServerIdentifier) jobItem.adapt(ServerIdentifier.class));
		}else {
			jobSource = super.createJobSource(jobItem);
		}

		return jobSource;
	}

}
