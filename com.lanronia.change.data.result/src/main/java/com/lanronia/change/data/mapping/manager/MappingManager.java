/*
 * Builds the mapping of a data comparison job from what is read of its two data sources, and keeps
 * it current as more is read. generate reads both sides down to their owners through
 * SchemaPopulationUtil, stores the schemas in the model, and build turns them into a
 * SimpleMappingSpecification, applying the job's saved associations. Tables are read later, per
 * container, by inspect; each series of reads first captures the mapping state and then, in a
 * finally block, remaps the inspected source owner slices with that state. The InspectionManager
 * is told when each series and each container starts and ends.
 */
package com.lanronia.change.data.mapping.manager;

import com.lanronia.change.data.core.software.SupportedSoftwareVersions;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping;
import com.lanronia.change.data.mapping.algorithm.SchemaPopulationUtil;
import com.lanronia.change.data.mapping.controller.MappingLoadOrUpdateException;
import com.lanronia.change.data.mapping.manager.IMappingModel.MappingItemType;
import com.lanronia.change.data.mapping.manager.populators.SchemaPopulatorFactory;
import com.lanronia.change.data.mapping.options.MappingOptionsUtil;
import com.lanronia.change.data.mapping.server.schema.DatabaseSchema;
import com.lanronia.change.data.mapping.server.schema.OwnerSliceSchema;
import com.lanronia.change.data.mapping.server.schema.ServerSchema;
import com.lanronia.change.data.mapping.server.schema.specpopulation.SchemaDatabasePopulator;
import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.mapping.specification.api.Database;
import com.lanronia.change.data.mapping.specification.api.OwnerSlice;
import com.lanronia.change.data.mapping.specification.api.impl.nonpersistent.SimpleAtomContainer;
import com.lanronia.change.data.mapping.specification.api.impl.nonpersistent.SimpleDatabase;
import com.lanronia.change.data.mapping.specification.api.impl.nonpersistent.SimpleMappingSpecification;
import com.lanronia.change.data.mapping.specification.api.impl.nonpersistent.SimpleOwnerSlice;
import com.lanronia.change.data.mapping.specification.api.impl.nonpersistent.SimpleServer;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.ETRuntimeException;
import com.lanronia.ems.connection.ConnectException;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.osgi.util.NLS;

/**
 * Makes and keeps up to date the mapping of a data comparison job.
 */
public class MappingManager implements IMappingManager {

	private static final Logger LOG = Logger.getLogger(MappingManager.class);

	private final MappingModel model = new MappingModel();
	private final InspectionManager inspectionManager = new InspectionManager();

	@Override
	public IMappingModel getModel() {
		return model;
	}

	@Override
	public InspectionManager getInspectionManager() {
		return inspectionManager;
	}

	@Override
	public void generateFreshMapping(IProgressMonitor monitor) {
		// The job's saved database mappings are followed; restoreDefaultMapping passes an empty
		// list instead, so build has nothing saved to apply.
		generate(monitor, model.getSavedMappings());
	}

	@Override
	public void restoreDefaultMapping(IProgressMonitor monitor) {
		generate(monitor, new ArrayList<DatabaseMapping>());
	}

	private void generate(IProgressMonitor monitor, List<DatabaseMapping> saved) {
		try {
			// The source is read and stored before the target is read, so a failure on the target
			// leaves the new source schema in the model while the mapping is cleared.
			model.setServerSchema(read(MappingItemType.SOURCE, monitor), MappingItemType.SOURCE);
			model.setServerSchema(read(MappingItemType.TARGET, monitor), MappingItemType.TARGET);
			build(saved);
			DataComparisonJob job = model.getComparison();
			// The job is marked only after both reads and the build succeed.
			if (job != null && !job.isMappingGenerated()) {
				job.setMappingGenerated(true);
			}
		} catch (ConnectException e) {
			LOG.error(e.getLocalizedMessage(), e);
			// With the mapping cleared, getMapping returns null and updateNeeded reports true.
			model.setMapping(null);
		}
	}

