/*
 * Rebuilds the children of a masking-rules tree node from the full list of masking rules that
 * MaskerUtils returns, wrapping each rule in a RuleTreeObject, and then refreshes that node in the
 * viewer. The node and the viewer are fixed when the action is constructed.
 */
package com.lanronia.change.masker.ui.action;

import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskingRule;
import com.lanronia.change.masker.datasources.model.ITreeNode;
import com.lanronia.change.masker.ui.model.MaskingRulesTreeObject;
import com.lanronia.change.masker.ui.model.rules.RuleTreeObject;
import com.lanronia.change.masker.ui.utils.MaskerUtils;

import java.util.Vector;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.TreeViewer;

/**
 * 
 * Refresh the Masking Rule repository
 * 
 */
public class RefreshMaskingRulesAction extends Action {

	///////////////////////
	// Member variables
	///////////////////////
	private ITreeNode mSelNode = null;
	private TreeViewer mViewer = null;

	///////////////////////
	// Structors
	///////////////////////
	public RefreshMaskingRulesAction(ITreeNode selNode, TreeViewer viewer) {
		this.mSelNode = selNode;
		this.mViewer = viewer;

		setText("Refresh...");
	}

	///////////////////////
	// Method implementations
	///////////////////////
	@Override
	public void run() {

		// When rules come back, the node must be a MaskingRulesTreeObject, because children are
		// added through that cast.
		if (mSelNode != null) {
			// Clean out the existing list
			mSelNode.removeAll();

			// Load the data
			Vector<MaskingRule> resources = MaskerUtils.getAllMaskingRules();
			// When the list is null or empty, the node stays emptied by removeAll but the viewer
			// is not refreshed.
			if (resources != null && resources.size() > 0) {
				// Create the children
				for (int i = 0; i < resources.size(); i++) {
					RuleTreeObject bo = new RuleTreeObject(resources.get(i));
					((MaskingRulesTreeObject) mSelNode).addChild(bo);
				}
				mViewer.refresh(mSelNode);
			}
		}
	}
}
