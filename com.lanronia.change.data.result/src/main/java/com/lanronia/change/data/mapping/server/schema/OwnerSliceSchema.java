package com.lanronia.change.data.mapping.server.schema;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * What was read of one owner (schema) of a database: its tables and views, once they are read.
 */
public class OwnerSliceSchema implements Serializable {

	private static final long serialVersionUID = -3036913322510617760L;

	private final String name;
	private final List<AtomSchema> atoms = new ArrayList<AtomSchema>();
	private Date inspectedTime;

	public OwnerSliceSchema(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<AtomSchema> getAtoms() {
		return atoms;
	}

	/**
	 * @return when the tables and views of the owner were read, or null when they were not
	 */
	public Date getInspectedTime() {
		return inspectedTime;
	}

	public void setInspectedTime(Date inspectedTime) {
		this.inspectedTime = inspectedTime;
	}
}
