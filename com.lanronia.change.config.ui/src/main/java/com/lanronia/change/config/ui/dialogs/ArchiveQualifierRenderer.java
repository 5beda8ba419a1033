package com.lanronia.change.config.ui.dialogs;

import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Labels the versions of the archive selection wizard: the dynamic versions by what they stand
 * for, the others by their number.
 */
public class ArchiveQualifierRenderer extends LabelProvider {

	public String getText(final Object element) {
		if (element instanceof ConfigurationArchiveJobVersion) {
			return ArchiveUtils.getArchiveJobVersionDisplayName((ConfigurationArchiveJobVersion) element);
		}
		// Elements that are not versions get no text.
		return null;
	}
}
