/*
 * Top node of the archive explorer tree. It holds an untyped model object, reports ROOT_NODE and
 * keeps the base class's child handling, so it counts as having children until they are loaded.
 */
package com.lanronia.change.config.archive.explorer.model.population.nodes;

import com.lanronia.change.config.archive.explorer.model.ConfigArchiveNodeType;

/**
 * Parent of the Config Archive Explorer Tree
 * 
 *
 * 
 */

public class ConfigArchiveRootExplorerNode extends
		AbstractConfigArchiveExplorerNode<Object> {

	/** Node type */
	private static final String NODE_TYPE = "ConfigArchiveRoot"; //$NON-NLS-1$

	public String getNodeTypeString() {
		return NODE_TYPE;
	}

	@Override
	public ConfigArchiveNodeType getType() {
		return ConfigArchiveNodeType.ROOT_NODE;
	}

}
