package com.lanronia.change.config.standard.editor.refinement.model;

import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.internal.IConfigurationPropertySource;
import com.lanronia.change.config.propertysource.ui.edit.model.IEditableRowStateManager;
import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementPropertyType;
import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTableRow;
import com.lanronia.change.config.propertysource.ui.refinements.model.SourceRefinementTableRow;
import com.lanronia.change.config.standard.editor.model.IStandardModel;

/**
 * An {@link IRefinementTableRow} implementation that represents a
 * configuration property source and creates {@link StandardPropertyTableRow}
 * children for its properties.
 *
 */
public class StandardPropertySourceTableRow extends
		SourceRefinementTableRow {

	/**
	 * The standard model.
	 */
	private IStandardModel model = null;
	
	/**
	 * The manager for this row.
	 */
	private IEditableRowStateManager manager = null;

	/*
	 * (non-Javadoc)
	 * @see com.lanronia.change.config.propertysource.ui.refinements.model.SourceRefinementTableRow#createPropertyTableRow(com.lanronia.change.config.propertysource.api.IConfigurationProperty)
	 */
	@Override
	protected IRefinementTableRow createPropertyTableRow(IConfigurationProperty property) {
		// Each property row gets this row's manager. The manager is null until init has run, and
		// rows built before then send no state notifications.
		IRefinementTableRow row = new StandardPropertyTableRow(model, this, property);
		row.init(manager);
		return row;
	}

	/*
	 * (non-Javadoc)
	 * @see com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTableRow#getValue(com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementPropertyType)
	 */
	@Override
	public String getValue(IRefinementPropertyType type) {
		// A source row shows only its name. Every other column is an empty string, never null.
		if (type == StandardRefinementPropertyType.NAME) {
			return getName();
		}
		return "";
	}

	/**
	 * Creates a new <code>StandardPropertySourceTableRow</code>.
	 * 
	 * @param model the standard model.
	 * @param parent the parent of this table row or <code>null</code> if this
	 * 		table row is the root.
	 * @param source the {@link IConfigurationPropertySource} associated with this row.
	 */
	public StandardPropertySourceTableRow(IStandardModel model, IRefinementTableRow parent, IConfigurationPropertySource source) {
		// parent may be null for the root row. model must not be null.
		super(parent, source);
		assert model != null;
		this.model = model;
	}

	@Override
	public void init(IEditableRowStateManager manager) {
		// The stored manager is handed to each property row created afterwards.
		this.manager = manager;
	}
}
