package com.lanronia.change.config.standard.editor.view;

import com.lanronia.change.config.propertysource.ui.edit.view.IEditablePropertyViewerDescriptor;
import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTableRow;
import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTreeTableModel;
import com.lanronia.change.config.propertysource.ui.refinements.model.RefinementRowChildState;
import com.lanronia.change.config.propertysource.ui.view.PropertyViewer;
import com.lanronia.change.config.standard.editor.model.IStandardModel;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Add a special RowListener which turns on and off the standard modifiable state as a child begins to be built up.
 * 
 */
public class StandardPropertyViewer extends PropertyViewer
{
	/**
	 * This is used on every row state change, so it must not be null.
	 */
	private IStandardModel standardModel = null;
	
	/**
	 * Creates a new StandardPropertyViewer.
	 * @param parent parent Composite this viewer will create widgets into
	 * @param toolkit toolkit to use for creating widgets
	 * @param model model this viewer will use as input
	 * @param descriptor descriptor used for customizing this viewer
	 * @param standardModel standardModel used to disable/enable modification
	 */
	public StandardPropertyViewer(Composite parent, FormToolkit toolkit, IRefinementTreeTableModel model, IEditablePropertyViewerDescriptor descriptor, IStandardModel standardModel)
	{
		super(parent, toolkit, model, descriptor);
		this.standardModel = standardModel;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.config.propertysource.ui.view.PropertyViewer#rowDataChanged(com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTreeTableModel, com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTableRow)
	 */
	@Override
	public void rowDataChanged(final IRefinementTreeTableModel model, final IRefinementTableRow row)
	{
		// These are independent checks on the same state, and states not listed leave
		// modifiability unchanged. LOADING disables modification on the calling thread.
		if (row.getRowChildState() == RefinementRowChildState.LOADING)
		{
			standardModel.setModifiable(false);
		}
		if (row.getRowChildState() == RefinementRowChildState.LOAD_FAILED)
		{
			// syncExec blocks the caller until the UI thread has run this.
			Display.getDefault().syncExec(new Runnable()
			{
				public void run()
				{	
					standardModel.setModifiable(true);
				}
			});
		}
		if (row.getRowChildState() == RefinementRowChildState.LOADED)
		{
			Display.getDefault().syncExec(new Runnable()
			{
				public void run()
				{
					// The finally makes the standard modifiable again even if refreshing throws,
					// so a failed refresh cannot leave it locked after LOADING.
					try
					{				
						viewer.refresh(row);
						// The row is refreshed before its refinements, which are passed the row's
						// current refined state.
						refreshRefinements(row, model.isRefined(row));
					}
					finally
					{
						standardModel.setModifiable(true);
					}
				}
			});
		}
	}
}
