/*
 * Reads foreign key definitions for the table named by a mapped atom from a database server and
 * stores their create and drop scripts on the atom. It builds a table identifier and a table
 * translator that asks only for foreign key constraints, with a foreign key sub-translator that
 * asks for their columns. getObjectRoots then populates the table. The private populateForeignKeys
 * fills each key's attributes and turns it into script text through an Extract, using the same
 * foreign key translator. An optional progress monitor is wrapped as an Observer during population
 * and checked between keys so the work can be canceled.
 */
package com.lanronia.change.data.resolution.population;

import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.Observer;
import com.lanronia.dbobject.core.ExecutableCollection;
import com.lanronia.dbobject.facilities.ddlgeneration.Extract;
import com.lanronia.dbobject.facilities.ddlgeneration.FactoryExtract;
import com.lanronia.dbobject.facilities.objectpopulation.DBPopulation;
import com.lanronia.dbobject.facilities.objectpopulation.PopulationManager;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.FilterFactory;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.EnumPopulationType;
import com.lanronia.dbobject.generic.ForeignKey;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.generic.Table;
import com.lanronia.dbobject.translator.FactoryTranslator;
import com.lanronia.dbobject.translator.Translator;
import com.lanronia.dbobject.translator.properties.EnumForeignKeyProperties;
import com.lanronia.dbobject.translator.properties.EnumTableProperties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Utility class for populating foreign keys.
 */
public final class ForeignKeyPopulationUtil {

	/**
	 * This private constructor avoids class instantiation.
	 */
	private ForeignKeyPopulationUtil() {
	}

	/**
	 * Populate a mapped table (a.k.a. Atom) with its corresponding foreign key
	 * definitions.
	 * 
	 * @param atomToPopulate
	 *            (IAtom)
	 * @param sourceSchemaName
	 *            (String)
	 * @param serverID
	 *            (ServerIdentifier)
	 * @param progressMonitor
	 *            (IProgressMonitor)
	 */
	@SuppressWarnings("unchecked")
	public static void populateForeignKeys(IAtom atomToPopulate,
			String sourceSchemaName, ServerIdentifier serverID, IProgressMonitor progressMonitor) {
		// Passes a null catalog, so a catalog is never set for SQL Server. For Sybase the catalog
		// is set to null.
		populateForeignKeys(atomToPopulate, sourceSchemaName, null, serverID, progressMonitor);
	}
	
	@SuppressWarnings("unchecked")
	public static void populateForeignKeys(IAtom atomToPopulate,
			String sourceSchemaName, String sourceCatalogName, ServerIdentifier serverID, IProgressMonitor progressMonitor) {
		ObjectIdentifier objectIdentifier = GenericFactory.eINSTANCE
				.createObjectIdentifier();
		objectIdentifier.setType(EnumObjectType.TABLE);
		objectIdentifier.setSchema(sourceSchemaName);
		objectIdentifier.setName(atomToPopulate.getName());
		EnumServerType serverType = serverID.getServerType();
		// For SQL Server the catalog is set only when one is given. For Sybase it is always set,
		// even when it is null. Other server types never get a catalog.
		if (( sourceCatalogName != null && serverType == EnumServerType.SQLSERVER) || serverType == EnumServerType.SYBASE) {
			objectIdentifier.setCatalog(sourceCatalogName);
		}
		Translator tableTranslator = FactoryTranslator.create(serverID,
				objectIdentifier.getType());
		// Clearing all requested properties first means population fetches only the foreign key
		// constraints, not the table's other properties.
		tableTranslator.clearAllRequestedProperties();
		tableTranslator
				.setRequestedProperty(
						EnumTableProperties.ForeignKeyConstraints);
		
		
		Translator foreignKeyTranslator = FactoryTranslator.create(serverID,
				EnumObjectType.FOREIGNKEY);
		foreignKeyTranslator.clearAllRequestedProperties();
		foreignKeyTranslator
				.setRequestedProperty(EnumForeignKeyProperties.ForeignKeyColumns);
		// Registering the sub-translator makes the foreign keys found under the table come back
		// with their columns. The same translator instance is later passed to the Extract calls.
		tableTranslator.addSubTranslator(EnumObjectType.FOREIGNKEY,
				foreignKeyTranslator);
		
		Observer observer = null;
		if (progressMonitor != null){
			observer = new ProgressObserverWrapper(progressMonitor);
		}
		
		Collection tableList = getObjectRoots(serverID, objectIdentifier,
				tableTranslator, Filter.EnumFilterType.EXCLUDESYSTEM, observer,
				EnumPopulationType.ATTRIBUTES_USED_BY);

		// Only the first object returned is used. A null or empty result leaves the atom's scripts
		// unchanged.
		if (tableList != null && tableList.size() != 0) {
			Table table = (Table) tableList.iterator().next();
			if (table == null){
				return;
			}
			populateForeignKeys(atomToPopulate, table, serverID, foreignKeyTranslator, progressMonitor);
		}
	}

