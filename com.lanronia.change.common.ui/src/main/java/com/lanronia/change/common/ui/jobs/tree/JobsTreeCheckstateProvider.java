/*
 * Maps a node's scope to a checkbox state: ALL shows checked, SPECIFIC shows grayed, and NONE or
 * any element that is not a node shows neither.
 */
package com.lanronia.change.common.ui.jobs.tree;

import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.common.ui.viewers.ICheckstateProvider;

public class JobsTreeCheckstateProvider implements ICheckstateProvider{

	@Override
	public boolean isChecked(Object element) {
		if(!(element instanceof JobTreeNode)){
			return false;
		}
		if(((JobTreeNode) element).getScope() == EnumTreeNodeScope.ALL){
			return true;
		}
		return false;
	}

	@Override
	public boolean isGrayed(Object element) {
		if(!(element instanceof JobTreeNode)){
			return false;
		}
		// Since a node holds one scope, a SPECIFIC node is grayed but reported as unchecked.
		if(((JobTreeNode) element).getScope() == EnumTreeNodeScope.SPECIFIC){
			return true;
		}
		return false;
	}

}
