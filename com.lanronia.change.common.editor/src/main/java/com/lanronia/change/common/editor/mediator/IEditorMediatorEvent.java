package com.lanronia.change.common.editor.mediator;

/**
 * This identifies the needed methods for an event triggered from a mediator event
 * 
 */
public interface IEditorMediatorEvent {
	/**
	 * This is used by listeners to this event to extract the event action they wish to preform
	 * @return the Object representing the information need to act on this event
	 */
	public Object getActionToPerform();
}
