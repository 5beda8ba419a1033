/*
 * Turns the refinement tree held by the manager into pairs of source and target filter maps, one
 * pair per mapping index. Each advance of the iterator increments mappingIndex, rebuilds both maps
 * from scratch and has generateFilters walk the manager's instance tree. The identifier and set
 * hooks overridden here look up every mapped target for a node's catalog and owner, translate the
 * filter into target names and store it under that target id. A source filter is recorded only
 * when at least one target accepted the node. Iteration stops at the first mapping index that
 * yields no source filters.
 */
package com.lanronia.change.schema.comparison.translator;

import com.lanronia.change.common.mapping.model.ICatalogMapping;
import com.lanronia.change.schema.comparison.algorithm.IRefinementValidator;
import com.lanronia.change.schema.comparison.algorithm.RefinementValidatorFactory;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.schema.newrefinements.population.util.RefinementNodeUtil;
import com.lanronia.change.schema.newrefinements.translator.AbstractRefinementTranslator;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.FilterFactory;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.SetFilter;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.FactoryObjectRoot;
import com.lanronia.dbobject.generic.GenericFactory;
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

/**
 * This translator translates source identifier filters to map target 
 * identifier filters.
 *
 */
public class MappingRefinementTranslator extends AbstractRefinementTranslator implements Iterator<FiltersPair> {

    /*********************************************
     *               Attributes                  *
     *********************************************/

    protected ICatalogMapping mapping;
    /**
     * Copied onto the target filters this class builds; when false, set filters for InterBase
     * targets become OR-ed identifier filters instead.
     */
    protected boolean caseSensitive;
    private IRefinementValidator validator;

    /**
     * Source filters of the current mapping index, keyed by object type, then owner; a new map is
     * assigned on each advance, so a FiltersPair returned earlier keeps its own maps.
     */
    private Map<EnumObjectType, Map<String, List<Filter>>> sourceFilters;
    /**
     * Keyed first by target id, then laid out like sourceFilters; FiltersPair looks a target up by
     * the server's unique identifier.
     */
    private Map<String, Map<EnumObjectType, Map<String, List<Filter>>>> targetFilters;

    /**
     * hasNextCalled caches one hasNext result so repeated hasNext calls don't advance
     * mappingIndex; next clears it so the following hasNext moves on.
     */
    private boolean hasNextCalled;
    private boolean hasNextValue;
    
    protected int mappingIndex;

    /*********************************************
     *                  Methods                  *
     *********************************************/

    /*
     * Constructor.
     */
    public MappingRefinementTranslator(IRefinementManager manager, ICatalogMapping mapping, boolean caseSensitive) {
        super(manager);
        this.mapping = mapping;
        this.caseSensitive = caseSensitive;
        validator = RefinementValidatorFactory.getValidator(manager);
        // Starts one below zero because hasNext increments before generating, so the first pair is
        // built for mapping index 0.
        mappingIndex = -1;
    }

    /*
     * Iterator methods.
     */

    /* (non-Javadoc)
     * @see java.util.Iterator#hasNext()
     */
    public boolean hasNext() {
        if (hasNextCalled) {
            return hasNextValue;
        }
        hasNextCalled = true;
        
        mappingIndex++;
        generateSourceTargetsFilters();
        // If every mapping lookup at, say, index 2 throws NoSuchElementException, no target
        // accepts any node, no source filter is added and iteration ends.
        hasNextValue = !sourceFilters.isEmpty();
        return hasNextValue;
    }

    /* (non-Javadoc)
     * @see java.util.Iterator#next()
     */
    public FiltersPair next() {
        if (!hasNextCalled) {
            hasNext();
        }
        // Clearing the flag means next never returns the same pair twice; calling next without a
        // prior hasNext advances the index itself.
        hasNextCalled = false;
        
        if (hasNextValue) {
            return new FiltersPair(sourceFilters, targetFilters);
        } else {
            throw new NoSuchElementException();
        }
    }

    /* (non-Javadoc)
     * @see java.util.Iterator#remove()
     */
    public void remove() {
    }

    /*
     * Returns the index of the current mapping.
     */
    public int getMappingIndex() {
        return mappingIndex;
    }

    /*
     * Key class methods
     */

    @Override
    protected void addIdentifierFilter(RefinementNode identifierNode) {
        EnumObjectType type = identifierNode.getObjectIdentifier().getType_();
        String sourceCatalog = identifierNode.getObjectIdentifier().getCatalog();
        String sourceOwner = identifierNode.getObjectIdentifier().getSchema();

        if (isValidFilter(type, sourceCatalog, sourceOwner)) {
            // Combined with |= so every target is still visited after one succeeds; e.g. target A
            // unsupported and target B mapped give false | true = true, and the source filter is
            // added once.
            boolean needSourceFilter = false;
            Iterator<String> targetIterator = mapping.getMappedTargets(sourceCatalog, sourceOwner).iterator();
            while (targetIterator.hasNext()) {
                String targetId = targetIterator.next();
                needSourceFilter |= addIdentifierTargetFilter(type, sourceCatalog, sourceOwner, targetId);
            }
            
            if (needSourceFilter) {
                Filter filter = getIdentifierFilter(identifierNode.getObjectIdentifier());
                addSourceFilter(filter, type, sourceOwner);
            }
        }
    }

