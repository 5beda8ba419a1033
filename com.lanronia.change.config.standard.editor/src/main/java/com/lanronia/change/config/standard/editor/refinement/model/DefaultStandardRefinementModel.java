package com.lanronia.change.config.standard.editor.refinement.model;

import com.lanronia.change.config.propertysource.api.internal.IConfigurationPropertySource;
import com.lanronia.change.config.propertysource.readers.ISourceReader;
import com.lanronia.change.config.propertysource.ui.refinements.model.AbstractRefinementTreeTableModel;
import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementPropertyType;
import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTableRow;
import com.lanronia.change.config.standard.editor.model.IStandardModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A refinement tree table model whose columns are the
 * {@link StandardRefinementPropertyType standard refinement property types}.
 *
 */
public class DefaultStandardRefinementModel extends
		AbstractRefinementTreeTableModel {
	
	/**
	 * The standard model.
	 */
	private IStandardModel model = null;

	/**
	 * Creates a new <code>DefaultStandardRefinementModel</code>.
	 * 
	 * @param sourceReader The reader to use to load configuration sources.
	 * @param model the model that contains the standard sources.
	 */
	public DefaultStandardRefinementModel(ISourceReader sourceReader, IStandardModel model) {
		// Precondition: model must not be null. The assert only runs when assertions are enabled.
		super(sourceReader);
		assert model != null;
		this.model = model;
	}

	@Override
	public List<IRefinementPropertyType> getColumnTypes() {
		// A new list is built on each call, in enum declaration order: NAME, SOURCE, OPERATOR,
		// VALUE.
		List<IRefinementPropertyType> types = new ArrayList<IRefinementPropertyType>();
		
		for (IRefinementPropertyType type : StandardRefinementPropertyType.values()) {
			types.add(type);
		}
		
		return types;
	}

	@Override
	public IRefinementPropertyType getDefaultColumn() {
		return StandardRefinementPropertyType.NAME;
	}

	@Override
	protected Set<IRefinementTableRow> createLoadingChild(IRefinementTableRow parentRow) {
		// The parent gets exactly one placeholder child, a StandardLoadingTableRow.
		Set<IRefinementTableRow> rows = new HashSet<IRefinementTableRow>();

		// create loading row
		rows.add(new StandardLoadingTableRow(parentRow));

		return rows;
	}

	@Override
	protected IRefinementTableRow createSourceRefinementRow(IRefinementTableRow parent, 
			IConfigurationPropertySource source) {
		// Source rows share this standard model so that their property rows can look up which
		// standard source each property belongs to.
		return new StandardPropertySourceTableRow(model, parent, source);
	}
	
	@Override
	public void setRefined(IRefinementTableRow row, boolean isRefined) {
		// The base class applies the refinement first. The standard model is then marked dirty.
		super.setRefined(row, isRefined);
		this.model.markDirty();
	}

}
