/*
 * Adds a single New action to the context menu of a standards group node. A fresh
 * ConfigStandardAction of type NEW is built each time the menu is filled and is given the name of
 * the group container's project, a label and an icon. It is enabled only for a single, licensed
 * selection. No state is kept between menus, and updateActionBars does nothing.
 */
package com.lanronia.change.config.standard.explorer.action;

import com.lanronia.change.common.jobs.util.ConfigLicenseManager;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.config.standard.ConfigStandardActionType;
import com.lanronia.change.config.standard.editor.ConfigurationStandardImageRegistry;
import com.lanronia.change.config.standard.explorer.ConfigStandardExplorerGroupNode;
import com.lanronia.change.jobs.actions.BaseNodeActionProvider;
import com.lanronia.change.jobs.explorer.model.IChangeJobsExplorerNode;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * Class to create action for the Configuration Standard explorer.
 */
public class ConfigStandardGroupActionProvider extends BaseNodeActionProvider {

	@Override
	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);

	}

	@Override
	public void dispose() {
		super.dispose();
	}

	@Override
	public void fillContextMenu(IMenuManager menu) {

		ConfigStandardExplorerGroupNode node = null;

		// Other node types get no menu entries from this provider.
		node = getSelectedNode(ConfigStandardExplorerGroupNode.class);

		if (node != null) {
			fillGroupActionsMenu(menu);
		}
	}

	/**
	 * Fill the menu with the action that creates a new configuration standard.
	 * 
	 * @param menu
	 */
	private void fillGroupActionsMenu(IMenuManager menu) {
		ConfigStandardExplorerGroupNode groupNode = getSelectedNode(ConfigStandardExplorerGroupNode.class);
		ConfigStandardAction newAction = new ConfigStandardAction();
		newAction.setActionType(ConfigStandardActionType.CONFIGSTANDARD_NEW);
		
		// The current project is the project of the group's container, its standards folder.
		if (groupNode.getContainer() != null) {
			newAction.setCurrentProject(groupNode.getContainer().getProject().getName());
			
		}
		
		newAction.setText(Messages.ConfigStandardActionProvider_NewJob);
		ImageDescriptor image = null;
		
		image = ConfigurationStandardImageRegistry.getImageDescriptor(ConfigurationStandardImageRegistry.ICON_STANDARD);
		newAction.setImageDescriptor(image);
		menu.add(newAction);
		// Enabled only when exactly one group node is selected and the feature is licensed;
		// otherwise the entry is shown greyed out.
		newAction.setEnabled(
				getSelectedNodes(ConfigStandardExplorerGroupNode.class).size() == 1 && ConfigLicenseManager
						.isJobLicensed(EFeature.CONFIGURATION_STANDARD));
	}

	/**
	 * Group nodes have no per-selection actions to update.
	 * 
	 * @param node
	 */
	private void updateJobActions(IChangeJobsExplorerNode node) {
		

	}

	@Override
	public void updateActionBars() {

	}

	protected boolean showMenu(TreeItem[] selection) {
		// True for any non-empty selection.
		final boolean createAllowed = selection != null && selection.length > 0;
		return createAllowed;
	}

}
