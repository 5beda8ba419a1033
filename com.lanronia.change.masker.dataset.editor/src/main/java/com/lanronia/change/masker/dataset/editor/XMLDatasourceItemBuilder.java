/*
 * Creates the XML data source item that dataset jobs get through the change job item builder
 * interface.
 */
package com.lanronia.change.masker.dataset.editor;

import com.lanronia.change.common.editor.page.item.IChangeJobItemBuilder;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;
import com.lanronia.change.masker.emf.job.model.dataset.DatasetFactory;

/**
 * Builds XML data source items within the DatasetJob context.
 * 
 */
public class XMLDatasourceItemBuilder implements IChangeJobItemBuilder<DataSetJob> {

    @Override
    public ChangeJobItem<DataSetJob> buildChangeJobItem() {
        // The raw cast turns the factory's item into a ChangeJobItem<DataSetJob> without a
        // compile-time type check.
        return (ChangeJobItem) DatasetFactory.eINSTANCE.createChangeJobXMLDataSourceItem();
    }
}
