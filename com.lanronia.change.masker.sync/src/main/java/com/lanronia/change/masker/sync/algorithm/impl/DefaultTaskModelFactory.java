package com.lanronia.change.masker.sync.algorithm.impl;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.masker.sync.algorithm.ISynchronizationAccessor;
import com.lanronia.change.masker.sync.algorithm.mapping.IMappingModel;

/**
 * Creates data-movement task models.
 * 
 */
public class DefaultTaskModelFactory implements ITaskModelFactory {

	/**
	 * Constructs a data movement generator using the run-time engine.
	 * 
	 * @param accessor the server accessor to use
	 * @param type the models task type
	 * @param mapping the models mapping
	 * @param source the source connection
	 * @param target the target connection
	 * 
	 * @return the data movement task generator using the engine API
	 */
	public ITaskModel createTaskModel(ISynchronizationAccessor accessor,
			MaskingTaskType type,
			IMappingModel mapping,
			ChangeJobItem<?> source, 
			ChangeJobItem<?> target) {
		
		// Each call returns a new model and passes the arguments through unchanged. The model
		// asserts that none of them is null.
		return new DataMovementTaskModel(accessor, type, mapping, source, target);
	}
}
