package com.lanronia.change.data.comparison.editor.action;

import com.lanronia.change.data.mapping.algorithm.SchemaPopulationUtil;
import com.lanronia.change.data.mapping.controller.MappingLoadOrUpdateException;
import com.lanronia.change.data.mapping.manager.IMappingManager;
import com.lanronia.change.data.mapping.manager.populators.SchemaPopulatorFactory;
import com.lanronia.change.data.mapping.server.schema.DatabaseSchema;
import com.lanronia.change.data.mapping.server.schema.specpopulation.SchemaDatabasePopulator;
import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.mapping.specification.api.Database;
import com.lanronia.change.data.mapping.specification.api.OwnerSlice;
import com.lanronia.change.data.mapping.specification.api.impl.nonpersistent.SimpleDatabase;
import com.lanronia.change.data.mapping.specification.api.impl.persistent.PopulationStep;
import com.lanronia.dbconnection.ServerIdentifier;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Defines abstract functionality of a break action  
 */
public abstract class AbstractBreakAction extends MappingAction {
	private static final Logger LOG = Logger.getLogger(AbstractBreakAction.class);

	/**
	 * Must be set through setMappingManager before doAction runs, since both population branches
	 * and the schema visitor dereference it.
	 */
	private IMappingManager mappingManager;

	/**
	 * Loads the OwnerSlice schemas to facilitate the break action
	 */
	@Override
	protected void doAction() 
	{
		// Slices are loaded only when a database has none yet, so running the action again does
		// not reload them. The source and the associate each get their own check.
		if((selectedDb != null) && selectedDb.getComponentOwnerSlices().size() == 0) 
		{
			populateOwnerSlices(selectedDb, true);
		}
		if((selectedAssociateDB != null) && selectedAssociateDB.getComponentOwnerSlices().size() == 0) 
		{
			populateOwnerSlices(selectedAssociateDB, false);
		}
	}

	/**
	 * Populate the components of a database from a server connection. 
	 * For associated databases the components are loaded from the mapping.
	 * 
	 * @param db the database whose components require populating
	 * @param isSource flag showing whether this is a source or a target database
	 */
	private void populateOwnerSlices(Database db, boolean isSource)
	{
		// Associated databases take their components from the mapping. All others read the schema
		// over the server connection.
		if(db.isAssociated()) 
		{
			try 
			{
				// A load failure is only logged. The break then goes on with whatever slices the
				// database already has.
				mappingManager.updateMapping(db, new NullProgressMonitor(), 0, 2);
			} catch (MappingLoadOrUpdateException e) {
				LOG.error(e.getLocalizedMessage(), e);
			}
		} else {
			ServerIdentifier serverIdentifier = mappingManager.getModel().getServerIdentifierFor(db.getServer());
			try 
			{
					// For a Database the visitor dispatches to visitDatabase, which is why the
					// result can be cast to DatabaseSchema.
					DatabaseSchema databaseSchema = (DatabaseSchema) db.accept(schemaVisitor);
					SchemaPopulationUtil.updateDatabase(serverIdentifier, databaseSchema, new NullProgressMonitor(), 2);
					// Any exception in this sequence, including a failed cast, is caught below and
					// only logged.
					PopulationStep populationStep = SchemaDatabasePopulator.getPopulationStep((SimpleDatabase)db, databaseSchema);
					populationStep.populate();
			} catch(Exception e) {
				LOG.error(e.getLocalizedMessage(), e);
			} 
		}
	}

	/**
	 * The visitor used to load the database or ownerslices schemas. The accept method is called on a database component and the
	 * correct visit method is called within the schema factory class. A <code>DatabaseSchema</code> or <code>OwnerSliceSchema</code>
	 * is returned for the database or ownerslice.
	 */
	private AssociableAtomContainer.Visitor<Object> schemaVisitor = new AssociableAtomContainer.Visitor<Object>() 
	{
		public Object visitDatabase(Database database) 
		{
			return SchemaPopulatorFactory.getDatabaseSchema(mappingManager.getModel().getServerSchemaFor(database.getServer()), database);
		}

		public Object visitOwnerSlice(OwnerSlice ownerSlice) 
		{
			return SchemaPopulatorFactory.getOwnerSliceSchema(mappingManager.getModel().getServerSchemaFor(ownerSlice.getServer()), ownerSlice);
		}
	};

	/**
	 * Sets the mapping manager for this action
	 * @param mappingManager the manager asociated with the mapping editor
	 */
	public void setMappingManager(IMappingManager mappingManager) {
		this.mappingManager = mappingManager;
	}
}