    /*
     * Overriding this method allows extender classes to skip adding filters
     * to the source filters list.
     */
    protected boolean isValidFilter(EnumObjectType type, String sourceCatalog, String sourceOwner) {
        // The type is checked only when the owner passes; both must hold for the source catalog.
        if (validator.isValidOwner(sourceOwner, sourceCatalog)
                && validator.isValidType(type, sourceCatalog)) {
            return true;
        }
        return false;
    }

    @Override
    protected void addSetFilter(RefinementNode setNode, boolean isServerLevel) {
        EnumObjectType type = setNode.getObjectIdentifier().getType_();
        String sourceCatalog = setNode.getObjectIdentifier().getCatalog();
        String sourceOwner = setNode.getObjectIdentifier().getSchema();

        if (isValidFilter(type, sourceCatalog, sourceOwner)) {
            // One source set filter is shared by all targets: each target gets its own translated
            // objects, and the source map receives this filter itself.
            SetFilter filter = getSetFilter(setNode, isServerLevel);
            
            boolean needSourceFilter = false;
            Iterator<String> targetIterator = mapping.getMappedTargets(sourceCatalog, sourceOwner).iterator();
            while (targetIterator.hasNext()) {
                String targetId = targetIterator.next();
                needSourceFilter |= addSetTargetFilter(filter, type, sourceCatalog, sourceOwner, targetId);
            }
            
            if (needSourceFilter) {
                addSourceFilter(filter, type, sourceOwner);
            }
        }
    }

    /*
     * Populates the source filters list.
     */
    protected void addSourceFilter(Filter filter, EnumObjectType type, String ownerId) {
        addFilterToMap(sourceFilters, filter, type, ownerId);
    }

    /*
     * Generates a target object identifier based on the one passed in. This 
     * overrides source names with corresponding target names. If there are
     * parent objects this method is called recursively to deal with all 
     * parents.
     */
    protected ObjectIdentifier getEquivalent(String targetCatalog, String targetOwner, ObjectIdentifier objectIdentifier) {
        // Works on a clone so the source identifier keeps its own catalog and schema.
        ObjectIdentifier copy = (ObjectIdentifier) objectIdentifier.clone();
        copy.setCatalog(targetCatalog);
        copy.setSchema(targetOwner);

        // The self-parent check keeps the recursion from looping on an identifier that names
        // itself as its parent.
        if (objectIdentifier.getParent() != null && objectIdentifier.getParent() != objectIdentifier) {
            String parentOwner = targetOwner;
            // A parent in a different schema keeps that schema rather than the target owner; e.g.
            // an index in SALES on a table in HR, mapped to owner TGT, becomes TGT with parent
            // owner HR. A null schema or a matching one gives the parent the target owner.
            if (objectIdentifier.getSchema() != null
                    && !objectIdentifier.getSchema().equals(objectIdentifier.getParent().getSchema())) {
                parentOwner = objectIdentifier.getParent().getSchema();
            }

            ObjectIdentifier parent = getEquivalent(targetCatalog, parentOwner, objectIdentifier.getParent());
            copy.setParent(parent);
        }
        return copy;
    }

    /*
     * Navigates the target filters hash.
     */
    protected void addTargetFilter(String targetId, Filter filter, EnumObjectType type, String ownerId) {
        // The per-target map is created on first use, so targets that accepted no filter never
        // appear; FiltersPair then returns an empty map for them.
        Map<EnumObjectType, Map<String, List<Filter>>> targetServerFilters = targetFilters.get(targetId);
        if (targetServerFilters == null) {
            targetServerFilters = new HashMap<EnumObjectType, Map<String, List<Filter>>>();
            targetFilters.put(targetId, targetServerFilters);
        }

        addFilterToMap(targetServerFilters, filter, type, ownerId);
    }

    /*
     * Helper method to add the filter passed in to the filters map passed in.
     */
    protected void addFilterToMap(Map<EnumObjectType, Map<String, List<Filter>>> filtersMap, Filter filter, EnumObjectType type, String ownerId) {
        // Builds the type and owner levels lazily and always appends, so the same filter added
        // twice is listed twice; DependencyRefinementTranslator overrides this to merge or replace
        // overlapping filters.
        Map<String, List<Filter>> types = filtersMap.get(type);
        if (types == null) {
            types = new HashMap<String, List<Filter>>();
            filtersMap.put(type, types);
        }

        List<Filter> templet = types.get(ownerId);
        if (templet == null) {
            templet = new ArrayList<Filter>();
            types.put(ownerId, templet);
        }

        templet.add(filter);
    }

    /*
     * Helper methods
     */

