package com.lanronia.change.masker.ui.explorer.model;

import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskingRule;

public class MaskingRuleExplorerNode extends AbstractMaskerGroupNode
{
	/** the Masking Rule shown by this node */
    private MaskingRule model = null;
    /** ctor */
    public MaskingRuleExplorerNode(MaskingRule ds) {
        model = ds;
    }
    /**
     * @return the display name of the Masking Rule
     */
    public String getName()
    {
        if (model != null)
        	return model.getDisplayName();
        return "";
    }
    /**
     * @return the inner model object
     */
    @Override
    public Object getModelObject()
    {
    	return model;
    }
}
