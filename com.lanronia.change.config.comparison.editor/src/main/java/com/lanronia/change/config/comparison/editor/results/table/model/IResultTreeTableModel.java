package com.lanronia.change.config.comparison.editor.results.table.model;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;

import java.util.List;

/**
 * Defines a tree table model object. A tree table model object is expected to provide the users an abstracted tree provider. 
 * Every tree table is structured as a group model object, which presents groups into which the user can place both leaf nodes and summary nodes.
 * In the provided {@link DefaultResultTreeTableModel} the summary rows are put into a group, which resides at row 1 location.<P>
 * The default implementation uses the differences from the {@link ComparisonResult} and presents these differences by Archive Name. More
 * implementations can be created by the user if it's found that a different abstraction is needed. This structure is kept since it
 * provides a good abstraction from which a default implementation can be provided and the {@link ComparisonResult} can be navigated.
 *
 */
public interface IResultTreeTableModel 
{

	/**
	 * Gets the targets for this table object
	 * @return the targets
	 */
	public List<ChangeJobItem> getTargets();
	
	/**
	 * Sets the comparison result for this model. That is, this sets the result table model data for the model.
	 * @param result the result to set
	 */
	public void setComparisonResult(ComparisonResult result);
	
	/**
	 * Gets the comparison result for this model
	 * @return the comparison result for this model
	 */
	public ComparisonResult getComparisonResult();
	
	/**
	 * Gets the root elements, from which all of the children are found
	 * @return the root elements
	 */
	public List<IResultTreeTableRow> getRootElements();
	
	/**
	 * Gets the children for the given object. The provided {@link #getRootElements()} should be used to get the
	 * objects for which this method can be called.
	 * @param row the object to get the children for
	 * @return the row children, or an empty list if there are none
	 */
	public List<IResultTreeTableRow> getChildren(IResultTreeTableRow row);
	
	/**
	 * Adds a new model listener to this object
	 * @param listener the listener to add
	 */
	public void addResultTreeTableModelListener(IResultTreeTableModelListener listener);
	
	/**
	 * Removes a model listener from this object
	 * @param listener the listener to remove
	 */
	public void removeResultTreeTableModelListener(IResultTreeTableModelListener listener);
	
	/**
	 * Determines if the given object is a summary row object
	 * @param row the row object
	 * @return <code>true</code> if the object is a summary row object
	 */
	public boolean isSummaryRow(IResultTreeTableRow row);
	
	/**
	 * Determines if the given object is a group row object
	 * @param row the row object
	 * @return <code>true</code> if the object is a group row object
	 */
	public boolean isGroupRow(IResultTreeTableRow row);
}
