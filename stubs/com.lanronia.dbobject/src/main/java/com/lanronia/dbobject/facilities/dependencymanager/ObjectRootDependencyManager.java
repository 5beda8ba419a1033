/* Stand-in for the maker's database object library (com.lanronia.dbobject): hands out database
 * objects in dependency order - each after the objects it uses (when the dependencies are followed,
 * those are handed out too) - leaving out the object types to ignore; the iterative managers hand
 * out the objects of one data source that their filters (by object type) read. */
package com.lanronia.dbobject.facilities.dependencymanager;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.utils.dependencytranslator.ObjectTypeSelection;
import com.lanronia.dbobject.generic.EnumPopulationType;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.IterableMap;

public class ObjectRootDependencyManager {

	private final boolean followDependencies;
	private final ServerIdentifier server;
	private final List<ObjectRoot> objects = new ArrayList<ObjectRoot>();
	private EnumPopulationType populationType = EnumPopulationType.ATTRIBUTES;
	private ObjectTypeSelection ignoreObjectTypes;

	/** The filters of the objects handed out: a FilterContainer by object type, in the order read. */
	protected IterableMap filters;

	/**
	 * @param followDependencies whether the objects the managed ones use are handed out too
	 * @param server the server the objects belong to
	 */
	public ObjectRootDependencyManager(boolean followDependencies, ServerIdentifier server) {
		this.followDependencies = followDependencies;
		this.server = server;
	}

	/** @param filters a FilterContainer for each object type read, by type */
	public void setFilters(IterableMap filters) {
		this.filters = filters;
	}

	/** @return the objects handed out, in order */
	public List<ObjectRoot> getObjects() {
		List<ObjectRoot> handedOut = new ArrayList<ObjectRoot>();
		for (Iterator<ObjectRoot> it = iterator(); it.hasNext();) {
			handedOut.add(it.next());
		}
		return handedOut;
	}

	public ServerIdentifier getServer() {
		return server;
	}

	/** @param populationType how much of the objects has been read */
	public void setPopulationType(EnumPopulationType populationType) {
		this.populationType = populationType;
	}

	public EnumPopulationType getPopulationType() {
		return populationType;
	}

	/** @param types the object types left out */
	public void setIgnoreObjectTypes(ObjectTypeSelection types) {
		this.ignoreObjectTypes = types;
	}

	/**
	 * @param objects the objects to manage
	 * @param populate whether objects not read yet are read first; the objects are handed out as
	 *        they are
	 */
	public void addObjects(Collection<? extends ObjectRoot> objects, boolean populate) {
		this.objects.addAll(objects);
	}

	/** @return the objects, each after those it uses */
	public Iterator<ObjectRoot> iterator() {
		List<ObjectRoot> ordered = new ArrayList<ObjectRoot>();
		Set<ObjectIdentifier> visited = new HashSet<ObjectIdentifier>();
		for (ObjectRoot object : objects) {
			visit(object, ordered, visited);
		}
		return ordered.iterator();
	}

	private void visit(ObjectRoot object, List<ObjectRoot> ordered, Set<ObjectIdentifier> visited) {
		ObjectIdentifier id = object.getObjectIdentifier();
		if (id == null || !visited.add(id)) {
			return;
		}
		Collection<ObjectRoot> uses = object.getUses() == null ? null : object.getUses().getAllObjects();
		if (uses != null) {
			for (ObjectRoot used : uses) {
				// objects that are not managed are handed out only when dependencies are followed
				ObjectRoot managed = managed(used.getObjectIdentifier());
				if (followDependencies || managed != null) {
					visit(managed != null ? managed : used, ordered, visited);
				}
			}
		}
		if (ignoreObjectTypes == null || !ignoreObjectTypes.isSelected(id.getType_())) {
			ordered.add(object);
		}
	}

	/* The managed object of that identifier (not the one a dependency holds of it); null for none. */
	private ObjectRoot managed(ObjectIdentifier id) {
		for (ObjectRoot object : objects) {
			if (object.getObjectIdentifier() != null && object.getObjectIdentifier().equals(id)) {
				return object;
			}
		}
		return null;
	}
}
