/*
 * Customises the shared comparison jobs label provider with schema icons: one fixed image for
 * every comparison node and one for the root.
 */
package com.lanronia.change.schema.jobs.explorer.provider;

import com.lanronia.change.jobs.explorer.provider.ChangeComparisonJobsLabelProvider;
import com.lanronia.change.schema.jobs.SchemaJobsImageRegistry;

import org.eclipse.swt.graphics.Image;

public class SchemaComparisonJobsLabelProvider extends
		ChangeComparisonJobsLabelProvider {

	@Override
	protected Image getComparisonNodeImage(Object element) {
		// The element is ignored, so all comparison nodes share the same icon.
		return SchemaJobsImageRegistry
				.getImage(SchemaJobsImageRegistry.ICON_SCHEMA_COMPARISON_JOBS_NODE);
	}

	@Override
	protected Image getRootNodeImage() {
		return SchemaJobsImageRegistry
				.getImage(SchemaJobsImageRegistry.ICON_ROOT_NODE);
	}
}
