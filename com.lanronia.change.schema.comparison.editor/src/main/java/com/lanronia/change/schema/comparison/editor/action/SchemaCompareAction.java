/*
 * Runs a schema comparison from the editor. The action checks that the job is editable, has a
 * source and at least one target, and passes a validation tester, then schedules a background
 * comparison job. Each failed check shows at most one message dialog and stops the run. The
 * scheduled job is kept in a field so that cancel, which the cancel action reaches through the
 * compare action id, can stop it.
 */
package com.lanronia.change.schema.comparison.editor.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorEvent;
import com.lanronia.change.common.editor.action.AbstractChangeAction;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.talon.ui.jobs.ETJob;

import java.text.MessageFormat;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;

public class SchemaCompareAction extends AbstractChangeAction {

	/**
	 * Holds the job from the most recent run that passed every check, so cancel and isRunning only
	 * see that job.
	 */
	private ETJob job;

	@Override
	public void runWithEvent(Event event) {
		if (!(event instanceof ChangeEditorEvent)) {
			return;
		}

		ChangeEditorEvent compareEvent = (ChangeEditorEvent) event;
		ChangeEditor editor = compareEvent.getEditor();
		SchemaComparisonJob comparisonJob = (SchemaComparisonJob) editor.getChangeJob();

		// The job must be editable before it can be compared.
		if (!comparisonJob.isCanEdit()) {
			MessageDialog.openInformation(	Display.getDefault().getActiveShell(),
											Messages.SchemaCompareAction_0,
											Messages.SchemaCompareAction_1);
			return;
		}

		// first check if we have valid source/target
		if (!hasValidSourceAndTarget(comparisonJob)) {
			return;
		}

		// If we have a valid job, we need to run it
		if (!isValidJob(editor)) {
			return;
		}

		job = getRunSchemaCompareJob(editor);
		job.setPriority(org.eclipse.core.runtime.jobs.Job.SHORT);

		job.schedule();
	}

	@Override
	public void cancel() {
		if ((job != null) && isRunning()) {
			job.cancel();
		}
	}

	public boolean isRunning() {
		if (job == null) {
			return false;
		}
		// Job.NONE means the job is not waiting, sleeping or running, for example after it has
		// finished. Every other state counts as running.
		if (job.getState() != org.eclipse.core.runtime.jobs.Job.NONE) {
			return true;
		}
		return false;
	}

	private boolean hasValidSourceAndTarget(SchemaComparisonJob comparisonJob) {
		ChangeJobItem<?> source = comparisonJob.getSourceItem();
		List<ChangeJobItem<?>> target = comparisonJob.getTargetItems();

		List<String> errors = new LinkedList<String>();
		if (source == null) {
			errors.add(getSourceMessage());
		}
		if ((target == null) || target.isEmpty()) {
			errors.add(getTargetMessage());
		}

		// When both source and targets are missing, both messages are collected, but only the
		// first one, the source message, is shown.
		if (!errors.isEmpty()) {
			MessageDialog.openInformation(	Display.getDefault().getActiveShell(),
											Messages.SchemaCompareAction_0,
											errors.get(0));
			return false;
		}

		return true;
	}

	/**
	 * 
	 * @return An error messge for when there is a missing source
	 */
	protected String getSourceMessage() {
		return MessageFormat.format(com.lanronia.change.common.editor.page.Messages.DefaultEditorFlowValidator_DatasourceMissingMsg,
									Messages.SchemaCompareAction_Source);
	}

	/**
	 * 
	 * @return An error messge for when there is a missing target
	 */
	protected String getTargetMessage() {
		return MessageFormat.format(com.lanronia.change.common.editor.page.Messages.DefaultEditorFlowValidator_DatasourceMissingMsg,
									Messages.SchemaCompareAction_Target);
	}

	/**
	 * Protected so that a subclass can supply its own tester.
	 */
	protected JobValidationTester getValidationTester(ChangeEditor editor) {
		return new JobValidationTester(editor);
	}

	/**
	 * Protected so that a subclass can supply its own comparison job.
	 */
	protected RunSchemaCompareJob getRunSchemaCompareJob(ChangeEditor editor) {
		return new RunSchemaCompareJob(Messages.SchemaComparison_CompareSchema, editor);
	}

	private boolean isValidJob(ChangeEditor editor) {
		JobValidationTester tester = getValidationTester(editor);
		// A failed test stops the run without a dialog here. A passing test can still carry error
		// messages, and only the first of them is shown.
		if (!tester.performTest()) {
			return false;
		}

		if (!tester.getErrorMessages().isEmpty()) {
			MessageDialog.openInformation(	Display.getDefault().getActiveShell(),
											Messages.SchemaCompareAction_0,
											tester.getErrorMessages().get(0));
			return false;
		}

		return true;
	}
}
