package com.lanronia.change.schema.newrefinements.ui.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorEvent;
import com.lanronia.change.common.editor.action.AbstractOpenChangeJobAction;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.schema.newrefinements.IRefinementsReference;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.schema.newrefinements.model.selector.IRefinementSelector;
import com.lanronia.change.schema.newrefinements.model.selector.RefinementSelectorFactory;
import com.lanronia.change.schema.ui.Activator;
import com.lanronia.change.systemwizard.dialogs.DatasourceNode;
import com.lanronia.change.systemwizard.dialogs.DatasourceSelectionDialog;
import com.lanronia.change.systemwizard.dialogs.DatasourceSelectionLabelProvider;
import com.lanronia.common.datasource.core.support.ETElementTypeEnum;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.talon.core.model.IETPresentationElement;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.UIJob;

/**
 * This abstract class is the base class for all context menu actions in
 * new refinement page. Its purpose is to open ChangeEditor with passing
 * source of the Change Job should be opened. Subclasses need to implement
 * three methods: <b>createSourceItem()</b>, <b>createChangeJob()</b> and
 * <b>getOpenEditorAction(ChangeJob)</b>.
 */
public abstract class AbstractSelectedObjectsAction extends Action
{
	// The source of the job
	private ChangeJobItem<?> sourceItem;

	// The target of the job
	private ChangeJobItem<?> targetItem;

	// The project in which the job should be created
	private String project;

	// Selection
	private ITreeSelection selection;

	/**
	 * @return instantiates (if needed), and returns this actions source item.
	 */
	public abstract ChangeJobItem<?> createSourceItem();

	/**
	 * @return instantiates (if needed), and returns this actions target item.
	 */
	public ChangeJobDatasourceItem createTargetItem()
	{
		// Returns a fresh, empty item on every call; callers must set the unique identifier.
		ChangeJobDatasourceItem target = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
		return target;
	}

	/**
	 * Sets the source item for this action.
	 *
	 * @param sourceItem
	 *            source item for the action.
	 */
	public void setSourceItem(ChangeJobItem<?> sourceItem)
	{
		this.sourceItem = sourceItem;
	}

	/**
	 * Sets the target item for this action.
	 *
	 * @param targetItem
	 *            target item for the action.
	 */
	public void setTargetItem(ChangeJobItem<?> targetItem)
	{
		this.targetItem = targetItem;
	}

	/**
	 * Sets the project in which the job is created.
	 *
	 * @param project
	 *            project in which new job will be created.
	 */
	public void setProject(String project)
	{
		this.project = project;
	}

	/**
	 * Sets the tree selection the action works on.
	 *
	 * @param selection
	 *            selection the action works on.
	 */
	public void setSelection(ITreeSelection selection)
	{
		this.selection = selection;
	}

