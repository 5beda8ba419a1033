package com.lanronia.change.data.mapping.validation.impl;

/**
 * Keeps the severity the user chose for a sub-validator.
 */
public interface ISeverityManager {

	SeverityLevel getSeverity();

	void setSeverity(SeverityLevel severity);
}
