/*
 * Walks every object to be archived from a data source as one flat sequence, one object type at a
 * time, in the order the server reports the types. The constructor gathers the supported types and
 * a map from each catalog name to its schema names. Then hasNext runs a fresh full population for
 * the current type and owner position, filtered by catalog and schema as the type's owner kind
 * requires. It moves to the next owner or type once the current result runs out. hasNext prepares
 * the element and caches the answer, and next hands it out, so the two share the object and flag
 * fields.
 */
package com.lanronia.change.schema.jobs.importer.manager;

import com.lanronia.change.schema.common.util.TypeValidator;
import com.lanronia.change.schema.newrefinements.population.internal.type.TypePopulationUtils;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.core.ExecutableCollection;
import com.lanronia.dbobject.facilities.objectpopulation.DBPopulation;
import com.lanronia.dbobject.facilities.objectpopulation.PopulationManager;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.FilterFactory;
import com.lanronia.dbobject.generic.Catalog;
import com.lanronia.dbobject.generic.DataSource;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.EnumPopulationType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.generic.ObjectTypeElement;
import com.lanronia.dbobject.generic.Schema;
import com.lanronia.dbobject.generic.utilities.ObjectRootOwnerHelper;
import com.lanronia.dbobject.generic.utilities.ObjectRootOwnerHelper.EnumOwnerType;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.NoSuchElementException;

public class ArchivePopulationIterator implements Iterator<Object> {

    /**
     * Supplies the server type for owner and type checks and is passed to every population
     * request.
     */
    private ServerIdentifier serverId;

    private DataSource datasource;

    /**
     * Supported object types in order; once it is used up, type becomes null and iteration ends.
     */
    private Iterator<EnumObjectType> typeIterator;

    /**
     * Catalog name to schema names, built once in the constructor and reused for every type.
     */
    private Map<String, List<String>> ownerMap;

    /**
     * Position in ownerMap for the current type; it is restarted each time a new type is taken.
     */
    private Iterator<Map.Entry<String, List<String>>> ownerSet;

    /**
     * Current object type, or null when no types remain; the loop in hasNext stops on null.
     */
    private EnumObjectType type;

    private String catalog;

    /**
     * Schema names of the current catalog still to be visited for schema-owned types.
     */
    private Iterator<String> schemaIterator;

    /**
     * Result of the latest population; starting it as an empty iterator makes the first hasNext
     * run a population.
     */
    private Iterator<?> objectIterator;

    /**
     * Element already taken from objectIterator by hasNext and waiting to be returned by next.
     */
    private Object object;

    /**
     * When true, hasNext returns the cached answer without consuming more input, so repeated calls
     * are idempotent.
     */
    private boolean hasNextWasCalled;

    private boolean hasNext;

    /**
     * Keeps the first pass of hasNext from advancing past the owner position that resetIterators
     * set up in the constructor.
     */
    private boolean populationStarted;

    public ArchivePopulationIterator(ServerIdentifier serverId, DataSource datasource) {
        this.serverId = serverId;
        this.datasource = datasource;

        typeIterator = getSupportedTypes().iterator();
        ownerMap = getOwnerMap(datasource);

        objectIterator = new LinkedList<>().iterator();

        // Selects the first type and the first catalog entry before any population runs.
        resetIterators();
    }

    @Override
    public boolean hasNext() {
        if (hasNextWasCalled) {
            return hasNext;
        }

        // Repopulates until some population yields objects or the types run out, skipping owners
        // whose population is empty.
        while (!objectIterator.hasNext() && type != null) {
            if (populationStarted) {
                resetIteratorsByOwnerType();
            }
            populationStarted = true;

            if (EnumOwnerType.DataSource.equals(getOwnerType())) {
                if (hasObjectIteratorNext(null, null)) {
                    // The recursive call finds objectIterator non-empty, leaves the loop and
                    // validates the first element.
                    return hasNext();
                }
                continue;
            }

            // Catalog-owned types run once per catalog; with no named catalogs the key is null,
            // this branch is skipped, and the next pass moves to the next type.
            if (EnumOwnerType.Catalog.equals(getOwnerType()) && catalog != null) {
                if (hasObjectIteratorNext(getArchiveCatalog(), null)) {
                    return hasNext();
                }
                continue;
            }

            // For example, with {C1:[S1,S2]}, a schema-owned type populates C1/S1, then C1/S2, and
            // then moves to the next catalog or type.
            if (EnumOwnerType.Schema.equals(getOwnerType()) && schemaIterator != null
                && schemaIterator.hasNext()) { 
                if (hasObjectIteratorNext(getArchiveCatalog(), schemaIterator.next())) {
                    return hasNext();
                }
            }
        }

        hasNextWasCalled = true;
        if (objectIterator.hasNext()) {
            // Objects that fail validation are dropped by clearing the cache and searching again.
            if (!isValidObject()) {
                hasNextWasCalled = false;
                return hasNext();
            }

            hasNext = true;
            return hasNext;
        }

        hasNext = false;
        return hasNext;
    }

    @Override
    public Object next() {
        // Lets next be called without hasNext; the object is only produced inside hasNext.
        if (!hasNextWasCalled) {
            hasNext();
        }

        // Clearing the flag makes the following hasNext advance instead of returning the same
        // object again.
        hasNextWasCalled = false;
        if (hasNext) {
            return object;
        }
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
    }

