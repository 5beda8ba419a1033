/*
 * Provides the schema-comparison details to the shared selected-objects action. It decides what
 * kind of item the selected objects become, creates a new comparison job, and gives back the
 * action that opens that job in an editor.
 */
package com.lanronia.change.schema.comparison.editor.action;

import com.lanronia.change.common.editor.action.AbstractOpenChangeJobAction;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.util.ChangeJobNameUtil;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveFactory;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonFactory;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.newrefinements.ui.action.AbstractSelectedObjectsAction;

@SuppressWarnings("restriction")
public class CompareSelectedObjectsAction extends AbstractSelectedObjectsAction {

	@Override
	public ChangeJobItem<?> createSourceItem() {
		return SchemaArchiveFactory.eINSTANCE.createChangeJobSchemaArchiveItem();
	}
	
	@Override
	protected ChangeJob createChangeJob() {
		final SchemaComparisonJob job = SchemaComparisonFactory.eINSTANCE.createSchemaComparisonJob();
		// The default name is built from the schema-compare job type by the shared naming utility,
		// and it is set before the job is returned for opening.
		final String name = ChangeJobNameUtil.generateDefaultNameWithDigits(EnumJobType.SCHEMA_COMPARE_LITERAL);
		job.setName(name);
		return job;
	}

	@Override
	protected AbstractOpenChangeJobAction getOpenEditorAction(final ChangeJob job) {
		// A new opening action is created for each job, bound to the job passed in.
		return new OpenNewSchemaComparisonAction(job);
	}

}
