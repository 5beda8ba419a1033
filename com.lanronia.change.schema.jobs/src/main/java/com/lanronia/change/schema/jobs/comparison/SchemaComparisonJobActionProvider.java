/*
 * Supplies the schema comparison job node with its actions: the factory methods build one action
 * each for open, new, run and open result, give null for view report, and wrap a job result in an
 * export action. Open and run both build an OpenNewSchemaComparisonAction from the job's object;
 * run then finds the editor's compare action and fires it, so the comparison starts once the
 * editor is open. Opening a result and exporting it both need the result version to have a file,
 * and opening falls back to opening the job itself when there is none.
 */
package com.lanronia.change.schema.jobs.comparison;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorEvent;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.validator.PairCrossPlatformValidator;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.common.ui.actions.OpenExportWizardAction;
import com.lanronia.change.common.ui.jobs.ChangeJobAction;
import com.lanronia.change.common.ui.jobs.ChangeJobActionProvider;
import com.lanronia.change.common.ui.jobs.ChangeJobNewAction;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobResult;
import com.lanronia.change.schema.comparison.editor.action.OpenNewSchemaComparisonAction;
import com.lanronia.change.schema.comparison.editor.action.OpenSchemaComparisonResultAction;
import com.lanronia.change.schema.comparison.editor.action.SchemaComparisonExportAction;
import com.lanronia.change.schema.comparison.editor.utils.SchemaComparisonUtil;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;
import com.lanronia.dbconnection.ServerIdentifier;

import org.eclipse.jface.action.IAction;

