/* Stand-in for the maker's data source library (com.lanronia.common): a node of the data source
 * explorer tree; a data source node's data is the IETDatasource it shows. */
package com.lanronia.common.datasource.core.model.tree;

import com.lanronia.common.datasource.core.ETDatasourceEnum;

import java.util.List;

/**
 * A node of the data source explorer tree.
 */
public interface IETDatasourceNode {

    /** @return what the node shows (for a data source node, its IETDatasource) */
    Object getData();

    /** @return what kind of node this is: a data source or a folder (group) of them */
    ETDatasourceEnum getType();

    /** @return the nodes below this one */
    List<IETDatasourceNode> getChildren();

    void addChild(IETDatasourceNode child);

    void setParent(IETDatasourceNode parent);
}
