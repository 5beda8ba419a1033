package com.lanronia.change.config.jobs.actions;

import com.lanronia.change.config.archive.editor.action.OpenJobActionDelegate;
import com.lanronia.change.jobs.actions.script.ScriptJobRetargetAction;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonViewerSite;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

/**
 * Allows to extend context menus and the default action (open)
 * in all {@link Views} showing nodes of type {@link ComparisonJobsNode},
 * {@link ComparisonResultsNode} or {@link ComparisonResultNode}
 */
public class ConfigComparisonJobsActionProvider extends CommonActionProvider {

	/**
	 * The actions which shall be registered to a specific node type
	 */
	private List<IAction> actions = new ArrayList<IAction>();

	/**
	 * Initializes the {@link ConfigComparisonJobsActionProvider}
	 * @param aSite the site provided by the current environment
	 */
	@Override
	public void init(ICommonActionExtensionSite aSite) {

		ICommonViewerSite viewSite = aSite.getViewSite();

		// Only workbench-hosted viewers supply a window and a selection provider. For any other
		// site no actions are created, the list stays empty and fillActionBars adds nothing.
		if (viewSite instanceof ICommonViewerWorkbenchSite) {
			ICommonViewerWorkbenchSite workbenchSite = (ICommonViewerWorkbenchSite) viewSite;
			createActions(workbenchSite.getWorkbenchWindow(), workbenchSite.getSelectionProvider());
		}
	}

	/**
	 * Fills the given action bars as appropriate for the particular client.
	 * The action bars are pre-initialized with the old set of global action
	 * handlers registered for the part by like-named API on {@link IWorkbenchPart}.
	 * @param actionBars action bars
	 */
	@Override
	public void fillActionBars(IActionBars actionBars) {
		
		// Global handlers are keyed by action id, so actions without an id are skipped, as are
		// actions disabled at the moment the bars are filled.
		for (IAction action : actions) 
			if (action.getId() != null && action.isEnabled())
				actionBars.setGlobalActionHandler(action.getId(), action);
	}

	/**
	 * Creates the specific actions we contributed
	 *
	 * @param window the workbench window we refer to
	 * @param provider the selection provider
	 */
	private void createActions(IWorkbenchWindow window, ISelectionProvider provider) {

		// Clearing first keeps a repeated init from registering every action twice.
		actions.clear();
		actions.add(getOpenJobAction(window, provider));
		ScriptJobRetargetAction scriptAction = new ScriptJobRetargetAction(provider);
		// This id binds the script action to the global action handler slot of the same name.
		scriptAction.setId("Workbench.embt-generate-commandline"); //$NON-NLS-1$
		actions.add(scriptAction);
	}

	
	/**
	 * Gets the action for opening compare jobs
	 * 
	 * @return the action for opening compare jobs
	 */
	private IAction getOpenJobAction(IWorkbenchWindow window, ISelectionProvider provider) {
		OpenJobActionDelegate openActionDelegate = new OpenJobActionDelegate();
		openActionDelegate.init(window , provider);
		IAction openAction = openActionDelegate.getDelegatedAction();
		// The Common Navigator open id makes this action the handler for the viewer's default
		// (open) action.
		openAction.setId("org.eclipse.ui.navigator.Open"); //$NON-NLS-1$
		return openAction;
	}
}
