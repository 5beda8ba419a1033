package com.lanronia.change.schema.comparison.translator;

import com.lanronia.change.common.mapping.model.ICatalogMapping;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.schema.newrefinements.population.util.RefinementNodeUtil;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.FilterFactory;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.SetFilter;
import com.lanronia.dbobject.generic.DependencyMap;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.FactoryObjectRoot;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import org.apache.commons.collections.MapIterator;

/**
 * This translator translates source set identifier filters to map
 * target set identifier filters. The translator adds set filters for the
 * objects that use populated tables to map target set filters.
 *
 */
public class DependencyRefinementTranslator extends MappingRefinementTranslator {

    /**********************************************
     *                  Methods                   *
     **********************************************/

    /*
     * Constructor.
     */
    public DependencyRefinementTranslator(IRefinementManager manager, ICatalogMapping mapping, boolean isCaseSensitive) {
        super(manager, mapping, isCaseSensitive);
    }

    /*
     * Key class methods
     */

    @Override
    protected void addIdentifierFilter(RefinementNode identifierNode) {
        // Only tables are populated and promoted to a set filter, so that the objects using them
        // can also be added as filters. Other types take the plain identifier path.
        if (identifierNode.getObjectIdentifier().getType_() == EnumObjectType.TABLE) {
            // identifier filter where first populated and then promoted to set
            // filter and referenced objects are added to the filter list
            manager.populate(new RefinementNode[] {identifierNode});
            // false marks the promoted filter as not server-level.
            addSetFilter(identifierNode, false);
        } else {
            super.addIdentifierFilter(identifierNode);
        }
    }

    @Override
    protected void addSetFilter(RefinementNode setNode, boolean isServerLevel) {
        // The table's own filter is registered before its dependents, so the dependents' set
        // filters meet it in the maps through the overridden addFilterToMap.
        super.addSetFilter(setNode, isServerLevel);

        if (setNode.getObjectIdentifier().getType_() == EnumObjectType.TABLE) {
            // Dependents are added through the private four-argument overload, which never calls
            // addDependencyFilters. So only direct users of a table are pulled in, not users of
            // those users.
            addDependencyFilters(setNode);
        }
    }

    @Override
    protected void addFilterToMap(
            Map<EnumObjectType, Map<String, List<Filter>>> filtersMap,
            Filter filter,
            EnumObjectType type,
            String ownerId) {
        // Only IDENTIFIER and SET filters reach the map here. A filter of any other type is not
        // added at all.
        if (filter.getType() == Filter.EnumFilterType.IDENTIFIER) {
            addIdentifierFilterToMap(filtersMap, filter, type, ownerId);
        }

        if (filter.getType() == Filter.EnumFilterType.SET) {
            addSetFilterToMap(filtersMap, (SetFilter) filter, type, ownerId);
        }
    }

    /*
     * Helper methods
     */

    /*
     * Adds set filters for all objects that use the object passed in.
     */
    protected void addDependencyFilters(ObjectRoot rootObject) {
        DependencyMap usedByMap = rootObject.getUsedBy();

        MapIterator usedByIterator = usedByMap.getMapIterator();
        while (usedByIterator.hasNext()) {
            // MapIterator.next returns the current key, which here is the object type.
            EnumObjectType type = (EnumObjectType) usedByIterator.next();
            // Types rejected by isValidType are skipped with all their dependent objects.
            if (!isValidType(type)) {
                continue;
            }
            
            Collection<ObjectRoot> related = usedByMap.getObjects(type, false);
            // Objects are grouped by catalog and owner because validation and target mapping both
            // work per catalog/owner pair.
            Map<String, Map<String, Collection<ObjectRoot>>> samePlaceObjects = getDependencies(related);

            Set<String> catalogs = samePlaceObjects.keySet();
            for (String catalogId : catalogs) {
                Map<String, Collection<ObjectRoot>> ownerMap = samePlaceObjects.get(catalogId);
                Set<String> owners = ownerMap.keySet();
                for (String owner : owners) {
                    Collection<ObjectRoot> setFilterObjects = ownerMap.get(owner);
                    // Each catalog/owner group becomes one set filter through the private
                    // overload, not the RefinementNode version.
                    addSetFilter(catalogId, owner, type, setFilterObjects);
                }
            }
        }
    }

