/* Stand-in for the maker's database object library (com.lanronia.dbobject): archives the schema of
 * a data source - reads the objects its filters choose (each filter of a type with the extra filters
 * of the filter populator and the type's exclusion of system objects, as ObjectCount counts them),
 * with what the named translator provider asks of them and the objects that use them, and keeps
 * each object once in the archive's disk cache (the cache of that name in the disk store path),
 * under its identifier. Listeners hear of the start, of each object archived, and of the end:
 * success, failure (a type that could not be read; its error goes to the error observers) or
 * cancellation. This stand-in follows no dependencies of its own beyond those the filters name, so
 * it asks the dependency strategy nothing. */
package com.lanronia.dbobject.facilities.change.schema.archive.algoritm;

import com.lanronia.common.cache.manager.CommonCacheHandler;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.Observer;
import com.lanronia.dbobject.facilities.change.schema.archive.filters.IDependencyFilterPopulator;
import com.lanronia.dbobject.facilities.change.schema.archive.listeners.ISchemaArchiveEventGenerator;
import com.lanronia.dbobject.facilities.change.schema.archive.listeners.ISchemaArchiveListener;
import com.lanronia.dbobject.facilities.change.schema.archive.listeners.SchemaArchiveEvent;
import com.lanronia.dbobject.facilities.change.schema.archive.listeners.SchemaArchiveEvent.SchemaArchiveEventType;
import com.lanronia.dbobject.facilities.objectpopulation.DBPopulation;
import com.lanronia.dbobject.facilities.objectpopulation.PopulationManager;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.facilities.translatorprovider.TranslatorProvider;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.EnumPopulationType;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.generic.dependency.IDependencyStrategy;
import com.lanronia.dbobject.translator.FactoryTranslator;
import com.lanronia.dbobject.translator.Translator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class CommonSchemaArchiver implements ISchemaArchiveEventGenerator {

	private static final Logger LOG = Logger.getLogger(CommonSchemaArchiver.class);

	private final ServerIdentifier server;
	private final IDependencyFilterPopulator filterPopulator;
	private final List<ISchemaArchiveListener> listeners = new ArrayList<ISchemaArchiveListener>();
	private final List<Observer> errorObservers = new ArrayList<Observer>();
	private Map<EnumObjectType, List<Filter>> filters = new HashMap<EnumObjectType, List<Filter>>();
	private String translatorProvider;
	private String diskStorePath;
	private String cacheName;

	/**
	 * @param dependencyStrategy tells the objects met only as dependencies; not asked here
	 * @param filterPopulator gives the extra filters of each type
	 */
	public CommonSchemaArchiver(ServerIdentifier server, IDependencyStrategy dependencyStrategy,
			IDependencyFilterPopulator filterPopulator) {
		this.server = server;
		this.filterPopulator = filterPopulator;
	}

	/** @param filters the filters choosing the objects of each type archived */
	public void setFilters(Map<EnumObjectType, List<Filter>> filters) {
		this.filters = filters;
	}

	/** @param translatorProvider the name of the provider choosing the properties read of each type */
	public void setTranslatorProvider(String translatorProvider) {
		this.translatorProvider = translatorProvider;
	}

	/** @param diskStorePath the directory of the archive's cache */
	public void setDiskStorePath(String diskStorePath) {
		this.diskStorePath = diskStorePath;
	}

	/** @param cacheName the name of the archive's cache */
	public void setCacheName(String cacheName) {
		this.cacheName = cacheName;
	}

	/** @param observers told of each error met reading the objects */
	public void addErrorObservers(Collection<? extends Observer> observers) {
		errorObservers.addAll(observers);
	}

	public void addListener(ISchemaArchiveListener listener) {
		listeners.add(listener);
	}

	public void removeListener(ISchemaArchiveListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Archives the objects the filters choose.
	 *
	 * @param monitor asked between objects whether to stop; may be null
	 * @return whether every object chosen was archived
	 */
	public boolean execute(ISchemaArchiveMonitor monitor) {
		fire(new SchemaArchiveEvent(SchemaArchiveEventType.START, 0f, null));
		CommonCacheHandler cache = new CommonCacheHandler(diskStorePath, cacheName);
		boolean failed = false;
		for (Map.Entry<EnumObjectType, List<Filter>> entry : filters.entrySet()) {
			EnumObjectType type = entry.getKey();
			Filter excludeSystem = null;
			List<Filter> chosen = new ArrayList<Filter>();
			for (Filter filter : entry.getValue()) {
				if (filter.getType() == Filter.EnumFilterType.EXCLUDESYSTEM) {
					excludeSystem = filter;
				} else {
					chosen.add(filter);
				}
			}
			for (Filter filter : chosen) {
				if (monitor != null) {
					monitor.subTask(type.getName());
				}
				List<Filter> populationFilters = new ArrayList<Filter>();
				populationFilters.add(filter);
				populationFilters.addAll(filterPopulator.getFilters(type));
				if (excludeSystem != null) {
					populationFilters.add(excludeSystem);
				}
				Collection<ObjectRoot> objects;
				try {
					objects = populate(type, populationFilters);
				} catch (RuntimeException e) {
					LOG.error(e.getLocalizedMessage(), e);
					failed = true;
					continue;
				}
				for (ObjectRoot object : objects) {
					if (monitor != null && monitor.isCanceled()) {
						fire(new SchemaArchiveEvent(SchemaArchiveEventType.CANCELED, -1f, null));
						return false;
					}
					if (cache.read(object.getObjectIdentifier()) != null) {
						continue;
					}
					cache.write(object.getObjectIdentifier(), object);
					SchemaArchiveEvent progress = new SchemaArchiveEvent(SchemaArchiveEventType.PROGRESS, -1f,
							type.getName() + " " + object.getName()); //$NON-NLS-1$
					progress.setObjectIdentifier(object.getObjectIdentifier());
					fire(progress);
				}
			}
		}
		fire(new SchemaArchiveEvent(failed ? SchemaArchiveEventType.FAILURE : SchemaArchiveEventType.SUCCESS, 1f, null));
		return !failed;
	}

	/* The objects of the type passing every filter, with what the translator provider asks of them. */
	private Collection<ObjectRoot> populate(EnumObjectType type, List<Filter> populationFilters) {
		DBPopulation population = PopulationManager.getDBPopulation(server, type);
		population.addErrorObservers(errorObservers);
		Translator translator = FactoryTranslator.create(server, type);
		if (translator != null && translatorProvider != null) {
			TranslatorProvider.instance().modifyTranslator(translatorProvider, translator, server, type);
		}
		population.setTranslator(translator);
		return population.populate(populationFilters, EnumPopulationType.ATTRIBUTES_USED_BY).executeCollection();
	}

	private void fire(SchemaArchiveEvent event) {
		for (ISchemaArchiveListener listener : new ArrayList<ISchemaArchiveListener>(listeners)) {
			listener.archiveEventOccured(event);
		}
	}
}
