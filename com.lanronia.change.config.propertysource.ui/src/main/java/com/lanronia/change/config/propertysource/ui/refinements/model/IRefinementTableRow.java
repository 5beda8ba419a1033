package com.lanronia.change.config.propertysource.ui.refinements.model;

import com.lanronia.change.config.propertysource.readers.ISourceReader;
import com.lanronia.change.config.propertysource.refinements.IRefinementsHandler;
import com.lanronia.change.config.propertysource.ui.edit.model.IEditableRowStateManager;

import java.util.List;
import java.util.Set;

/** General modeling information for the refinements table.
 */
public interface IRefinementTableRow {
	/** The name of this row to be displayed in the table. */
	public String getName();
	
	/** The modeled object. */
	public Object getModeledObject();
	
	/** The type of this row. */
	public RefinementRowType getRowType();
	
	/** The parent of this table row. */
	public IRefinementTableRow getParent();
	
	/** Populates the children for this table row. */
	public void populate(final ISourceReader reader, final IPopulationMonitor monitor);
	
	/** The child state of this row. */
	public RefinementRowChildState getRowChildState();
	
	/** The message associated with this row's population.
	 * @return An informative message describing the population state of this row, if defined. 
	 */
	public String getChildPopulationMessage();
	
	/** Resets the row child state and sets the refinement status message to <code>null</code>.
	 * This does not affect the refinement state of this row.
	 */
	public void resetRowChildState();
	
	/** The children for this table row. 
	 * @throws RefinementRowStateException Thrown if this row's children cannot be computed.
	 */
	public Set<IRefinementTableRow> getChildren() throws RefinementRowStateException;
	
	/** Whether this row or its parent is refined. */
	public boolean isRefined(final IRefinementsHandler handler);
	
	/** Returns the column value for a given column key in the table.
	 * @param columnName The property column name.
	 * @return The value associated with this row in the given column.
	 */
	public String getValue(final String columnName);
	
	/** Returns the column value for a given column key in the table.
	 * @param property The property type.
	 * @return The value associated with this row in the given column.
	 */
	public String getValue(final IRefinementPropertyType property);
	
	/** Initializes the state of this row and its children with a given updater manager. */
	public void init(final IEditableRowStateManager manager);
	
	/** Whether the column represented by this property is editable or not. */
	public boolean isEditable(final String property);
	
	/** Returns a list of property values that are applicable. */
	public List<String> getValidPropertyValues(final String property);
	
	/** Sets the value of this row at the given column index. */
	public void setValue(final String property, final String value); 
	
	/** Returns <code>false</code> if the value of this row at the given column index has changed to the value represented by the entry. */
	public boolean isEqualToCurrent(final String property, final String value);
	
	/** Sets whether this row or its parent is refined. */
	public void setRefined(final IRefinementsHandler handler, final boolean refined);
}
