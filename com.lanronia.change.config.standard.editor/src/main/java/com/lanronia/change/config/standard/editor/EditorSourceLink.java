package com.lanronia.change.config.standard.editor;

import com.lanronia.change.common.ui.sourceselection.IEditorItemSelector;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

/**
 * 
 * Name:  EditorSourceLink
 *
 */
public class EditorSourceLink  {

    /** The name. */
    private String              name     = null;

    /** The icon. */
    private Image               icon     = null;

    /** The image descriptor. */
    private ImageDescriptor     descr    = null;

    /** The link. */
    private ImageHyperlink      link     = null;

    /** The selector. */
    private IEditorItemSelector selector = null;

    /**
     * The Constructor.
     * 
     * @param selector
     *            IEditorItemSelector the selector
     * @param name
     *            String name
     * @param descr
     *            ImageDescriptor descriptor
     */
    public EditorSourceLink(IEditorItemSelector selector, String name,
            ImageDescriptor descr) {
        this.selector = selector;
        this.name = name;
        this.descr = descr;
    }

    /**
     * Sets the enable.
     * 
     * @param value
     *            boolean value
     */
    public void setEnable(boolean value) {
        // Call createContent first, because it creates the link.
        link.setEnabled(value);
    }

    /**
     * Creates the content.
     * 
     * @param parent
     *            Composite parent
     * @param toolkit
     *            FormToolkit toolkit
     * @param action
     *            Action run when the link is activated
     * 
     * @return Composite the composite
     */
    public Composite createContent(Composite parent, FormToolkit toolkit,
    		final Action action) {
        // The link and its image are created once. Later calls return the same link and ignore the
        // new parent, toolkit and action.
        if (link == null) {
            if (descr != null) {
                if (icon == null) {
                    icon = descr.createImage();
                }
            }
            // The image is null when no descriptor was given.
            link = toolkit.createImageHyperlink(parent, SWT.NULL);
            link.setImage(icon);
            link.setText(Messages.bind(Messages.EditorSourceLink_LINKLABEL, name));
            link.addHyperlinkListener(new HyperlinkAdapter() {
                public void linkActivated(HyperlinkEvent e) {
                    action.runWithEvent(new ItemSelectionEventData(selector));
                }
            });
        }
        return link;
    }
    
    /**
     * Disposes only the image made from the descriptor, and only if the link was created. The link
     * widget itself is not disposed here.
     */
    public void dispose() {
        if (link != null) {
            if (link.getImage() != null) {
                link.getImage().dispose();
            }
        }
    }
    
    /**
     * Carries the selector to the action run from the link, so the action knows which source kind
     * was chosen.
     */
    public class ItemSelectionEventData extends Event {
    	
    	private IEditorItemSelector eventSelector;
    	
    	public ItemSelectionEventData(IEditorItemSelector selector) {
    		super();
    		this.eventSelector = selector;
    	}

	    /**
	     * Returns the Selector. 
	     * @return the eventSelector
	     */
	    public IEditorItemSelector getSelector() {
	        return eventSelector;
	    }
    	
    }

}
