/*
 * Action that replays a click on a given hyperlink. Running it builds a HyperlinkEvent whose
 * source is that link and passes it to the owning PublishTablePage's linkActivated, so the page's
 * own link handling decides the result.
 */
package com.lanronia.change.masker.ui.action;

import com.lanronia.change.masker.ui.MaskingRuleImageRegistry;
import com.lanronia.change.masker.ui.editors.PublishTablePage;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

public class ClearMaskingRuleAction extends Action
{
	/**
	 * Logger for this class
	 */
	protected static final Logger LOG = Logger.getLogger(ClearMaskingRuleAction.class);
	private PublishTablePage mParentPage = null;
	private ImageHyperlink lnkClearRule = null;

	public ClearMaskingRuleAction(final PublishTablePage page, final ImageHyperlink lnk)
	{
		super();
        this.mParentPage = page;        
        this.lnkClearRule = lnk;
        this.setText(Messages.ClearMaskingRule);
        setImageDescriptor(MaskingRuleImageRegistry.getImageDescriptor(MaskingRuleImageRegistry.ICON_REMOVE_SOURCE));
	}
	
	@Override
	public void run()
	{
		if (this.mParentPage != null)
		{
			// The href and label are null and the state mask is -1, so the event carries only its
			// source link.
			this.mParentPage.linkActivated(new HyperlinkEvent(lnkClearRule, null, null, -1));
		}
	}	
}
