/*
 * Dependency manager whose objects are the list passed in. Its population handler uses
 * case-insensitive independent ordering and leaves out the three permission object types.
 */
package com.lanronia.change.schema.common.action;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.dependencymanager.framework.IterativeLegacyDependencyManager;
import com.lanronia.dbobject.facilities.utils.dependencytranslator.ObjectTypeSelection;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.Iterator;
import java.util.List;

/**
 * Dependency manager holds pre populated dependencies
 */
public class PrepopulatedDependencyManager extends IterativeLegacyDependencyManager {

	/* elements */
	private List<ObjectRoot> objects;

	public PrepopulatedDependencyManager(ServerIdentifier serverIdentifier, List<ObjectRoot> objects) {
		super(serverIdentifier, false);
		this.objects = objects;
		// Replaces the inherited populationHandler. Ignore case and the type exclusions are then
		// set on this new handler, so they must follow this line.
		populationHandler = new IndependentOrderingPopulationHandler(this, serverIdentifier);
		populationHandler.setIgnoreCase(true);
		
		// EXCLUDE means the types added below are the ones left out: PERMISSION, OBJECTPERMISSION
		// and SYSTEMPERMISSION.
		ObjectTypeSelection ignoreTypes = new ObjectTypeSelection(ObjectTypeSelection.EnumSelectionType.EXCLUDE);
		ignoreTypes.addObjectType(EnumObjectType.PERMISSION);
		ignoreTypes.addObjectType(EnumObjectType.OBJECTPERMISSION);
		ignoreTypes.addObjectType(EnumObjectType.SYSTEMPERMISSION);
		populationHandler.setIgnoreObjectTypes(ignoreTypes);
	}

	/**
	 * Iterator over elements
	 */
	public Iterator iterator() {
		// The list is held by reference and not copied, so later changes made by the caller show
		// up in this iterator.
		return objects.iterator();
	}

}
