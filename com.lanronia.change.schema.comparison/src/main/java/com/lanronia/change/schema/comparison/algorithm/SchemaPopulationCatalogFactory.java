/*
 * Builds the population iterator for one object type, choosing from a plugin preference whether
 * population includes used-by dependencies for the server's type. All other arguments pass
 * straight through to the SchemaPopulationMappingIterator constructor.
 */
package com.lanronia.change.schema.comparison.algorithm;

import com.lanronia.change.common.mapping.model.IMappingManager;
import com.lanronia.change.schema.comparison.SchemaComparisonActivator;
import com.lanronia.change.schema.comparison.options.OptionsUtils;
import com.lanronia.change.schema.emf.jobs.errorhandling.SchemaObserversManager;
import com.lanronia.change.schema.emf.jobs.model.errors.IErrorContainer;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.alter.AlterOptionsManager;
import com.lanronia.dbobject.facilities.dependencymanager.framework.AbstractIterativePopulationHandler;
import com.lanronia.dbobject.facilities.dependencymanager.framework.FilterContainer;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.EnumPopulationType;

import org.eclipse.jface.preference.IPreferenceStore;

public final class SchemaPopulationCatalogFactory {

	private SchemaPopulationCatalogFactory() {}
	
	public static SchemaPopulationMappingIterator createPopulationCatalogIterator( AbstractIterativePopulationHandler handler,
																FilterContainer filterContainer,
																EnumObjectType initialObjectType,
																ServerIdentifier serverIdentifier,
																IMappingManager<?> mapping,
																boolean source,
																AlterOptionsManager options,
																IErrorContainer errorContainer,
																SchemaObserversManager errorManager,
																boolean smallEndianOrdering,
																int mappingIndex ) {
		// The argument order differs from this method's: the population type is inserted after the
		// initial object type and the source flag moves after the error manager.
		SchemaPopulationMappingIterator iterator = new SchemaPopulationMappingIterator( handler,
																						filterContainer,
																						initialObjectType,
																						getPopulationType(serverIdentifier.getServerType()),
																						serverIdentifier,
																						mapping,
																						errorContainer,
																						errorManager,
																						source,
																						smallEndianOrdering,
																						mappingIndex);
		return iterator;
	}
	
	private static EnumPopulationType getPopulationType(EnumServerType serverType) {
		// The key is the server type's option base name plus the .enableDependencies suffix, read
		// from the comparison plugin's preference store.
		String prefName = OptionsUtils.getOptionBaseName(serverType) + ".enableDependencies"; //$NON-NLS-1$
		IPreferenceStore store = SchemaComparisonActivator.getDefault().getPreferenceStore();
		
		// Checked only when Java assertions are enabled; otherwise a missing key reaches
		// getBoolean, which returns false when neither a value nor a default is set.
		assert(store.contains(prefName));
		
		return store.getBoolean(prefName) ? EnumPopulationType.ATTRIBUTES_USED_BY : EnumPopulationType.ATTRIBUTES;
	}
}
