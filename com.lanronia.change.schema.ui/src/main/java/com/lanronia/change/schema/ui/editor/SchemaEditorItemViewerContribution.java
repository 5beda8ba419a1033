package com.lanronia.change.schema.ui.editor;

import com.lanronia.change.common.editor.IChangeEditorContentDescriptor;
import com.lanronia.change.common.editor.page.item.EnumItemType;
import com.lanronia.change.common.editor.viewercontribution.AbstractEditorItemViewerContribution;
import com.lanronia.change.common.editor.viewercontribution.internal.ArchiveSelectionDialog;
import com.lanronia.change.common.editor.viewercontribution.internal.ArchiveVersionListModelItem;
import com.lanronia.change.common.editor.viewercontribution.internal.ArchiveVersionNode;
import com.lanronia.change.common.editor.viewercontribution.internal.EnumArchiveVersionType;
import com.lanronia.change.common.editor.viewercontribution.internal.IArchiveNodeValidator;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveFactory;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.schema.emf.jobs.model.comparison.util.SchemaConsistencyUtil;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * UI for a source or target archive item in the Schema editor.
 * 
 */
public class SchemaEditorItemViewerContribution extends AbstractEditorItemViewerContribution
{
	private final ChangeJobListener changeJobListener = new ChangeJobListener();

	@Override
	public void createFormContent(final Composite parent, final FormToolkit toolkit)
	{
		super.createFormContent(parent, toolkit);
		// Listeners are attached after the superclass has created the widgets.
		addListeners();

	}

	/**
	 * Update the UI with the item data.
	 * 
	 * @param itemType
	 *            type of the item to display
	 */
	@Override
	public void setChangeJobData(final EnumItemType itemType, final ChangeJob job, final IChangeEditorContentDescriptor descriptor)
	{
		Assert.isNotNull(itemType);
		Assert.isNotNull(job);

		if (model != null)
		{
			model.eAdapters().remove(changeJobListener);
		}
		type = itemType;
		model = job;
		job.eAdapters().add(changeJobListener);
		// Fills the widgets from the new model right away instead of waiting for a model
		// notification.
		jobItemChanged(itemType);
	}

	@Override
	public void dispose()
	{
		if (model != null)
		{
			model.eAdapters().remove(changeJobListener);
		}
		super.dispose();
	}

	/**
	 * Adds listeners
	 */
	private void addListeners()
	{
		Assert.isNotNull(liveBtn);
		Assert.isNotNull(archiveBtn);
		liveBtn.addSelectionListener(new LiveSelectionListener());
		archiveBtn.addSelectionListener(new ArchiveSelectionListener());
		selectArchiveBtn.addSelectionListener(new SelectArchiveVersionListener());
		jobList.addSelectionListener(new JobListener());
		versionList.addSelectionListener(new VersionSelectionListener());
	}

	public void updateUI()
	{
		if (type != null)
		{
			jobItemChanged(type);
		}
	}

	public void jobItemChanged(final EnumItemType itemType)
	{
		// getCurrent() returns null off the UI thread, so model notifications from a background
		// thread are run through syncExec; the caller blocks until the widgets have been updated.
		if (Display.getCurrent() == null)
		{
			Display.getDefault().syncExec(new Runnable()
			{
				@Override
				public void run()
				{
					doJobItemChanged(itemType);
				}
			});
		}
		else
		{
			doJobItemChanged(itemType);
		}
	}

