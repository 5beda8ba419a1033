package com.lanronia.change.data.mapping.manager;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping;
import com.lanronia.change.data.mapping.controller.MappingLoadOrUpdateException;
import com.lanronia.change.data.mapping.server.schema.ServerSchema;
import com.lanronia.change.data.mapping.specification.api.MappingSpecification;
import com.lanronia.change.data.mapping.specification.api.Server;
import com.lanronia.change.data.mapping.specification.api.impl.nonpersistent.SimpleMappingSpecification;
import com.lanronia.dbconnection.ServerIdentifier;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The mapping of a data comparison job. The mapping the job saved (its database mappings) is what
 * a new mapping is made to follow; the schemas read of the data sources are kept in the cache
 * folder of the job, {@code .serverCache/<job file name>} beside the job file.
 */
public class MappingModel implements IMappingModel {

	/** The folder, beside the job files, that holds the mapping caches of the jobs. */
	public static final String CACHE_DIRECTORY = ".serverCache"; //$NON-NLS-1$

	private static final String SOURCE_CACHE_FILE = "source.schema"; //$NON-NLS-1$
	private static final String TARGET_CACHE_FILE = "target.schema"; //$NON-NLS-1$

	private DataComparisonJob comparison;
	private MappingSpecification mapping;
	private ServerSchema sourceSchema;
	private ServerSchema targetSchema;

	@Override
	public DataComparisonJob getComparison() {
		return comparison;
	}

	@Override
	public void setComparison(DataComparisonJob comparison) {
		this.comparison = comparison;
	}

	@Override
	public MappingSpecification getMapping() {
		return mapping;
	}

	@Override
	public void setMapping(MappingSpecification mapping) {
		this.mapping = mapping;
	}

	@Override
	public ServerSchema getServerSchema(MappingItemType type) {
		return type == MappingItemType.SOURCE ? sourceSchema : targetSchema;
	}

	@Override
	public void setServerSchema(ServerSchema schema, MappingItemType type) {
		if (type == MappingItemType.SOURCE) {
			sourceSchema = schema;
		} else {
			targetSchema = schema;
		}
	}

	@Override
	public ServerSchema getServerSchemaFor(Server server) {
		return getServerSchema(getType(server));
	}

	@Override
	public ServerIdentifier getServerIdentifierFor(Server server) {
		return getServerIdentifier(getType(server));
	}

	private MappingItemType getType(Server server) {
		return mapping != null && server == mapping.getTargetServer() ? MappingItemType.TARGET : MappingItemType.SOURCE;
	}

	/**
	 * @return the data source of the side: the job's source item, or its first target item
	 */
	public ServerIdentifier getServerIdentifier(MappingItemType type) {
		if (comparison == null) {
			return null;
		}
		ChangeJobItem<?> item;
		if (type == MappingItemType.SOURCE) {
			item = comparison.getSourceItem();
		} else {
			item = comparison.getTargetItems().isEmpty() ? null : comparison.getTargetItems().get(0);
		}
		return item == null ? null : (ServerIdentifier) item.adapt(ServerIdentifier.class);
	}

	/**
	 * @return a copy of the mapping the job saved
	 */
	List<DatabaseMapping> getSavedMappings() {
		List<DatabaseMapping> saved = new ArrayList<DatabaseMapping>();
		if (comparison != null) {
			for (DatabaseMapping databaseMapping : comparison.getDatabaseMappings()) {
				saved.add(EcoreUtil.copy(databaseMapping));
			}
		}
		return saved;
	}

	@Override
	public boolean cacheExists(File cacheFolder) {
		File folder = getCacheFolder(cacheFolder);
		return folder != null && new File(folder, SOURCE_CACHE_FILE).isFile() && new File(folder, TARGET_CACHE_FILE).isFile();
	}

	@Override
	public void saveMapping(File cacheFolder) throws MappingLoadOrUpdateException {
		if (comparison == null || !(mapping instanceof SimpleMappingSpecification)) {
			return;
		}
		List<DatabaseMapping> captured = MappingStore.capture((SimpleMappingSpecification) mapping, getSavedMappings());
		comparison.getDatabaseMappings().clear();
		comparison.getDatabaseMappings().addAll(captured);
		File folder = getCacheFolder(cacheFolder);
		if (folder == null || sourceSchema == null || targetSchema == null) {
			return;
		}
		folder.mkdirs();
		write(new File(folder, SOURCE_CACHE_FILE), sourceSchema);
		write(new File(folder, TARGET_CACHE_FILE), targetSchema);
	}

	/**
	 * Reads the schemas of both sides from the cache.
	 */
	void readCache(File cacheFolder) throws MappingLoadOrUpdateException {
		File folder = getCacheFolder(cacheFolder);
		if (folder == null) {
			throw new MappingLoadOrUpdateException(Messages.MappingModel_NoCache, null);
		}
		sourceSchema = read(new File(folder, SOURCE_CACHE_FILE));
		targetSchema = read(new File(folder, TARGET_CACHE_FILE));
	}

	private static void write(File file, ServerSchema schema) throws MappingLoadOrUpdateException {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			out.writeObject(schema);
		} catch (IOException e) {
			throw new MappingLoadOrUpdateException(e.getLocalizedMessage(), e);
		}
	}

	private static ServerSchema read(File file) throws MappingLoadOrUpdateException {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			return (ServerSchema) in.readObject();
		} catch (IOException | ClassNotFoundException | ClassCastException e) {
			throw new MappingLoadOrUpdateException(e.getLocalizedMessage(), e);
		}
	}

	/**
	 * @return the given folder, or the job's own cache folder; null when the job has no file
	 */
	private File getCacheFolder(File cacheFolder) {
		if (cacheFolder != null) {
			return cacheFolder;
		}
		if (comparison == null || comparison.eResource() == null || !comparison.eResource().getURI().isFile()) {
			return null;
		}
		URI uri = comparison.eResource().getURI();
		File jobFile = new File(uri.toFileString());
		String name = uri.trimFileExtension().lastSegment();
		return new File(new File(jobFile.getParentFile(), CACHE_DIRECTORY), name);
	}
}
