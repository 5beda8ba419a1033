/*
 * Builds one population sub-iterator for each system, catalog or owner scope that has filters, and
 * exposes them as a single flat Iterator over the populated objects. The constructor builds every
 * sub-iterator up front from the source catalogs and owners in the schema mapping, translating
 * them to target names when the side is not the source. Iteration then drains each sub-iterator in
 * the order it was built. Before switching to a sub-iterator, it tells the error manager which
 * scope is active so that errors are reported against that catalog and owner. Failures while
 * iterating are reported and iteration moves on to the next scope.
 */
package com.lanronia.change.schema.comparison.algorithm;

import com.lanronia.change.common.mapping.model.IMappingManager;
import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.change.schema.emf.jobs.errorhandling.SchemaObserversManager;
import com.lanronia.change.schema.emf.jobs.model.errors.EnumErrorType;
import com.lanronia.change.schema.emf.jobs.model.errors.IErrorContainer;
import com.lanronia.change.schema.mapping.model.SchemaMapping;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.dependencymanager.framework.AbstractIterativePopulationHandler;
import com.lanronia.dbobject.facilities.dependencymanager.framework.FilterContainer;
import com.lanronia.dbobject.facilities.dependencymanager.framework.PopulationCatalogIterator;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.EnumPopulationType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.utils.objectlevel.EnumObjectLevel;
import com.lanronia.utils.objectlevel.ObjectLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;

public class SchemaPopulationMappingIterator implements Iterator{
	/**
	 * The keys are the sub-iterators and the values are the scopes passed to the error manager.
	 * The LinkedHashMap keeps them in build order, so scopes are visited in the same order as the
	 * catalogs and owners were read.
	 */
	private HashMap<Iterator, ObjectIdentifier> iterators=new LinkedHashMap<Iterator, ObjectIdentifier>();
	/**
	 * Created lazily on the first hasNext call over the map's keys. The map is filled completely
	 * in the constructor, so it must not be changed after iteration starts.
	 */
	private Iterator iterator;
	/**
	 * The sub-iterator being drained. It is null before the first hasNext call and after a
	 * failure, which forces the next scope to be taken.
	 */
	private Iterator currentIterator=null;
	private IErrorContainer errorContainer;
	private SchemaObserversManager errorManager;	

	public SchemaPopulationMappingIterator (AbstractIterativePopulationHandler handler, FilterContainer container, EnumObjectType objectType,
	                                        EnumPopulationType populationType, ServerIdentifier serverId, IMappingManager mapping,
	                                        IErrorContainer errorContainer, SchemaObserversManager errorManager, boolean isSource,
	                                        boolean smallEndianOrdering, final int mappingIndex) {
		this.errorContainer=errorContainer;
		this.errorManager=errorManager;
		// All sub-iterators are built here, so any population setup cost and any mapping lookups
		// happen at construction time, not during iteration.
		initIteratorList(handler,container,objectType,populationType,serverId, mapping,isSource,smallEndianOrdering,mappingIndex);
	}

	private void initIteratorList(AbstractIterativePopulationHandler handler, FilterContainer container, EnumObjectType objectType,
	                              EnumPopulationType populationType, ServerIdentifier serverId, IMappingManager mapping, boolean isSource,
	                              boolean smallEndianOrdering, final int mappingIndex) {
		SchemaMapping sMapping=new SchemaMapping(mapping, new ArrayList<String>());
		// The catalog list always comes from the source side, even for the target. Target names
		// are derived per catalog inside the level-specific builders.
		List<String> catalogs = sMapping.getSourceCatalogs();
		EnumObjectLevel objectLevel = ObjectLevel.getObjectLevel(objectType, serverId);

		// 0 = system level, 1 = catalog level, anything else is owner level
		switch (objectLevel.getValue()) {
		case 0:
			initSystemLevelIterators(handler, container, objectType, populationType, serverId, smallEndianOrdering);
			break;
		case 1:
			initCatalogLevelIterators(handler, container, objectType, populationType, serverId, isSource, sMapping, catalogs, smallEndianOrdering,mappingIndex);
			break;
		default:
			initOwnerLevelIterators(handler, container, objectType, populationType, serverId, isSource, sMapping, catalogs, smallEndianOrdering,mappingIndex);
			break;
		}
	}

