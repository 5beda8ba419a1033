package com.lanronia.change.config.propertysource.ui.refinements.model;

import com.lanronia.change.config.propertysource.readers.ISourceReader;
import com.lanronia.change.config.propertysource.refinements.IRefinementsHandler;

/** General purpose table row entry to indicate that its children are loading.
 */
public class LoadingRefinementTableRow extends AbstractRefinementTableRow<Object> {

	/** A loading object to refresh refinement row population. */
	public LoadingRefinementTableRow(final IRefinementTableRow parent) {
		super(parent, null);
		// Marked LOADED with an empty child set, so asking for its children returns that empty
		// set. It causes neither an exception nor a populate call.
		this.state = RefinementRowChildState.LOADED;
	}
	
	/* (non-Javadoc)
	 * @see IRefinementTableRow#getName()
	 */
	public String getName() {
		return Messages.LoadingRefinementTableRow_LOADING_LABEL;
	}
	
	/* (non-Javadoc)
	 * @see IRefinementTableRow#getModeledObject()
	 */
	public Object getModeledObject() {
		return null;
	}

	/* (non-Javadoc)
	 * @see IRefinementTableRow#getRowType()
	 */
	public RefinementRowType getRowType() {
		return RefinementRowType.LOADING;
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
		// The placeholder shows the refined state of the row being loaded.
		return getParent().isRefined(handler);
	}
	
	/* (non-Javadoc)
	 * @see IRefinementTableRow#setRefined(IRefinementsHandler, boolean)
	 */
	public void setRefined(final IRefinementsHandler handler, final boolean isRefined) {
	}

	/* (non-Javadoc)
	 * @see IRefinementTableRow#getValue(IRefinementPropertyType)
	 */
	public String getValue(final IRefinementPropertyType type) {
		// Only the name column shows the loading label; every other column is blank.
		if (type == RefinementTableColumnType.NAME) return getName();
		return "";
	}
}
