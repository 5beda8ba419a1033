/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of a kind of
 * comparison (schema, data, configuration), by id.
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.config.intf.bean;

import com.lanronia.repository.model.base.IdedBean;

public class ComparisonType extends IdedBean {

	private Integer comparisonTypeId;

	public Integer getComparisonTypeId() {
		return comparisonTypeId;
	}

	public void setComparisonTypeId(Integer comparisonTypeId) {
		this.comparisonTypeId = comparisonTypeId;
	}
}
