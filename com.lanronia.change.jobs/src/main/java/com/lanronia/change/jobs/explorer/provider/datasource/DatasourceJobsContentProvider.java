/*
 * Plugs a datasource explorer model into the shared change-jobs content provider, creating a new
 * model object on each getModel call.
 */
package com.lanronia.change.jobs.explorer.provider.datasource;

import com.lanronia.change.jobs.explorer.model.IChangeJobsExplorerModel;
import com.lanronia.change.jobs.explorer.model.datasource.DatasourceChangeJobsExplorerModel;
import com.lanronia.change.jobs.explorer.provider.ChangeJobsContentProvider;

public final class DatasourceJobsContentProvider extends ChangeJobsContentProvider
{

	@Override
	protected IChangeJobsExplorerModel getModel() 
	{
		return new DatasourceChangeJobsExplorerModel();
	}
}
