package com.lanronia.change.config.propertysource.resolution;

import com.lanronia.change.common.resolution.scriptgen.IDDLGenCallback;

/**
 * API describing a facility to generate the scripts for all configuration property differences
 * between two or more datasources. An implementation can be derived from
 * {@link AbstractDDLGenManager}.
 */
public interface IDDLGenManager 
{
	/**
	 * Generates the scripts for the configuration property differences.
	 * 
	 * @param callback the {@linkplain IDDLGenCallback} used to report generation progress
	 */
	public void generateScripts(IDDLGenCallback callback);
}
