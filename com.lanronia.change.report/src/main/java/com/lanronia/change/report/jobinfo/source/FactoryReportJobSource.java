/*
 * Shared factory that maps a change job item to a report job source: only ChangeJobDatasourceItem
 * instances are adapted to a ServerIdentifier and passed to FactoryReportDataSource, while
 * anything else, including null, yields null.
 */
package com.lanronia.change.report.jobinfo.source;

import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.dbconnection.ServerIdentifier;

public class FactoryReportJobSource {
	public static final FactoryReportJobSource INSTANCE = new FactoryReportJobSource();
	
	protected FactoryReportJobSource() {}

	public IReportJobSource createJobSource(ChangeJobItem item) {
		IReportJobSource jobSource = null;
		if(item instanceof ChangeJobDatasourceItem) {
			ServerIdentifier serverIdentifier = (ServerIdentifier)item.adapt(ServerIdentifier.class);
			jobSource = FactoryReportDataSource.createReportDataSource(serverIdentifier);		
		}
		return jobSource;
	}
}
