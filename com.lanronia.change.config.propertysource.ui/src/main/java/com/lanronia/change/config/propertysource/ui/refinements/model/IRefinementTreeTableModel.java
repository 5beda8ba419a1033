package com.lanronia.change.config.propertysource.ui.refinements.model;

import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;
import com.lanronia.change.config.propertysource.readers.ISourceReader;
import com.lanronia.change.config.propertysource.refinements.IRefinementsHandler;

import java.util.List;
import java.util.Set;

/** Generic model of a source refinement tree table model.
 */
public interface IRefinementTreeTableModel {
	/** The properties that can be displayed on this table. 
	 * @return A list of properties that can be used as a column.
	 */
	public List<IRefinementPropertyType> getColumnTypes();
	
	/** The default column entry. */
	public IRefinementPropertyType getDefaultColumn(); 
	
	/** Returns the root sources for this tree model. */
	public Set<IRefinementTableRow> getRootTableRows();
	
	/** Returns the child table row objects for a given row. */
	public Set<IRefinementTableRow> getChildTableRows(final IRefinementTableRow row);
	
	/** Whether this row has been refined. */
	public boolean isRefined(final IRefinementTableRow row);
	
	/** Sets whether a refined state has been applied for a given row. */
	public void setRefined(final IRefinementTableRow row, final boolean isRefined);
	
	/** Change the source reader for this refinement model. */
	public void setSource(final ISourceReader reader);
	
	/** Sets the template that should be used to display this table. */
	public void setRefinementTemplate(final RefinementTemplate template);
	
	/** Returns the refinement handler. */
	public IRefinementsHandler getRefinementHandler();
	
	/** Adds a listener to this model. */
	public void addRefinementTreeTableModelListener(final IRefinementTreeTableModelListener listener);
	
	/** Removes a listener from this model. */
	public void removeRefinementTreeTableModelListener(final IRefinementTreeTableModelListener listener);
}
