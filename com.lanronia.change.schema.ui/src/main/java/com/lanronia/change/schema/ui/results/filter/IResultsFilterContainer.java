/*
 * Receives results filter changes: alter-type toggles and a name pattern.
 */
package com.lanronia.change.schema.ui.results.filter;

public interface IResultsFilterContainer {

	public void updateResultTypeFilter(ResultTypeFilterEvent event);

	public void updateResultNameFilter(String namePattern);

}
