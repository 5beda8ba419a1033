/*
 * Adds "New" and "Run" submenus of change jobs to the navigator context menu for datasource nodes.
 * showMenu lets the menu open only when every selected datasource node has the same type.
 * fillContextMenu relies on the sourceItem and targetItems fields set by the base class. For each
 * of three job types, it adds one entry per matching populator of a freshly created job
 * descriptor. Each entry is that job's NEW action, or for Run a RunAction that wraps it and then
 * triggers the compare action of the opened editor. Enablement depends on licensing, target count
 * limits and the source server type.
 */
package com.lanronia.change.jobs.actions;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorEvent;
import com.lanronia.change.common.editor.action.AbstractOpenChangeJobAction;
import com.lanronia.change.common.ui.jobs.ChangeJobActionProvider;
import com.lanronia.change.common.ui.jobs.ChangeJobActionType;
import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.ChangeJobNewAction;
import com.lanronia.change.common.ui.jobs.IChangeJobDescriptor;
import com.lanronia.change.common.ui.jobs.IChangeJobPopulator;
import com.lanronia.common.datasource.core.ETDatasourceEnum;
import com.lanronia.common.datasource.core.model.tree.IETDatasourceNode;
import com.lanronia.dbconnection.EnumServerType;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Introduces menu items relevant to the various datasources. Works with the
 * common navigator and jface datasource tree.
 */
public class DatasourceNodeActionProvider extends BaseNodeActionProvider {

	/**
	 * Menu group ids that entries are appended into; appendToGroup needs these groups to exist in
	 * the menu.
	 */
	private static String newMarker = "group.new"; //$NON-NLS-1$
	private static String additionMarker = "group.addition1"; //$NON-NLS-1$

	// the value must match the job type
	private static String comparisonType = Messages.DatasourceNodeActionProvider_ComparisonJobType;
	private static String archiveType = Messages.DatasourceNodeActionProvider_ArchiveJobType;
	private static String maskerType = Messages.DatasourceNodeActionProvider_MaskerJobType;

	public DatasourceNodeActionProvider() {
		super();
	}

	/**
	 * Wraps a configured NEW action so that a single click both creates the job and runs the
	 * editor's compare action. The same compare id is used for all three job types.
	 */
	private final class RunAction extends Action {
		private ChangeJobNewAction newAction;

		private RunAction(ChangeJobNewAction newAction) {
			this.newAction = newAction;
		}

		/*
		 * Runs the new job action and then the compare action of the opened
		 * editor.
		 */
		@Override
		public void run() {
			newAction.run();
			// The compare step only happens when the new-editor action is an
			// AbstractOpenChangeJobAction; otherwise only the job creation runs.
			if (newAction.getNewEditorAction() instanceof AbstractOpenChangeJobAction) {
				AbstractOpenChangeJobAction editorAction = (AbstractOpenChangeJobAction) newAction
						.getNewEditorAction();
				ChangeEditor editor = (ChangeEditor) editorAction
						.getOpenedEditor();
				IAction compareAction = editor.getContentDesciptor()
						.getActionService()
						.getAction(
								"com.lanronia.change.editor.action.compare"); //$NON-NLS-1$
				compareAction.runWithEvent(new ChangeEditorEvent(editor));
			}
		}
	}

	@Override
	protected boolean showMenu(TreeItem[] selection) {
		// Starts false for an empty selection. Items that are not datasource nodes are skipped.
		// Two DATASOURCE nodes give true, while a DATASOURCE node selected with a node of another
		// type gives false.
		boolean createAllowed = selection != null && selection.length > 0;
		ETDatasourceEnum type = null;

		for (TreeItem treeItem : selection) {
			if (!(treeItem.getData() instanceof IETDatasourceNode)) {
				continue;
			}
			ETDatasourceEnum selectedNodeType = ((IETDatasourceNode) treeItem
					.getData()).getType();
			if (type == null) {
				type = selectedNodeType;
			} else if (type != selectedNodeType) {
				createAllowed = false;
				break;
			}
		}
		return createAllowed;
	}

	@Override
	public void fillContextMenu(IMenuManager menu) {
		// Without a source datasource, no job entries are added at all.
		if (sourceItem != null) {
			fillNewMenus(menu);
			fillRunMenu(menu);
		}
	}

