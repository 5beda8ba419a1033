/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of a configuration comparison job.
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.config.intf.bean;

import com.lanronia.repository.model.base.IdedBean;

public class Comparison extends IdedBean {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
