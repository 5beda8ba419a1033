/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of the operator a property value is compared with (1 equals ... 7 pattern match).
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.config.intf.bean;

import com.lanronia.repository.model.base.IdedBean;

public class ComparisonOperator extends IdedBean {

	private Integer comparisonOperatorId;

	public Integer getComparisonOperatorId() {
		return comparisonOperatorId;
	}

	public void setComparisonOperatorId(Integer comparisonOperatorId) {
		this.comparisonOperatorId = comparisonOperatorId;
	}
}
