/*
 * Explorer content provider for data masker jobs; it supplies no model of its own and returns null
 * from getModel.
 */
package com.lanronia.change.masker.jobs.explorer.provider;

import com.lanronia.change.jobs.explorer.model.IChangeJobsExplorerModel;
import com.lanronia.change.jobs.explorer.provider.ChangeJobsContentProvider;

public class DataMaskerJobsContentProvider extends ChangeJobsContentProvider {

	@Override
	protected IChangeJobsExplorerModel getModel() {
		return null;
	}

}