	private ServerSchema read(MappingItemType type, IProgressMonitor monitor) throws ConnectException {
		// A side without a data source fails like a failed read: generate logs it and clears the
		// mapping.
		ServerIdentifier server = model.getServerIdentifier(type);
		if (server == null) {
			throw new ConnectException(Messages.MappingManager_NoDataSource);
		}
		try {
			// DEPTH_OWNERS reads databases and owners but no tables; inspect reads those later,
			// per owner slice.
			return SchemaPopulationUtil.readServer(server, monitor, SchemaPopulationUtil.DEPTH_OWNERS);
		} catch (SQLException | ETRuntimeException e) {
			// Both failure kinds become a ConnectException whose message names the data source
			// alias.
			throw new ConnectException(NLS.bind(Messages.MappingManager_ReadFailed, server.getAlias(), e.getLocalizedMessage()), e);
		}
	}

	/**
	 * Makes the mapping of the two schemas: their databases and owners, the atoms of the owners
	 * already read, the saved associations (or those by name), and the saved table mappings.
	 */
	private void build(List<DatabaseMapping> saved) {
		ServerSchema sourceSchema = model.getServerSchema(MappingItemType.SOURCE);
		ServerSchema targetSchema = model.getServerSchema(MappingItemType.TARGET);
		DataComparisonJob job = model.getComparison();
		// readServer names each schema after its data source alias, and these names are what
		// updateNeeded later compares against.
		SimpleMappingSpecification mapping = new SimpleMappingSpecification(sourceSchema.getName(), targetSchema.getName(),
				MappingOptionsUtil.getMappingOptions(job));
		mapping.getSourceServer().setSoftwareVersion(getSoftwareVersion(model.getServerIdentifier(MappingItemType.SOURCE)));
		mapping.getTargetServer().setSoftwareVersion(getSoftwareVersion(model.getServerIdentifier(MappingItemType.TARGET)));
		populate(mapping.getSourceServer(), sourceSchema);
		populate(mapping.getTargetServer(), targetSchema);
		// Only source owner slices whose tables have already been read get their atom mappings
		// here; the others get theirs in remap after they are inspected.
		MappingStore.applyContainers(mapping, saved);
		for (SimpleDatabase database : mapping.getSourceServer().getComponentDatabases()) {
			for (SimpleOwnerSlice ownerSlice : database.getSimpleOwnerSlices()) {
				if (ownerSlice.contentsHaveBeenInspected()) {
					MappingStore.applyAtoms(ownerSlice, saved);
				}
			}
		}
		model.setMapping(mapping);
	}

	/**
	 * @return the version of the database software of the data source, by its server type and
	 *         version; JDBC for the data sources reached through a JDBC driver of their own
	 */
	private static SupportedSoftwareVersions getSoftwareVersion(ServerIdentifier server) {
		if (server == null || server.getServerType() == null) {
			return SupportedSoftwareVersions.JDBC;
		}
		// A missing version counts as the newest, so it picks the last branch of each type; for
		// ORACLE, 9 gives ORACLE_9I, 11 gives ORACLE_10G, and no version also gives ORACLE_10G.
		int major = server.getServerVersion() == null ? Integer.MAX_VALUE : server.getServerVersion().getMajor();
		switch (server.getServerType()) {
		case SQLSERVER:
			// SQL Server major 8 or below maps to MSSQL_2000, so 8 gives MSSQL_2000 and 9 gives
			// MSSQL_2005.
			return major <= 8 ? SupportedSoftwareVersions.MSSQL_2000 : SupportedSoftwareVersions.MSSQL_2005;
		case SYBASE:
			return major < 15 ? SupportedSoftwareVersions.SYBASE_12_5 : SupportedSoftwareVersions.SYBASE_15;
		case ORACLE:
			return major <= 8 ? SupportedSoftwareVersions.ORACLE_8I
					: major == 9 ? SupportedSoftwareVersions.ORACLE_9I : SupportedSoftwareVersions.ORACLE_10G;
		case DB2:
		case OS390:
			// DB2 and OS390 share the same split: major 8 or below gives DB2_8, anything higher
			// DB2_9.
			return major <= 8 ? SupportedSoftwareVersions.DB2_8 : SupportedSoftwareVersions.DB2_9;
		case INTERBASE:
		case FIREBIRD:
			return SupportedSoftwareVersions.INTERBASE;
		default:
			return SupportedSoftwareVersions.JDBC;
		}
	}

