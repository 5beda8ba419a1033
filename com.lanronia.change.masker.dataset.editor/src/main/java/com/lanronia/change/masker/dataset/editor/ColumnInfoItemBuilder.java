/*
 * Supplies the data-set editor with new column-info job items: each call asks the dataset EMF
 * factory singleton for a fresh instance and casts it to a ChangeJobItem typed to DataSetJob.
 */
package com.lanronia.change.masker.dataset.editor;

import com.lanronia.change.common.editor.page.item.IChangeJobItemBuilder;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;
import com.lanronia.change.masker.emf.job.model.dataset.DatasetFactory;

/**
 * The {@link IChangeJobItemBuilder} implementation for {@link ChangeJobColumnInfoItem} instances.
 *
 */
public class ColumnInfoItemBuilder implements IChangeJobItemBuilder<DataSetJob> {

	@Override
	public ChangeJobItem<DataSetJob> buildChangeJobItem() {
		return (ChangeJobItem<DataSetJob>) DatasetFactory.eINSTANCE.createChangeJobColumnInfoItem();
	}
	
}
