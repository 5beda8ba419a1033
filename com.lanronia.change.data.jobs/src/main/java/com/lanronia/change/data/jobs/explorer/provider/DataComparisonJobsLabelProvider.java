package com.lanronia.change.data.jobs.explorer.provider;

import com.lanronia.change.data.jobs.DataComparisonJobsImageRegistry;
import com.lanronia.change.jobs.explorer.provider.ChangeComparisonJobsLabelProvider;

import org.eclipse.swt.graphics.Image;

/**
 * This class provides labels and icons for all data comparison jobs items that can appear in the Explorer
 * 
 */
public class DataComparisonJobsLabelProvider extends ChangeComparisonJobsLabelProvider {

	/**
	 * Every comparison node gets the same icon whatever the element. If that image was never
	 * registered, the result is null.
	 */
	@Override
	protected Image getComparisonNodeImage(Object element) {
		return DataComparisonJobsImageRegistry.getImage(DataComparisonJobsImageRegistry.ICON_DATA_COMPARISON_JOBS_NODE);
	}

	@Override
	protected Image getRootNodeImage() {
		return DataComparisonJobsImageRegistry.getImage(DataComparisonJobsImageRegistry.ICON_ROOT_NODE);
	}

}
