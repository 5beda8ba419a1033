/*
 * Counts database objects that match per-type filters by running an identifier-only population for
 * each filter and adding up the results. Both public methods take a map from object type to
 * filters, pull out any exclude-system filter, and pass the rest to
 * getObjectCountForMultipleFilters. That method queries each filter on its own through
 * getObjectCountForSingleFilter and getDBPopulation. The provider's custom filters and the
 * exclude-system filter are added to every query.
 */
package com.lanronia.change.schema.common.util;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.EnumLoggingType;
import com.lanronia.dbconnection.utils.Observer;
import com.lanronia.dbobject.facilities.change.schema.archive.filters.EmptyFilterPopulatorFilter;
import com.lanronia.dbobject.facilities.change.schema.archive.filters.IDependencyFilterPopulator;
import com.lanronia.dbobject.facilities.dependencymanager.framework.FilterContainer;
import com.lanronia.dbobject.facilities.objectpopulation.DBPopulation;
import com.lanronia.dbobject.facilities.objectpopulation.EnumOrderingType;
import com.lanronia.dbobject.facilities.objectpopulation.PopulationManager;
import com.lanronia.dbobject.facilities.objectpopulation.cache.archive.CachedPopulationIdentifier;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.EnumPopulationType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.translator.FactoryTranslator;
import com.lanronia.dbobject.translator.Translator;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.IterableMap;
import org.apache.commons.collections.MapIterator;
import org.apache.log4j.Logger;

@SuppressWarnings("rawtypes")
public class ObjectCount {
   private static final Logger LOG = Logger.getLogger(ObjectCount.class);
   
   private final ServerIdentifier serverIdentifier;
   private final Collection<Observer> errorObservers;
   /**
    * Defaults to EmptyFilterPopulatorFilter; a null provider passed to the constructor keeps this
    * default.
    */
   private IDependencyFilterPopulator customFilterProvider = new EmptyFilterPopulatorFilter();
   
   public ObjectCount(ServerIdentifier serverIdentifier, Collection<Observer> errorObservers, IDependencyFilterPopulator customFilterProvider) {
      this.serverIdentifier = serverIdentifier;
      this.errorObservers = errorObservers;
      if (customFilterProvider != null) {
         this.customFilterProvider = customFilterProvider;
      }
   }
   
   public ObjectCount(ServerIdentifier serverIdentifier, Collection<Observer> errorObservers) {
	   this(serverIdentifier, errorObservers, null);
   }
   
   /**
    * Each key must be an EnumObjectType and each value a FilterContainer whose values are filter
    * collections; null collections are skipped, and the casts throw ClassCastException on anything
    * else.
    */
   public int getObjectCountUsingIterableMapFilters(IterableMap filters) {
		int count = 0;
		for (Object entryKey : filters.keySet()) {
			final EnumObjectType type = (EnumObjectType) entryKey;
			final Collection<Filter> currentFilters = new LinkedList<Filter>();
			Filter excludeSystemObjectFilter = null;
			final FilterContainer filterContainer = (FilterContainer) filters.get(type);
			final MapIterator filterContainerIterator = filterContainer.iterator();
			while (filterContainerIterator.hasNext()) {
				filterContainerIterator.next();
				final Collection<Filter> newFilters = (Collection<Filter>) filterContainerIterator.getValue();
				if (newFilters == null) {
					continue;
				}
				for (final Filter filter : newFilters) {
					// If several exclude-system filters appear for one type, the last one seen
					// wins; it is not counted on its own but added to every other filter's query.
					if (filter.getType() == Filter.EnumFilterType.EXCLUDESYSTEM) {
						excludeSystemObjectFilter = filter;
					} else {
						currentFilters.add(filter);
					}
				}
			}
			count += this.getObjectCountForMultipleFilters(type, currentFilters, excludeSystemObjectFilter);
		}
		return count;
	}
   
