/* Stand-in for the maker's data source library (com.lanronia.common): told of each change of the
 * data source model by ETExplorerManager. */
package com.lanronia.common.datasource.core.support;

/**
 * Listener to changes of the data source model.
 */
public interface IETModelChangeListener {

    void onModelChanged(IETModelChangeEvent event);
}