	/**
	 * Determines if action can be executed. Action can be run only if it can
	 * create the associated job and only if the selection contains object
	 * which can be in this kind Change Job. Subclasses should override this
	 * method in order to imply their defined rules for change jobs creation.
	 *
	 * @return true if the action can be executed.
	 */
	public boolean canExecute()
	{
		// setSelection must be called first, because the validation reads the stored selection.
		return validateSelection();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.action.Action#run()
	 */
	@Override
	public void run()
	{
		// Check to see whether we should run the job
		Boolean run = shouldRunJob();
		// null means the question dialog closed without Yes or No, so no job is created.
		if (run == null) // Cancel the action
		{
			return;
		}

		// Create the job
		ChangeJob job = createChangeJob();
		// sourceItem may be null when no job result was found.
		job.setSourceItem(sourceItem);

		// A target is requested only when the job will run. Cancelling the dialog aborts the whole
		// action, while run == false opens the job without a target.
		if (targetItem == null && run && !askForTarget())
		{
			return;
		}

		if (targetItem != null)
		{
			job.getTargetItems().add(targetItem);
		}

		job.setProject(project);

		// Open the job in the editor
		openEditor(getOpenEditorAction(job), run);
	}

	/**
	 * Creates and returns change job.
	 *
	 * @return change job with specific parameters.
	 */
	protected abstract ChangeJob createChangeJob();

	/**
	 * Creates and returns open editor action for associated job.
	 * Subclasses should override this method in order to associate their
	 * action with some editor.
	 *
	 * @param job
	 *            ChangeJob which would be opened by returned action.
	 */
	protected abstract AbstractOpenChangeJobAction getOpenEditorAction(ChangeJob job);

	/**
	 * Creates and returns refinement selector based on refinement manager and selection.
	 *
	 * @param refinementManager
	 *            refinement manager of the opened editor.
	 * @return refinement selector for the current selection.
	 */
	protected IRefinementSelector createSelector(IRefinementManager refinementManager)
	{
		return RefinementSelectorFactory.getRefinementSelector(refinementManager, selection.toArray());
	}

	// Calls the action to open the editor and populates the refinements and
	// runs the job, if required
	private void openEditor(final AbstractOpenChangeJobAction action, final boolean run)
	{
		// The editor must be opened on the UI thread, hence a UIJob.
		final UIJob job = new UIJob(Messages.AbstractSelectedObjectsAction_OpeningJob)
		{
			@Override
			public IStatus runInUIThread(IProgressMonitor monitor)
			{
				action.run();

				// Get the editor that was opened
				final ChangeEditor editor = (ChangeEditor) action.getOpenedEditor();
				if (editor != null)
				{
					IRefinementsReference manager = (IRefinementsReference) editor.getContentDesciptor()
						.getEditorManager();

					final IRefinementManager refinementManager = manager.getRefinementManager();

					createSelector(refinementManager);

					// Run the job
					if (run)
					{
						// Populating and comparing run in a separate background job so the UI
						// thread is not blocked.
						runJob(refinementManager, editor);
					}
				}

				return Status.OK_STATUS;
			}
		};
		job.setPriority(Job.LONG);
		// A system job is not shown in the progress view.
		job.setSystem(true);
		job.schedule();

	}

	// Runs the job to populate and refresh the refinement selections
	private void runJob(final IRefinementManager refinementManager, final ChangeEditor editor)
	{
		final Job job = new Job(Messages.AbstractSelectedObjectsAction_RunningJob)
		{
			@Override
			protected IStatus run(IProgressMonitor monitor)
			{
				// Populate must finish before the compare action runs, so that the compare sees
				// the refinements.
				refinementManager.populate();
				IAction action = editor.getContentDesciptor().getActionService()
					.getAction("com.lanronia.change.editor.action.compare");
				action.runWithEvent(new ChangeEditorEvent(editor));
				return Status.OK_STATUS;
			}
		};
		job.setPriority(Job.LONG);

		job.schedule();
	}

	/**
	 * Performs the logic to determine whether to run the job at this time or not.
	 *
	 * @return true if job should run, false if it should not run, null if the action may need to be cancelled
	 */
	private Boolean shouldRunJob()
	{
		IPreferenceStore preferenceStore = Activator.getDefault().getPreferenceStore();
		// The key exists only after the user ticked the remember toggle. The stored value ALWAYS
		// means run, and any other stored value means do not run.
		if (preferenceStore.contains("AUTOMATICALLY_LAUNCH_JOBS"))
		{
			return preferenceStore.getString("AUTOMATICALLY_LAUNCH_JOBS").equals(
				MessageDialogWithToggle.ALWAYS);
		}

		// The toggle starts unchecked. If it is ticked, the dialog stores the answer under the
		// same key.
		final MessageDialogWithToggle dialog = MessageDialogWithToggle.openYesNoQuestion(PlatformUI
			.getWorkbench().getDisplay().getActiveShell(),
			Messages.AbstractSelectedObjectsAction_RunTitle, Messages.AbstractSelectedObjectsAction_RunMessage,
			Messages.AbstractSelectedObjectsAction_RememberChoice, false, preferenceStore,
			"AUTOMATICALLY_LAUNCH_JOBS");
		if (dialog.getReturnCode() == IDialogConstants.YES_ID)
		{
			return Boolean.TRUE;
		}
		else if (dialog.getReturnCode() == IDialogConstants.NO_ID)
		{
			return Boolean.FALSE;
		}
		// Any other return code, such as closing the dialog, cancels the action.
		return null;
	}

	/**
	 * Displays a target database selection
	 *
	 * @return true if a target was selected, false if the dialog was cancelled
	 */
	private boolean askForTarget()
	{
		// Show the target selection dialog
		final DatasourceSelectionDialog dialog = new DatasourceSelectionDialog(PlatformUI.getWorkbench()
			.getDisplay().getActiveShell(), new DatasourceSelectionLabelProvider(), null);
		dialog.setTitle(Messages.AbstractSelectedObjectsAction_SelectTargetTitle);
		if (dialog.open() == Dialog.OK)
		{
			// The first result is expected to be a DatasourceNode, and its child server supplies
			// the identifier.
			DatasourceNode node = (DatasourceNode) dialog.getFirstResult();
			ServerIdentifier result = node.getChild();

			ChangeJobDatasourceItem target = createTargetItem();

			target.setUniqueIdentifier(result.getUniqueIdentifier());
			// Kept in the field, so later run() calls on this instance skip the dialog unless the
			// target is reset.
			targetItem = target;
		}
		else
		{
			return false;
		}
		return true;
	}

	/**
	 * Performs basic tree selection elements validation: checks that exactly
	 * one element is selected, that the elements are presentation elements
	 * backed by model elements, lie at the same depth and do not belong to
	 * the same hierarchy.
	 *
	 * @return true if selection is valid.
	 */
	private boolean validateSelection()
	{
		Object[] array = selection.toArray();
		// Empty and multi-element selections are rejected.
		if (array.length != 1)
		{
			return false;
		}
		for (Object object : array)
		{
			if (!(object instanceof IETPresentationElement))
			{
				return false;
			}
			IETPresentationElement node = (IETPresentationElement) object;
			// Rejects leaves without a model element and database nodes without a model element.
			if ((!node.hasChildren() && node.getModelElement() == null)
				|| (node.getElementType() == ETElementTypeEnum.DATABASE && node.getModelElement() == null))
			{
				return false;
			}
		}

		if (array.length > 1)
		{
			TreePath[] paths = selection.getPaths();
			int length = paths[0].getSegmentCount();
			for (TreePath path : paths)
			{
				if (path.getSegmentCount() != length)
				{
					return false;
				}
			}
		}

		for (Object object1 : array)
		{
			for (Object object2 : array)
			{
				// Self pairs never match, because only strict ancestors are walked.
				if (nodesAreConnected((IETPresentationElement) object1, (IETPresentationElement) object2))
				{
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Checks whether two elements are connected (belong to same hierarchy).
	 * @param node1 one of elements to check.
	 * @param node2 another element to check.
	 * @return true if elements are connected, otherwise false.
	 */
	private boolean nodesAreConnected(IETPresentationElement node1, IETPresentationElement node2)
	{
		// Identity comparison: true when either node is a strict ancestor of the other.
		IETPresentationElement parent = node1.getParent();
		while (parent != null)
		{
			if (parent == node2)
			{
				return true;
			}
			parent = parent.getParent();
		}

		parent = node2.getParent();
		while (parent != null)
		{
			if (parent == node1)
			{
				return true;
			}
			parent = parent.getParent();
		}

		return false;
	}
}
