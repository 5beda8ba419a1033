package com.lanronia.change.config.propertysource.resolution;

import com.lanronia.change.config.emf.jobs.model.archive.ComparisonOperator;
import com.lanronia.change.config.propertysource.api.internal.IPropertyResultSynchronization;
import com.lanronia.dbobject.facilities.utils.change.Pair;

import java.util.List;

/**
 * API describing an object that builds scripts for configuration property result synchronization objects.
 */
public interface IScriptBuilder {
	/**
	 * Generate the text associated with the given list of {@link IPropertyResultSynchronization} instances
	 * @param source the source the values have syncronized from
	 * @param sync the list of synchronizations to apply to a datasource
	 * @return the text to add to the file
	 */
	public String generateScript(String source, List<Pair<IPropertyResultSynchronization, ComparisonOperator>> sync);

	/**
	 * Generates a suitable file name for the scipt
	 * @return a suitable file name for the script file associated with the synchronized properties
	 */
	public String generateName();
}
