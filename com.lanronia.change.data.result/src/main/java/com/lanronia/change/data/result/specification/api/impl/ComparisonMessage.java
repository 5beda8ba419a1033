package com.lanronia.change.data.result.specification.api.impl;

/**
 * Pairs a message type with a payload whose class depends on the type. RowComplete and
 * MultipleRowsComplete must carry a DataProgressMessage, because notifyJob casts the payload to
 * it.
 */
public class ComparisonMessage {
	public static enum MessageType {
		AtomBegin, AtomComplete, RowComplete, MultipleRowsComplete,
		AtomContainerComplete, ComparisonCancel, ComparisonComplete,
		ViewResult, ScriptGenerated, EstimationProgress
	};
	
	private MessageType messageID;
	private Object message;
	
	public ComparisonMessage(MessageType messageID, Object message) {
		this.messageID = messageID;
		this.message = message;
	}

	/**
	 * Gets the actual message
	 * @return the message
	 */
	public Object getMessage() {
		return message;
	}

	/**
	 * Sets the actual message
	 * @param message the message to set
	 */
	public void setMessage(Object message) {
		this.message = message;
	}

	/**
	 * Gets the message ID
	 * @return the messageID
	 */
	public MessageType getMessageID() {
		return messageID;
	}

	/**
	 * Sets the message ID
	 * @param messageID the messageID to set
	 */
	public void setMessageID(MessageType messageID) {
		this.messageID = messageID;
	}
}
