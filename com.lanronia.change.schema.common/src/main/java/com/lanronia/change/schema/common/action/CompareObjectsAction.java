/*
 * Compares one source database object with one target object and collects the DDL that would bring
 * them into line. run wraps each object in a population backed by a PrepopulatedDependencyManager.
 * It hands both to a DatasourceAlterGenerator that is limited to a single object type and has drop
 * generation switched on. It then copies the script fragments and alter type of the first
 * comparison into fields. getSyncDDL and getAlterType read those fields after run; before it they
 * give an empty string and null. A second run appends to the same buffer.
 */
package com.lanronia.change.schema.common.action;

import com.lanronia.change.schema.comparison.options.ChangeAlterOptionsManager;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.alter.AlterOptionsManager;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterDBPopulation;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterResultIterator;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.DatasourceAlterGenerator;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.DatasourceComparison;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.forwarders.FactoryDependencyForwarder;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.repository.FactoryAlterResultRepository;
import com.lanronia.dbobject.facilities.comparison.AlterType;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.generic.ObjectTypeElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.action.Action;

/**
 * CompareObjectsAction determines the differences between 2 objects.
 */
public class CompareObjectsAction extends Action {

	/* the source object */
	private ObjectRoot sourceObject;
	/* the target object */
	private ObjectRoot targetObject;

	/* server info, needed for populators etc */
	private ServerIdentifier serverId;

	/* string buffer holding the ddl differences */
	private StringBuffer syncDDL = new StringBuffer();

	/* the alter type of the 2 objects */
	private AlterType alterType;

	/**
	 * Either object may be null, but not both: getObjectType reads the type from whichever one is
	 * present, and dereferences the target when the source is null.
	 */
	public CompareObjectsAction(ObjectRoot sourceObj, ObjectRoot targetObj, ServerIdentifier serverId) {
		sourceObject = sourceObj;
		targetObject = targetObj;
		this.serverId = serverId;
	}

	/**
	 * Compare the differences
	 */
	public void run() {

		DatasourceAlterGenerator generator = new DatasourceAlterGenerator(getSourcePopulator(), getOptions());
		// The target is registered with a fresh result repository and a type list holding just the
		// one object type, so only that type is compared.
		generator.addTarget(getTargetPopulator(), FactoryAlterResultRepository.create(), getUsedTypes());
		generator.setSupportedObjectTypes(getSupportedObjectTypes());
		// generateResults comes back as a raw list and is treated here as a list of
		// DatasourceComparison.
		List<DatasourceComparison> results = (List) generator.generateResults();

		generateSyncDDL(results);
	}

	private void generateSyncDDL(List<DatasourceComparison> results) {
		// With no comparisons the buffer stays as it was and alterType keeps its earlier value,
		// which is null on a first run.
		if (results.size() == 0) {
			return;
		}

		// Only the first comparison is read; any further ones are ignored.
		DatasourceComparison comparison = results.get(0);
		AlterResultIterator<?> alterResultIterator = comparison.getSyncDDL(false);
		// The alter type comes from the first result info only; with no results alterType is left
		// unchanged.
		if (comparison.getResults().hasNext()) {
			AlterResultInfo resultInfo = comparison.getResults().next();
			alterType = resultInfo.getAlterType();
		}
		while (alterResultIterator.hasNext()) {
			String scriptFragment = (String) alterResultIterator.next();
			// Each fragment is followed by the platform line separator, so fragments "A" and "B"
			// give "A\nB\n" on a system whose separator is \n.
			syncDDL.append(scriptFragment + System.getProperty("line.separator"));
		}
	}

	/**
	 * The wrapper around the source objects
	 */
	private AlterDBPopulation getSourcePopulator() {
		List<ObjectRoot> objects = new ArrayList<ObjectRoot>();
		// A null object gives an empty list rather than a list holding null.
		if (sourceObject != null) {
			objects.add(sourceObject);
		}
		return createDBPopulation(serverId, objects);
	}

	/**
	 * The wrapper around the target objects
	 */
	private AlterDBPopulation getTargetPopulator() {
		List<ObjectRoot> objects = new ArrayList<ObjectRoot>();
		if (targetObject != null) {
			objects.add(targetObject);
		}
		return createDBPopulation(serverId, objects);
	}

	/**
	 * Create a populator
	 */
	private AlterDBPopulation createDBPopulation(ServerIdentifier server, List<ObjectRoot> objects) {
		PrepopulatedDependencyManager manager = new PrepopulatedDependencyManager(server, objects);
		// Both callers pass serverId, so the manager and the wrapper are built for the same
		// server.
		return FactoryDependencyForwarder.createDefaultWrapper(manager, serverId);
	}

	/**
	 * Get the object type as a list
	 */
	private List<EnumObjectType> getUsedTypes() {
		List<EnumObjectType> types = new ArrayList<EnumObjectType>();
		types.add(getObjectType());
		return types;
	}

	/**
	 * Get the supported type for this server
	 */
	private Map<ServerIdentifier, List<ObjectTypeElement>> getSupportedObjectTypes() {
		Map<ServerIdentifier, List<ObjectTypeElement>> map = new HashMap<ServerIdentifier, List<ObjectTypeElement>>();
		List<ObjectTypeElement> types = new ArrayList<ObjectTypeElement>();
		types.add(new ObjectTypeElement(getObjectType()));
		// The map has a single entry, keyed by this action's server, holding the one compared
		// type.
		map.put(serverId, types);
		return map;
	}

	/**
	 * Get the object type
	 */
	private EnumObjectType getObjectType() {
		// The source object's type wins; the target's is used only when there is no source.
		if (sourceObject != null) {
			return sourceObject.getObjectIdentifier().getType_();
		} else {
			return targetObject.getObjectIdentifier().getType_();
		}
	}

	/**
	 * Generate drops
	 */
	private AlterOptionsManager getOptions() {
		AlterOptionsManager manager = new ChangeAlterOptionsManager(serverId,null);
		// Turns on the GenerateDrop option in the AlterOptions group, so drop statements can
		// appear in the script.
		manager.setOptionValue("AlterOptions", "GenerateDrop", true);
		return manager;
	}

	public String getSyncDDL() {
		return syncDDL.toString();
	}

	public AlterType getAlterType() {
		return alterType;
	}

}
