package com.lanronia.change.config.propertysource.ui.refinements.model;

import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;
import com.lanronia.change.config.propertysource.readers.ISourceReader;

/** A listener for modifications to a {@link IRefinementTreeTableModel}.
 * An instance of this model should be registered with a instance of the model if it will modify
 * UI components when the model is modified.
 * @see IRefinementTreeTableModel
 */
public interface IRefinementTreeTableModelListener {
	/** Called when the source reader has changed. */
	public void sourceReaderChanged(final IRefinementTreeTableModel model, final ISourceReader oldReader, final ISourceReader newReader);
	
	/** Called when the refinement result template has changed. */
	public void refinementTemplateChanged(final IRefinementTreeTableModel model, final RefinementTemplate oldTemplate, final RefinementTemplate newTemplate);
	
	/** Called when a row's data has changed.
	 * @param row The row that has changed.
	 */
	public void rowDataChanged(final IRefinementTreeTableModel model, final IRefinementTableRow row);
	
	/** Called when the refinements have been changed on this model. */
	public void refinementStateChanged(final IRefinementTreeTableModel model, final RefinementTemplate template);
}
