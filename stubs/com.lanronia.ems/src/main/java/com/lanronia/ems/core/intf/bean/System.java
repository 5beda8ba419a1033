/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of a registered database system.
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.core.intf.bean;

import java.util.HashSet;
import java.util.Set;

public class System {

	private Integer systemId;
	private String name;
	private SoftwareVersion softwareVersion;
	private Boolean isLicensed;
	private Device device;
	private Integer portNumber;
	private Set<OrgUnit> orgUnits = new HashSet<OrgUnit>();

	public Integer getSystemId() {
		return systemId;
	}

	public void setSystemId(Integer systemId) {
		this.systemId = systemId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public SoftwareVersion getSoftwareVersion() {
		return softwareVersion;
	}

	public void setSoftwareVersion(SoftwareVersion softwareVersion) {
		this.softwareVersion = softwareVersion;
	}

	public Boolean getIsLicensed() {
		return isLicensed;
	}

	public void setIsLicensed(Boolean isLicensed) {
		this.isLicensed = isLicensed;
	}

	public Device getDevice() {
		return device;
	}

	public void setDevice(Device device) {
		this.device = device;
	}

	public Integer getPortNumber() {
		return portNumber;
	}

	public void setPortNumber(Integer portNumber) {
		this.portNumber = portNumber;
	}

	public Set<OrgUnit> getOrgUnits() {
		return orgUnits;
	}

	public void setOrgUnits(Set<OrgUnit> orgUnits) {
		this.orgUnits = orgUnits;
	}
}
