/*
 * Supplies a new job item for a DataSetJob, created by the dataset EMF factory's
 * createChangeJobPublishedSourceItem and returned through a raw cast.
 */
package com.lanronia.change.masker.dataset.editor;

import com.lanronia.change.common.editor.page.item.IChangeJobItemBuilder;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;
import com.lanronia.change.masker.emf.job.model.dataset.DatasetFactory;

public class PublishedDatasourceItemBuilder
  implements IChangeJobItemBuilder<DataSetJob>
{
  public ChangeJobItem<DataSetJob> buildChangeJobItem()
  {
    return (ChangeJobItem)DatasetFactory.eINSTANCE.createChangeJobPublishedSourceItem();
  }
}
