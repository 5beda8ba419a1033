/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of one side of
 * a comparison (item type 1: a registered database system, named by its id).
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.config.intf.bean;

import com.lanronia.repository.model.base.IdedBean;

public class ComparisonItem extends IdedBean {

	private int itemType;
	private Integer systemId;

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public Integer getSystemId() {
		return systemId;
	}

	public void setSystemId(Integer systemId) {
		this.systemId = systemId;
	}
}
