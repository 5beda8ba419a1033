/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of an organisational unit (department); units nest.
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.core.intf.bean;

import java.util.HashSet;
import java.util.Set;

public class OrgUnit {

	private Integer orgUnitId;
	private String name;
	private OrgUnit orgUnit;
	private Set<OrgUnit> orgUnits = new HashSet<OrgUnit>();

	public Integer getOrgUnitId() {
		return orgUnitId;
	}

	public void setOrgUnitId(Integer orgUnitId) {
		this.orgUnitId = orgUnitId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public OrgUnit getOrgUnit() {
		return orgUnit;
	}

	public void setOrgUnit(OrgUnit orgUnit) {
		this.orgUnit = orgUnit;
	}

	public Set<OrgUnit> getOrgUnits() {
		return orgUnits;
	}

	public void setOrgUnits(Set<OrgUnit> orgUnits) {
		this.orgUnits = orgUnits;
	}
}
