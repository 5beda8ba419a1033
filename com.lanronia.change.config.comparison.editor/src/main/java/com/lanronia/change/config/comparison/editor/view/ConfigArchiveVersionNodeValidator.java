package com.lanronia.change.config.comparison.editor.view;

import com.lanronia.change.common.editor.viewercontribution.internal.ArchiveVersionNode;
import com.lanronia.change.common.editor.viewercontribution.internal.IArchiveNodeValidator;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.comparison.util.ConfigConsistencyUtil;

import java.util.List;

import org.eclipse.core.runtime.Status;

/**
 * Used to validate archive version nodes in the archive version selection dialog.
 * Nodes whose archive data is inconsistent are rejected.
 */
public class ConfigArchiveVersionNodeValidator implements IArchiveNodeValidator {
	private ConfigConsistencyUtil itemValidator = new ConfigConsistencyUtil();
	
	public String getMessage() {
		return Messages.ConfigArchiveVersionNodeValidator_Message;
	}

	public String getTitle() {
		return Messages.ConfigArchiveVersionNodeValidator_Title;
	}

	/**
	 * Returns false if the node has inconsistent data.
	 */
	public boolean validateArchiveVersionNode(ArchiveVersionNode node) {
		// The cast assumes every node wraps a ConfigurationArchiveJobVersion. Any other model
		// object throws ClassCastException.
		ConfigurationArchiveJobVersion version = (ConfigurationArchiveJobVersion) node.getModelObject();
		
		// Versions with a negative number are accepted without running the consistency check.
		if (version.getVersionNumber().intValue() < 0) {
			return true;
		}
		
		List<Status> errors = itemValidator.validateConsistency(node.getModelObject());
		// A null error list counts as consistent, the same as an empty one.
		if (errors == null || errors.isEmpty()) {
			return true;
		}
		
		return false;

	}

}