	private void doJobItemChanged(final EnumItemType itemType)
	{
		// A call for the other item type is ignored, so one model listener can serve both a source
		// and a target contribution; updateUI always passes the current type.
		if (itemType != type)
		{
			return;
		}

		List<ChangeJobItem<?>> items = null;
		switch (type)
		{
		case SOURCE:
			items = new ArrayList<ChangeJobItem<?>>();
			items.add(model.getSourceItem());
			break;
		case TARGET:
			items = model.getTargetItems();
			break;
		}

		final ChangeJobItem<?> item = getJobItem();

		// Items stay null for any type other than SOURCE or TARGET. More than one target item, or
		// no item at all, cannot be shown in this single-item UI and clears it.
		if ((items == null) || (items.size() > 1) || (item == null))
		{
			setEmptySelection();
		}
		else if (item.getSupportedTypes().contains(SchemaArchiveVersion.class))
		{
			setNonEmptySelection();
			// An archive version item turns on the archive radio and fills the combos with its job
			// and version selected.
			liveButtonSelected(false);
			ServerIdentifier serverId = null;

			SchemaArchiveJob archiveJob = null;
			final Object archiveJobVersionObj = item.adapt(SchemaArchiveVersion.class);
			if (archiveJobVersionObj != null)
			{
				final SchemaArchiveVersion archiveJobVersion = (SchemaArchiveVersion) archiveJobVersionObj;
				archiveJob = (SchemaArchiveJob) archiveJobVersion.getParentJob();
				serverId = SchemaArchiveUtils.getArchiveJobServerIdentifier(archiveJob);
				final List<SchemaArchiveJob> jobs = SchemaArchiveUtils.getArchiveJobs(serverId, model.getProject());
				updateArchiveJobCombo(serverId, jobs, archiveJob, archiveJobVersion);
			}
		}
		else if (item.getSupportedTypes().contains(ServerIdentifier.class)) // used to determine if item is DS
		{
			final Object serverIdObj = item.adapt(ServerIdentifier.class);
			if (serverIdObj != null)
			{
				final ServerIdentifier serverId = (ServerIdentifier) serverIdObj;
				final List<SchemaArchiveJob> jobs = SchemaArchiveUtils.getArchiveJobs(serverId, model.getProject());

				if (!jobs.isEmpty())
				{
					setNonEmptySelection();
					liveButtonSelected(true);
					updateArchiveJobCombo(serverId, jobs, null, null);
				}
				else
				{
					setEmptySelection();
				}
			}
		}
		else
		{
			setEmptySelection();
		}
	}

	/**
	 * Sets up the widgets for interacting with the job list
	 */
	private void liveButtonSelected(final boolean isSelected)
	{

		setNonEmptySelection();
		if (liveBtn != null && !liveBtn.isDisposed())
		{
			liveBtn.setSelection(isSelected);
			archiveBtn.setSelection(!isSelected);
			selectArchiveBtn.setEnabled(!isSelected);
			jobList.setEnabled(!isSelected);
			versionList.setEnabled(!isSelected);
		}
	}

	/****
	 * Populate the combo box with the name of archived jobs and their associated versions.
	 * 
	 * @param serverId
	 *            Server id associated with the selected job
	 * @param jobs
	 *            List of ArchiveJobs to be shown in jobList
	 * @param selectedArchiveJob
	 *            Selected job from a list of ArchiveJobs which is associated with versions to be shown in
	 *            versionList
	 * @param selectedVersion
	 *            Selected version that would be specified by user by clicking 'Select version' button
	 */
	private void updateArchiveJobCombo(final ServerIdentifier serverId, final List<SchemaArchiveJob> jobs,
			final SchemaArchiveJob selectedArchiveJob, final SchemaArchiveVersion selectedVersion)
	{

		// With no server or a disposed combo, neither combo nor version model changes.
		if (jobList != null && !jobList.isDisposed() && serverId != null)
		{
			jobList.clearSelection();
			jobList.removeAll();
			// A null job list leaves the job combo empty and the version model untouched.
			if (jobs == null)
			{
				return;
			}
			boolean selected = false;
			for (final SchemaArchiveJob job : jobs)
			{
				jobList.add(job.getName());
				// Data is keyed by job name, so getSelectedJob maps a name back to the last job
				// added under that name.
				jobList.setData(job.getName(), job);
				// Only the first job equal to the selected one is selected. It was just appended,
				// so its index is getItemCount() - 1.
				if (selectedArchiveJob != null && !selected && selectedArchiveJob.equals(job))
				{
					jobList.select(jobList.getItemCount() - 1);
					selected = true;
				}
			}
			versionModel.setInput(selectedArchiveJob, selectedVersion);
			if (selectedVersion != null)
			{
				versionList.select(versionModel.getItemIndexByVersionName(selectedVersion.getResultName()));
			}
		}
	}

	/**
	 * Get the selected SchemaArchiveJob from the joblList
	 * 
	 * @return the selected SchemaArchiveJob
	 */
	private SchemaArchiveJob getSelectedJob()
	{

		// Requires a selection; an index of -1 makes getItem throw.
		return (SchemaArchiveJob) jobList.getData(jobList.getItem(jobList.getSelectionIndex()));
	}

