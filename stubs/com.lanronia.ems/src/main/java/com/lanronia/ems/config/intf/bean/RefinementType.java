/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of the kind of a refinement.
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.config.intf.bean;

import com.lanronia.repository.model.base.IdedBean;

public class RefinementType extends IdedBean {

	private Integer refinementTypeId;

	public Integer getRefinementTypeId() {
		return refinementTypeId;
	}

	public void setRefinementTypeId(Integer refinementTypeId) {
		this.refinementTypeId = refinementTypeId;
	}
}
