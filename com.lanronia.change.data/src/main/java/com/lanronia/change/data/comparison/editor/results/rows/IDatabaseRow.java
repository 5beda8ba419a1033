package com.lanronia.change.data.comparison.editor.results.rows;

import com.lanronia.change.data.result.specification.api.IAtomContainerResult;

/**
 * A row in the database overview. Column positions come from the row's descriptor.
 */
public interface IDatabaseRow 
{
	/**
	 * Returns the result object that this row describes.
	 * @return result	The result.
	 */
	public IAtomContainerResult<?> getResultObject();

	/**
	 * Returns <i>true</i> if the result contains errors and <i>false</i> otherwise.
	 * @return errors
	 */
	public boolean hasErrors();
	
	/**
	 * Returns <i>true</i> if the result holds valid table results and <i>false</i> otherwise.
	 * @return tables
	 */
	public boolean hasTables();
	
	/**
	 * Returns the source column value. If <i>null</i> no source value was defined.
	 * @return source
	 */
	public String getSource();

	/**
	 * Returns the target column value. If <i>null</i> no target value was defined.
	 * @return target
	 */
	public String getTarget();

	/**
	 * Returns the result value. If <i>true</i> all loaded tables contain compare tables, which 
	 * means all where compared successfully.
	 * <i>false</i> otherwise.
	 * @return result
	 */
	public Boolean getResult();

	/**
	 * Returns the resolution status.
	 * @return status
	 */
	public String getResolution();

	/**
	 * Returns the value of the requested column.
	 * @param index
	 * @return value
	 */
	public Object getColumnValue(int index);
	
	/**
	 * Returns the progress value of the result, 100 means finished, <= 0 means no progress. -2 
	 * means errors.
	 * @return progress
	 */
	public Integer getProgress();
	
	/**
	 * Called from the BaseDatabaseRow constructor, so it must return a usable descriptor without
	 * depending on state set later in a subclass.
	 */
	public IDatabaseRowDescriptor getRowDescriptor();
}