	private void fillRunMenu(IMenuManager menu) {
		MenuManager runMenu = new MenuManager(
				Messages.DatasourceNodeActionProvider_Run);

		// All three job types go into a single Run submenu in the addition group, whereas each New
		// submenu is separate.
		fillSubMenu(runMenu, comparisonType, true);
		fillSubMenu(runMenu, archiveType, true);
		fillSubMenu(runMenu, maskerType, true);

		menu.appendToGroup(additionMarker, runMenu);
	}

	private void fillNewMenus(IMenuManager menu) {
		MenuManager newComparisonMenu = new MenuManager(
				Messages.DatasourceNodeActionProvider_NewComparison);
		fillSubMenu(newComparisonMenu, comparisonType, false);
		menu.appendToGroup(newMarker, newComparisonMenu);
		menu.appendToGroup(newMarker, new Separator());

		MenuManager newArchiveMenu = new MenuManager(
				Messages.DatasourceNodeActionProvider_NewArchive);
		fillSubMenu(newArchiveMenu, archiveType, false);
		menu.appendToGroup(newMarker, newArchiveMenu);
		menu.appendToGroup(newMarker, new Separator());

		MenuManager newMaskerMenu = new MenuManager(
				Messages.DatasourceNodeActionProvider_NewMasker);
		fillSubMenu(newMaskerMenu, maskerType, false);
		menu.appendToGroup(newMarker, newMaskerMenu);
		menu.appendToGroup(newMarker, new Separator());

		menu.appendToGroup(newMarker, new Separator());
	}

	private void fillSubMenu(IMenuManager subMenu, String jobType,
			boolean isRunAction) {
		// A new descriptor is created for each submenu. All populators are scanned and only those
		// whose job type equals jobType produce an entry.
		IChangeJobDescriptor descriptor = ChangeJobDescriptorFactory
				.createChangeJobDescriptor();
		Collection<IChangeJobPopulator> populators = descriptor
				.getChangeJobPopulators();
		for (Iterator<IChangeJobPopulator> iterator = populators.iterator(); iterator
				.hasNext();) {
			IChangeJobPopulator populator = iterator
					.next();
			ChangeJobActionProvider actionProvider = descriptor
					.getActionProvider(populator.getJobIdentifier());
			String type = populator.getJobType();

			if (type.equals(jobType)) {
				ChangeJobNewAction newAction = (ChangeJobNewAction) actionProvider
						.getChangeJobAction(ChangeJobActionType.NEW);
				// The action is reconfigured with the current source and no project. Its target
				// list is cleared and refilled so it holds exactly the current targets.
				newAction.setProject(null);
				newAction.setSourceItem(sourceItem);
				newAction.getTargetItems().clear();
				newAction.getTargetItems().addAll(targetItems);

				Action menuAction = null;
				if (isRunAction) {
					RunAction runAction = new RunAction(newAction);
					menuAction = runAction;
					// A Run entry needs targets unless the job allows none (maxTargets 0), so it
					// starts disabled when nothing besides the source is selected.
					if ((targetItems.size() == 0)
							&& (populator.getMaxTargets() != 0)) {
						menuAction.setEnabled(false);
					}
				} else {
					menuAction = newAction;
				}
				// An entry is enabled only if the job is licensed and the target count fits
				// maxTargets, where -1 or below means no limit. For example, maxTargets 1 with two
				// targets selected is disabled, while maxTargets -1 with five targets falls
				// through to canExecute.
				if (populator.isJobLicensed()
						&& ((targetItems.size() <= populator.getMaxTargets()) || (populator
								.getMaxTargets() <= -1))) {
					// A JDBC source always disables the entry. A Run entry left disabled above for
					// lack of targets is not re-enabled here.
					if ((sourceItem != null)
							&& (sourceItem.getServerType() == EnumServerType.JDBC)) {
						menuAction.setEnabled(false);
					} else if (!isRunAction || (targetItems.size() != 0)
							|| (populator.getMaxTargets() == 0)) {
						menuAction.setEnabled(newAction.canExecute());
					}
				} else {
					menuAction.setEnabled(false);
				}

				// Label and icon come from the populator's job, not from the job type string.
				menuAction.setText(populator.getName());
				ImageDescriptor image = ImageDescriptor
						.createFromImage(descriptor.getIcon(populator
								.getJobIdentifier()));
				menuAction.setImageDescriptor(image);

				subMenu.add(menuAction);
			}
		}
	}
}
