package com.lanronia.change.schema.ui.dialogs;

import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Labels the schema archive jobs of the archive selection wizard by their names.
 */
public class SchemaArchiveLabelProvider extends LabelProvider {

	@Override
	public String getText(final Object element) {
		if (element instanceof SchemaArchiveJob) {
			return ((SchemaArchiveJob) element).getName();
		}
		// Elements that are not archive jobs get no text.
		return null;
	}
}
