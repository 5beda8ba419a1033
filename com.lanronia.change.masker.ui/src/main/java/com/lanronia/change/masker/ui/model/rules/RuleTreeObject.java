/*
 * Tree node for a masking rule held either as a workspace IFile or as a MaskingRule; it shows the
 * rule icon and takes both its rule and its label from whichever form the user object has.
 */
package com.lanronia.change.masker.ui.model.rules;

import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskingRule;
import com.lanronia.change.masker.datasources.model.AbstractTreeNode;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;
import com.lanronia.change.masker.ui.utils.MaskerUtils;

import org.eclipse.core.resources.IFile;
import org.eclipse.swt.graphics.Image;

public class RuleTreeObject extends AbstractTreeNode {

	// cached masking rule
	private MaskingRule rule = null;

	public RuleTreeObject() {
		super();
	}

	public RuleTreeObject(Object userObject) {
		super();
		setUserObject(userObject);
	}

	@Override
	public Image getImage() {
		return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_RULE);
	}

	/**
	 * Returns the MaskingRule associated with the user object (an IFile or a MaskingRule)
	 */
	public MaskingRule getAssociatedRule() {
		// The rule is cached after the first non-null result; if the user object is neither type
		// or the file yields no rule, the field stays null and the lookup runs again on every
		// call.
		if (rule == null) {
			Object obj = getUserObject();
			
			if (obj instanceof IFile) {
				rule = MaskerUtils.getMaskingRule((IFile) obj);
			}
			else if (obj instanceof MaskingRule) {
				rule = (MaskingRule) obj;
			}
		}	
		return rule;
	}
	
	@Override
	public String getDisplayText() {
		Object obj = getUserObject();
		// This reads the file on every call without the cache; a file-backed rule shows its name,
		// a MaskingRule shows its display name, and anything else falls back to toString.
		if (obj instanceof IFile) {
			MaskingRule rule = MaskerUtils.getMaskingRule((IFile) obj);
			if (rule != null)
				return rule.getName();
		}
		else if(obj instanceof MaskingRule) {
			return ((MaskingRule) obj).getDisplayName();
		}
		return obj.toString();
	}

}
