package com.lanronia.change.masker.sync.algorithm.impl;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.masker.sync.algorithm.IComponentInfo;
import com.lanronia.change.masker.sync.algorithm.ISynchronizationAccessor;
import com.lanronia.change.masker.sync.algorithm.impl.query.IQueryBuilderFactory;
import com.lanronia.change.masker.sync.algorithm.impl.query.QueryBuilderFactory;
import com.lanronia.change.masker.sync.algorithm.mapping.IMappingModel;
import com.lanronia.change.masker.sync.algorithm.mapping.ITableMapping;
import com.lanronia.change.masker.sync.algorithm.utils.DependencyOrganizer;
import com.lanronia.change.masker.sync.algorithm.utils.SyncUtils;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dt.console.communication.dataobjects.TaskRuntimeProperties;
import com.lanronia.dt.console.communication.dataobjects.TransformerRuntimeProperties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

/**
 * Model which generates data movement tasks. Models are typically built from
 * mappings or other defining definitions. This implementation builds using
 * the concrete mapping and the engine to generate the tasks.
 * 
 */
public class DataMovementTaskModel implements ITaskModel {

	/**
	 * One engine task for one table mapping. Equality and hash use only the task name, so two
	 * tasks with the same name count as duplicates in sets and maps.
	 */
	private class ObfuscationTask implements IDataMovementTask {

		private String taskName = null;
		private int identifier = -1;
		private TaskRuntimeProperties properties = null;
		private ITableMapping mapping = null;

		public ObfuscationTask(String name, int id, TaskRuntimeProperties props, ITableMapping mapping) {
			assert name != null;
			assert props != null;
			assert mapping != null;

			this.taskName = name;
			this.identifier = id;
			this.properties = props;
			this.mapping = mapping;
		}

		public String getTaskName() {
			return this.taskName;
		}

		public int getIdentifier() {
			return this.identifier;
		}

		public TaskRuntimeProperties getProperties() {
			return this.properties;
		}

		public ITableMapping getTableMapping() {
			return this.mapping;
		}

		@Override
		public int hashCode() {
			return this.taskName.hashCode();
		}

		@Override
		public boolean equals(Object object) {
			if (object instanceof ObfuscationTask) {
				ObfuscationTask task = (ObfuscationTask) object;
				return task.getTaskName().equals(getTaskName());
			}

			return false;
		}
	}

	private ISynchronizationAccessor accessor = null;
	private MaskingTaskType type = null;
	private IMappingModel mapping = null;
	private ChangeJobItem<?> source = null;

	private ChangeJobItem<?> target = null;

	/**
	 * Constructs the data movement tasks using the model, mapping, type and 
	 * source and target connections. The mapping and type specify a list of
	 * tables that need to be executed. The connections define where the data
	 * comes from and where it goes to.
	 * 
	 * @param accessor the accessor to the server to get information from
	 * @param type the task type that is being executed
	 * @param mapping the mapping of the model to execute
	 * @param source the source connection
	 * @param target the target connection
	 */
	public DataMovementTaskModel(ISynchronizationAccessor accessor,
			MaskingTaskType type, IMappingModel mapping,
			ChangeJobItem<?> source, ChangeJobItem<?> target) {
		// These checks run only when assertions are enabled.
		assert accessor != null;
		assert type != null;
		assert mapping != null;
		assert source != null;
		assert target != null;

		this.accessor = accessor;
		this.type = type;
		this.mapping = mapping;
		this.source = source;
		this.target = target;
	}

	/**
	 * Retrieves the name of the reader used in the task. This is derived from
	 * the provided engine API.
	 * 
	 * @return the name of the reader within the task. Empty if not found
	 */
	private String getReaderName() {
		// Each call fetches the component list from the accessor again. The first component that
		// the task type accepts for reading wins; none gives an empty name.
		String readerName = ""; //$NON-NLS-1$

		Collection<IComponentInfo> componentInfos = this.accessor
				.getComponents(this.type.getTaskName(this.accessor));
		for (IComponentInfo info : componentInfos) {
			if (this.type.supportsReading(this.source, info)) {
				readerName = info.getName();
				break;
			}
		}

		return readerName;
	}

