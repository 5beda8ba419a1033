/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of an option
 * a comparison was set to, by the option's id.
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.config.intf.bean;

import com.lanronia.repository.model.base.IdedBean;

public class ComparisonOption extends IdedBean {

	private Integer comparisonOptionId;

	public Integer getComparisonOptionId() {
		return comparisonOptionId;
	}

	public void setComparisonOptionId(Integer comparisonOptionId) {
		this.comparisonOptionId = comparisonOptionId;
	}
}
