/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of a version of a database product.
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.core.intf.bean;

public class SoftwareVersion {

	private Software software;

	public Software getSoftware() {
		return software;
	}

	public void setSoftware(Software software) {
		this.software = software;
	}
}
