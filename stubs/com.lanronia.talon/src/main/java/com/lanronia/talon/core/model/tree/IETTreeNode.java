/* Stand-in for the maker's platform library (com.lanronia.talon): an element of the data source
 * explorer's tree. */
package com.lanronia.talon.core.model.tree;

import com.lanronia.talon.core.model.IETPresentationElement;

public interface IETTreeNode extends IETPresentationElement {
}
