package com.lanronia.change.data.mapping.specification.api.impl.nonpersistent;

import com.lanronia.change.data.mapping.specification.api.MappingOptions;
import com.lanronia.change.data.mapping.specification.api.MappingSpecification;
import com.lanronia.change.data.mapping.specification.api.impl.associationmanager.MappingAssociationManager;
import com.lanronia.change.data.mapping.validation.IMappingValidator;
import com.lanronia.change.data.mapping.validation.MappingValidatorFactory;

/**
 * A mapping held in memory: the source and target servers built from what was read of the two
 * data sources, and the options the mapping follows.
 */
public class SimpleMappingSpecification implements MappingSpecification {

	private final SimpleServer sourceServer;
	private final SimpleServer targetServer;
	private final MappingOptions options;
	private final MappingAssociationManager associationManager;
	private final IMappingValidator mappingValidator;

	/**
	 * @param sourceName the name of the source data source
	 * @param targetName the name of the target data source
	 * @param options the options the mapping follows; its AUTOSYNC_JOB option chooses the
	 *            validator of a synchronization
	 */
	public SimpleMappingSpecification(String sourceName, String targetName, MappingOptions options) {
		this.options = options == null ? new MappingOptions() : options;
		this.sourceServer = new SimpleServer(this, sourceName, true);
		this.targetServer = new SimpleServer(this, targetName, false);
		this.associationManager = new MappingAssociationManager(this);
		this.mappingValidator = MappingValidatorFactory.createMappingValidator(this, this.options);
	}

	@Override
	public SimpleServer getSourceServer() {
		return sourceServer;
	}

	@Override
	public SimpleServer getTargetServer() {
		return targetServer;
	}

	@Override
	public MappingAssociationManager getAssociationManager() {
		return associationManager;
	}

	@Override
	public IMappingValidator getMappingValidator() {
		return mappingValidator;
	}

	/**
	 * @return the options the mapping follows
	 */
	public MappingOptions getOptions() {
		return options;
	}
}