    /*
     * Resets the source and target filters, populates the manager if needed
     * and traverses the instance tree generating source and target filters.
     */
    private void generateSourceTargetsFilters() {
        // Fresh maps on each advance keep filters from the previous mapping index out of this one.
        sourceFilters = new HashMap<EnumObjectType, Map<String, List<Filter>>>();
        targetFilters = new HashMap<String, Map<EnumObjectType, Map<String, List<Filter>>>>();

        // Later advances skip populating while the manager still reports itself populated and
        // reuse its instance tree.
        if (!manager.isPopulated()) {
            manager.populate();
        }
        generateFilters(manager.getInstanceTree());
    }

    /*
     * Populates identifier filter for target and returns true if the source
     * filter should also be added.
     */
    private boolean addIdentifierTargetFilter(EnumObjectType type, String sourceCatalog, String sourceOwner, String targetId) {
        // A type the target does not support is skipped before any mapping lookup.
        if (!RefinementNodeUtil.isSupportedType(type, targetId)) {
            return false;
        }

        try {
            String targetCatalog = mapping.getMappedTargetCatalog(sourceCatalog, sourceOwner, targetId, mappingIndex);
            String targetOwner = mapping.getMappedTargetOwner(sourceCatalog, sourceOwner, targetId, mappingIndex);
            // The target identifier carries only the type, the mapped catalog and the mapped
            // owner.
            ObjectIdentifier objId = GenericFactory.eINSTANCE.createObjectIdentifier();
            objId.setType_(type);
            objId.setCatalog(targetCatalog);
            objId.setSchema(targetOwner);

            Filter filter = getIdentifierFilter(objId);
            filter.setCaseSensitive(caseSensitive);
            addTargetFilter(targetId, filter, type, targetOwner);
            return true;
        } catch (NoSuchElementException ex) {
            return false;
        }
    }

    /*
     * Populates the set filter for the target and return true if the source
     * filter must also be added.
     */
    private boolean addSetTargetFilter(SetFilter sourceFilter, EnumObjectType type, String sourceCatalog, String sourceOwner, String targetId) {
        if (!RefinementNodeUtil.isSupportedType(type, targetId)) {
            return false;
        }

        try {
            String targetCatalog = mapping.getMappedTargetCatalog(sourceCatalog, sourceOwner, targetId, mappingIndex);
            String targetOwner = mapping.getMappedTargetOwner(sourceCatalog, sourceOwner, targetId, mappingIndex);
            
            // Each source object is rewritten into target names through getEquivalent, keeping the
            // source order.
            Collection<ObjectRoot> objects = new ArrayList<ObjectRoot>();
            Iterator<ObjectRoot> sourceObjects = sourceFilter.getCollection().iterator();
            while (sourceObjects.hasNext()) {
                ObjectRoot sourceRoot = sourceObjects.next();
                ObjectIdentifier sourceId = sourceRoot.getObjectIdentifier();
                ObjectIdentifier targetIdentifier = getEquivalent(targetCatalog, targetOwner, sourceId);
                objects.add(FactoryObjectRoot.create(targetIdentifier));
            }

            // The returned filter is either a set filter or a composite OR, depending on the case
            // option and the target server type.
            addTargetFilter(targetId, createSetTargetFilter(targetCatalog, targetId, objects), type, targetOwner);
            return true;
        } catch (NoSuchElementException ex) {
            return false;
        }
    }

    /*
     * Creates a composite filter where there is a filter for each object
     * included in the source list, these filters will be ORed together.
     * This is used only for case-insensitive InterBase targets, otherwise
     * it returns a set filter.
     */
    private Filter createSetTargetFilter(String targetCatalog, String targetId, Collection<ObjectRoot> objects) {
        ServerIdentifier targetServerId = ETDatasourceManager.getInstance().getServerIdentifier(targetId);
        // The composite OR is used only when names are compared ignoring case, the target server
        // is found and its type is InterBase; a null server identifier falls back to a plain set
        // filter.
        if (!this.caseSensitive && targetServerId != null && EnumServerType.INTERBASE.equals(targetServerId.getServerType())) {
            return FilterFactory.create(createFilters(objects), targetCatalog, Filter.EnumFilterType.COMPOSITE_OR);
        } else {
            Filter targetFilter = FilterFactory.create(objects, targetCatalog);
            targetFilter.setCaseSensitive(caseSensitive);
            return targetFilter;
        }
    }

    /*
     * Creates a list of filters from the list of object roots passed in.
     * The default factory generates identifier filters for the object roots.
     */
    private List<Filter> createFilters(Collection<ObjectRoot> objects) {
        // Each object becomes its own identifier filter carrying the case flag, to be OR-ed by the
        // composite filter.
        List<Filter> filters = new LinkedList<Filter>();
        Iterator<ObjectRoot> it = objects.iterator();
        while (it.hasNext()) {
            ObjectRoot root = it.next();
            Filter filter = FilterFactory.create(root.getObjectIdentifier());
            filter.setCaseSensitive(caseSensitive);
            filters.add(filter);
        }
        return filters;
    }

}
