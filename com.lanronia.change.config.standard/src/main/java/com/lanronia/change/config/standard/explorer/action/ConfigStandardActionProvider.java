/*
 * Supplies the context menu and double-click behaviour for standard nodes in the explorer tree.
 * updateActionBars creates four ConfigStandardAction instances for open, delete, rename and
 * compare the first time a standard node is selected, and points each at that node's standard;
 * fillContextMenu then adds them to the menu and enables them for a single selection.
 * Double-clicking a standard node runs the open action directly when the feature is licensed. The
 * action fields stay null until updateActionBars has seen a selected standard node, and both the
 * menu and the double-click handler use them.
 */
package com.lanronia.change.config.standard.explorer.action;

import com.lanronia.change.common.jobs.util.ConfigLicenseManager;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.standard.ConfigStandardActionType;
import com.lanronia.change.config.standard.explorer.ConfigStandardExplorerNode;
import com.lanronia.change.jobs.actions.BaseNodeActionProvider;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * Class to create actions for the configuration standard explorer view.
 */
public class ConfigStandardActionProvider extends BaseNodeActionProvider {

	/** Open Job Action */
	private ConfigStandardAction openAction = null;

	/** Delete Job Action */
	private ConfigStandardAction deleteAction = null;

	/** Rename Job Action */
	private ConfigStandardAction renameAction = null;

	/** Compare Job Action */
	private ConfigStandardAction compareAction = null;

	/**
	 * Kept in a field so dispose removes the same listener instance that init added.
	 */
	private final IDoubleClickListener doubleClickListener = new IDoubleClickListener() {
		@Override
		public void doubleClick(DoubleClickEvent event) {
			final IStructuredSelection selection = (IStructuredSelection) event.getSelection();
			// Ignores empty selections, other node types and the case where the open action has
			// not been created yet; only the first selected element is opened.
			if (selection.size() > 0 && selection.getFirstElement() instanceof ConfigStandardExplorerNode
					&& openAction != null) {
				// Without the configuration standard license a double-click does nothing, matching
				// the disabled Open menu entry.
				if (!ConfigLicenseManager.isJobLicensed(EFeature.CONFIGURATION_STANDARD))
					return;

				final ConfigStandardExplorerNode node = (ConfigStandardExplorerNode) selection
						.getFirstElement();
				final ConfigurationStandard standard = getStandard(node);
				// Replaces the open action's standard with the clicked node's, and it stays so
				// until the next updateActionBars.
				openAction.setStandard(standard);
				openAction.run();
			}
		}
	};

	@Override
	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);

		// The viewer from the action site is cast to TreeViewer, so the listener can only be added
		// to a tree.
		final TreeViewer treeViewer = (TreeViewer) getActionSite().getStructuredViewer();
		if (treeViewer != null) {
			treeViewer.addDoubleClickListener(doubleClickListener);
		}
	}

	@Override
	public void dispose() {
		super.dispose();

		final TreeViewer treeViewer = (TreeViewer) getActionSite().getStructuredViewer();
		if (treeViewer != null) {
			treeViewer.removeDoubleClickListener(doubleClickListener);
		}
	}

	/**
	 * Retrieve a {@link ConfigurationStandard} object from the corresponding
	 * {@link ConfigStandardExplorerNode}
	 * 
	 * @param node
	 * @return ConfigurationStandard
	 */

	private ConfigurationStandard getStandard(ConfigStandardExplorerNode node) {
		ConfigurationStandard standard = null;
		// Gives null for a null node or a node without a model object; the instanceof test also
		// rules out null.
		if (node != null && node.getModelObject() != null && node.getModelObject() instanceof ConfigurationStandard) {
			standard = node.getModelObject();
		}
		return standard;
	}

	@Override
	public void fillContextMenu(IMenuManager menu) {

		ConfigurationStandard standard = null;

		ConfigStandardExplorerNode node = null;
		node = getSelectedNode(ConfigStandardExplorerNode.class);
		standard = getStandard(node);

		// Menu entries are added only when the selected node carries a standard.
		if (standard != null) {
			fillJobActionsMenu(menu);
		}
	}

	/**
	 * Fill the menu with the configuration standard actions.
	 * 
	 * @param menu
	 */
	private void fillJobActionsMenu(IMenuManager menu) {
		// With several standard nodes selected the actions are still listed but disabled, because
		// each acts on a single standard.
		boolean enableAction = getSelectedNodes(ConfigStandardExplorerNode.class).size() == 1;

		menu.add(openAction);
		// Open and Compare also need the configuration standard license, while Delete and Rename
		// need only a single selection.
		openAction.setEnabled(enableAction && ConfigLicenseManager.isJobLicensed(EFeature.CONFIGURATION_STANDARD));

		menu.add(new Separator());

		menu.add(deleteAction);
		deleteAction.setEnabled(enableAction);

		menu.add(new Separator());

		menu.add(renameAction);
		renameAction.setEnabled(enableAction);

		menu.add(new Separator());

		menu.add(compareAction);
		compareAction.setEnabled(enableAction && ConfigLicenseManager.isJobLicensed(EFeature.CONFIGURATION_STANDARD));

		menu.add(new Separator());
	}

	/**
	 * Updates the available operations (actions allowed) on the current
	 * selection
	 * 
	 * @param node
	 */
	private void updateJobActions(ConfigStandardExplorerNode node) {

		ConfigurationStandard standard = getStandard(node);
		// Each action is created once and reused; on every update only its standard is replaced.
		if (openAction == null) {
			openAction = new ConfigStandardAction();
			openAction.setActionType(ConfigStandardActionType.CONFIGSTANDARD_OPEN);
			openAction.setText("Open");
		}
		openAction.setStandard(standard);

		if (deleteAction == null) {
			deleteAction = new ConfigStandardAction();
			deleteAction.setActionType(ConfigStandardActionType.CONFIGSTANDARD_DELETE);
			deleteAction.setText("Delete");
		}
		deleteAction.setStandard(standard);

		if (renameAction == null) {
			renameAction = new ConfigStandardAction();
			renameAction.setActionType(ConfigStandardActionType.CONFIGSTANDARD_RENAME);
			renameAction.setText("Rename");
		}
		renameAction.setStandard(standard);

		if (compareAction == null) {
			compareAction = new ConfigStandardAction();
			compareAction.setActionType(ConfigStandardActionType.CONFIGSTANDARD_COMPARE);
			compareAction.setText("Compare");
		}
		compareAction.setStandard(standard);
	}

	@Override
	public void updateActionBars() {
		// When no standard node is selected nothing changes, so the actions keep the standard they
		// had before.
		ConfigStandardExplorerNode node = getSelectedNode(ConfigStandardExplorerNode.class);
		if (node != null) {
			updateJobActions(node);
		}
	}

	protected boolean showMenu(TreeItem[] selection) {
		// True for any non-empty selection.
		final boolean createAllowed = selection != null && selection.length > 0;
		return createAllowed;
	}
}