public class SchemaComparisonJobActionProvider extends
		ChangeJobActionProvider
{
	/**
	 * Export action for a job result; objectToExport is cast to SchemaComparisonVersion, and both
	 * run and setEnabled go through isValid.
	 */
	class SchemaComparisonGenerateReportAction extends OpenExportWizardAction
	{
		public SchemaComparisonGenerateReportAction(Object objectToExport)
		{
			super(objectToExport);
		}

		/**
		 * Valid only when the version is non-null, its result detail has a file, and
		 * SchemaComparisonUtil accepts the version; the null check comes first so the detail is
		 * never read from a null version.
		 */
		private boolean isValid()
		{
			SchemaComparisonVersion version = (SchemaComparisonVersion) objectToExport;
			if (version == null
					|| !ChangeEMFUtil.objectHasFile(version.getChangeJobResultDetail()))
			{
				return false;
			}

			return SchemaComparisonUtil.isValidVersion(version);
		}

		@Override
		public void run()
		{
			// Returns without exporting for an invalid version, even if the action was enabled
			// earlier.
			if (!isValid())
			{
				return;
			}

			SchemaComparisonExportAction exportAction = new SchemaComparisonExportAction(
					objectToExport);
			exportAction.run();
		}

		@Override
		public void setEnabled(boolean enabled)
		{
			// Enabled is ANDed with isValid, so asking to enable an action for an invalid version
			// still leaves it disabled.
			super.setEnabled(enabled && isValid());
		}
	}

	class SchemaComparisonNewAction extends ChangeJobNewAction
	{
		@Override
		public void run()
		{
			// The editor action is handed to the base class through setNewEditorAction before it
			// runs.
			OpenNewSchemaComparisonAction newAction = new OpenNewSchemaComparisonAction(
					getSourceItem(), getTargetItems());
			newAction.setCurrentProject(getProject());
			setNewEditorAction(newAction);
			newAction.run();
		}

		/**
		 * Returns false only when a target's server type differs from the source's and either the
		 * edition lacks cross-platform comparison or PairCrossPlatformValidator rejects that pair.
		 * Targets of the source's type are never checked, so a source with two same-type targets,
		 * or with no targets, gives true without a licence check.
		 */
		@Override
		public boolean canExecute()
		{
			ServerIdentifier sourceId = getSourceItem();
			for (ServerIdentifier targetId : getTargetItems())
			{

				if (!sourceId.getServerType().equals(targetId.getServerType()))
				{
					if (!EditionManager
							.isAllowed(EFeature.CROSS_PLATFORM_COMPARISON))
					{
						return false;
					} else
					{
						PairCrossPlatformValidator crossPlatformValidator = new PairCrossPlatformValidator(
								sourceId, targetId);

						if (!crossPlatformValidator.isValidCrossPlatformPair())
						{
							return false;
						}
					}
				}
			}

			return true;
		}
	}

	class SchemaComparisonOpenAction extends ChangeJobAction
	{
		@Override
		public void run()
		{
			IChangeJob job = getChangeJob();
			OpenNewSchemaComparisonAction openAction = new OpenNewSchemaComparisonAction(
					job.getJobObject());
			openAction.run();
		}
	}

	class SchemaComparisonOpenResultAction extends ChangeJobAction
	{
		/**
		 * True only when the current result object is a non-null version whose result detail has a
		 * file.
		 */
		private boolean isValid()
		{
			SchemaComparisonVersion version = (SchemaComparisonVersion) getCurrentResult()
					.getChangeJobResultObject();

			if (version != null)
			{
				if (!ChangeEMFUtil.objectHasFile(version
						.getChangeJobResultDetail()))
				{
					return false;
				} else
				{
					return true;
				}
			}
			return false;
		}

		@Override
		public void run()
		{
			SchemaComparisonVersion version = (SchemaComparisonVersion) getCurrentResult()
					.getChangeJobResultObject();

			if (!isValid())
			{
				// No result file available; open the comparison job instead.
				SchemaComparisonOpenAction action = new SchemaComparisonOpenAction();
				action.setChangeJob(getChangeJob());

				action.run();
			} else
			{
				OpenSchemaComparisonResultAction openResultAction = new OpenSchemaComparisonResultAction();
				openResultAction.setVersion(version);
				openResultAction.run();
			}
		}
	}

	class SchemaComparisonRunAction extends ChangeJobAction
	{
		@Override
		public void run()
		{
			IChangeJob job = getChangeJob();
			OpenNewSchemaComparisonAction action = new OpenNewSchemaComparisonAction(
					job.getJobObject());
			action.run();

			// The cast through Object lets the opened editor be used as a ChangeEditor whatever
			// getOpenedEditor declares; when no editor opened, the compare step is skipped.
			ChangeEditor editor = (ChangeEditor) (Object) action.getOpenedEditor();

			if (editor != null)
			{
				// Finds the compare action by id in the editor's action service and runs it with
				// an event wrapping this editor.
				IAction saveAction = editor.getContentDesciptor()
						.getActionService()
						.getAction("com.lanronia.change.editor.action.compare"); //$NON-NLS-1$

				saveAction.runWithEvent(new ChangeEditorEvent(editor));
			}

		}
	}

	@Override
	protected ChangeJobAction createOpenAction()
	{
		return new SchemaComparisonOpenAction();
	}

	@Override
	protected ChangeJobAction createNewAction()
	{
		return new SchemaComparisonNewAction();
	}

	@Override
	protected ChangeJobAction createRunAction()
	{
		return new SchemaComparisonRunAction();
	}

	@Override
	protected ChangeJobAction createOpenResultAction()
	{
		return new SchemaComparisonOpenResultAction();
	}

	@Override
	protected ChangeJobAction createViewReportAction()
	{
		// Schema comparison jobs have no view-report action, so the base provider gets null here.
		return null;
	}

	@Override
	public OpenExportWizardAction createOpenExportWizardAction(
			IChangeJobResult result)
	{
		OpenExportWizardAction action = new SchemaComparisonGenerateReportAction(
				result.getChangeJobResultObject());
		// The full name picks the common jobs Messages class, not this package's class of the same
		// simple name.
		action.setText(com.lanronia.change.common.ui.jobs.Messages.JobNodeActionProvider_0);
		return action;
	}
}