    /*
     * Organizes the objects passed in by catalog and owner.
     */
    private Map<String, Map<String, Collection<ObjectRoot>>> getDependencies(Collection<ObjectRoot> objects) {
        // HashMap accepts a null catalog or schema as a key. Group order is not kept, but objects
        // keep their insertion order within a group, and duplicates are kept.
        Map<String, Map<String, Collection<ObjectRoot>>> dependencies = new HashMap<String, Map<String, Collection<ObjectRoot>>>();
        Iterator<ObjectRoot> it = objects.iterator();

        while (it.hasNext()) {
            ObjectRoot root = it.next();
            String catalogId = root.getObjectIdentifier().getCatalog();
            String ownerId = root.getObjectIdentifier().getSchema();

            Map<String, Collection<ObjectRoot>> ownerDependencies = dependencies.get(catalogId);
            if (ownerDependencies == null) {
                ownerDependencies = new HashMap<String, Collection<ObjectRoot>>();
                dependencies.put(catalogId, ownerDependencies);
            }

            Collection<ObjectRoot> ownerObjects = ownerDependencies.get(ownerId);
            if (ownerObjects == null) {
                ownerObjects = new LinkedList<ObjectRoot>();
                ownerDependencies.put(ownerId, ownerObjects);
            }

            ownerObjects.add(root);
        }
        return dependencies;
    }

    /*
     * Enhances addSetFilter method to build the filter from the object passed
     * in.
     */
    private void addSetFilter(String sourceCatalog, String sourceOwner, EnumObjectType type, Collection<ObjectRoot> objects) {
        // An empty group produces no filter.
        if (objects.isEmpty()) {
            return;
        }

        if (isValidFilter(type, sourceCatalog, sourceOwner)) {
            SetFilter filter = getSetFilter(sourceCatalog, objects, isServerLevel(type));

            boolean needSourceFilter = false;
            Iterator<String> targetIterator = mapping.getMappedTargets(sourceCatalog, sourceOwner).iterator();
            while (targetIterator.hasNext()) {
                String targetId = targetIterator.next();
                // |= does not short-circuit, so every mapped target gets its filter even after one
                // has already succeeded.
                needSourceFilter |= addSetTargetFilter(filter, type, sourceCatalog, sourceOwner, targetId);
            }
            
            // The source filter is added once, and only if at least one target accepted the
            // filter.
            if (needSourceFilter) {
                addSourceFilter(filter, type, sourceOwner);
            }
        }
    }

    /*
     * This method introduces only the target filters. The source filter is
     * added when all the target filters have been filled.
     */
    private boolean addSetTargetFilter(SetFilter sourceFilter, EnumObjectType type, String sourceCatalog, String sourceOwner, String targetId) {
        // This private copy always builds a plain set filter for the target. It never uses the
        // superclass's case-insensitive InterBase composite filter.
        if (RefinementNodeUtil.isSupportedType(type, targetId)) {
            try {
                // The mapping throws NoSuchElementException when it has no entry for this target
                // at mappingIndex. The target is then skipped and false is returned.
                String targetCatalog = mapping.getMappedTargetCatalog(sourceCatalog, sourceOwner, targetId, mappingIndex);
                String targetOwner = mapping.getMappedTargetOwner(sourceCatalog, sourceOwner, targetId, mappingIndex);

                Collection<ObjectRoot> objects = new ArrayList<ObjectRoot>();
                Iterator<ObjectRoot> sourceObjects = sourceFilter.getCollection().iterator();
                while (sourceObjects.hasNext()) {
                    ObjectRoot sourceRoot = sourceObjects.next();
                    ObjectIdentifier sourceId = sourceRoot.getObjectIdentifier();
                    ObjectIdentifier targetIdentifier = getEquivalent(targetCatalog, targetOwner, sourceId);
                    objects.add(FactoryObjectRoot.create(targetIdentifier));
                }

                Filter targetFilter = FilterFactory.create(objects, targetCatalog);
                targetFilter.setCaseSensitive(caseSensitive);

                addTargetFilter(targetId, targetFilter, type, targetOwner);
                return true;
            } catch (NoSuchElementException ex) {
                return false;
            }
        }
        return false;
    }

