package com.lanronia.change.config.comparison.algorithm.readers;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.config.propertysource.descriptor.IPropertySourceDescriptor;
import com.lanronia.change.config.propertysource.helpers.DefaultConnectionService;
import com.lanronia.change.config.propertysource.readers.DefaultSystemSourceReader;
import com.lanronia.dbconnection.ServerIdentifier;

/**
 * Concrete implementation of a source reader for a server.
 */
class SystemComparisonItemReader extends DefaultSystemSourceReader implements IComparisonItemReader {

    /**
     * The class is package-private, so only code in this package, such as the factory, can
     * construct it.
     */
    private ChangeJobItem<?> item = null;

    /**
     * 
     * @param item
     *            The ChangeJobItem associated with this reader - usually the parent
     * @param pSrcDescriptor
     *            The SourceDescriptor describing this reader
     * @param pConnectionService
     *            An object providing access to a database connection
     */
    public SystemComparisonItemReader(ChangeJobItem<?> item, IPropertySourceDescriptor pSrcDescriptor,
            DefaultConnectionService pConnectionService) {
        // item must not be null and must adapt to a ServerIdentifier. It is used in this call,
        // ahead of the assert.
        super((ServerIdentifier) item.adapt(ServerIdentifier.class), pSrcDescriptor, pConnectionService);

        assert item != null;
        this.item = item;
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
        // Two-way, like the archive reader. commitReaderValues is empty, so nothing this reader
        // reads is persisted.
        return false;
    }

    /**
     * @see com.lanronia.change.config.comparison.algorithm.readers.IComparisonItemReader#commitReaderValues()
     */
    @Override
    public void commitReaderValues() {
        // nothing
    }

}
