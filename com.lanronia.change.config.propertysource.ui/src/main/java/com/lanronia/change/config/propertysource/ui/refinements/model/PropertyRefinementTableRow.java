package com.lanronia.change.config.propertysource.ui.refinements.model;

import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.readers.ISourceReader;
import com.lanronia.change.config.propertysource.refinements.IRefinementsHandler;
import com.lanronia.dbconnection.utils.ETRuntimeException;

import java.util.HashSet;
import java.util.Set;

/** General purpose table row entry for a given property.
 */
public class PropertyRefinementTableRow extends AbstractRefinementTableRow<IConfigurationProperty> {

	/** Creates a row for a given property. */
	public PropertyRefinementTableRow(final IRefinementTableRow row, final IConfigurationProperty property) {
		super(row, property);
		// Property rows have no children to fetch, so they start LOADED with an empty set.
		this.state = RefinementRowChildState.LOADED;
	}
	
	/* (non-Javadoc)
	 * @see IRefinementTableRow#getName()
	 */
	public String getName() {
		return this.object.getDisplayName();
	}

	/* (non-Javadoc)
	 * @see IRefinementTableRow#getRowType()
	 */
	public RefinementRowType getRowType() {
		return RefinementRowType.PROPERTY;
	}

	/* (non-Javadoc)
	 * @see IRefinementTableRow#populate(ISourceReader, IPopulationMonitor)
	 */
	public void populate(final ISourceReader reader, final IPopulationMonitor monitor) {
		
	}
	
	/* (non-Javadoc)
	 * @see IRefinementTableRow#isRefined(IRefinementsHandler)
	 */
	public boolean isRefined(final IRefinementsHandler handler) {
		final Set<IConfigurationProperty> property = new HashSet<IConfigurationProperty>();
		property.add(this.object);
		
		// The property counts as refined when the handler returns it from a one-element query.
		return !handler.getRefinedProperties(property).isEmpty();
	}

	/* (non-Javadoc)
	 * @see IRefinementTableRow#setRefined(IRefinementsHandler, boolean)
	 */
	public void setRefined(final IRefinementsHandler handler, final boolean isRefined) {
		//Check to see if the parent is refined - if it is not,
		//the parent will change to marked for all refined objects...
		final IRefinementTableRow parent = getParent();
		// The siblings are needed below, so the parent must have loaded its children. With
		// assertions off, an unloaded parent surfaces as the exception below.
		assert parent != null && parent.getRowChildState() == RefinementRowChildState.LOADED;
		
		Set<IRefinementTableRow> children = null;
		try {
			children = parent.getChildren();
		} catch (RefinementRowStateException re) {
			throw new ETRuntimeException(Messages.bind(Messages.PropertyRefinementTableRow_CHILD_NOT_POPULATED_EXCEPTION, getName()), re);
		}
		
		//If the setting is different from the parent, and the state does not affect its children,
		//then make all children the opposite and change the parent state...
		if (isRefined != parent.isRefined(handler) && handler.isInheritedRefinementState(this.object)) {
			//Set the parent state...
			parent.setRefined(handler, isRefined);
			
			//Set all other children state...
			for (final IRefinementTableRow row : children) {
				// Each sibling gets the opposite of the new value, which is the state it had under
				// the parent before the flip; this row's own state is set below.
				if (row instanceof PropertyRefinementTableRow && row != this) {
					handler.setPropertyRefinement(((PropertyRefinementTableRow) row).object, !isRefined);
				} else if (row != this) {
					row.setRefined(handler, !isRefined);
				}
			}
		}
		
		//Set the property marking state...
		handler.setPropertyRefinement(this.object, isRefined);
		
		//Once all the children share this state, the parent takes it too...
		if (!isDependentState(children, handler)) {
			//Set the parent state...
			parent.setRefined(handler, isRefined);
		}
	}
	
	/** Whether the given rows contain both refined and unrefined entries. */
	private static boolean isDependentState(final Set<IRefinementTableRow> rows, final IRefinementsHandler handler) {
		boolean containsUnrefined = false;
		boolean containsRefined = false;
		
		// Stops as soon as both kinds have been seen. An empty set, or one where all rows agree,
		// returns false.
		for (final IRefinementTableRow row : rows) {
			if (row.isRefined(handler)) {
				containsRefined = true;
			} else {
				containsUnrefined = true;
			}
			
			if (containsRefined && containsUnrefined) {
				return true;
			}
		}
		
		return false;
	}

	/* (non-Javadoc)
	 * @see Object#hashCode()
	 */
	public int hashCode() {
		// Equality and hash depend on the property alone, so rows for the same property are equal
		// whatever their parent. The sorted children set ignores this and compares by name.
		return this.object.hashCode();
	}

	/* (non-Javadoc)
	 * @see Object#equals(Object)
	 */
	public boolean equals(Object object) {
		if (object instanceof PropertyRefinementTableRow) {
			return ((PropertyRefinementTableRow)object).object.equals(this.object);
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see AbstractRefinementTableRow#getValue(java.lang.String)
	 */
	public String getValue(final String columnName) {
		assert columnName != null;
		
		for (final RefinementTableColumnType columnType : RefinementTableColumnType.values()) {
			if (columnName.equals(columnType.name())) return getValue(columnType);
		}
		
		return "";
	}

	/* (non-Javadoc)
	 * @see IRefinementTableRow#getValue(IRefinementPropertyType)
	 */
	public String getValue(final IRefinementPropertyType type) {
		if (type == RefinementTableColumnType.NAME) return getName();
		// Type is formatted by the column itself, but description is returned raw here. A missing
		// description therefore does not get the no-description label.
		if (type == RefinementTableColumnType.TYPE) return RefinementTableColumnType.TYPE.getValue(this.object);
		if (type == RefinementTableColumnType.DESCRIPTION) return this.object.getDescription();
		
		return "";
	}
}