	/**
	 * Get the selected SchemaArchiveVersion from the versionList
	 * 
	 * @return the selected SchemaArchiveVersion
	 */
	private SchemaArchiveVersion getSelectedVersion()
	{

		final SchemaArchiveJob job = getSelectedJob();

		// The version is matched by name against the job's results; null if no result has that
		// name.
		final ArchiveVersionListModelItem item = versionModel.getItemByIndex(versionList.getSelectionIndex());
		for (final Object obj : job.getResults())
		{
			@SuppressWarnings("rawtypes")
			final ChangeJobResult result = (ChangeJobResult) obj;
			assert result instanceof SchemaArchiveVersion;
			if (result.getResultName().equals(item.getVersionName()))
			{
				return (SchemaArchiveVersion) result;
			}
		}
		return null;
	}

	/**
	 * Get the SchemaArchiveVersion associated with the input SchemaArchiveJob with same input version name
	 * 
	 * @param job
	 *            SChemaArchiveJob which is associated with this item
	 * @param versionName
	 *            String which the associated SchemaArchiveVersion should have as name
	 * @return If exists, a SchemaArchiveVersion whose name equals the versionName parameter; null otherwise
	 */
	private static SchemaArchiveVersion getArchiveJobVersion(final SchemaArchiveJob job, final String versionName)
	{

		for (final Object obj : job.getResults())
		{
			@SuppressWarnings("rawtypes")
			final ChangeJobResult result = (ChangeJobResult) obj;
			// Every result is assumed to be a SchemaArchiveVersion; any other result type throws
			// ClassCastException.
			final SchemaArchiveVersion currentVersion = (SchemaArchiveVersion) result;
			if (currentVersion.getResultName().equals(versionName))
			{
				return currentVersion;
			}
		}
		return null;
	}

	/**
	 * We do not support this for SCHEMA
	 */
	@Override
	protected boolean supportsCreateAndUseNew()
	{
		return false;
	}

	/**
	 * Return the current item depending on what type of item we are dealing with, source or target.
	 * 
	 * @return item to interact with
	 */
	private ChangeJobItem<?> getJobItem()
	{
		ChangeJobItem<?> currentItem = null;
		switch (type)
		{
		case SOURCE:
			currentItem = model.getSourceItem();
			break;
		case TARGET:
			if (!model.getTargetItems().isEmpty())
			{
				// Only the first target item is used; doJobItemChanged clears the UI when there
				// are several.
				currentItem = model.getTargetItems().iterator().next();

			}
			break;
		}
		return currentItem;
	}

	/*
	 * Listeners
	 */

	/**
	 * Listener to be associated with archive button
	 */

	class ArchiveSelectionListener implements SelectionListener
	{
		@Override
		public void widgetSelected(final SelectionEvent e)
		{
			if (archiveBtn.getSelection())
			{
				final ChangeJobItem<?> currentItem = getJobItem();
				// If this is a server
				if (currentItem != null && currentItem.getSupportedTypes().contains(ServerIdentifier.class))
				{
					final ServerIdentifier serverId = (ServerIdentifier) currentItem.adapt(ServerIdentifier.class);
					final List<SchemaArchiveJob> jobs = SchemaArchiveUtils.getArchiveJobs(serverId, model.getProject());
					if (jobs.isEmpty())
					{
						setEmptySelection();
						return;
					}
				}
				jobList.setEnabled(true);
				// Relies on the job combo having been filled by doJobItemChanged.
				assert jobList.getItemCount() > 0;
				jobList.select(0);
				// Firing Selection runs JobListener, which selects the most recent version of the
				// first job and writes it to the model.
				jobList.notifyListeners(SWT.Selection, null);
			}
			else
			{
				// Switching away from archive only disables the combos; the model is changed by
				// the live listener.
				jobList.setEnabled(false);
				versionList.setEnabled(false);
			}
		}

		@Override
		public void widgetDefaultSelected(final SelectionEvent e)
		{
		}

	}

	/**
	 * Listener to be associated with live button
	 */
	class LiveSelectionListener implements SelectionListener
	{
		@Override
		public void widgetDefaultSelected(final SelectionEvent e)
		{
		}

