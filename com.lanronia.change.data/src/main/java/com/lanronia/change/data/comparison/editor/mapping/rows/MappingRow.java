/*
 * Adapts an AssociableAtomContainer to a five-column table row: a selection flag, the source name
 * and its percent mapped, and the associate's name and its percent mapped. getColumnValue
 * dispatches on the public column constants, and selection is stored inverted as the container's
 * exclusion flag.
 */
package com.lanronia.change.data.comparison.editor.mapping.rows;

import com.lanronia.change.data.comparison.editor.mapping.Messages;
import com.lanronia.change.data.comparison.editor.mapping.VisitorActions;
import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;

import java.text.NumberFormat;

public class MappingRow implements IRow{
	protected AssociableAtomContainer container;
	public static final int COLUMN_IS_SELECTED = 0;
	public static final int COLUMN_SOURCE = 1;
	public static final int COLUMN_SOURCE_PERCENT = 2;
	public static final int COLUMN_TARGET = 3;
	public static final int COLUMN_TARGET_PERCENT = 4;

	public MappingRow( AssociableAtomContainer container ) {
		this.container = container;
	}
	
	/**
	 * A null associate dissociates the container instead of setting a null associate.
	 */
	public void associateNewContainer(AssociableAtomContainer associate ) {
		if( associate != null ) {
			container.setAssociate(associate);
		}
		else {
			container.dissociate();
		}
	}
	
	public AssociableAtomContainer getContainer() {
		return container;
	}
	
	public String getSourceText() {
		return VisitorActions.getName(container);
	}
	
	public boolean isSelected() {
		return !container.isExcludedFromComparison();
	}
	
	public void setIsSelected( boolean isSelected ) {
		container.setIsExcludedFromComparison(!isSelected);
	}
	
	public String getSourcePercentMapped()
	{
		// Dividing by 100.0 offsets the percent formatter's own multiplication: 45 becomes 0.45,
		// formatted as 45%, with the exact text depending on locale.
		return NumberFormat.getPercentInstance().format( container.getPercentageMapped(true) /100.0);
	}
	
	public String getTargetPercentMapped()
	{
		if( container.isAssociated() )
		{
			return NumberFormat.getPercentInstance().format( container.getAssociate().getPercentageMapped(true) /100.0);
		}
		// An unassociated row gets an empty percent string, which IRowComparator orders as plain
		// text because it has no '%'.
		return "";
	}
	
	public String getTargetText() {
		if( container.isAssociated() ) {
			return VisitorActions.getName(container.getAssociate());
		}
		return Messages.MappingPage_none;
	}
	
	@Override
	public Object getColumnValue(int columnIndex) {
		switch( columnIndex ) {
		case COLUMN_IS_SELECTED:
			return new Boolean(isSelected());
		case COLUMN_SOURCE:
			return getSourceText();
		case COLUMN_SOURCE_PERCENT:
			return getSourcePercentMapped();
		case COLUMN_TARGET:
			return getTargetText();
		case COLUMN_TARGET_PERCENT:
			return getTargetPercentMapped();
		default:
			return null;
		}
	}

	@Override
	public boolean isBooleanColumn(int columnIndex) {
		// Only COLUMN_IS_SELECTED is Boolean, and IRowComparator relies on this when it casts the
		// value to Boolean.
		if( columnIndex == 0 ) {
			return true;
		}
		return false;
	}
}
