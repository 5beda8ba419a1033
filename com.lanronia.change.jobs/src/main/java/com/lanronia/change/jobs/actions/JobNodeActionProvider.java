/*
 * Supplies the context menus, global action handlers and double-click handling for a jobs explorer
 * tree whose nodes are groups, jobs and job results. When the selection changes, updateActionBars
 * rebuilds the cached action fields from the first selected node's job, using the action provider
 * its descriptor returns for that job identifier. fillContextMenu then adds those cached actions
 * to the menu and sets their enablement from the selection size, job locks held by JobLocker,
 * edition features and job licensing. This means the menus depend on an earlier updateActionBars
 * call having filled the fields. The double-click listener is added in init, removed in dispose,
 * and passes the current openAction to JobNodeActionProviderResultOpener.
 */
package com.lanronia.change.jobs.actions;

import com.lanronia.change.common.jobs.util.ConfigLicenseManager;
import com.lanronia.change.common.jobs.util.JobLocker;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.common.ui.actions.OpenExportWizardAction;
import com.lanronia.change.common.ui.jobs.ChangeJobAction;
import com.lanronia.change.common.ui.jobs.ChangeJobActionProvider;
import com.lanronia.change.common.ui.jobs.ChangeJobActionType;
import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.ChangeJobNewAction;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobDescriptor;
import com.lanronia.change.common.ui.jobs.IChangeJobPopulator;
import com.lanronia.change.common.ui.jobs.IChangeJobResult;
import com.lanronia.change.jobs.explorer.model.ChangeJobsExplorerNode;
import com.lanronia.change.jobs.explorer.model.ChangeJobsGroupExplorerNode;
import com.lanronia.change.jobs.explorer.model.ChangeJobsNodeType;
import com.lanronia.change.jobs.explorer.model.IChangeJobsExplorerNode;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.dbconnection.EnumServerType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

/**
 * Provides actions for job group, job and job result nodes.
 */
public class JobNodeActionProvider extends BaseNodeActionProvider {

	/**
	 * Shared by job and result selections: updateJobActions stores the job's OPEN action here,
	 * while updateJobResultActions stores an OPEN_RESULT action. Its meaning therefore follows the
	 * most recent selection.
	 */
	private ChangeJobAction openAction = null;
	private ChangeJobAction deleteAction = null;
	private ChangeJobAction runAction = null;
	private GenerateJobScriptAction scriptAction = null;
	private OpenExportWizardAction reportAction = null;
	private ChangeJobAction viewReportAction = null;
	private ChangeJobAction renameAction = null;
	private JobNodeScheduleJobAction scheduleAction = null;
	/**
	 * Created lazily and then reused, so that init and dispose add and remove the same listener
	 * instance.
	 */
	private IDoubleClickListener doubleClickListener;

	/**
	 * Gets the double click listener.
	 *
	 * @return the double click listener
	 */
	protected IDoubleClickListener getDoubleClickListener() {
		// Returning one cached instance matters because removeDoubleClickListener only detaches
		// the exact object that was added.
		if (doubleClickListener == null) {
			doubleClickListener = new IDoubleClickListener() {
				@Override
				public void doubleClick(DoubleClickEvent event) {
					IStructuredSelection selection = (IStructuredSelection) event.getSelection();
					// Only the first element is acted on, so a multi-selection opens just the
					// first node.
					if (selection.size() > 0 && selection.getFirstElement() instanceof IChangeJobsExplorerNode) {
						IChangeJobsExplorerNode node = (IChangeJobsExplorerNode) selection.getFirstElement();
						// A locked job, or a result whose parent job is locked, is not opened.
						boolean canRun = getJobsActionEnablement(node);
						if (canRun) {
							// A new opener is created on each double-click, but its lastExecuted
							// timestamp is static, so a second open within 100 ms is still
							// ignored.
							new JobNodeActionProviderResultOpener().openResult(node, openAction);
						}
					}
				}
			};
		}
		return doubleClickListener;
	}

