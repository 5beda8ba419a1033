/*
 * Holds one validation result: an identifier and message text with a warning or error severity.
 * The constructor asserts that all three are non-null, and the fields have getters only.
 */
package com.lanronia.change.config.standard.editor.model;

public class StandardModelValidationMessage {
	
	/**
	 * WARNING and ERROR are the only severities a message can carry.
	 */
	public enum MessageType {WARNING, ERROR};
	
	private String identifier = null;
	
	private String message = null;
	
	private MessageType type = null;
	
	public StandardModelValidationMessage(String identifier, String message, MessageType type) {
		assert identifier != null;
		assert message != null;
		assert type != null;
		this.identifier = identifier;
		this.message = message;
		this.type = type;
	}

	/**
	 * @return the identifier
	 */
	public String getIdentifier() {
		return identifier;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @return the type
	 */
	public MessageType getType() {
		return type;
	}

}
