/*
 * Creates new result items for configuration archive jobs: each buildChangeJobItem call asks the
 * EMF archive factory singleton for a new ChangeJobArchiveItem typed to ConfigurationArchiveJob.
 */
package com.lanronia.change.config.comparison.editor.page.item;

import com.lanronia.change.common.editor.page.item.IChangeJobItemBuilder;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchiveFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;

public class ArchiveItemBuilder implements IChangeJobItemBuilder<ConfigurationArchiveJob>
{
	@Override
	public ChangeJobItem<ConfigurationArchiveJob> buildChangeJobItem()
	{
		return ConfigArchiveFactory.eINSTANCE.createChangeJobArchiveItem();
	}
}