    /**
     * Moves to the next type and restarts at the first catalog entry with its full schema list.
     */
    private void resetIterators() {
        if (typeIterator.hasNext()) {
            type = typeIterator.next();

            ownerSet = ownerMap.entrySet().iterator();
            if (ownerSet.hasNext()) {
                Entry<String, List<String>> ownerEntry = ownerSet.next();

                catalog = ownerEntry.getKey();
                schemaIterator = ownerEntry.getValue().iterator();
            }
        } else {
            type = null;
        }
    }

    /**
     * Advances only past an owner position that is used up. A schema iterator with names left is
     * kept, so the next loop pass takes its next schema.
     */
    private void resetIteratorsByOwnerType() {
        if (EnumOwnerType.DataSource.equals(getOwnerType())
            || EnumObjectType.DATABASE.equals(type)) {
            resetIterators();
        } else if (EnumOwnerType.Catalog.equals(getOwnerType())) {
            if (ownerSet.hasNext()) {
                catalog = ownerSet.next().getKey();
            } else {
                resetIterators();
            }
        } else if (EnumOwnerType.Schema.equals(getOwnerType()) && schemaIterator != null
            && !schemaIterator.hasNext()) {
            if (ownerSet.hasNext()) {
                Entry<String, List<String>> ownerEntry = ownerSet.next();

                catalog = ownerEntry.getKey();
                schemaIterator = ownerEntry.getValue().iterator();
            } else {
                resetIterators();
            }
        }
    }

    private boolean hasObjectIteratorNext(String catalog, String schema) {
        objectIterator = getPopulation(datasource, catalog, schema, getArchiveType());

        return objectIterator.hasNext();
    }

    /**
     * Databases are reached through their catalogs, so DATABASE populates CATALOG objects.
     */
    private EnumObjectType getArchiveType() {
        if (EnumObjectType.DATABASE.equals(type)) {
            return EnumObjectType.CATALOG;
        }

        return type;
    }

    /**
     * A null catalog keeps the DATABASE population from being limited to one catalog.
     */
    private String getArchiveCatalog() {
        if (EnumObjectType.DATABASE.equals(type)) {
            return null;
        }

        return catalog;
    }

    /**
     * Consumes the next element. For DATABASE it swaps the catalog for its database and rejects a
     * null or not fully loaded one.
     */
    private boolean isValidObject() {
        object = objectIterator.next();

        if (EnumObjectType.DATABASE.equals(type)) {
            object = ((Catalog)object).getDatabase();
            if (object == null || !((ObjectRoot)object).isFullyLoaded()) {
                return false;
            }
        }

        return true;
    }

    private EnumOwnerType getOwnerType() {
        if (type != null) {
            return ObjectRootOwnerHelper.instance().getOwnerType(serverId.getServerType(), type);
        }

        return null;
    }

    private Iterator<?> getPopulation(DataSource datasource, String catalog, String schema, EnumObjectType type) {
        DBPopulation population = PopulationManager.getDBPopulation(serverId, datasource, false, type);

        Collection<Filter> filters = getFilters(catalog, schema, type);

        // Each call builds a new fully loaded population, so nothing is reused between owners or
        // types.
        ExecutableCollection executable = population.populate(filters, EnumPopulationType.FULLY);

        return executable.iterator();
    }

    /**
     * Builds one identifier filter from the catalog, schema and type; any of the first two may be
     * null.
     */
    private Collection<Filter> getFilters(String catalog, String schema, EnumObjectType type) {
        Collection<Filter> filters = new LinkedList<>();

        ObjectIdentifier objectId = GenericFactory.eINSTANCE.createObjectIdentifier();
        objectId.setCatalog(catalog);
        objectId.setSchema(schema);
        objectId.setType(type);

        filters.add(FilterFactory.create(objectId));

        return filters;
    }

    private Map<String, List<String>> getOwnerMap(DataSource datasource) {
        Map<String, List<String>> ownerMap = new HashMap<>();

        // With no catalogs the map gets a single null key holding schemas populated without a
        // catalog filter.
        Iterator<?> catalogIterator = getPopulation(datasource, null, null, EnumObjectType.CATALOG);
        if (catalogIterator.hasNext()) {
            while (catalogIterator.hasNext()) {
                Catalog catalog = (Catalog)catalogIterator.next();

                // Duplicate catalog names merge their schema lists under one key. HashMap leaves
                // the catalog visiting order unspecified.
                List<String> schemas = ownerMap.get(catalog.getName());
                if (schemas == null) {
                    schemas = new LinkedList<>();
                }

                schemas.addAll(getSchemas(catalog.getName()));

                ownerMap.put(catalog.getName(), schemas);
            }
        } else {
            ownerMap.put(null, getSchemas(null));
        }

        return ownerMap;
    }

    private List<String> getSchemas(String catalog) {
        List<String> schemas = new LinkedList<>();

        Iterator<?> schemaIterator = getPopulation(datasource, catalog, null, EnumObjectType.SCHEMA);
        while (schemaIterator.hasNext()) {
            schemas.add(((Schema)schemaIterator.next()).getName());
        }

        return schemas;
    }

    /**
     * Keeps only the server's object types that TypeValidator accepts for its server type, in the
     * order returned.
     */
    private Collection<EnumObjectType> getSupportedTypes() {
        Collection<EnumObjectType> types = new LinkedList<>();

        for (ObjectTypeElement type : TypePopulationUtils.getObjectTypes(serverId)) {
            if (TypeValidator.isValidType(type.getObjectType(), serverId.getServerType())) {
                types.add(type.getObjectType());
            }
        }

        return types;
    }
}
