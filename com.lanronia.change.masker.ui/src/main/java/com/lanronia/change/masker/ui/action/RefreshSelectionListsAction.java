/*
 * Refresh menu action that finds the data masker view through ViewFinder and asks it to reload its
 * selection lists; it does nothing when the view is not found.
 */
package com.lanronia.change.masker.ui.action;

import com.lanronia.change.masker.ui.rules.ViewFinder;
import com.lanronia.change.masker.ui.views.DataMaskerView;

import org.eclipse.jface.action.Action;

/**
 * 
 * Refresh selection Lists
 */
public class RefreshSelectionListsAction extends Action {

	///////////////////////
	// Structors
	///////////////////////
	public RefreshSelectionListsAction() {
		super();

		setText(Messages.Refresh);
	}

	///////////////////////
	// Method implementations
	///////////////////////
	@Override
	public void run() {

		DataMaskerView view = ViewFinder.findMaskerView();

		if (view != null) {
			view.refreshSelectionLists();
		}
	}
}
