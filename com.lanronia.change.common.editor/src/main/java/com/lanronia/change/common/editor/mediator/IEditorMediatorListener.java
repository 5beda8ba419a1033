package com.lanronia.change.common.editor.mediator;

/**
 * This interface represents the capabilities needed to preform actions on a mediator event
 * 
 */
public interface IEditorMediatorListener {
	/**
	 * This allows a performAction method to be called on the triggering of this mediator event
	 * @param mediatorEvent the event to act upon
	 */
	public void performAction(IEditorMediatorEvent mediatorEvent);
}
