package com.lanronia.change.common.index;

/**
 * Index Change Listeners are used to 
 * be notified of Index changes
 */
public interface IndexChangeListener {
	
	/**
	 * Method called when the Index was changed
	 * @param event - The Index Change Event
	 */
	public void indexChanged(IndexChangeEvent event);
}
