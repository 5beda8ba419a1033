/*
 * Shown with the label "Display DDL", the action generates table DDL for a selected data source
 * tree node and prints it to standard output. It first checks the connection to the node's server.
 * Starting from the first published table, populateTables walks foreign keys in both directions
 * until no new table turns up. The tables it reaches go through a dependency manager and a DDL
 * extraction, and that DDL is printed. The starting table is then populated again, and per-table
 * DDL built with an extract and translator for each populated object is printed.
 */
package com.lanronia.change.masker.ui.action;

import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedTableInfo;
import com.lanronia.change.masker.datasources.model.ITreeNode;
import com.lanronia.change.masker.ui.model.DatabaseTableTreeObject;
import com.lanronia.change.masker.ui.utils.MaskerUtils;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.core.ExecutableCollection;
import com.lanronia.dbobject.facilities.ddlgeneration.Extract;
import com.lanronia.dbobject.facilities.ddlgeneration.FactoryExtract;
import com.lanronia.dbobject.facilities.dependencymanager.FactoryObjectRootDependencyManager;
import com.lanronia.dbobject.facilities.dependencymanager.ObjectRootDependencyManager;
import com.lanronia.dbobject.facilities.migration.DDLExtraction;
import com.lanronia.dbobject.facilities.migration.FactoryDDLExtraction;
import com.lanronia.dbobject.facilities.objectpopulation.DBPopulation;
import com.lanronia.dbobject.facilities.objectpopulation.PopulationManager;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.FilterFactory;
import com.lanronia.dbobject.facilities.utils.dependencytranslator.ObjectTypeSelection;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.EnumPopulationType;
import com.lanronia.dbobject.generic.FactoryObjectRoot;
import com.lanronia.dbobject.generic.ForeignKey;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.generic.Table;
import com.lanronia.dbobject.generic.framework.GenericFactoryImpl;
import com.lanronia.dbobject.translator.FactoryTranslator;
import com.lanronia.dbobject.translator.Translator;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.action.Action;

public class DeleteAction extends Action
{
	/**
	 * Logger for this class
	 */
	protected static final Logger LOG = Logger.getLogger(DeleteAction.class);
	/**
	 * The tree node given at construction; run only acts when it is a DatabaseTableTreeObject.
	 */
	private ITreeNode mSelNode = null;