	private void initCatalogLevelIterators(AbstractIterativePopulationHandler handler, FilterContainer container, EnumObjectType objectType,
	                                       EnumPopulationType populationType, ServerIdentifier serverId, boolean isSource, SchemaMapping sMapping,
	                                       List<String> catalogs, boolean smallEndianOrdering, final int mappingIndex) {
		for (String catalog: catalogs) {
			if (!sMapping.isSourceCatalogIncluded(catalog)) {
				continue;
			}
			
		    try {
		        String thisCatalog;
                if (isSource) {
                    thisCatalog = catalog;
                } else {
                    // Only the catalog is mapped here, with a null owner. A missing match can
                    // either return null or throw NoSuchElementException, and the catch below
                    // skips the catalog in the second case.
                    thisCatalog = sMapping.getMappedTargetCatalog(catalog, null, serverId.getUniqueIdentifier(), mappingIndex);
                }
                
			    // A null catalog name is kept only when Utils.isInterBaseFirebird reports a match
			    // for this server. Otherwise the catalog is skipped.
			    if (thisCatalog != null || Utils.isInterBaseFirebird(serverId)) {
			        // Narrows the filters to this catalog with no owner, so the sub-iterator
			        // populates only that catalog's objects.
			        FilterContainer ofc = getOwnerFilterContainer(null, thisCatalog, container);
			        // Scopes with no filters are dropped, so no sub-iterator is created that would
			        // have nothing to populate.
			        if (!ofc.getFilters(thisCatalog, null).isEmpty()) {
			            PopulationCatalogIterator pci = new PopulationCatalogIterator(handler, objectType, ofc, serverId, smallEndianOrdering);
			            pci.setPopulationType(populationType);
			            pci.addErrorObservers(errorManager.getAdaptedObservers(errorContainer));
			            // The scope identifier has the catalog set and the schema left null,
			            // matching the catalog level.
			            iterators.put(pci, createObjectIdentifier(objectType,null,thisCatalog));
			        }
			    }
			
			} catch (NoSuchElementException e) {
			    //there is no match between source and target catalogs
                //just ignore without raising the exception
			}
		}
	}

	private void initOwnerLevelIterators(AbstractIterativePopulationHandler handler, FilterContainer container, EnumObjectType objectType,
	                                     EnumPopulationType populationType, ServerIdentifier serverId, boolean isSource, SchemaMapping sMapping,
	                                     List<String> catalogs, boolean smallEndianOrdering, final int pairIndex) {
		for (String catalog: catalogs) {
			if (!sMapping.isSourceCatalogIncluded(catalog)) {
				continue;
			}
			// Produces one candidate scope for each owner of each included source catalog. An
			// included catalog with no owners adds nothing.
			for(String owner: sMapping.getSourceOwners(catalog)) {
			    if (isSource) {
		            initOwnerLevelIterators(handler, container, objectType, populationType, serverId, catalog, owner, smallEndianOrdering);
			    } else {
                    //the job itself iterating over schemas on the target, so we need to pass the target schemas
                    try {
                        // The catalog and owner are mapped with the same pair index. If either
                        // lookup throws NoSuchElementException, this owner alone is skipped and
                        // the loop continues with the next owner.
                        String thisCatalog = sMapping.getMappedTargetCatalog(catalog, owner, serverId.getUniqueIdentifier(), pairIndex);
                        String thisOwner = sMapping.getMappedTargetOwner(catalog, owner, serverId.getUniqueIdentifier(), pairIndex);
                        initOwnerLevelIterators(handler, container, objectType, populationType, serverId, thisCatalog, thisOwner, smallEndianOrdering);
                    } catch (NoSuchElementException e) {
                        //there is no match between source and target owners
                        //just ignore without raising the exception
                    }
			    }
			}
		}
	}

	/**
	 * Adds one owner-level sub-iterator for the given catalog and owner, which are already target
	 * names when the side is the target.
	 */
	private void initOwnerLevelIterators(AbstractIterativePopulationHandler handler, FilterContainer container, EnumObjectType objectType,
	                                     EnumPopulationType populationType, ServerIdentifier serverId, String catalog, String owner, boolean smallEndianOrdering) {
		// If both names are null there is no scope to filter on, so nothing is added. This can
		// happen when a target mapping returns nulls.
		if (owner != null || catalog != null) {
			FilterContainer ofc=getOwnerFilterContainer(owner,catalog,container);
			if (!ofc.getFilters(catalog, owner).isEmpty()) {
				PopulationCatalogIterator pci= new PopulationCatalogIterator(handler,objectType,ofc,serverId, smallEndianOrdering);
				pci.setPopulationType(populationType);
				pci.addErrorObservers(errorManager.getAdaptedObservers(errorContainer));
				iterators.put(pci,createObjectIdentifier(objectType,owner,catalog));
			}
		}
	}

