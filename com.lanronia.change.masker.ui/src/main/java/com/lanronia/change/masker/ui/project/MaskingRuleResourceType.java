package com.lanronia.change.masker.ui.project;

import com.lanronia.change.projects.IResourceType;

/**
 * The resource type corresponding to the masking rule
 *
 */
public class MaskingRuleResourceType implements IResourceType {

	/**
	 * singleton instance
	 */
	public static final MaskingRuleResourceType INSTANCE = new MaskingRuleResourceType();

	/**
	 * resource type id
	 */
	public static final String ID = "com.lanronia.change.masker.rule.resourceType"; //$NON-NLS-1$

	/**
	 * Folder providers match resource types only by this id, so changing ID changes which provider
	 * handles masking rules.
	 */
	@Override
	public String getId() {
		return ID;
	}

}
