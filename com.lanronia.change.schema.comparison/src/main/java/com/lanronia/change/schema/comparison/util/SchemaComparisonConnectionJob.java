/*
 * Lets items that SchemaArchiveUtils reports as a static version pass the connection check, and
 * leaves all other items to the inherited InspectConnectionJob check.
 */
package com.lanronia.change.schema.comparison.util;

import com.lanronia.change.common.editor.action.InspectConnectionJob;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;

public class SchemaComparisonConnectionJob extends InspectConnectionJob {

	public SchemaComparisonConnectionJob(ChangeJob job) {
		super(job);
	}

	@Override
	protected boolean checkConnection(ChangeJobItem<?> jobItem) {
		// Static-version items return true without the inherited connection check ever being
		// called.
		if (SchemaArchiveUtils.isStaticVersion( jobItem ) ) 
			return true;
		else
			return super.checkConnection(jobItem);
	}

}
