package com.lanronia.change.data.mapping.specification.api.impl.nonpersistent;

import com.lanronia.change.data.mapping.specification.api.Database;
import com.lanronia.change.data.mapping.specification.api.MappingOptions;
import com.lanronia.change.data.mapping.specification.api.OwnerSlice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A database held in memory, made of owner slices.
 */
public class SimpleDatabase extends SimpleAtomContainer implements Database {

	private final SimpleServer server;
	private final List<SimpleOwnerSlice> ownerSlices = new ArrayList<SimpleOwnerSlice>();
	private boolean allowsOwnerSliceAssociations;

	/**
	 * @param server the server the database belongs to, null for a database outside any mapping
	 * @param name the name of the database
	 */
	public SimpleDatabase(SimpleServer server, String name) {
		super(name);
		this.server = server;
	}

	@Override
	public <T> T accept(Visitor<T> visitor) {
		return visitor.visitDatabase(this);
	}

	@Override
	public SimpleServer getServer() {
		return server;
	}

	@Override
	public List<OwnerSlice> getComponentOwnerSlices() {
		return Collections.<OwnerSlice>unmodifiableList(ownerSlices);
	}

	/**
	 * @return the owner slices of the database
	 */
	public List<SimpleOwnerSlice> getSimpleOwnerSlices() {
		return ownerSlices;
	}

	/**
	 * @return the owner slice of that name, or null
	 */
	public SimpleOwnerSlice getOwnerSlice(String ownerName) {
		for (SimpleOwnerSlice ownerSlice : ownerSlices) {
			if (ownerSlice.getOwnerName().equals(ownerName)) {
				return ownerSlice;
			}
		}
		return null;
	}

	/**
	 * @return the owner slice of that name, made when the database has none yet
	 */
	public SimpleOwnerSlice getOrCreateOwnerSlice(String ownerName) {
		SimpleOwnerSlice ownerSlice = getOwnerSlice(ownerName);
		if (ownerSlice == null) {
			ownerSlice = new SimpleOwnerSlice(this, ownerName);
			ownerSlices.add(ownerSlice);
		}
		return ownerSlice;
	}

	/**
	 * The atoms of all owner slices of the database.
	 */
	@Override
	public Collection<SimpleAtom> getContainedAtoms() {
		List<SimpleAtom> atoms = new ArrayList<SimpleAtom>();
		for (SimpleOwnerSlice ownerSlice : ownerSlices) {
			atoms.addAll(ownerSlice.getContainedAtoms());
		}
		return atoms;
	}

	@Override
	public boolean allowsOwnerSliceAssociations() {
		return allowsOwnerSliceAssociations;
	}

	/**
	 * Allowing owner slice associations unmaps the atoms the database association mapped;
	 * forbidding them ends the owner slice associations and maps the atoms through the database
	 * association again.
	 */
	@Override
	public void setAllowsOwnerSliceAssociations(boolean allows) {
		if (allows == allowsOwnerSliceAssociations) {
			return;
		}
		if (allows) {
			for (SimpleAtom atom : getContainedAtoms()) {
				atom.release();
			}
			allowsOwnerSliceAssociations = true;
		} else {
			dissociateComponents();
			allowsOwnerSliceAssociations = false;
			mapAtomsAutomatically();
		}
	}

	@Override
	public SimpleDatabase getAssociate() {
		return (SimpleDatabase) super.getAssociate();
	}

	@Override
	public void setAssociate(Database database) {
		super.setAssociate(database);
	}

	/**
	 * Associates the two databases; when either allows owner slice associations, their owner
	 * slices are associated automatically.
	 */
	@Override
	public void associateWith(Database database) {
		setAssociate(database);
		if (allowsOwnerSliceAssociations || database.allowsOwnerSliceAssociations()) {
			automaticallyAssociateOwnerSlices();
		}
	}

	@Override
	public void associateAutomatically() {
		if (server == null || isAssociated()) {
			return;
		}
		MappingOptions options = server.getSpecification().getOptions();
		for (SimpleDatabase candidate : server.getOtherServer().getComponentDatabases()) {
			if (!candidate.isAssociated() && NameMatcher.matches(getName(), candidate.getName(), options)) {
				setAssociate(candidate);
				return;
			}
		}
	}

	/**
	 * Allows owner slice associations in the database and its associate; each owner slice is
	 * associated with the unassociated owner slice of the same name of the associated database;
	 * when both databases have a single owner slice, the two are associated.
	 */
	@Override
	public void automaticallyAssociateOwnerSlices() {
		setAllowsOwnerSliceAssociations(true);
		SimpleDatabase other = getAssociate();
		if (other == null) {
			return;
		}
		other.setAllowsOwnerSliceAssociations(true);
		if (ownerSlices.size() == 1 && other.ownerSlices.size() == 1) {
			if (!ownerSlices.get(0).isAssociated() && !other.ownerSlices.get(0).isAssociated()) {
				ownerSlices.get(0).setAssociate(other.ownerSlices.get(0));
			}
			return;
		}
		MappingOptions options = server.getSpecification().getOptions();
		for (SimpleOwnerSlice ownerSlice : ownerSlices) {
			if (ownerSlice.isAssociated()) {
				continue;
			}
			for (SimpleOwnerSlice candidate : other.ownerSlices) {
				if (!candidate.isAssociated() && NameMatcher.matches(ownerSlice.getName(), candidate.getName(), options)) {
					ownerSlice.setAssociate(candidate);
					break;
				}
			}
		}
	}

	@Override
	public void dissociateComponents() {
		for (OwnerSlice ownerSlice : ownerSlices) {
			ownerSlice.dissociate();
		}
	}

	@Override
	protected boolean ownersMatch(SimpleAtom atom, SimpleAtom candidate, MappingOptions options) {
		if (ownerSlices.size() == 1 || getAssociate().ownerSlices.size() == 1) {
			return true;
		}
		return NameMatcher.matches(atom.getOwnerSlice().getOwnerName(), candidate.getOwnerSlice().getOwnerName(), options);
	}
}
