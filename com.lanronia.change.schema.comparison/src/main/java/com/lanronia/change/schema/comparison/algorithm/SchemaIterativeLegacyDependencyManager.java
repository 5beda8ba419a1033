/*
 * Configures the iterative dependency manager for schema comparison by installing a schema
 * population handler and applying the name-case and permission options read from the alter
 * options.
 */
package com.lanronia.change.schema.comparison.algorithm;

import com.lanronia.change.common.mapping.model.IMappingManager;
import com.lanronia.change.schema.emf.jobs.errorhandling.SchemaObserversManager;
import com.lanronia.change.schema.emf.jobs.model.errors.IErrorContainer;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.alter.AlterOptionsManager;
import com.lanronia.dbobject.facilities.dependencymanager.framework.IterativeLegacyDependencyManager;
import com.lanronia.dbobject.facilities.utils.dependencytranslator.ObjectTypeSelection;
import com.lanronia.dbobject.generic.EnumObjectType;

public class SchemaIterativeLegacyDependencyManager extends
		IterativeLegacyDependencyManager {

	public SchemaIterativeLegacyDependencyManager(ServerIdentifier serverIdentifier,
										   IMappingManager<?> mapping,
						 			       boolean isSource,
						 			       AlterOptionsManager options,
						 			       IErrorContainer errorContainer, 
						 			       SchemaObserversManager errorManager, 
						 			       boolean smallEndianOrdering,
						 			       int mappingIndex) {
		super(serverIdentifier, smallEndianOrdering);		
		// The handler is created before any option is applied because both settings below are
		// stored on it; it receives this manager so it can set iterators on it.
		populationHandler = new SchemaIterativeObjectRootPopulationHandler(this, serverIdentifier, mapping, isSource, options, errorContainer, errorManager, smallEndianOrdering, mappingIndex);
		Boolean ignoreCase = (Boolean)(options.getOptionValue("IdentifierCompareOptions", "IgnoreNameCase")); //$NON-NLS-1$ //$NON-NLS-2$
		// A missing IgnoreNameCase option is treated as false, which keeps case-sensitive ordering
		// in the handler.
		if(ignoreCase == null) ignoreCase = false;
		populationHandler.setIgnoreCase(ignoreCase);
		
		Boolean excludeSystemPermissions = (Boolean)(options.getOptionValue("CompareOptions", "IgnoreObjectPermissions")); //$NON-NLS-1$ //$NON-NLS-2$
		// Only an explicit true excludes the three permission object types; when the option is
		// missing or false no ignore selection is set at all.
		if(excludeSystemPermissions != null && excludeSystemPermissions) {
			ObjectTypeSelection ignoreObjects = new ObjectTypeSelection(ObjectTypeSelection.EnumSelectionType.EXCLUDE);
			ignoreObjects.addObjectType(EnumObjectType.PERMISSION);
			ignoreObjects.addObjectType(EnumObjectType.OBJECTPERMISSION);
			ignoreObjects.addObjectType(EnumObjectType.SYSTEMPERMISSION);
			populationHandler.setIgnoreObjectTypes(ignoreObjects);
		}
	}
}
