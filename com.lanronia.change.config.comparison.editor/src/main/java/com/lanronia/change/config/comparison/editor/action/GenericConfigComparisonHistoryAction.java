package com.lanronia.change.config.comparison.editor.action;

import com.lanronia.change.common.editor.page.history.GenericHistoryAction;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * History action for comparison results. It also needs a single selected item to be a
 * ComparisonResult whose result detail has a file.
 */
public abstract class GenericConfigComparisonHistoryAction extends GenericHistoryAction {

	/**
	 * Constructor
	 *
	 * @param actionName the name of the Action
	 */
	public GenericConfigComparisonHistoryAction(String actionName) {
		super(actionName);
	}

	/**
	 * This method is used to determine if the Action should be enabled. <br>
	 * When a single item is selected, the Action is disabled if it is not a ComparisonResult <br>
	 * or if its result detail has no file.
	 *
	 * @param event the SelectionChangedEvent
	 */
	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		super.selectionChanged(event);
		if (isEnabled() == false) {
			// Make sure this action isn't enabled, if super disables it.
			return;
		}
		if (event == null || event.getSelection().isEmpty()) {
			// no selection
			return;
		} else {
			// With more than one item selected, the enabled state set by super is kept as it is.
			IStructuredSelection selection = (IStructuredSelection) event.getSelection();
			// only a single selected object is checked
			if (selection.size() != 1)
				return;
			// if the selected object is a ComparisonResult then ok if not, not ok
			boolean isVersionValid = true;
			// A selected element of another type makes the cast throw. The catch turns that, and
			// any failure in the file check, into a disabled action.
			try {
				ComparisonResult result = (ComparisonResult) selection.getFirstElement();
				// if there isn't a file then disable the action.
				isVersionValid = ChangeEMFUtil.objectHasFile(result.getChangeJobResultDetail());
			} catch (Exception e) {
				isVersionValid = false;
			}
			setEnabled(isVersionValid);
		}
	}
}
