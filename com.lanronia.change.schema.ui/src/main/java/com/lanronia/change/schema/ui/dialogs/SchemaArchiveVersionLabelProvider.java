package com.lanronia.change.schema.ui.dialogs;

import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Labels the versions of the archive selection wizard: the dynamic versions by what they stand
 * for, the others by their number.
 */
public class SchemaArchiveVersionLabelProvider extends LabelProvider {

	@Override
	public String getText(final Object element) {
		if (element instanceof SchemaArchiveVersion) {
			return SchemaArchiveUtils.getArchiveJobVersionDisplayName((SchemaArchiveVersion) element);
		}
		// Elements that are not versions get no text.
		return null;
	}
}