	private static void populate(SimpleServer server, ServerSchema schema) {
		for (DatabaseSchema databaseSchema : schema.getDatabases()) {
			// The database is looked up by name before it is populated, so each schema database
			// feeds the mapping database of the same name.
			SimpleDatabase database = server.getOrCreateDatabase(databaseSchema.getName());
			SchemaDatabasePopulator.getPopulationStep(database, databaseSchema).populate();
		}
	}

	@Override
	public void loadMappingFromCache(File cacheFolder) throws MappingLoadOrUpdateException {
		// The schemas come from the cache instead of the data sources, so no connection is made
		// and the job is not marked as generated.
		model.readCache(cacheFolder);
		build(model.getSavedMappings());
	}

	@Override
	public void resetMapping(MappingItemType type) {
		model.setServerSchema(null, type);
		// Dropping the mapping too makes updateNeeded return true until a mapping is made again.
		model.setMapping(null);
	}

	@Override
	public boolean updateNeeded() throws ConnectException {
		if (model.getMapping() == null) {
			return true;
		}
		for (MappingItemType type : MappingItemType.values()) {
			ServerIdentifier server = model.getServerIdentifier(type);
			ServerSchema schema = model.getServerSchema(type);
			// String.valueOf turns a null schema name into "null", so it only matches an alias
			// that is that text; a side whose alias changed since its schema was read forces a
			// rebuild.
			if (server == null || schema == null || !String.valueOf(schema.getName()).equals(server.getAlias())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public Collection<AssociableAtomContainer> getAllUninspectedIncludedContainers() {
		// The LinkedHashSet keeps the order of discovery and adds a container once, even when
		// several of its owner slices are unread.
		Set<AssociableAtomContainer> containers = new LinkedHashSet<AssociableAtomContainer>();
		SimpleMappingSpecification mapping = (SimpleMappingSpecification) model.getMapping();
		if (mapping == null) {
			return containers;
		}
		for (SimpleAtomContainer container : getIncludedContainers(mapping)) {
			for (SimpleOwnerSlice ownerSlice : getOwnerSlices(container)) {
				if (!ownerSlice.contentsHaveBeenInspected()) {
					containers.add(container);
				}
			}
			// The associate is checked as well, so target containers are returned alongside source
			// ones.
			for (SimpleOwnerSlice ownerSlice : getOwnerSlices(container.getAssociate())) {
				if (!ownerSlice.contentsHaveBeenInspected()) {
					containers.add(container.getAssociate());
				}
			}
		}
		return containers;
	}

	/**
	 * @return the associated source containers that take part in the comparison
	 */
	private static List<SimpleAtomContainer> getIncludedContainers(SimpleMappingSpecification mapping) {
		List<SimpleAtomContainer> containers = new ArrayList<SimpleAtomContainer>();
		for (SimpleDatabase database : mapping.getSourceServer().getComponentDatabases()) {
			// Where the database allows owner-slice associations, each owner slice is its own
			// container; otherwise the whole database is one container.
			if (database.allowsOwnerSliceAssociations()) {
				for (SimpleOwnerSlice ownerSlice : database.getSimpleOwnerSlices()) {
					if (ownerSlice.isAssociated() && !ownerSlice.isExcludedFromComparison()) {
						containers.add(ownerSlice);
					}
				}
			} else if (database.isAssociated() && !database.isExcludedFromComparison()) {
				containers.add(database);
			}
		}
		return containers;
	}

	private static List<SimpleOwnerSlice> getOwnerSlices(AssociableAtomContainer container) {
		return container.accept(new AssociableAtomContainer.Visitor<List<SimpleOwnerSlice>>() {
			@Override
			public List<SimpleOwnerSlice> visitOwnerSlice(OwnerSlice ownerSlice) {
				List<SimpleOwnerSlice> slices = new ArrayList<SimpleOwnerSlice>();
				slices.add((SimpleOwnerSlice) ownerSlice);
				return slices;
			}

			@Override
			public List<SimpleOwnerSlice> visitDatabase(Database database) {
				// A copy is returned, so callers iterate over a list that populating the database
				// cannot change under them.
				return new ArrayList<SimpleOwnerSlice>(((SimpleDatabase) database).getSimpleOwnerSlices());
			}
		});
	}

	@Override
	public boolean inspectAllUninspectedIncludedContainers(IProgressMonitor monitor) throws ConnectException {
		Collection<AssociableAtomContainer> containers = getAllUninspectedIncludedContainers();
		if (containers.isEmpty()) {
			return false;
		}
		SimpleMappingSpecification mapping = (SimpleMappingSpecification) model.getMapping();
		// The state is taken before any tables are read, and remap applies it once the reads are
		// done.
		List<DatabaseMapping> state = MappingStore.capture(mapping, model.getSavedMappings());
		inspectionManager.startSeries();
		try {
			for (AssociableAtomContainer container : containers) {
				if (monitor != null && monitor.isCanceled()) {
					// Cancelling skips the remaining containers; those already read are still
					// remapped in the finally block.
					break;
				}
				// Only unread owner slices are read here; a ConnectException stops the series and
				// is thrown to the caller after remap and endSeries have run.
				inspect(container, monitor, false);
			}
		} finally {
			// Running in finally keeps startSeries and endSeries paired, so isUnderInspection
			// drops back even when a read fails.
			remap(mapping, state);
			inspectionManager.endSeries();
		}
		return true;
	}

	@Override
	public void reinspectAll(Collection<AssociableAtomContainer> containers, IProgressMonitor monitor) {
		SimpleMappingSpecification mapping = (SimpleMappingSpecification) model.getMapping();
		List<DatabaseMapping> state = MappingStore.capture(mapping, model.getSavedMappings());
		inspectionManager.startSeries();
		try {
			for (AssociableAtomContainer container : containers) {
				if (monitor != null && monitor.isCanceled()) {
					break;
				}
				try {
					// Everything is read again, and a failing container is logged so the rest of
					// the series still runs.
					inspect(container, monitor, true);
				} catch (ConnectException e) {
					LOG.error(e.getLocalizedMessage(), e);
				}
			}
		} finally {
			remap(mapping, state);
			inspectionManager.endSeries();
		}
	}

	@Override
	public void updateContainer(AssociableAtomContainer container, IProgressMonitor monitor) {
		List<AssociableAtomContainer> containers = new ArrayList<AssociableAtomContainer>();
		containers.add(container);
		// The associate is read too, so both sides of the association reflect the data sources.
		if (container.isAssociated()) {
			containers.add(container.getAssociate());
		}
		reinspectAll(containers, monitor);
	}

	/**
	 * Reads the tables of the owner slices of the container (all of them, or only those not read
	 * yet) into the mapping; the caller maps them afterwards.
	 */
	private void inspect(AssociableAtomContainer container, IProgressMonitor monitor, boolean again) throws ConnectException {
		SimpleServer server = (SimpleServer) container.getServer();
		// The container's server decides which side's data source and schema are used.
		MappingItemType type = server.isSource() ? MappingItemType.SOURCE : MappingItemType.TARGET;
		ServerIdentifier serverIdentifier = model.getServerIdentifier(type);
		ServerSchema schema = model.getServerSchema(type);
		// Paired with end in the finally block, so listeners always hear that the container ended.
		inspectionManager.start(container);
		try {
			for (SimpleOwnerSlice ownerSlice : getOwnerSlices(container)) {
				if (!again && ownerSlice.contentsHaveBeenInspected()) {
					continue;
				}
				// The owner slice schema is the one kept in the model's server schema;
				// updateOwnerSlice clears and refills its atoms and sets its inspected time, so
				// the cache written later holds them.
				OwnerSliceSchema ownerSchema = SchemaPopulatorFactory.getOwnerSliceSchema(schema, ownerSlice);
				try {
					SchemaPopulationUtil.updateOwnerSlice(serverIdentifier, ownerSlice.getDatabase().getName(), ownerSchema, monitor);
				} catch (SQLException | ETRuntimeException e) {
					throw new ConnectException(NLS.bind(Messages.MappingManager_ReadFailed, serverIdentifier.getAlias(),
							e.getLocalizedMessage()), e);
				}
				// The mapping's owner slice is filled from the refreshed schema; its atoms are
				// mapped later by the caller's remap.
				SchemaDatabasePopulator.getPopulationStep(ownerSlice, ownerSchema).populate();
			}
		} finally {
			inspectionManager.end(container);
		}
	}

	/**
	 * Maps the atoms of every inspected source owner slice following the state.
	 */
	private static void remap(SimpleMappingSpecification mapping, List<DatabaseMapping> state) {
		// Only source owner slices are visited, and only those whose tables have been read, as the
		// others have no atoms to map.
		for (SimpleDatabase database : mapping.getSourceServer().getComponentDatabases()) {
			for (SimpleOwnerSlice ownerSlice : database.getSimpleOwnerSlices()) {
				if (ownerSlice.contentsHaveBeenInspected()) {
					MappingStore.applyAtoms(ownerSlice, state);
				}
			}
		}
	}

	@Override
	public void updateMapping(Database database, IProgressMonitor monitor, int fromDepth, int toDepth)
			throws MappingLoadOrUpdateException {
		SimpleMappingSpecification mapping = (SimpleMappingSpecification) model.getMapping();
		SimpleServer server = (SimpleServer) database.getServer();
		MappingItemType type = server.isSource() ? MappingItemType.SOURCE : MappingItemType.TARGET;
		ServerIdentifier serverIdentifier = model.getServerIdentifier(type);
		DatabaseSchema schema = SchemaPopulatorFactory.getDatabaseSchema(model.getServerSchema(type), database);
		List<DatabaseMapping> state = MappingStore.capture(mapping, model.getSavedMappings());
		try {
			// The deeper of the two depths is read; for example, 2 and 3 give DEPTH_ATOMS, which
			// reads the owners and the tables of owners not inspected yet.
			SchemaPopulationUtil.updateDatabase(serverIdentifier, schema, monitor, Math.max(fromDepth, toDepth));
		} catch (SQLException | ETRuntimeException e) {
			throw new MappingLoadOrUpdateException(e.getLocalizedMessage(), e);
		}
		// The database is populated from the updated schema and then remapped with the state
		// captured before the read.
		SchemaDatabasePopulator.getPopulationStep((SimpleDatabase) database, schema).populate();
		remap(mapping, state);
	}

	@Override
	public void refreshDatabasesAndOwners(IProgressMonitor monitor) {
		SimpleMappingSpecification mapping = (SimpleMappingSpecification) model.getMapping();
		if (mapping == null) {
			// Without a mapping there is nothing to add to, so a full generation runs instead.
			generateFreshMapping(monitor);
			return;
		}
		try {
			for (MappingItemType type : MappingItemType.values()) {
				// A read failure on either side is logged and stops the refresh; source changes
				// already merged stay.
				ServerSchema fresh = read(type, monitor);
				ServerSchema schema = model.getServerSchema(type);
				SimpleServer server = type == MappingItemType.SOURCE ? mapping.getSourceServer() : mapping.getTargetServer();
				for (DatabaseSchema databaseSchema : fresh.getDatabases()) {
					DatabaseSchema known = schema.getDatabase(databaseSchema.getName());
					if (known == null) {
						// A new database is added whole; for a known one only owners not yet in it
						// are added, so owners already read keep their tables and owners gone from
						// the data source remain.
						schema.getDatabases().add(databaseSchema);
						known = databaseSchema;
					} else {
						for (OwnerSliceSchema ownerSchema : databaseSchema.getOwnerSlices()) {
							if (known.getOwnerSlice(ownerSchema.getName()) == null) {
								known.getOwnerSlices().add(ownerSchema);
							}
						}
					}
					SimpleDatabase database = server.getOrCreateDatabase(known.getName());
					// The known database, with what was merged into it, is populated into the
					// mapping database of the same name.
					SchemaDatabasePopulator.getPopulationStep(database, known).populate();
				}
			}
		} catch (ConnectException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
	}
}