	@Override
	public void init(final ICommonActionExtensionSite aSite) { 
		super.init(aSite);

		TreeViewer treeViewer = (TreeViewer) getActionSite().getStructuredViewer();
		if (treeViewer != null && getDoubleClickListener() != null) {
			treeViewer.addDoubleClickListener(getDoubleClickListener());
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		
		TreeViewer treeViewer = (TreeViewer) getActionSite().getStructuredViewer();
		if (treeViewer != null && getDoubleClickListener() != null) {
			// Uses the same cached listener that init registered.
			treeViewer.removeDoubleClickListener(getDoubleClickListener());
		}
	}

	@Override
	public void fillContextMenu(IMenuManager menu) {
		// The node type of the first matching selected node decides which menu is built. Other
		// node types leave the menu unchanged.
		IChangeJobsExplorerNode node = getSelectedNode(IChangeJobsExplorerNode.class);
		if (node == null) {
			return;
		}

		if (node.getType() == ChangeJobsNodeType.ROOT_NODE) {
			fillGroupActionsMenu(menu);
		} else if (node.getType() == ChangeJobsNodeType.CHANGE_JOBS_NODE) {
			fillJobActionsMenu(node, menu);
		} else if (node.getType() == ChangeJobsNodeType.CHANGE_JOBS_RESULT_NODE) {
			fillResultJobActionsMenu(menu);
		}
	}

	/**
	 * Works recursively. A node whose model is an IChangeJob is disabled when its job file path is
	 * locked. Any other node, such as a result, defers to its explorer parent. A node with neither
	 * is enabled. Example: a result under a locked job goes one level up and returns false.
	 */
	private boolean getJobsActionEnablement(IChangeJobsExplorerNode node) {
		if (node == null) {
			return false;
		}
		if (node.getModelObject() != null && node.getModelObject() instanceof IChangeJob) {
			IChangeJob job = (IChangeJob) node.getModelObject();
			String filePath = job.getJobFilePath();
			if (JobLocker.getInstance().isLocked(filePath)) {
				return false;
			}
		} else if (node.getParent() != null && node.getParent() instanceof IChangeJobsExplorerNode) {
			return getJobsActionEnablement((IChangeJobsExplorerNode) node.getParent());
		}
		return true;
	}

	/**
	 * Every node must pass the check. An empty list returns true.
	 */
	private boolean getJobsActionEnablement(List<IChangeJobsExplorerNode> nodes) {
		for (IChangeJobsExplorerNode node : nodes) {
			if (!getJobsActionEnablement(node)) {
				return false;
			}
		}
		return true;
	}

	private void fillJobActionsMenu(IChangeJobsExplorerNode node, IMenuManager menu) {
		// Expects the parent of a job node to be a group node. The group's identifier is the key
		// used for the license checks below.
		String groupIdentifier = ((ChangeJobsGroupExplorerNode) node.getParent()).getJobIdentifier();

		List<IChangeJobsExplorerNode> selectedNodes = getSelectedNodes(IChangeJobsExplorerNode.class);
		boolean actionEnablement = getJobsActionEnablement(selectedNodes);
		int selectionCount = selectedNodes.size();
		// Example: with two unlocked jobs selected, enableActionForOne is false and
		// enableActionForOneOrMore is true. Only the script action can then be enabled, because it
		// receives the whole job list.
		boolean enableActionForOne = selectionCount == 1 && actionEnablement;
		boolean enableActionForOneOrMore = selectionCount >= 1 && actionEnablement;

		menu.add(openAction);
		openAction.setEnabled(enableActionForOne && ConfigLicenseManager.isJobLicensed(groupIdentifier));

		menu.add(new Separator());
		menu.add(deleteAction);
		deleteAction.setEnabled(enableActionForOne);

		menu.add(new Separator());
		menu.add(renameAction);
		renameAction.setEnabled(enableActionForOne);

		menu.add(new Separator());
		menu.add(scriptAction);
		// Requires the command-line execution feature as well as a licensed job group.
		scriptAction.setEnabled(enableActionForOneOrMore && EditionManager.isAllowed(EFeature.COMMAND_LINE_EXECUTION)
				&& ConfigLicenseManager.isJobLicensed(groupIdentifier));

		menu.add(scheduleAction);
		// Scheduling also requires a Windows OS. This overrides the enablement that
		// updateJobActions set earlier.
		scheduleAction.setEnabled(enableActionForOne && CommonUtils.isWindowsOS()
				&& EditionManager.isAllowed(EFeature.COMMAND_LINE_EXECUTION)
				&& ConfigLicenseManager.isJobLicensed(groupIdentifier));

		menu.add(runAction);
		runAction.setEnabled(enableActionForOne && ConfigLicenseManager.isJobLicensed(groupIdentifier));
	}

	private void fillResultJobActionsMenu(IMenuManager menu) {
		List<IChangeJobsExplorerNode> nodes = getSelectedNodes(IChangeJobsExplorerNode.class);

		// Requires exactly one selected node, and only the first node's lock state is checked.
		boolean enabled = nodes.size() == 1;
		if (nodes.size() > 0) {
			enabled &= getJobsActionEnablement(nodes.get(0));
		}

		if (openAction != null) {
			Boolean isConfigJobAllowed = true;
			menu.add(openAction);
			if (enabled) {
				// Walks from the result to its parent job and then to the job's group to get the
				// license identifier.
				List<IChangeJobsExplorerNode> selectedNode = getSelectedNodes(IChangeJobsExplorerNode.class);
				IChangeJobsExplorerNode node = selectedNode.get(0);
				ChangeJobsExplorerNode jobNode = (ChangeJobsExplorerNode) node.getParent();
				String jobIdentifier = ((ChangeJobsGroupExplorerNode) jobNode.getParent()).getJobIdentifier();

				isConfigJobAllowed = ConfigLicenseManager.isJobLicensed(jobIdentifier);
				// Only the archive job group gets the extra full DDL entry, and only when
				// getFullDDLAction returns an action.
				if (jobIdentifier.equals("change.schema.archive")) {
					OpenExportWizardAction fullDdlAction = getFullDDLAction();
					if (fullDdlAction != null) {
						menu.add(new Separator());
						menu.add(fullDdlAction);
					}
				}
			}
			// Replaces the license-based enablement that updateJobResultActions set, by combining
			// it with the selection rule.
			openAction.setEnabled(enabled && isConfigJobAllowed);
		}

		menu.add(new Separator());
		if (viewReportAction != null) {
			menu.add(viewReportAction);
			// Both report actions also need the reporting edition feature.
			viewReportAction.setEnabled(enabled && EditionManager.isAllowed(EFeature.REPORTING));
		}

		if (reportAction != null) {
			menu.add(reportAction);
			reportAction.setEnabled(enabled && EditionManager.isAllowed(EFeature.REPORTING));
		}
	}

	/**
	 * Gets the full ddl action.
	 *
	 * @return the full ddl action
	 */
	protected OpenExportWizardAction getFullDDLAction() {
		// Returns null here, so no full DDL entry is added unless an override returns an action.
		return null;
	}

	/**
	 * Builds the single "create new" entry for the selected group, using the NEW action from that
	 * group's job action provider.
	 */
	private void fillGroupActionsMenu(IMenuManager menu) {
		ChangeJobsGroupExplorerNode groupNode = (ChangeJobsGroupExplorerNode) getSelectedNode(IChangeJobsExplorerNode.class);
		String jobIdentifier = groupNode.getJobIdentifier();
		IChangeJobDescriptor descriptor = ChangeJobDescriptorFactory.createChangeJobDescriptor();
		IChangeJobPopulator populator = descriptor.getChangeJobPopulator(jobIdentifier);
		ChangeJobActionProvider actionProvider = descriptor.getActionProvider(jobIdentifier);
		// Expects the provider's NEW action to be a ChangeJobNewAction, since source, targets and
		// project are set on it.
		ChangeJobNewAction newAction = (ChangeJobNewAction) actionProvider.getChangeJobAction(ChangeJobActionType.NEW);

		// sourceItem and targetItems come from the base provider. The target list is cleared
		// before adding, so targets from an earlier menu do not build up.
		newAction.setSourceItem(sourceItem);
		newAction.getTargetItems().clear();
		newAction.getTargetItems().addAll(targetItems);
		// The project name is set only when the group sits under a workspace folder. Otherwise it
		// is reset to null so a stale project is not reused.
		if (groupNode.getParent() instanceof IFolder) {
			String project = ((IFolder) groupNode.getParent()).getProject().getName();
			newAction.setProject(project);
		} else {
			newAction.setProject(null);
		}
		newAction.setText(Messages.JobNodeActionProvider_CreateNew);
		ImageDescriptor image = ImageDescriptor.createFromImage(descriptor.getIcon(populator.getJobIdentifier()));
		newAction.setImageDescriptor(image);
		menu.add(newAction);
		// Disabled when more than one node is selected, when the group is unlicensed, or when the
		// source's server type is JDBC.
		newAction.setEnabled(getSelectedNodes(IChangeJobsExplorerNode.class).size() == 1
				&& ConfigLicenseManager.isJobLicensed(jobIdentifier)
				&& (sourceItem == null || sourceItem.getServerType() != EnumServerType.JDBC));
	}

	/**
	 * Collects the IChangeJob models of the selected nodes. The first one drives the single-job
	 * actions, and the whole list goes to the script and schedule actions.
	 */
	private void updateJobActions(List<IChangeJobsExplorerNode> nodes) {
		List<IChangeJob> changeJobs = new ArrayList<IChangeJob>();
		for (IChangeJobsExplorerNode n : nodes) {
			if (n.getModelObject() instanceof IChangeJob) {
				changeJobs.add((IChangeJob) n.getModelObject());
			}
		}
		IChangeJob changeJob = changeJobs.get(0);
		IChangeJobDescriptor descriptor = ChangeJobDescriptorFactory.createChangeJobDescriptor();
		ChangeJobActionProvider actionProvider = descriptor.getActionProvider(changeJob.getJobIdentifier());
		openAction = actionProvider.getChangeJobAction(ChangeJobActionType.OPEN);
		openAction.setText(Messages.JobDatasourceActionProvider_OpenJob);
		openAction.setChangeJob(changeJob);
		deleteAction = actionProvider.getChangeJobAction(ChangeJobActionType.DELETE);
		deleteAction.setText(Messages.JobDatasourceActionProvider_DeleteJob);
		deleteAction.setChangeJob(changeJob);

		runAction = actionProvider.getChangeJobAction(ChangeJobActionType.RUN);
		runAction.setText(Messages.JobDatasourceActionProvider_RunJob);
		runAction.setChangeJob(changeJob);

		scriptAction = new GenerateJobScriptAction(changeJob);
		scriptAction.setChangeJobs(changeJobs);

		scheduleAction = new JobNodeScheduleJobAction(changeJob);
		scheduleAction.setChangeJobs(changeJobs);
		// Enabled for at most one job. fillJobActionsMenu recomputes this when the menu is shown.
		scheduleAction.setEnabled(changeJobs.size() <= 1);

		renameAction = actionProvider.getChangeJobAction(ChangeJobActionType.RENAME);
		renameAction.setText(Messages.RenameAction);
		renameAction.setChangeJob(changeJob);
	}

	/**
	 * Creates the open result action.
	 *
	 * @param node
	 *            the node
	 * @return the change job action
	 */
	public static ChangeJobAction createOpenResultAction(IChangeJobsExplorerNode node) {
		// Static so that JobNodeActionProviderResultOpener can build the same open-result action
		// on double-click.
		ChangeJobAction openResultAction = getChangeJobAction(node, ChangeJobActionType.OPEN_RESULT);
		if (openResultAction != null) {
			openResultAction.setText(Messages.JobDatasourceActionProvider_OpenJob);
		}
		return openResultAction;
	}

	private ChangeJobAction createViewReportAction(IChangeJobsExplorerNode node) {
		ChangeJobAction viewReportAction = getChangeJobAction(node, ChangeJobActionType.VIEWREPORT);
		if (viewReportAction != null) {
			viewReportAction.setText(Messages.JobNodeActionProvider_ViewReport);
		}
		return viewReportAction;
	}

	/**
	 * Returns an action only for result nodes, and only when the job's action provider has one for
	 * the requested type. The action is bound to both the job and that specific result.
	 */
	private static ChangeJobAction getChangeJobAction(final IChangeJobsExplorerNode node, ChangeJobActionType jobActionType) {
		if (node.getType() == ChangeJobsNodeType.CHANGE_JOBS_RESULT_NODE) {
			IChangeJobResult result = (IChangeJobResult) node.getModelObject();
			IChangeJob job = result.getChangeJob();

			IChangeJobDescriptor descriptor = ChangeJobDescriptorFactory.createChangeJobDescriptor();
			ChangeJobActionProvider actionProvider = descriptor.getActionProvider(job.getJobIdentifier());
			ChangeJobAction changeJobAction = actionProvider.getChangeJobAction(jobActionType);
			if (changeJobAction != null) {
				changeJobAction.setChangeJob(job);
				changeJobAction.setCurrentResult(result);
				return changeJobAction;
			}
		}
		return null;
	}

	/**
	 * Builds the export wizard action from the job's provider for the selected result. Returns
	 * null for any other node type.
	 */
	private OpenExportWizardAction createReportAction(IChangeJobsExplorerNode node) {
		if (node.getType() == ChangeJobsNodeType.CHANGE_JOBS_RESULT_NODE) {
			IChangeJob changeJob = ((IChangeJobResult) node.getModelObject()).getChangeJob();
			IChangeJobDescriptor descriptor = ChangeJobDescriptorFactory.createChangeJobDescriptor();
			ChangeJobActionProvider actionProvider = descriptor.getActionProvider(changeJob.getJobIdentifier());
			IChangeJobResult result = (IChangeJobResult) node.getModelObject();
			OpenExportWizardAction action = actionProvider.createOpenExportWizardAction(result);
			return action;
		}
		return null;
	}

	private void updateJobResultActions(IChangeJobsExplorerNode node) {
		openAction = createOpenResultAction(node);
		IChangeJobsExplorerNode parentNode = (IChangeJobsExplorerNode) node.getParent();
		// The open action is only license-gated when the result sits two levels below a group
		// node.
		if (openAction != null && parentNode.getParent() instanceof ChangeJobsGroupExplorerNode) {
			ChangeJobsGroupExplorerNode groupNode = (ChangeJobsGroupExplorerNode) parentNode.getParent();
			openAction.setEnabled(ConfigLicenseManager.isJobLicensed(groupNode.getJobIdentifier()));
		}
		reportAction = createReportAction(node);

		viewReportAction = createViewReportAction(node);
	}

	@Override
	public void updateActionBars() {
		List<IChangeJobsExplorerNode> nodes = getSelectedNodes(IChangeJobsExplorerNode.class);
		if (nodes == null || nodes.isEmpty()) {
			return;
		}

		// Only the first selected node decides the handlers. A job node rebinds the global
		// handlers, while a result node only refreshes the result actions.
		if (nodes.get(0) != null && nodes.get(0).getType() == ChangeJobsNodeType.CHANGE_JOBS_NODE) {
			ICommonViewerWorkbenchSite viewSite = (ICommonViewerWorkbenchSite) getActionSite().getViewSite();
			IActionBars bars = viewSite.getActionBars();
			IChangeJob job = (IChangeJob) nodes.get(0).getModelObject();
			String jobId = job.getJobFilePath();
			// tryLock succeeds only when the job is not already locked. The lock is released right
			// after the handlers are rebound, so here it only tests availability.
			if (JobLocker.getInstance().tryLock(jobId)) {
				updateJobActions(nodes);
				bars.setGlobalActionHandler(ActionFactory.DELETE.getId(), deleteAction);
				bars.setGlobalActionHandler("Workbench.embt-generate-commandline", scriptAction); //$NON-NLS-1$
				bars.setGlobalActionHandler("Workbench.embt-schedule-job", scheduleAction); //$NON-NLS-1$
				bars.setGlobalActionHandler(ActionFactory.RENAME.getId(), renameAction);
				JobLocker.getInstance().clearLock(jobId);
			} else { // clear handlers if the job is locked
				// Nulling the handlers leaves the Delete, Rename, script and schedule keys without
				// a handler while the job is locked.
				bars.setGlobalActionHandler(ActionFactory.DELETE.getId(), null);
				bars.setGlobalActionHandler("Workbench.embt-generate-commandline", null); //$NON-NLS-1$
				bars.setGlobalActionHandler("Workbench.embt-schedule-job", null); //$NON-NLS-1$
				bars.setGlobalActionHandler(ActionFactory.RENAME.getId(), null);
			}
			// Needed so the workbench picks up the handler changes.
			bars.updateActionBars();

		} else if (nodes.get(0) != null && nodes.get(0).getType() == ChangeJobsNodeType.CHANGE_JOBS_RESULT_NODE) {
			updateJobResultActions(nodes.get(0));
		}

	}

	@Override
	protected boolean showMenu(TreeItem[] selection) {

		// A null or empty selection gets no menu.
		boolean createAllowed = (selection != null && selection.length > 0);
		ChangeJobsNodeType type = null;
		for (TreeItem treeItem : selection) {
			if (treeItem.getData() instanceof IChangeJobsExplorerNode) {
				ChangeJobsNodeType selectedNodeType = ((IChangeJobsExplorerNode) treeItem.getData()).getType();
				// Tree items whose data is not an explorer node are ignored. Example: selecting a
				// job and one of its results gives two different types, so no menu is shown.
				if (type == null) {
					type = selectedNodeType;
				} else if (type != selectedNodeType) {
					// only selections of the same node type get a menu
					createAllowed = false;
					break;
				}
			}
		}

		return createAllowed;
	}
}
