package com.lanronia.change.rcp.actions;

import org.eclipse.jface.action.ContributionItem;

/**
 * This is a simple groupmarker
 */
public class FileGroupMarker extends ContributionItem {

	/**
	 * Creates a group marker.
	 */
	public FileGroupMarker() {
		setVisible(true);
	}

	/**
	 * Creates a group marker with the given id.
	 *
	 * @param id the group marker's id
	 */
	public FileGroupMarker(String id) {
		super(id);
		setVisible(true);
	}

	/** 
	 * Overridden to always return <code>true</code> and make this a group marker.
	 *
	 * @return <code>true</code> 
	 */
	public boolean isGroupMarker() {
		// Returning true lets menu managers treat this visible item as a named insertion point for
		// other contributions.
		return true;
	}
}
