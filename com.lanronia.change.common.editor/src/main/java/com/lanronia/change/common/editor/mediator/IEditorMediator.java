package com.lanronia.change.common.editor.mediator;

/**
 * This provides an interface for mediators which can add and remove listeners for the mediator, as well as make methods
 * necessary to trigger events to be sent to those listeners
 * 
 */
public interface IEditorMediator {
	/**
	 * This allows a listener to be added to the mediator
	 * @param listener the listener to add
	 */
	public void addMediatorListener(IEditorMediatorListener listener);
	
	/**
	 * If a listener was added before, the user can use this method to remove that listener for the purpose of 
	 * cleaning up
	 * @param listener the listener to remove
	 */
	public void removeMediatorListener(IEditorMediatorListener listener);
	
	/**
	 * This allows the programmer to trigger this mediator to send events to it's listeners
	 * @param infoToMediate an unknown amount of arguments needed for the various listeners to act on in sending
	 */
	public void mediate(Object ... infoToMediate);
}
