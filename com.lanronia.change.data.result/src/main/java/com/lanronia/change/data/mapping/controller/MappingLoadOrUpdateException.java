package com.lanronia.change.data.mapping.controller;

/**
 * Raised when a mapping cannot be loaded from its cache or updated from its data sources.
 */
public class MappingLoadOrUpdateException extends Exception {

	private static final long serialVersionUID = 5311683302357315203L;

	public MappingLoadOrUpdateException(String message, Throwable cause) {
		super(message, cause);
	}
}
