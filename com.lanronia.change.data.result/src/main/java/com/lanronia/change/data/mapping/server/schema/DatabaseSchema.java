package com.lanronia.change.data.mapping.server.schema;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What was read of one database: its owners (schemas), once they are read.
 */
public class DatabaseSchema implements Serializable {

	private static final long serialVersionUID = 6215436628131497361L;

	private final String name;
	private final List<OwnerSliceSchema> ownerSlices = new ArrayList<OwnerSliceSchema>();
	private boolean ownersRead;

	public DatabaseSchema(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<OwnerSliceSchema> getOwnerSlices() {
		return ownerSlices;
	}

	/**
	 * @return the owner of that name, or null
	 */
	public OwnerSliceSchema getOwnerSlice(String ownerName) {
		for (OwnerSliceSchema ownerSlice : ownerSlices) {
			if (ownerSlice.getName().equals(ownerName)) {
				return ownerSlice;
			}
		}
		return null;
	}

	/**
	 * @return whether the owners of the database have been read
	 */
	public boolean isOwnersRead() {
		return ownersRead;
	}

	public void setOwnersRead(boolean ownersRead) {
		this.ownersRead = ownersRead;
	}
}
