/*
 * Callback interface through which a component is told that the SchemaComparisonVersion it shows
 * has changed.
 */
package com.lanronia.change.schema.comparison.editor.results;

import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;

/**
 * Listener for {@link SchemaComparisonVersion} change
 * 
 */
public interface SchemaComparisonVersionChangedListener {

	public void versionChanged(SchemaComparisonVersion version);
}
