/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of the computer a system runs on.
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.core.intf.bean;

public class Device {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