	private static void populateForeignKeys(IAtom atomToPopulate, Table table,
			ServerIdentifier serverID, Translator foreignKeyTranslator, IProgressMonitor progressMonitor) {
		
		Collection foreignKeys = table.getForeignKeyConstraints();
		// The populator is created for the foreign key type with null schema and name, and is
		// asked for the keys' attributes before any scripts are extracted.
		DBPopulation populator = PopulationManager.getDBPopulation(serverID,
				GenericFactory.eINSTANCE.createObjectIdentifier(
						EnumObjectType.FOREIGNKEY, null, null));
		populator.populateExisting(foreignKeys,
				EnumPopulationType.ATTRIBUTES);
		if (foreignKeys != null) {
			// Each non-null key adds one entry to both lists in the same order, so create script i
			// and drop script i belong to the same key.
			ArrayList<String> createScripts = new ArrayList<String>();
			ArrayList<String> dropScripts = new ArrayList<String>();
			for (Object o : foreignKeys) {
				//FK population could take a long time so adding an hook to allow the user to cancel 
				if (progressMonitor != null && progressMonitor.isCanceled()){
					// A cancel returns before the setters are reached, so the atom keeps whatever
					// scripts it had before. The partly built lists are discarded.
					return;
				}
				if (o != null) {
					ForeignKey fk = (ForeignKey) o;
					Extract foreignKeyExtract = FactoryExtract.create(
							fk, serverID);
					createScripts
							.add(getCreateForeignKeyStatements(foreignKeyExtract, foreignKeyTranslator));
					dropScripts
							.add(getDropForeignKeyStatements(foreignKeyExtract, foreignKeyTranslator));
				}
			}
			// Both lists replace the atom's scripts together. When the table has no keys, they are
			// set to empty lists.
			atomToPopulate.setCreateForeignKeyScript(createScripts);
			atomToPopulate.setDropForeignKeyScript(dropScripts);
		}
	}

	private static String getDropForeignKeyStatements(Extract fkExtract,
			Translator foreignKeyStatementTranslator) {
		Collection statements = fkExtract.drop(foreignKeyStatementTranslator);
		return getForeignKeyStatementsString(statements);
	}

	private static String getCreateForeignKeyStatements(Extract fkExtract,
			Translator foreignKeyStatementTranslator) {
		Collection statements = fkExtract.create(foreignKeyStatementTranslator);
		return getForeignKeyStatementsString(statements);
	}

	private static String getForeignKeyStatementsString(Collection statements) {
		// Joins the statements with a newline between them and none at the end. For example, three
		// statements a, b and c give "a\nb\nc", and an empty collection gives "".
		StringBuffer sb = new StringBuffer();
		int index = 0;
		for (Object o : statements) {
			sb.append(o.toString());
			if (index < statements.size() -1){
				sb.append("\n");
			}
			index++;
		}
		return sb.toString();
	}

	/**
	 * Connects to the database and returns the list of object roots that are of
	 * the type based on the object identifier passed in, using the translation
	 * received.
	 * 
	 * @param server
	 *            The ServerIdentifier used to connect to the DB
	 * @param objectIdentifier
	 *            The object of type to retrieve.
	 * @param translator
	 *            The translation to be used when retrieving the list of object
	 *            roots.
	 * @param filterType
	 *            The filter type requested by the caller.
	 * @param observer
	 *            Observer attached during population, may be null.
	 * @param populationType
	 *            The population type to be used.
	 * @return the List of ObjectRoots that are of the type of the ObjectRoot
	 *         received.
	 * 
	 */
	@SuppressWarnings("unchecked")
	private static List<ObjectRoot> getObjectRoots(ServerIdentifier server,
			ObjectIdentifier objectIdentifier, Translator translator,
			Filter.EnumFilterType filterType, Observer observer,
			EnumPopulationType populationType){
		DBPopulation pop = PopulationManager.getDBPopulation(server,
				objectIdentifier);
		if (translator != null) {
			pop.setTranslator(translator);
		}
		// Applies two filters: one that excludes system objects and one built from the identifier,
		// which narrows the result to the named object.
		Collection<Filter> filters = new ArrayList<Filter>();
		filters.add(FilterFactory.create(Filter.EnumFilterType.EXCLUDESYSTEM));
		filters.add(FilterFactory.create(objectIdentifier));
		// The observer is attached only for the populate and execute calls and removed right
		// after, so the shared populator doesn't keep it between calls.
		if (observer != null){
			pop.addObserver(observer);
		}
		ExecutableCollection result = pop.populate(filters, populationType);
		Collection executionResults = result.executeCollection();
		if (observer != null) {
			pop.removeObserver(observer);
		}
		List<ObjectRoot> resultingObjects;
		// A List result is returned as is, not copied. Any other collection is copied into a new
		// ArrayList.
		if (executionResults instanceof List) {
			resultingObjects = (List<ObjectRoot>) executionResults;
		} else {
			resultingObjects = new ArrayList<ObjectRoot>(executionResults);
		}
		return resultingObjects;
	}
	
	/**
	 * Adapts an Eclipse progress monitor to the population Observer interface.
	 */
	private static class ProgressObserverWrapper implements Observer {

		private IProgressMonitor progressMonitor;

		public ProgressObserverWrapper(IProgressMonitor progressMonitor) {
			this.progressMonitor = progressMonitor;
		}

		public boolean observe(Object obj, Object obj1) {
			// Returns true while the monitor is not canceled and false once it is.
			return !progressMonitor.isCanceled();
		}

	}
}
