/*
 * Form editor that holds one OtherDataSource model and shows it on a single OtherDatasourcePage.
 * init builds the model either from the data sources read from a workspace file or from the model
 * carried by an OtherDataSourceEditorInput. The page later reads the model through
 * getDataSourceModel and changes its list in place. Dirty state is read from the model's own flag,
 * and doSave passes the model to MaskerUtils without using the progress monitor.
 */
package com.lanronia.change.masker.ui.editors;

import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerFactory;
import com.lanronia.change.dt.emf.model.shared.dt.masker.OtherDataSource;
import com.lanronia.change.masker.ui.utils.MaskerUtils;
import com.lanronia.dt.console.communication.accessor.PropertyGroupAccessor;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.ISaveablePart2;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.part.FileEditorInput;

public class OtherDatasourceEditor extends FormEditor implements ISaveablePart2
{
    public static final String EDITOR_ID = "com.lanronia.change.masker.ui.editors.otherDatasourceEditor"; //$NON-NLS-1$
	
	protected static final Logger LOG = Logger.getLogger(OtherDatasourceEditor.class);
	public static final String FILE_NAME = "OtherSources.odo"; //$NON-NLS-1$
	
	private OtherDataSource model = null;
	
	@SuppressWarnings("unused")
	private static PropertyGroupAccessor mPropGrpAcc = new PropertyGroupAccessor();

	/** 
	 * Constructor of the class.
	 */
	public OtherDatasourceEditor()
	{
		super();
	}

	/** 
	 * @see org.eclipse.ui.forms.editor.FormEditor#dispose()
	 */
	@Override
	public void dispose()
	{
		super.dispose();
	}

	/** 
	 * @see org.eclipse.ui.forms.editor.FormEditor#doSave(org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	public void doSave(IProgressMonitor monitor)
	{
		MaskerUtils.saveOtherDataSource(model);
	}

	/** 
	 * @see org.eclipse.ui.forms.editor.FormEditor#doSaveAs()
	 */
	@Override
	public void doSaveAs()
	{
	}

	public void gotoMarker(IMarker marker)
	{
		// Only one page is added, so index 0 is that page; it is made active before the marker is
		// forwarded to it.
		setActivePage(0);
		IDE.gotoMarker(getEditor(0), marker);
	}

	/**
	 * Builds the model either from the data sources stored in a file input
	 * or from the model carried by an <code>OtherDataSourceEditorInput</code>.
	 */
	@Override
	public void init(IEditorSite site, IEditorInput editorInput) throws PartInitException
	{
		super.init(site, editorInput);
		
		if (editorInput instanceof FileEditorInput)
		{
			IFile file = ((FileEditorInput) editorInput).getFile();
			// A fresh model is created for file input, so a null or empty list from the file still
			// leaves the page a model, just with no sources.
			model = MaskerFactory.eINSTANCE.createOtherDataSource();
			EList<IDataSource> dataSources = MaskerUtils.getOtherDataSources(file);
			
			if (dataSources != null && dataSources.size() > 0)
			{
				model.getDataSources().addAll(dataSources);
			}
			
			// For file input the tab title is the file name rather than a model name.
			this.setPartName(file.getName());
		}
		else if (editorInput instanceof OtherDataSourceEditorInput)
		{
			// The model is whatever the input carries, and the tab title is taken from that
			// model's name.
			model = (OtherDataSource)((OtherDataSourceEditorInput)editorInput).getAdapter(OtherDataSource.class);
			setPartName((model).getName());
		}
	}

	/**
	 * @see org.eclipse.ui.forms.editor.FormEditor#isSaveAsAllowed()
	 */
	@Override
	public boolean isSaveAsAllowed()
	{
		// Save As is not offered, so the empty doSaveAs is not reached through the normal save
		// commands.
		return false;
	}

	@Override
	protected void addPages()
	{
		try
		{
			addPage(new OtherDatasourcePage(this));
		}
		catch (PartInitException e)
		{
			// If the page cannot be built the error is only logged and the editor opens without
			// it.
			LOG.error(e);
		}
	}
	
	/** 
	 * Get the other data source model for this editor
	 * 
	 * @return
	 */
	public OtherDataSource getDataSourceModel()
	{
		return model;
	}

	/**
	 * @see org.eclipse.ui.ISaveablePart2#promptToSaveOnClose()
	 */
	public int promptToSaveOnClose()
	{
		// DEFAULT leaves the decision on whether to prompt when closing to the workbench's normal
		// save handling.
		return ISaveablePart2.DEFAULT;
	}

	/**
	 * @see org.eclipse.ui.forms.editor.FormEditor#isDirty()
	 */
	@Override
	public boolean isDirty()
	{
		// With no model, as for an input of neither kind init handles, the editor never reports
		// unsaved changes.
		if (model != null)
		{
			return model.isDirty();
		}
		
		return false;
	}	
	
}
