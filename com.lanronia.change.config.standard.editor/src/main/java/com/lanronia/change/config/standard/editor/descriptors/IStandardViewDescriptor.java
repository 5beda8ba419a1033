package com.lanronia.change.config.standard.editor.descriptors;

import com.lanronia.change.config.standard.editor.EditorSourceLink;
import com.lanronia.change.config.standard.editor.IStandardViewerContribution;
import com.lanronia.change.config.standard.editor.model.IStandardSource;

import java.util.List;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.forms.editor.IFormPage;

/**
 * The View Model for a standards editor.  The view model
 * provides all of the items required to construct a 
 * configuration standard editor.
 * 
 *
 */
public interface IStandardViewDescriptor {

	/**
	 * Return a collection of page contributions
	 * 
	 * @return List<IFormPage>
	 */
	public List<IFormPage> getPageContributions();

	/**
	 * Return an icon for the standard model object.
	 * 
	 * @param source
	 * 		The model object to find an icon for
	 * 
	 * @return
	 * 		~null~ if one cannot be found.
	 */
	public Image getIcon(IStandardSource source);

	/**
	 * Return a specific viewer contribution
	 * 
	 * @return IStandardViewerContribution
	 */
	public IStandardViewerContribution getViewerContribution();

	/**
	 * Return a collection of source links that will be rendered by the 
	 * standard editor when adding a source
	 * 
	 * @return List<EditorSourceLink>
	 */
	public List<EditorSourceLink> getSourceLinks();
}
