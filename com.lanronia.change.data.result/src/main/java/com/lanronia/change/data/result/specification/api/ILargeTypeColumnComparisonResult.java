/*
 * Lets each side's value be set together with a loaded flag. Loaded and resolvable states are kept
 * separately for source and target.
 */
package com.lanronia.change.data.result.specification.api;

public interface ILargeTypeColumnComparisonResult 
{
	/**
	 * The flag supplies the loaded state that isSourceColumnLargeTypeLoaded reports.
	 */
	void setSourceColumnValue(Object t, boolean loadedResource) throws Exception;	
	void setTargetColumnValue(Object t, boolean loadedResource) throws Exception;	

	boolean isSourceColumnLargeTypeLoaded();
	boolean isTargetColumnLargeTypeLoaded();

	boolean isSourceColumnLargeTypeResolvable();
	void setSourceColumnLargeTypeResolvable(boolean resolvable);
	boolean isTargetColumnLargeTypeResolvable();
	void setTargetColumnLargeTypeResolvable(boolean resolvable);
}
