package com.lanronia.change.config.comparison.algorithm.readers;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.propertysource.descriptor.IPropertySourceDescriptor;
import com.lanronia.change.config.propertysource.helpers.DefaultConnectionService;
import com.lanronia.change.config.propertysource.readers.DefaultNestedStandardSourceReader;

/**
 * A comparison item reader for nested standard items.
 */
public class NestedStandardItemReader extends DefaultNestedStandardSourceReader implements IComparisonItemReader {

    private ChangeJobItem<?> item = null;

    /**
     * Adapts the "item" to a valid ConfigurationStandard
     * @param item
     *            The ChangeItem associated with this reader (usually the parent of the reader)
     * @param descriptor
     *            The SourceDescriptor describing this reader
     * @param service
     *            An object providing access to a database connection
     * @param forceLatestAvailableVersion
     *            Passed on to the standard source reader
     */
    public NestedStandardItemReader(ChangeJobItem<?> item, IPropertySourceDescriptor descriptor,
            DefaultConnectionService service, boolean forceLatestAvailableVersion) {
        // item must not be null, and it must adapt to a ConfigurationStandard, or the cast fails.
        // It is used in this call, before the assert below runs.
        super(descriptor, service, (ConfigurationStandard) item.adapt(ConfigurationStandard.class),
                forceLatestAvailableVersion);

        assert item != null;
        this.item = item;
    }

    /**
     * @see com.lanronia.change.config.comparison.algorithm.readers.IComparisonItemReader#commitReaderValues()
     */
    @Override
    public void commitReaderValues() {

    }

    /**
     * @see com.lanronia.change.config.comparison.algorithm.readers.IComparisonItemReader#getChangeJobItem()
     */
    @Override
    public ChangeJobItem<?> getChangeJobItem() {
        return this.item;
    }

    /**
     * @see com.lanronia.change.config.comparison.algorithm.readers.IComparisonItemReader#isUniDirectional()
     */
    @Override
    public boolean isUniDirectional() {
        // Unlike the archive and system readers, this reader reports a one-way comparison.
        return true;
    }

}
