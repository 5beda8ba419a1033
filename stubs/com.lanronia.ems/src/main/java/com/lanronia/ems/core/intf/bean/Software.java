/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of a database product.
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.core.intf.bean;

public class Software {

	private Integer softwareId;

	public Integer getSoftwareId() {
		return softwareId;
	}

	public void setSoftwareId(Integer softwareId) {
		this.softwareId = softwareId;
	}
}
