/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of one refinement of a job: the id of a configuration property, or (type 3) an end mark.
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.config.intf.bean;

import com.lanronia.repository.model.base.IdedBean;

public class Refinement extends IdedBean {

	private Integer refinementId;
	private RefinementType refinementType;
	private String value;

	public Integer getRefinementId() {
		return refinementId;
	}

	public void setRefinementId(Integer refinementId) {
		this.refinementId = refinementId;
	}

	public RefinementType getRefinementType() {
		return refinementType;
	}

	public void setRefinementType(RefinementType refinementType) {
		this.refinementType = refinementType;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
