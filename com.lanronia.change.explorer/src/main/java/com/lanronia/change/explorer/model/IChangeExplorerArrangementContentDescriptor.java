/*
 * Supplies the arrangement instances the manager loads at construction.
 */
package com.lanronia.change.explorer.model;

import java.util.List;

public interface IChangeExplorerArrangementContentDescriptor {
	public List<IChangeExplorerArrangement> getArrangements();
}
