/*
 * Leaf node for one archived job version. It reports ARCHIVE_NODE, and its equality depends on the
 * wrapped version objects.
 */
package com.lanronia.change.config.archive.explorer.model.population.nodes;

import com.lanronia.change.config.archive.explorer.model.ConfigArchiveNodeType;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;

/**
 * Represents a ConfigArchiveVersion
 * 
 *
 * 
 */

public class ConfigArchiveVersionExplorerNode extends
		AbstractConfigArchiveExplorerNode<ConfigurationArchiveJobVersion> {

	/** Node type */
	private static final String NODE_TYPE = "ConfigArchiveVersion"; //$NON-NLS-1$

	public String getNodeTypeString() {
		return NODE_TYPE;
	}

	@Override
	public ConfigArchiveNodeType getType() {
		return ConfigArchiveNodeType.ARCHIVE_NODE;
	}

	/**
	 * Overrides the base rule, under which a null children collection would report true, so a
	 * version node never claims children.
	 */
	@Override
	public boolean hasChildren() {
		return false;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof ConfigArchiveVersionExplorerNode))
			return false;
		
		// The version numbers are read only to check that both are present. The equality result
		// itself comes from the version objects' own equals.
		ConfigurationArchiveJobVersion  targetVersion = ((ConfigArchiveVersionExplorerNode) obj).getModelObject();
		Integer targetVersionId = (targetVersion != null ? targetVersion.getVersionNumber() : null);
		ConfigurationArchiveJobVersion  sourceVersion = getModelObject();
		Integer sourceVersionId = (sourceVersion != null ? sourceVersion.getVersionNumber() : null);

		// Compares the versions, by version number and owning job. Both nodes need a model object
		// with a non-null version number.
		if (targetVersionId != null && sourceVersionId != null)
			return targetVersion.equals(sourceVersion);

		return false;
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}
}
