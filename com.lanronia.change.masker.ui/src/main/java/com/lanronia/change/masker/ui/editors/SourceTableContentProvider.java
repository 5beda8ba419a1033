/*
 * Supplies the rows of the published-tables viewer from a Vector of PublishedTableInfo given as
 * viewer input, returning them in input order as an array. When the parent page reports
 * show-masked-only, unmasked entries are dropped; the flag is read on every call, so a viewer
 * refresh reapplies it.
 */
package com.lanronia.change.masker.ui.editors;

import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedTableInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Provides content for the published tables table.
 *
 */
public class SourceTableContentProvider implements IStructuredContentProvider
{
	/** Model being viewed in the table*/
	private PublishedDataSource model = null;
	
	/**
	 * Parent editor page
	 */
	private PublishTablePage editorPage = null;
	
	/**
	 * Constructor
	 * @param aModel Published Datasource
	 * @param aEditorPage Parent editor page
	 */
	public SourceTableContentProvider(PublishedDataSource aModel, PublishTablePage aEditorPage)
	{
		// Checked only when the JVM runs with assertions enabled.
		assert(aModel != null);
		this.model = aModel;
		this.editorPage = aEditorPage;
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public Object[] getElements(Object inputElement) {
		
		 if(inputElement != null && (inputElement instanceof Vector)){
			 Collection<?> sources = (Vector<?>)inputElement;
			 ArrayList<PublishedTableInfo> retArr = new ArrayList<PublishedTableInfo>();
			 
			 Iterator<?> iterSrc = sources.iterator();
			 PublishedTableInfo info;
			 while(iterSrc.hasNext()){
				 info = (PublishedTableInfo)iterSrc.next();
				 // Example: input [A masked, B unmasked] gives [A] with the flag on and [A, B]
				 // with it off.
				 if(editorPage.isShowMaskedOnly()){
					 if(info.isMasked())
						 retArr.add(info);
				 }
				 else{
					 retArr.add(info);
				 }
			 }

			  return retArr.toArray();
		 }
		 
		 // Null or non-Vector input gives an empty array.
		 return new Object[]{};
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void dispose() {
		this.model = null;
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Nothing to do here.
	}

}
