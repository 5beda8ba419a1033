/*
 * Tree node for one database column whose user object is expected to be a MaskedColumnInfo. Both
 * its masked state and its icon are read from that object.
 */
package com.lanronia.change.masker.ui.model;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskedColumnInfo;
import com.lanronia.change.masker.datasources.model.AbstractTreeNode;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;

import org.eclipse.swt.graphics.Image;

public class DatabaseTableColumnTreeObject extends AbstractTreeNode {
	
	public DatabaseTableColumnTreeObject() {
		super();
	}

	public DatabaseTableColumnTreeObject(Object userObject) {
		super();
		setUserObject(userObject);
	}
	
	/**
	 * Accepts any user object and returns false unless it is a MaskedColumnInfo.
	 */
	public boolean isMasked() {
		boolean retVal = false;
		Object usrObj = this.getUserObject();
		if(usrObj != null && usrObj instanceof MaskedColumnInfo) {
			retVal = ((MaskedColumnInfo)usrObj).isMasked();
		}
		return retVal;
	}

	public Image getImage() {
		// Unlike isMasked, this casts without a check, so a user object of another type throws
		// ClassCastException.
		MaskedColumnInfo colInfo = (MaskedColumnInfo)getUserObject();
		ColumnInfo info = colInfo.getMColumn();
		// Picks one of four icons from primary key × masked; a column with no underlying
		// ColumnInfo returns null.
		if(info != null) {
			if(info.isPrimaryKey()) {
				if(colInfo.isMasked()) {
					return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_MASKED_KEY);
				} else {
					return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_KEY);
				}
			} else {
				if(colInfo.isMasked()) {
					return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_MASKED_COLUMN);
				} else {
					return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_COLUMN);
				}
			}
		}
		return null;
	}

}
