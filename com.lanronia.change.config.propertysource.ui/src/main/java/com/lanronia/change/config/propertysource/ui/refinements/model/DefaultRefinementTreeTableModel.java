package com.lanronia.change.config.propertysource.ui.refinements.model;

import com.lanronia.change.config.propertysource.api.internal.IConfigurationPropertySource;
import com.lanronia.change.config.propertysource.readers.ISourceReader;

import java.util.ArrayList;
import java.util.List;

/** Default implementation of a refinement table model.
 */
public class DefaultRefinementTreeTableModel extends AbstractRefinementTreeTableModel {
	
	/** Creates a new model object with the given input. */
	public DefaultRefinementTreeTableModel(final ISourceReader reader) {
		super(reader);
	}
	
	/* (non-Javadoc)
	 * @see IRefinementTreeTableModel#getColumnTypes()
	 */
	public List<IRefinementPropertyType> getColumnTypes() {
		// Columns come in enum declaration order: name, type, description. A new list is built on
		// each call.
		List<IRefinementPropertyType> columns = new ArrayList<IRefinementPropertyType>();
		for (IRefinementPropertyType type : RefinementTableColumnType.values()) {
			columns.add(type);
		}
		return columns;
	}
	
	/* (non-Javadoc)
	 * @see IRefinementTreeTableModel#getDefaultColumn()
	 */
	public IRefinementPropertyType getDefaultColumn() {
		return RefinementTableColumnType.NAME;
	}
	
	/* (non-Javadoc)
	 * @see AbstractRefinementTreeTableModel#createSourceRefinementRow(IRefinementTableRow, IConfigurationPropertySource)
	 */
	protected IRefinementTableRow createSourceRefinementRow(final IRefinementTableRow parent, final IConfigurationPropertySource source) {
		// Every root row built from the reader is a source row; for roots the parent passed in is
		// null.
		return new SourceRefinementTableRow(parent, source);
	}
}
