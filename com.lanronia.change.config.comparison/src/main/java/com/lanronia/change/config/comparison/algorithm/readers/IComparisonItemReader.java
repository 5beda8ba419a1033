package com.lanronia.change.config.comparison.algorithm.readers;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.config.propertysource.readers.ISourceReader;

/**
 * An interface for comparison item readers.
 */
public interface IComparisonItemReader extends ISourceReader {

    /**
     * Returns the ChangeJobItem associated with the reader
     */
    public ChangeJobItem<?> getChangeJobItem();

    /**
     * Is the comparison strictly a one-way comparison?
     */
    public boolean isUniDirectional();

    /**
     * Persists any values the reader created while reading.
     */
    public void commitReaderValues();
}