		@Override
		@SuppressWarnings({ "rawtypes", "unchecked" })
		public void widgetSelected(final SelectionEvent e)
		{
			final ChangeJobItem<?> currentItem = getJobItem();

			// Only an archive item is replaced; it becomes a datasource item for the server the
			// archive job was taken from.
			if (currentItem != null && currentItem.getSupportedTypes().contains(SchemaArchiveJob.class))
			{
				final SchemaArchiveJob archiveObj = (SchemaArchiveJob) currentItem.adapt(SchemaArchiveJob.class);
				final Object dsObject = archiveObj.getSourceItem().adapt(ServerIdentifier.class);
				final ChangeJobItem<?> newItem = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
				((ChangeJobItem) newItem).init(dsObject);

				switch (type)
				{
				case SOURCE:
					model.setSourceItem(newItem);
					break;
				case TARGET:
					// Clear then add keeps exactly one target item, which is the only shape the UI
					// can display.
					model.getTargetItems().clear();
					model.getTargetItems().add(newItem);
					break;
				}
			}
		}
	}

	/**
	 * The ChangeJobListener is used to catch when the information in the model has been changed outside of this UI
	 * contribution and then update the information shown in the UI.
	 */
	class ChangeJobListener implements Adapter
	{
		private Notifier notifier;

		@Override
		public Notifier getTarget()
		{
			return notifier;
		}

		@Override
		public boolean isAdapterForType(final Object type)
		{
			// Reports itself as an adapter for every type.
			return true;
		}

		@Override
		public void notifyChanged(final Notification notification)
		{
			final Object notifier = notification.getNotifier();
			if (notifier == null)
			{
				return;
			}

			// Only notifications from the ChangeJob itself about its source item or target items
			// refresh the UI; all other notifications, including those from nested objects, are
			// ignored.
			final int featureId = notification.getFeatureID(notifier.getClass());
			if (notifier instanceof ChangeJob && (featureId == ChangeJobPackage.CHANGE_JOB__SOURCE_ITEM || featureId == ChangeJobPackage.CHANGE_JOB__TARGET_ITEMS))
			{
				updateUI();
			}

		}

		@Override
		public void setTarget(final Notifier newTarget)
		{
			notifier = newTarget;
		}
	}

	/**
	 * Listener for the job list
	 */
	private class JobListener implements SelectionListener
	{
		@Override
		public void widgetDefaultSelected(final SelectionEvent e)
		{
			widgetSelected(e);
		}

		@Override
		public void widgetSelected(final SelectionEvent e)
		{
			if (jobList.getSelectionIndex() != -1)
			{
				selectArchiveBtn.setEnabled(true);
				versionList.setEnabled(true);
				versionModel.setInput(getSelectedJob(), null);

				// If the job has no version by that name, the combo still changes but the model
				// keeps its previous item.
				versionList.select(versionModel.getItemIndexByVersionName(EnumArchiveVersionType.MOST_RECENT_VERSION.getName()));
				final SchemaArchiveJob job = getSelectedJob();
				final SchemaArchiveVersion version = getArchiveJobVersion(job, EnumArchiveVersionType.MOST_RECENT_VERSION.getName());

				if (version != null)
				{
					final ChangeJobItem<?> item = SchemaArchiveFactory.eINSTANCE.createChangeJobSchemaArchiveItem();
					item.init(version);

					switch (type)
					{
					case SOURCE:
						model.setSourceItem(item);
						break;
					case TARGET:
						model.getTargetItems().clear();
						model.getTargetItems().add(item);
						break;
					}
				}
			}
			else
			{
				versionList.setEnabled(false);
			}

		}
	}

	/**
	 * Listener for association with the select version button
	 */
	class SelectArchiveVersionListener implements SelectionListener
	{
		@Override
		public void widgetDefaultSelected(final SelectionEvent e)
		{
			widgetSelected(e);
		}

