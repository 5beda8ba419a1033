/* Stand-in for the maker's data source library (com.lanronia.common): a node of the data source
 * explorer tree; a data source node's data is the IETDatasource it shows. */
package com.lanronia.common.datasource.core.model.tree;

/**
 * A node of the data source explorer tree.
 */
public interface IETDatasourceNode {

    /** @return what the node shows (for a data source node, its IETDatasource) */
    Object getData();
}