	/**
	 * Returns the name of the writer used in the task. This is derived from
	 * the provided engine API.
	 * 
	 * @return the name of the writer in the task. Empty if not found
	 */
	private String getWriterName() {
		// The first component that the task type accepts for writing wins; none gives an empty
		// name.
		String writerName = ""; //$NON-NLS-1$

		Collection<IComponentInfo> componentInfos = this.accessor
				.getComponents(this.type.getTaskName(this.accessor));
		for (IComponentInfo info : componentInfos) {
			if (this.type.supportsWriting(this.target, info)) {
				writerName = info.getName();
				break;
			}
		}

		return writerName;
	}

	/**
	 * Retrieves the name of the column map transformer used in the task. This
	 * is parsed from the provided engine API.
	 * 
	 * @return the name of the column map transformer within the task. Empty
	 *         if not found
	 */
	private String getColumnMapTransformerName() {
		// Matched by the exact type string. Components with no type are skipped.
		String transformerName = ""; //$NON-NLS-1$

		Collection<IComponentInfo> componentInfos = this.accessor
				.getComponents(this.type.getTaskName(this.accessor));
		for (IComponentInfo info : componentInfos) {
			if (info.getType() != null
					&& info.getType().equals("ColumnMapTransformer"))//$NON-NLS-1$
			{
				transformerName = info.getName();
				break;
			}
		}

		return transformerName;
	}

	/**
	 * Constructs one task per table mapping, ordered by table dependency.
	 * 
	 * @return the tasks to construct
	 */
	public List<IDataMovementTask> getTasks() {
		List<IDataMovementTask> tasks = new ArrayList<IDataMovementTask>();

		// Identifiers count from 1 in dependency order, and each task name is derived from that
		// number. Example: mappings ordered A, B, C get identifiers 1, 2, 3. An empty mapping
		// gives an empty list.
		List<ITableMapping> orderedMap = DependencyOrganizer
				.orderByDependency(this.mapping.getTableMappings());
		int currentTask = 1;
		for (ITableMapping tableMapping : orderedMap) {

			String taskName = SyncUtils.generateTaskName(this.accessor, this.type, currentTask);
			TaskRuntimeProperties tableProperties = generateTableProperties(
					taskName, tableMapping);

			IDataMovementTask task = new ObfuscationTask(taskName,
					currentTask, tableProperties, tableMapping);
			tasks.add(task);

			currentTask++;
		}

		return tasks;
	}

	/**
	 * Constructs the task runtime properties for the specific table.
	 * 
	 * @param name
	 *            the name of the task to use
	 * @param mapping
	 *            the mapping of the specific table
	 * 
	 * @return the properties for the table
	 */
	private TaskRuntimeProperties generateTableProperties(String name,
			ITableMapping mapping) {
		// Reader first, then writer, then the column map transformer only when the table needs
		// masking, so the array holds two or three entries.
		List<TransformerRuntimeProperties> transformerProperties = new ArrayList<TransformerRuntimeProperties>();
		TaskRuntimeProperties properties = new TaskRuntimeProperties(name);

		// The reader, writer and transformer names are looked up again for every table.
		TransformerRuntimeProperties readerProperties = this.type
				.getReaderProperties(this.source, getReaderName(), mapping,
						getQueryBuilderFactory());
		transformerProperties.add(readerProperties);

		TransformerRuntimeProperties writerProperties = this.type
				.getWriterProperties(this.target, getWriterName(), mapping);
		transformerProperties.add(writerProperties);

		if (SyncUtils.isRequiresMasking(mapping)) {
			TransformerRuntimeProperties colMapProperties = this.type
					.getTransformerProperties(getColumnMapTransformerName(),
							mapping);
			transformerProperties.add(colMapProperties);
		}

		TransformerRuntimeProperties[] propertyArray = new TransformerRuntimeProperties[transformerProperties
				.size()];
		propertyArray = transformerProperties.toArray(propertyArray);

		properties.setTransformerRuntimeProperties(propertyArray);
		// Task-level properties are left empty; all settings go through the transformer
		// properties.
		properties.setTaskRuntimeProperties(new Properties());

		return properties;
	}

	/**
	 * @see com.lanronia.change.masker.sync.algorithm.impl.ITaskModel#getQueryBuilderFactory()
	 */
	public IQueryBuilderFactory getQueryBuilderFactory() {
		// A new factory is built on each call, from the source and target adapted to
		// ServerIdentifier.
		return new QueryBuilderFactory((ServerIdentifier) this.source
				.adapt(ServerIdentifier.class), (ServerIdentifier) this.target
				.adapt(ServerIdentifier.class));
	}
}
