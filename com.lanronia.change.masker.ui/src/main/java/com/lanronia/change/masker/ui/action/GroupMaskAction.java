/*
 * Clears the masking rule chosen for a mask group by replaying a click on the page's clear-rule
 * hyperlink. run builds a HyperlinkEvent with that link as its source, no href or label and a
 * state mask of -1, and passes it to the page's linkActivated handler.
 */
package com.lanronia.change.masker.ui.action;

import com.lanronia.change.masker.ui.MaskingRuleImageRegistry;
import com.lanronia.change.masker.ui.editors.PublishTablePage;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

/**
 * This action class is used to clear the selected data masking rule for the mask group
 */
public class GroupMaskAction extends Action {

protected static final Logger LOG = Logger.getLogger(GroupMaskAction.class);
	
	private PublishTablePage mParentPage = null;
	private ImageHyperlink lnkClearRule = null;
	
	public GroupMaskAction(PublishTablePage pg, ImageHyperlink lnkClearRule) {
		this.mParentPage = pg;
		this.lnkClearRule = lnkClearRule;		
		setText(Messages.ClearMaskingRule);
		setImageDescriptor(MaskingRuleImageRegistry.getImageDescriptor(MaskingRuleImageRegistry.ICON_REMOVE_SOURCE));
		
	}

	@Override
	public void run() {
		// With no parent page, the action does nothing.
		if(mParentPage != null){			
			mParentPage.linkActivated(new HyperlinkEvent(lnkClearRule, null, null, -1));
		}
	}

}