		@Override
		public void widgetSelected(final SelectionEvent e)
		{
			final Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();

			final IArchiveNodeValidator validator = new IArchiveNodeValidator()
			{
				// Designated message if User selects an invalid element in the tree
				@Override
				public String getMessage()
				{
					return Messages.SchemaEditorItemViewerContribution_InvalidArchiveMessage;
				}

				// Designated message title if User selects an invalid element in the tree
				@Override
				public String getTitle()
				{
					return Messages.SchemaEditorItemViewerContribution_InvalidArchiveTitle;
				}

				// Used to prevent users from selecting invalid schema version
				private SchemaConsistencyUtil itemValidator = new SchemaConsistencyUtil();

				@Override
				public boolean validateArchiveVersionNode(final ArchiveVersionNode node)
				{
					final SchemaArchiveVersion version = (SchemaArchiveVersion) node.getModelObject();
					// Versions with a negative number are accepted without the consistency check.
					if (version.getVersionNumber().intValue() < 0)
					{
						return true;
					}
					return itemValidator.isSchemaArchiveVersionValid(version);
				}

			};
			final ArchiveSelectionDialog dialog = new ArchiveSelectionDialog(shell, new SchemaArchiveVersionLabelProviderDialog(), false, validator);

			// reset Archive job and version to default setting when the archive dialog appears
			final ServerIdentifier serverId = getServerID();
			final SchemaArchiveJob job = getSelectedJob();
			final SchemaArchiveVersion version = getSelectedVersion();

			final List<SchemaArchiveJob> jobs = SchemaArchiveUtils.getArchiveJobs(serverId, model.getProject());
			updateArchiveJobCombo(serverId, jobs, job, version);

			// Set title and text for the dialog
			dialog.setTitle(com.lanronia.change.common.editor.viewercontribution.Messages.ConfigEditorItemViewerContribution_ARCHIVE_VERSION_DIALOG_TITLE);
			dialog.setMessage(com.lanronia.change.common.editor.viewercontribution.Messages.ConfigEditorItemViewerContribution_ARCHIVE_VERSION_DIALOG_MESSAGE);
			// The dialog lists versions of the job selected in the combo.
			dialog.setParent(getSelectedJob());
			final int result = dialog.open();

			if (result == Window.OK)
			{
				final ChangeJobItem<?> item = SchemaArchiveFactory.eINSTANCE.createChangeJobSchemaArchiveItem();
				final ArchiveVersionNode node = (ArchiveVersionNode) dialog.getFirstResult();
				item.init(node.getModelObject());

				switch (type)
				{
				case SOURCE:
					model.setSourceItem(item);
					break;
				case TARGET:
					model.getTargetItems().clear();
					model.getTargetItems().add(item);
					break;
				}

			}
			else
			{
				// On cancel the UI is rebuilt from the model, undoing any combo change made while
				// opening the dialog.
				updateUI();
			}
		}

		/**
		 * get the server identifier associated with the selected Archive Job
		 * 
		 * @return server identifier
		 */
		private ServerIdentifier getServerID()
		{
			final SchemaArchiveJob job = getSelectedJob();
			if (job != null)
			{

				final ChangeJobItem<?> item = job.getSourceItem();
				return (ServerIdentifier) item.adapt(ServerIdentifier.class);

			}
			return null;
		}
	}

	/**
	 * Listener for the version list
	 */
	private class VersionSelectionListener implements SelectionListener
	{
		@Override
		public void widgetDefaultSelected(final SelectionEvent e)
		{
			widgetSelected(e);
		}

		@Override
		public void widgetSelected(final SelectionEvent e)
		{
			final CCombo c = (CCombo) e.getSource();
			SchemaArchiveVersion version = null;
			final ArchiveVersionListModelItem archiveListItem = versionModel.getItemByIndex(c.getSelectionIndex());
			// The "select version" entry opens the dialog; version stays null here, so only the
			// dialog writes the model.
			if (archiveListItem.getVersionName().equals(EnumArchiveVersionType.SELECT_VERSION.getName()))
			{
				final SelectArchiveVersionListener temp = new SelectArchiveVersionListener();
				temp.widgetSelected(e);
			}
			else
			{
				SchemaArchiveJob job = getSelectedJob();
				// The job is reloaded by project and name, so versions come from the stored job
				// rather than the one held in the combo data.
				job = SchemaArchiveUtils.getSpecificSchemaArchiveJob(job.getProject(), job.getName());
				version = getArchiveJobVersion(job, archiveListItem.getVersionName());
			}
			if (version != null)
			{
				final ChangeJobItem<?> item = SchemaArchiveFactory.eINSTANCE.createChangeJobSchemaArchiveItem();
				item.init(version);
				switch (type)
				{
				case SOURCE:
					model.setSourceItem(item);
					break;
				case TARGET:
					model.getTargetItems().clear();
					model.getTargetItems().add(item);
					break;
				}
			}
		}
	}
}