    /*
     * If an identifier filter is already added in the same server/catalog
     * ignore the set filter; if a set filter is already added, merge the
     * objects into it; otherwise, add the filter as usual.
     */
    private void addSetFilterToMap(Map<EnumObjectType, Map<String, List<Filter>>> filtersMap, SetFilter filter, EnumObjectType type, String ownerId) {
        // Whether the new filter is kept is decided from its first object. Either the whole filter
        // is added, or it is dropped, or its objects are merged into an existing set filter.
        Iterator<ObjectRoot> objects = filter.getCollection().iterator();
        while (objects.hasNext()) {
            ObjectRoot root = objects.next();
            ObjectIdentifier objId = root.getObjectIdentifier();

            Filter oldFilter = getFilter(filtersMap, objId);
            if (oldFilter == null) {
                // No filter exists yet for this type, owner and catalog, so the whole set filter
                // is added and the loop ends.
                super.addFilterToMap(filtersMap, filter, type, ownerId);
                break;
            } else {
                // an existing identifier filter takes precedence over the set filter
                if (oldFilter.getType() == Filter.EnumFilterType.IDENTIFIER) {
                    // The new set filter is dropped entirely, including its remaining objects.
                    break;
                }

                // add the item to the list if it is not contained
                if (!containsObject((SetFilter) oldFilter, objId)) {
                    // getFilter returns only IDENTIFIER or SET filters, and IDENTIFIER was ruled
                    // out above, so this cast holds. The new filter object itself is never stored,
                    // only its objects.
                    SetFilter oldSetFilter = (SetFilter) oldFilter;
                    oldSetFilter.getCollection().add(root);
                }
            }
        }
    }

    /*
     * If a set filter is already added in the same server/catalog, replace it
     * with the identifier filter; if an identifier filter is already added,
     * ignore the new one; otherwise, add the filter as usual.
     */
    private void addIdentifierFilterToMap(Map<EnumObjectType, Map<String, List<Filter>>> filtersMap, Filter filter, EnumObjectType type, String ownerId) {
        ObjectIdentifier objId = filter.getIdentifier();

        // An existing identifier filter wins, and the new identifier filter is silently ignored
        // because there is no else branch for it.
        Filter oldFilter = getFilter(filtersMap, objId);
        if (oldFilter == null) {
            super.addFilterToMap(filtersMap, filter, type, ownerId);
        } else if (oldFilter.getType() == Filter.EnumFilterType.SET) {
            // replace prexisting filter, only replace set filter, skip
            // replacing identifier filter
            filtersMap.get(objId.getType_()).get(objId.getSchema()).remove(oldFilter);
            super.addFilterToMap(filtersMap, filter, type, ownerId);
        }
    }

    /*
     * Returns the filter associated with the object.
     */
    private Filter getFilter(Map<EnumObjectType, Map<String, List<Filter>>> filtersMap, ObjectIdentifier objId) {
        // This returns the first IDENTIFIER or SET filter in the owner's list. For server-level
        // types the catalog is not compared. Filters of other types, such as composite OR filters,
        // are never returned.
        if (filtersMap.containsKey(objId.getType_())) {
            Map<String, List<Filter>> ownerMap = filtersMap.get(objId.getType_());
            if (ownerMap.containsKey(objId.getSchema())) {
                List<Filter> ownerFilters = ownerMap.get(objId.getSchema());

                boolean isServerLevel = isServerLevel(objId.getType_());
                Iterator<Filter> filters = ownerFilters.iterator();
                while (filters.hasNext()) {
                    Filter temp = filters.next();
                    if (temp.getType() == Filter.EnumFilterType.IDENTIFIER || temp.getType() == Filter.EnumFilterType.SET) {
                        if (isServerLevel || CommonUtils.equals(temp.getCatalog(), objId.getCatalog())) {
                            return temp;
                        }
                    }
                }
            }
        }
        return null;
    }
}
