package com.lanronia.change.config.ui.dialogs;

import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Labels the archive jobs of the archive selection wizard by their names.
 */
public class ArchiveLabelProvider extends LabelProvider {

	public String getText(final Object element) {
		if (element instanceof ConfigurationArchiveJob) {
			return ArchiveUtils.getArchiveJobDisplayName((ConfigurationArchiveJob) element);
		}
		// Elements that are not archive jobs get no text.
		return null;
	}
}
