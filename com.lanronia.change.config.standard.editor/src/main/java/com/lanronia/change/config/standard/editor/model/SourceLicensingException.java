/*
 * Checked exception with no fields or message of its own.
 */
package com.lanronia.change.config.standard.editor.model;

public class SourceLicensingException extends Exception {

	private static final long serialVersionUID = -3880631781089625919L;

}
