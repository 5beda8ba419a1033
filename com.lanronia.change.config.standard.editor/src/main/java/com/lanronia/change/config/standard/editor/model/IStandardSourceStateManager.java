/*
 * Records and reports a modified flag for each standard source.
 */
package com.lanronia.change.config.standard.editor.model;

public interface IStandardSourceStateManager {
	
	public void setSourceStateModified(IStandardSource standardSource, boolean isModified);
	public boolean isSourceStateModified(IStandardSource standardSource);

}
