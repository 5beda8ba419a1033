package com.lanronia.change.schema.comparison.editor.page.item;

import com.lanronia.change.common.editor.page.item.IChangeJobItemBuilder;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveFactory;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;

/**
 * A schema archive item builder that can be registered with the schema archive
 * job registry.
 */
public class SchemaArchiveItemBuilder implements
		IChangeJobItemBuilder<SchemaArchiveJob> {

	@Override
	public ChangeJobItem<?> buildChangeJobItem() {
		// The factory's item is cast to ChangeJobItem; an item of another type fails here with
		// ClassCastException.
		return (ChangeJobItem<?>) SchemaArchiveFactory.eINSTANCE.createChangeJobSchemaArchiveItem();
	}

}
