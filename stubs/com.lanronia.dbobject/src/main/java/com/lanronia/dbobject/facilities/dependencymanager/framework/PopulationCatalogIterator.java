/* Stand-in for the maker's database object library (com.lanronia.dbobject): goes through the objects
 * of one type that one scope's filters read from a data source (a catalog, an owner). Each filter
 * that names objects (an identifier, a set, filters joined) reads its objects with the filters that
 * only narrow what is read (the exclusion of system objects, patterns, conditions); an object more
 * than one of them reads is handed out once. The objects are read on the first call. */
package com.lanronia.dbobject.facilities.dependencymanager.framework;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.Observer;
import com.lanronia.dbobject.facilities.objectpopulation.DBPopulation;
import com.lanronia.dbobject.facilities.objectpopulation.PopulationManager;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.facilities.translatorprovider.TranslatorProvider;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.EnumPopulationType;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.translator.FactoryTranslator;
import com.lanronia.dbobject.translator.Translator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapIterator;

public class PopulationCatalogIterator implements Iterator<ObjectRoot> {

	private final AbstractIterativePopulationHandler handler;
	private final EnumObjectType objectType;
	private final FilterContainer filters;
	private final ServerIdentifier server;
	private final List<Observer> errorObservers = new ArrayList<Observer>();
	private EnumPopulationType populationType = EnumPopulationType.ATTRIBUTES;
	private Iterator<ObjectRoot> objects;

	/**
	 * @param smallEndianOrdering whether names are ordered as a little-endian server orders them;
	 *        this stand-in orders them by the handler's ordering alone
	 */
	public PopulationCatalogIterator(AbstractIterativePopulationHandler handler, EnumObjectType objectType,
			FilterContainer filters, ServerIdentifier server, boolean smallEndianOrdering) {
		this.handler = handler;
		this.objectType = objectType;
		this.filters = filters;
		this.server = server;
	}

	/** @param populationType how much of each object is read */
	public void setPopulationType(EnumPopulationType populationType) {
		this.populationType = populationType;
	}

	/** @param observers told of each error the populations meet */
	public void addErrorObservers(Collection<? extends Observer> observers) {
		if (observers != null) {
			errorObservers.addAll(observers);
		}
	}

	/** @throws com.lanronia.dbconnection.utils.ETRuntimeException when the objects cannot be read */
	public boolean hasNext() {
		if (objects == null) {
			objects = populate().values().iterator();
		}
		return objects.hasNext();
	}

	public ObjectRoot next() {
		hasNext();
		return objects.next();
	}

	@SuppressWarnings("unchecked")
	private Map<String, ObjectRoot> populate() {
		List<Filter> naming = new ArrayList<Filter>();
		List<Filter> narrowing = new ArrayList<Filter>();
		for (MapIterator groups = filters.iterator(); groups.hasNext();) {
			groups.next();
			Collection<Filter> group = (Collection<Filter>) groups.getValue();
			if (group == null) {
				continue;
			}
			for (Filter filter : group) {
				Filter.EnumFilterType type = filter.getType();
				if (type == Filter.EnumFilterType.IDENTIFIER || type == Filter.EnumFilterType.SET
						|| type == Filter.EnumFilterType.COMPOSITE_OR) {
					naming.add(filter);
				} else {
					narrowing.add(filter);
				}
			}
		}
		Map<String, ObjectRoot> read = new LinkedHashMap<String, ObjectRoot>();
		for (Filter filter : naming) {
			DBPopulation population = PopulationManager.getDBPopulation(server, objectType);
			population.setOrderingType(handler.getOrdering());
			population.addErrorObservers(errorObservers);
			Translator translator = FactoryTranslator.create(server, objectType);
			if (translator != null && handler.translatorProvider != null) {
				TranslatorProvider.instance().modifyTranslator(handler.translatorProvider, translator, server, objectType);
			}
			population.setTranslator(translator);
			List<Filter> all = new ArrayList<Filter>(narrowing);
			all.add(0, filter);
			for (ObjectRoot object : population.populate(all, populationType).executeCollection()) {
				String key = key(object.getObjectIdentifier());
				if (!read.containsKey(key)) {
					read.put(key, object);
				}
			}
		}
		return read;
	}

	private static String key(ObjectIdentifier id) {
		return id == null ? "" : key(id.getParent()) + "/" + id.getType_() + ":" + id.getCatalog() + "." //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ id.getSchema() + "." + id.getName(); //$NON-NLS-1$
	}
}
