/*
 * Creates new result items for configuration standards: each buildChangeJobItem call asks the EMF
 * standard factory singleton for a new ChangeJobStandardItem typed to ConfigurationStandard.
 */
package com.lanronia.change.config.comparison.editor.page.item;

import com.lanronia.change.common.editor.page.item.IChangeJobItemBuilder;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardFactory;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;

public class StandardItemBuilder implements IChangeJobItemBuilder<ConfigurationStandard>
{
    @Override
    public ChangeJobItem<ConfigurationStandard> buildChangeJobItem()
    {
        return ConfigStandardFactory.eINSTANCE.createChangeJobStandardItem();
    }
}
