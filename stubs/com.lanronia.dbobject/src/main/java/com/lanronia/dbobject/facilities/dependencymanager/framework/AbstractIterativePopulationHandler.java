/* Stand-in for the maker's database object library (com.lanronia.dbobject): reads a dependency
 * manager's objects type by type with the filters of each type, and decides which of them are
 * handed out, and in which order: objects of ignored types are dropped (those the ignore selection
 * leaves out), the rest ordered by the handler's ordering (by name, by name ignoring case, or as
 * read). */
package com.lanronia.dbobject.facilities.dependencymanager.framework;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.objectpopulation.EnumOrderingType;
import com.lanronia.dbobject.facilities.utils.dependencytranslator.ObjectTypeSelection;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;

public abstract class AbstractIterativePopulationHandler {

	private boolean ignoreCase;
	private ObjectTypeSelection ignoreObjectTypes;

	protected IterativeLegacyDependencyManager dependencyManager;

	protected ServerIdentifier serverIdentifier;

	/** The filters (a FilterContainer by object type) of the types not read yet; a type read is removed. */
	@SuppressWarnings("unchecked")
	protected Map<Object, Object> filters = new LinkedMap();

	/** The name of the translator provider that chooses the properties read; null for all of them. */
	protected String translatorProvider;

	/**
	 * @param dependencyManager the manager whose objects the handler hands out
	 * @param dependencyOrdering how dependencies are ordered when they are followed
	 * @param dependencyDepth how many levels of dependencies are followed; this stand-in follows none
	 */
	public AbstractIterativePopulationHandler(IterativeLegacyDependencyManager dependencyManager,
			ServerIdentifier serverIdentifier, OrderingDependenciesUsedBy dependencyOrdering, int dependencyDepth) {
		this.dependencyManager = dependencyManager;
		this.serverIdentifier = serverIdentifier;
	}

	/**
	 * Gives the dependency manager the objects of the type that the type's filters read (all their
	 * groups at once), and removes the type from the filters; a type without filters gives none.
	 */
	public void populateFilterObjects(EnumObjectType objectType) {
		FilterContainer container = (FilterContainer) filters.remove(objectType);
		dependencyManager.setIterator(container == null ? null
				: new PopulationCatalogIterator(this, objectType, container, serverIdentifier, false));
	}

	/** @return the order the objects are handed out in */
	protected abstract EnumOrderingType getOrdering();

	public boolean isIgnoreCase() {
		return ignoreCase;
	}

	public void setIgnoreCase(boolean ignoreCase) {
		this.ignoreCase = ignoreCase;
	}

	/**
	 * @param ignoreObjectTypes the selection of the types whose objects are kept: an exclusion names
	 *        the types dropped
	 */
	public void setIgnoreObjectTypes(ObjectTypeSelection ignoreObjectTypes) {
		this.ignoreObjectTypes = ignoreObjectTypes;
	}

	/** @return the objects kept, in the handler's order */
	List<ObjectRoot> handle(List<ObjectRoot> objects) {
		List<ObjectRoot> kept = new ArrayList<ObjectRoot>();
		for (ObjectRoot object : objects) {
			if (ignoreObjectTypes == null || ignoreObjectTypes.isSelected(object.getObjectIdentifier().getType_())) {
				kept.add(object);
			}
		}
		EnumOrderingType ordering = getOrdering();
		if (ordering != EnumOrderingType.NONE) {
			Comparator<String> names = ordering == EnumOrderingType.INDEPENDENT_TOLOWER ? String.CASE_INSENSITIVE_ORDER
					: Comparator.<String>naturalOrder();
			kept.sort((a, b) -> names.compare(name(a.getObjectIdentifier()), name(b.getObjectIdentifier())));
		}
		return kept;
	}

	private static String name(ObjectIdentifier identifier) {
		return (identifier.getSchema() == null ? "" : identifier.getSchema() + ".") //$NON-NLS-1$ //$NON-NLS-2$
				+ (identifier.getName() == null ? "" : identifier.getName()); //$NON-NLS-1$
	}
}
