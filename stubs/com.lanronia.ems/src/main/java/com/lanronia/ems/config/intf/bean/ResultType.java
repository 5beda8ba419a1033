/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of the outcome of one property comparison (pass, fail, error), by name.
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.config.intf.bean;

import com.lanronia.repository.model.base.IdedBean;

public class ResultType extends IdedBean {

	private Integer resultTypeId;
	private String name;

	public Integer getResultTypeId() {
		return resultTypeId;
	}

	public void setResultTypeId(Integer resultTypeId) {
		this.resultTypeId = resultTypeId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