	private void initSystemLevelIterators(AbstractIterativePopulationHandler handler, FilterContainer container, EnumObjectType objectType,
	                                      EnumPopulationType populationType, ServerIdentifier serverId, boolean smallEndianOrdering) {
		// System-level filters are stored under a null catalog and a null owner. A null or empty
		// result means there is nothing to populate at this level.
		Collection<Filter> sysFilters=container.getFilters(null, null);
		if ((sysFilters!=null) && (!sysFilters.isEmpty())) {
			FilterContainer ofc=getOwnerFilterContainer(null,null,container);
			if (!ofc.getFilters(null, null).isEmpty()) {
				PopulationCatalogIterator pci= new PopulationCatalogIterator(handler,objectType, ofc, serverId, smallEndianOrdering);
				pci.setPopulationType(populationType);
				pci.addErrorObservers(errorManager.getAdaptedObservers(errorContainer));
				iterators.put(pci,createObjectIdentifier(objectType, null, null));
			}
		}
	}


	/**
	 * Builds the identifier that hasNext hands to the error manager for this scope.
	 */
	private ObjectIdentifier createObjectIdentifier(EnumObjectType objectType, String owner, String catalog) {
		ObjectIdentifier objectId = GenericFactory.eINSTANCE.createObjectIdentifier();
		objectId.setType_(objectType);
		objectId.setCatalog(catalog);
		objectId.setSchema(owner);
		return objectId;
	}

	/**
	 * Copies the filters for one catalog and owner into a new container of the same object type,
	 * registering each filter under the owner. This way each sub-iterator sees only its own
	 * scope's filters, and the shared container is left unchanged.
	 */
	private FilterContainer getOwnerFilterContainer(String owner, String catalog, FilterContainer container) {
		FilterContainer result=new FilterContainer(container.getObjectType());
		for(Filter f: container.getFilters(catalog, owner)) {
			result.addFilter(f, owner);
		}
		return result;
	}

	private Iterator getIteratorsIterator() {
		assert iterators!=null;
		if (iterator==null) {
			iterator=iterators.keySet().iterator();
		}
		return iterator;
	}
	
	/**
	 * Recursion advances through the scopes. For example, with scope A holding two objects and
	 * scope B holding none, the first call selects A and returns true. After two next calls, A is
	 * exhausted, so B is selected and its scope is set. B has nothing, no keys remain, and the
	 * call returns false. Each run of consecutive empty scopes adds one level of recursion.
	 */
	@Override
	public boolean hasNext() {
		Iterator iteratorsIterator=getIteratorsIterator();
		try {
			if (currentIterator!=null) {
				if (currentIterator.hasNext()) {
					return true;
				}
			}
			if (iteratorsIterator.hasNext()) {
				currentIterator=(Iterator) iteratorsIterator.next();
				errorManager.setObjectIdentifier(errorContainer, iterators.get(currentIterator));
				return hasNext();
			}
		}
		catch (Exception e) {
			// The exception is reported as an ERROR with its localized message. Any remaining
			// objects of the failing sub-iterator are abandoned. The next scope is tried only if
			// one exists; otherwise the method falls through to return false.
			errorManager.handleError(errorContainer, e, EnumErrorType.ERROR,e.getLocalizedMessage());
			if (iteratorsIterator.hasNext()) {
				currentIterator=null;
				return hasNext();
			}
		}
		return false;
	}
	
	@Override
	public Object next() {
		// hasNext may switch to the next scope and update the error manager's current scope before
		// the object is taken. When every scope is exhausted, the method returns null instead of
		// throwing NoSuchElementException.
		if (hasNext()) {
			return currentIterator.next();
		}
		return null;
	}
	
	/**
	 * Removal is not supported, and the call has no effect.
	 */
	@Override
	public void remove(){
	}
}