   /**
    * Splits filters the same way as the IterableMap variant but for a plain map; a null list gives
    * a count of zero for that type.
    */
   public int getObjectCountUsingSimpleMapFilters(Map<EnumObjectType, List<Filter>> filters) {
		int count = 0;
		for (final EnumObjectType type : filters.keySet()) {
			final List<Filter> typeFilters = filters.get(type);
			List<Filter> cleanFilters = new LinkedList<Filter>();
			Filter excludeSystemObjectFilter = null;
			if (typeFilters != null) {
				for (final Filter filter : typeFilters) {
					if (filter.getType() == Filter.EnumFilterType.EXCLUDESYSTEM) {
						excludeSystemObjectFilter = filter;
					} else {
						cleanFilters.add(filter);
					}
				}
			}
			count += this.getObjectCountForMultipleFilters(type, cleanFilters, excludeSystemObjectFilter);
		}
		return count;
	}
   
   private int getObjectCountForMultipleFilters(final EnumObjectType objectType, final Collection<Filter> filters,
			final Filter excludeSystemObjectFilter) {

		int count = 0;
		// Counts are added per filter with no merging of results, so an object matching two
		// filters adds to both; for example filters matching 3 and 5 objects give 8.
		for (final Filter filter : filters) {
			count += this.getObjectCountForSingleFilter(objectType, filter, excludeSystemObjectFilter);
		}

		return count;
	}
   
   private int getObjectCountForSingleFilter(final EnumObjectType objectType, final Filter filter,
			final Filter excludeSystemObjectFilter) {
		int count = 0;
		DBPopulation population = null;

		List<Filter> customFilters = customFilterProvider.getFilters(objectType);
		// Query filter order is the filter itself, then the provider's custom filters for the
		// type, then the exclude-system filter if present.
		Collection<Filter> filters = new LinkedList<Filter>();
		filters.add(filter);
		filters.addAll(customFilters);
		if (excludeSystemObjectFilter != null) {
			filters.add(excludeSystemObjectFilter);
		}

		// Only IDENTIFIER and SET filters lead to a query, and any other filter type counts zero.
		// An IDENTIFIER filter queries by its own identifier's type, while a SET filter uses a new
		// identifier carrying only objectType.
		if (filter.getType() == Filter.EnumFilterType.IDENTIFIER) {
			population = this.getDBPopulation(this.serverIdentifier, this.errorObservers, filter.getIdentifier(),
					filters);
		} else if (filter.getType() == Filter.EnumFilterType.SET) {
			final ObjectIdentifier objectIdentifier = GenericFactory.eINSTANCE.createObjectIdentifier();
			objectIdentifier.setType_(objectType);
			population = this.getDBPopulation(this.serverIdentifier, this.errorObservers, objectIdentifier, filters);
		}

		// Only getObjectCount is guarded: a RuntimeException there is logged and counts zero,
		// while failures inside getDBPopulation reach the caller.
		try {
			if (population != null) {
				count = population.getObjectCount();
			}
		} catch (final RuntimeException exception) {
			LOG.error(exception.getLocalizedMessage(), exception);
			count = 0;
		}

		return count;
	}
   
   private DBPopulation getDBPopulation(ServerIdentifier serverIdentifier, Collection<Observer> errorObservers,
			ObjectIdentifier objectIdentifier, Collection<Filter> filters) {
		DBPopulation population = null;

		// Cached identifiers take the overload with default logging and a false flag; others use
		// the plain overload.
		if ((Object) serverIdentifier instanceof CachedPopulationIdentifier) {
			population = PopulationManager.getDBPopulation(serverIdentifier, objectIdentifier.getType_(),
					EnumLoggingType.DEFAULT, false);
		} else {
			population = PopulationManager.getDBPopulation(serverIdentifier, objectIdentifier.getType_());
		}

		// No ordering is requested, and the error observers are attached before populate so errors
		// raised while populating reach them.
		population.setOrderingType(EnumOrderingType.NONE);
		population.addErrorObservers(errorObservers);
		// Populates identifiers only; the translator is then set with all requested properties
		// cleared.
		population.populate(filters, EnumPopulationType.IDENTIFIERS);
		Translator translator = FactoryTranslator.create(serverIdentifier, objectIdentifier.getType_());

		translator.clearAllRequestedProperties();
		population.setTranslator(translator);

		return population;
	}



}