	public DeleteAction(final ITreeNode selNode)
	{
		super();
        this.mSelNode = selNode;
        this.setText("Display DDL");
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void run()
	{
		// A null node or any other node type fails this check, and the action does nothing.
		if (this.mSelNode instanceof DatabaseTableTreeObject)
		{
		    PublishedDataSource model = ((DatabaseTableTreeObject)this.mSelNode).getDataSourceModel();
		    if (model != null)
		    {
                String serverId = model.getServerIdentifier();
                ServerIdentifier sId = ETDatasourceManager.getInstance().getServerIdentifier(serverId);
                // When no connection can be ensured, the action returns before any DDL is built.
                if (!MaskerUtils.ensureConnection(sId))
                {
                    return;
                }
				StringBuilder builder = new StringBuilder();
				// Only the first published table seeds the walk; get(0) throws
				// IndexOutOfBoundsException when the model has no tables.
				String tableName = model.getMTables().get(0).getMTable().getTableName();
				// The identifier uses the model's database as catalog, type TABLE and the table
				// name, and seeds a one-entry map for populateTables.
				ObjectIdentifier objId = GenericFactoryImpl.eINSTANCE.createObjectIdentifier();
				objId.setCatalog(model.getDatabase());
				objId.setType_(EnumObjectType.TABLE);
				objId.setName(tableName);
				Map<ObjectIdentifier, ObjectRoot> tables = new HashMap<ObjectIdentifier, ObjectRoot>();
				tables.put(objId, FactoryObjectRoot.create(objId));
				
				Map<ObjectIdentifier, ObjectRoot> populatedTables = new HashMap<ObjectIdentifier, ObjectRoot>();
				
				// c holds every table reached through foreign keys from the seed, including the
				// seed itself.
				Collection<ObjectRoot> c = populateTables(populatedTables, tables, sId);
				
				// The same four key and index types that populateTables uses are handed to the
				// manager through setIgnoreObjectTypes.
				ObjectTypeSelection selection = new ObjectTypeSelection(ObjectTypeSelection.EnumSelectionType.INCLUDE);
				selection.addObjectType(EnumObjectType.FOREIGNKEY);
				selection.addObjectType(EnumObjectType.INDEX);
				selection.addObjectType(EnumObjectType.UNIQUEKEYINDEX);
				selection.addObjectType(EnumObjectType.PRIMARYKEYINDEX);
				ObjectRootDependencyManager manager = FactoryObjectRootDependencyManager.create(true, sId, false);
				manager.setPopulationType(EnumPopulationType.ATTRIBUTES_USED_BY);
				manager.setIgnoreObjectTypes(selection);
				manager.addObjects(c, false);
				
				DDLExtraction extract = FactoryDDLExtraction.create(sId);
				
				Iterator<ObjectRoot> iter = manager.iterator();
			    while (iter.hasNext())
			    {
			        ObjectRoot dbObj = iter.next();
			        extract.addObject(dbObj, true);
			    }
			    String strDDL = extract.getDDL("");
				// The output goes only to standard output; nothing is shown in the workbench.
				System.out.println(strDDL);

				DBPopulation population = PopulationManager.getDBPopulation(sId, objId);
				Filter filter = FilterFactory.create(objId);
				
				ExecutableCollection executableCol =
				population.populate(filter, EnumPopulationType.ATTRIBUTES_USED_BY);
				// Each object in the result is cast to Table below, so any other object type would
				// throw ClassCastException.
				Collection populatedObjects = executableCol.executeCollection();

				// build the DDL of every populated table
				EList<PublishedTableInfo> publishedTables = model.getMTables();

				// The inner loop does not depend on i, so every populated table's DDL is appended
				// once per published table. For example, 3 published tables and 2 populated
				// objects give 6 blocks.
				for(int i = 0; i < publishedTables.size(); i++)
				{
					publishedTables.get(i).getMTable().getTableName();
					for (Object o1: populatedObjects)
					{
						Table table = (Table) o1;
						table.getPrimaryKeyConstraints();
						table.getForeignKeyConstraints();
						table.getUniqueKeyConstraints();
						table.getCheckConstraints();
						
						Extract tableExtract = FactoryExtract.create(table, sId);
						
						Translator translator = FactoryTranslator.create(sId, EnumObjectType.TABLE);
						Collection statements = tableExtract.create(translator);
						for (Object ddl: statements)
						{
							builder.append(ddl);
						}
						// The statements of one table are appended with no separator, and a
						// newline follows each table.
						builder.append("\n");
					}
				}
				System.out.println(builder.toString());
		    }
		}
				
	}
	
    /**
     * Recursively collects tables linked by foreign keys into populatedTables, which is shared
     * across calls and is also the result. Each call records its tables there and gathers tables
     * that they reference or that reference them. It then recurses only on those not yet recorded.
     * For example, seed {A} where A references B and C references A: the first call records A and
     * queues B and C, the next call records them, and recursion stops once a call finds nothing
     * new.
     */
    @SuppressWarnings("unchecked")
	private Collection<ObjectRoot> populateTables(final Map<ObjectIdentifier, ObjectRoot> populatedTables,
            final Map<ObjectIdentifier, ObjectRoot> tablesToPopulate, final ServerIdentifier _serverID)
    {
        if (tablesToPopulate.isEmpty())
        {
            return populatedTables.values();
        }
        else
        {
            // dependency population
            ObjectTypeSelection selection = new ObjectTypeSelection(ObjectTypeSelection.EnumSelectionType.INCLUDE);
            selection.addObjectType(EnumObjectType.FOREIGNKEY);
            selection.addObjectType(EnumObjectType.INDEX);
            selection.addObjectType(EnumObjectType.UNIQUEKEYINDEX);
            selection.addObjectType(EnumObjectType.PRIMARYKEYINDEX);

            // populate the dependencies of the tables
            Collection<ObjectRoot> tables = tablesToPopulate.values();
            // The first table only chooses the DBPopulation instance; the whole batch is populated
            // with it.
            ObjectRoot firstTable = tables.iterator().next();
            DBPopulation population = PopulationManager.getDBPopulation(_serverID, firstTable.getObjectIdentifier());
            // This loads what uses each table, restricted to foreign keys and key or plain
            // indexes, which the loops below read.
            population.setDependencyObjectTypes(selection);
            population.populateExisting(tables, EnumPopulationType.USED_BY);

            // population for all foreign keys
            Collection<ObjectRoot> objectIDs = new LinkedList<ObjectRoot>();
            for (Object o : tables)
            {
                ObjectRoot tableObject = (ObjectRoot) o;
                // Foreign keys owned by the current batch are gathered so their attributes, such
                // as the referenced key, can be loaded in one batch.
                if (tableObject.getUsedBy().containsType(EnumObjectType.FOREIGNKEY))
                {
                    objectIDs.addAll(tableObject.getUsedBy().getObjects(EnumObjectType.FOREIGNKEY, false));
                }
            }
            // populate foreign keys
            if (!objectIDs.isEmpty())
            {
                DBPopulation foreignKeysPopulation = PopulationManager.getDBPopulation(_serverID,
                        objectIDs.iterator().next().getObjectIdentifier());
                foreignKeysPopulation.populateExisting(objectIDs, EnumPopulationType.ATTRIBUTES);
            }

            // check if any new tables should be populated
            Collection<ObjectRoot> relatedTables = new LinkedList<ObjectRoot>();
            for (Object o : tables)
            {
                ObjectRoot root = (ObjectRoot) o;
                // Tables are recorded before the filter below, so a table that references itself
                // is not queued again.
                populatedTables.put(root.getObjectIdentifier(), root);
                // process foreign keys emanating _from_ the populated table
                relatedTables.addAll(collectForeignKeyReferencedTables(root));

                // process foreign keys referencing _to_ the populated table
                relatedTables.addAll(collectReferencedByTables(root));
            }

            Map<ObjectIdentifier, ObjectRoot> newTablesToPopulate = new HashMap<ObjectIdentifier, ObjectRoot>();
            for (ObjectRoot table : relatedTables)
            {
                // Tables already recorded are dropped, so each recursive call handles only newly
                // found tables.
                if (!populatedTables.containsKey(table.getObjectIdentifier()))
                {
                    newTablesToPopulate.put(table.getObjectIdentifier(), table);
                }
            }

            if (!newTablesToPopulate.isEmpty())
            {
                // The return value is not needed here because the recursive call fills the same
                // map.
                populateTables(populatedTables, newTablesToPopulate, _serverID);
            }
            return populatedTables.values();
        }
    }
	
    /**
     * Returns a new root for the table that owns the primary or unique key referenced by each
     * foreign key the table uses. It returns an empty collection when the table uses no foreign
     * keys.
     */
    private Collection<ObjectRoot> collectForeignKeyReferencedTables(final ObjectRoot object)
    {
        Collection<ObjectRoot> roots = new LinkedList<ObjectRoot>();
        Collection<ObjectRoot> foreignKeys = object.getUsedBy().getObjects(EnumObjectType.FOREIGNKEY, false);
        if (foreignKeys == null)
        {
            return roots; // return empty collection
        }
        for (Object o : foreignKeys)
        {
            ForeignKey foreignKey = (ForeignKey) o;
            roots.add(FactoryObjectRoot.create(foreignKey.getPrimaryUniqueKey().getParent()));
        }
        return roots;
    }
    
    /**
     * Finds tables whose foreign keys point at this table. It walks the non-foreign-key objects
     * the table uses, such as key indexes, and for each foreign key that uses one of them it adds
     * a root for that key's parent.
     */
    @SuppressWarnings("rawtypes")
	private Collection<ObjectRoot> collectReferencedByTables(final ObjectRoot object)
    {
        Collection<ObjectRoot> roots = new LinkedList<ObjectRoot>();
        for (ObjectRoot usedByObject : object.getUsedBy().getAllObjects())
        {
            // The table's own foreign keys are covered by collectForeignKeyReferencedTables, so
            // they are skipped here.
            if (usedByObject.getObjectIdentifier().getType_() == EnumObjectType.FOREIGNKEY)
            {
                // this is a foreign key - skip it and move to next
                continue;
            }
            if (usedByObject.getUsedBy().containsType(EnumObjectType.FOREIGNKEY))
            {
                for (ObjectRoot foreignKey : usedByObject.getUsedBy().getObjects(EnumObjectType.FOREIGNKEY, false))
                {
                    roots.add(FactoryObjectRoot.create(foreignKey.getObjectIdentifier().getParent()));
                }
            }
        }
        return roots;
    }

}
