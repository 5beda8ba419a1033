package com.lanronia.change.schema.newrefinements.population.util;

import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.schema.emf.jobs.errorhandling.ISchemaErrorObserver;
import com.lanronia.change.schema.emf.jobs.model.archive.ChangeJobSchemaArchiveItem;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.core.ExecutableCollection;
import com.lanronia.dbobject.facilities.objectpopulation.DBPopulation;
import com.lanronia.dbobject.facilities.objectpopulation.PopulationIdentifier;
import com.lanronia.dbobject.facilities.objectpopulation.PopulationIdentifierFactory;
import com.lanronia.dbobject.facilities.objectpopulation.PopulationManager;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.FilterFactory;
import com.lanronia.dbobject.generic.EnumPopulationType;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.translator.Translator;

import java.util.Collection;
import java.util.LinkedList;

public final class PopulationUtils {

	private PopulationUtils() {

	}

    /**
     * This helper method is used to populate the objects matching the given identifier.
     * 
     * @param changeJobItem
     * @param objectId
     * @param populationType
     * @param translator
     * @param errorObserver
     * @param smallEndianForwarding
     * @return the populated objects
     */
    public static Collection<ObjectRoot> populate(final ChangeJobItem<?> changeJobItem, final ObjectIdentifier objectId, final EnumPopulationType populationType,
            Translator translator, final ISchemaErrorObserver errorObserver, boolean smallEndianForwarding)  {
        // A fresh mutable list is passed because the other overload adds the identifier filter to
        // whatever collection it receives.
        return populate(changeJobItem, objectId, populationType, translator, new LinkedList<Filter>(), errorObserver,
                smallEndianForwarding);
    }

	/**
	 * This helper method is used to populate the objects matching the given identifier.
	 * 
	 * @param changeJobItem
	 * @param objectId
	 * @param populationType
	 * @param translator
	 * @param filters
	 *            Filters used in the population of the objects; the identifier filter is added to it.
	 * @param errorObserver
	 * @param smallEndingOrdering
	 * @return the populated objects
	 */
	public static Collection<ObjectRoot> populate(final ChangeJobItem<?> changeJobItem, final ObjectIdentifier objectId, final EnumPopulationType populationType,
			final Translator translator, Collection<Filter> filters, final ISchemaErrorObserver errorObserver,
			boolean smallEndingOrdering){

		final DBPopulation population = buildDBPopulation(changeJobItem, objectId, smallEndingOrdering);

		// Translator and error observer are optional. When either is null, the population keeps
		// what it was built with.
		if (translator != null) {
			population.setTranslator(translator);
		}
		if (errorObserver != null) {
			// The observer gets the identifier before it is registered, so the errors it records
			// refer to the object being populated.
			errorObserver.setObjectIdentifier(objectId);
			population.addErrorObserver(errorObserver);
		}
		// This appends the identifier filter to the caller's collection, so that collection must
		// be modifiable. Reusing one collection across calls piles up identifier filters.
		filters.add(FilterFactory.create(objectId));
		// The identifier filter added above is part of this filter collection, so the result is
		// limited to objects matching objectId.
		ExecutableCollection exec = population.populate(filters, populationType);
		Collection<ObjectRoot> roots = exec.executeCollection();
		return roots;
	}

	/**
	 * Chooses where objects are read from. A datasource item always reads from its live server. An
	 * archive item reads from the server when its version is dynamic, and otherwise from the
	 * static version on disk. Any other item type returns null.
	 */
	public static DBPopulation buildDBPopulation(final ChangeJobItem<?> item, final ObjectIdentifier objectId, boolean smallEndianOrdering) {
		if (item instanceof ChangeJobDatasourceItem) {
			return PopulationManager.getDBPopulation((ServerIdentifier)item.adapt(ServerIdentifier.class), objectId.getType_());
		} else if (item instanceof ChangeJobSchemaArchiveItem) {
			ServerIdentifier serverIdentifier = (ServerIdentifier)item.adapt(ServerIdentifier.class);
			if (SchemaArchiveUtils.isDynamicArchiveVersion(item)) {
				return PopulationManager.getDBPopulation(serverIdentifier, objectId.getType_());
			} else {
				SchemaArchiveVersion archiveVersion = SchemaArchiveUtils.getStaticVersionFromDisk(item);
				if (archiveVersion != null) {
					PopulationIdentifier populationIdentifier = 
							PopulationIdentifierFactory.createPopulationIdentifier(serverIdentifier, archiveVersion.getChangeJobResultDetail().getDatasource(), false);
					return PopulationManager.getDBPopulation(populationIdentifier, objectId.getType_());
				} else {
					// No static version available, fall back to the server
					return PopulationManager.getDBPopulation(serverIdentifier, objectId.getType_());
				}
			}
		}
		return null;
	}
}
