/*
 * Action that asks a compliance view model to reload its data when run; its label comes from the
 * localized messages.
 */
package com.lanronia.change.compliance.ui.action;

import com.lanronia.change.compliance.ui.view.model.IComplianceViewModel;

import org.eclipse.jface.action.Action;

/**
 * Refresh compliance view data action.
 */

public class RefreshComplianceViewAction extends Action {

	private IComplianceViewModel model;

	public RefreshComplianceViewAction(IComplianceViewModel model) {
		super(Messages.RefreshComplianceViewAction_RefreshActionName);
		this.model = model;

		// The model must be non-null, because run calls it directly.
		assert model != null;
	}

	public void run() {
		model.refresh();
	}
}
