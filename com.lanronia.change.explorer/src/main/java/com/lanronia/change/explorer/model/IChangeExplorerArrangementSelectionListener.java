/*
 * Notified with the new arrangement whenever setCurrentArrangement is called.
 */
package com.lanronia.change.explorer.model;

public interface IChangeExplorerArrangementSelectionListener {
	public void arrangementSelected(IChangeExplorerArrangement arrangement);
}
