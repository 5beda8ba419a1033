/*
 * Drives population of one object type at a time for the iterative dependency manager: for each
 * requested type it takes the pending filter, builds a mapping-aware population iterator from the
 * stored connection, mapping and error-reporting settings, and hands it to the manager. Ordering
 * follows the ignore-case flag set by the owning manager.
 */
package com.lanronia.change.schema.comparison.algorithm;

import com.lanronia.change.common.mapping.model.IMappingManager;
import com.lanronia.change.schema.emf.jobs.errorhandling.SchemaObserversManager;
import com.lanronia.change.schema.emf.jobs.model.errors.IErrorContainer;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.alter.AlterOptionsManager;
import com.lanronia.dbobject.facilities.dependencymanager.framework.AbstractIterativePopulationHandler;
import com.lanronia.dbobject.facilities.dependencymanager.framework.FilterContainer;
import com.lanronia.dbobject.facilities.dependencymanager.framework.IterativeLegacyDependencyManager;
import com.lanronia.dbobject.facilities.dependencymanager.framework.OrderingDependenciesUsedBy;
import com.lanronia.dbobject.facilities.objectpopulation.EnumOrderingType;
import com.lanronia.dbobject.facilities.translatorprovider.TranslatorProvider;
import com.lanronia.dbobject.generic.EnumObjectType;

public class SchemaIterativeObjectRootPopulationHandler extends
		AbstractIterativePopulationHandler {
	private IMappingManager<?> mapping;
	private boolean isSource;
	private AlterOptionsManager options;
	private IErrorContainer errorContainer;
	private SchemaObserversManager errorManager;
	private boolean smallEndianOrdering = false;
	private int mappingIndex;
	
	public SchemaIterativeObjectRootPopulationHandler(IterativeLegacyDependencyManager dependencyManager,
													ServerIdentifier serverIdentifier,
													IMappingManager<?> mapping,
						 							boolean isSource,
						 							AlterOptionsManager options,
						 							IErrorContainer errorContainer, 
						 							SchemaObserversManager errorManager,
						 							boolean smallEndianOrdering,
						 							int mappingIndex) {
		// Passes a used-by dependency ordering and a zero value to the base handler; the remaining
		// arguments are kept only to be forwarded to each iterator built later.
		super(dependencyManager, serverIdentifier, new OrderingDependenciesUsedBy(), 0);
		this.errorContainer = errorContainer;
		this.errorManager = errorManager;
		this.mapping = mapping;
		this.isSource = isSource;
		this.options = options;
		this.smallEndianOrdering = smallEndianOrdering;
		this.mappingIndex = mappingIndex;
		
		initializeTranslatorProvider();
	}
	
	/**
	 * Registers the properties XML under a fixed provider key each time a handler is constructed,
	 * so every instance shares the same translator key.
	 */
	private void initializeTranslatorProvider() {
		translatorProvider = "DEFAULT_POPULATION_TRANSLATOR"; //$NON-NLS-1$
		TranslatorProvider.instance().registerProvider(translatorProvider, "com/lanronia/change/schema/common/translator/defaultPopulationProperties.xml"); //$NON-NLS-1$
	}
	
	@Override
	public void populateFilterObjects(EnumObjectType objectType) {
		// With no filters left nothing is changed, and the manager keeps whatever iterator it had.
		if(filters.isEmpty()) return;
		
		FilterContainer filterContainer = (FilterContainer)filters.get(objectType);
		// A type with no filter clears the manager's iterator so it does not reuse the previous
		// type's one.
		if(filterContainer == null) {
			dependencyManager.setIterator(null);
			return;
		}
		
		SchemaPopulationMappingIterator iterator = SchemaPopulationCatalogFactory.createPopulationCatalogIterator(this, filterContainer, objectType, serverIdentifier, 
						mapping, isSource, options, errorContainer, errorManager, smallEndianOrdering, mappingIndex);
		dependencyManager.setIterator(iterator);
		// Removing the consumed filter means a later call for the same type, while other filters
		// remain, clears the iterator instead of rebuilding it.
		filters.remove(objectType);
	}
	
    @Override
	protected EnumOrderingType getOrdering() {
		if(isIgnoreCase()) {
			return EnumOrderingType.INDEPENDENT_TOLOWER; 
		}
		else {
			return EnumOrderingType.INDEPENENDENT;
		}
	}
}
