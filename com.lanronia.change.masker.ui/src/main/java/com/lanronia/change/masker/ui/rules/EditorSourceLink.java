package com.lanronia.change.masker.ui.rules;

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
 * A general model for providing editors with entry points to the item selection
 * wizard. Each selection link supports only one selection flow.
 */
public class EditorSourceLink {
	/**
	 * Event for sending notification of item selection request.
	 */
	public class ItemSelectionEventData extends Event {
		private IEditorItemSelector eventSelector;

		/**
		 * @param selector
		 *            the selector that handles the request
		 */
		public ItemSelectionEventData(IEditorItemSelector selector) {
			super();
			eventSelector = selector;
		}

		/**
		 * @return the selector
		 */
		public IEditorItemSelector getSelector() {
			return eventSelector;
		}
	}

	private IEditorItemSelector selector = null;
	private String name;
	private Image icon;
	private ImageDescriptor descr;
	private ImageHyperlink link = null;

	/**
	 * @param selector
	 * @param name
	 *            name of link for user.
	 * @param descr
	 */
	public EditorSourceLink(IEditorItemSelector selector, String name,
			ImageDescriptor descr) {
		super();
		this.selector = selector;
		this.name = name;
		this.descr = descr;
	}

	/**
	 * Enable or disable the underlying link
	 * 
	 * @param value
	 */
	public void setEnable(boolean value) {
		// Requires createContent to have run, since the link is created only there.
		link.setEnabled(value);
	}

	/**
	 * 
	 * @param parent
	 * @param toolkit
	 * @param action
	 *            action run when the link is activated
	 * @return the link control
	 */
	public Composite createContent(Composite parent, FormToolkit toolkit,
			final Action action) {

		// The link is created once. Later calls return the same control and ignore the new parent,
		// toolkit and action.
		if (link == null) {
			// The image is made from the descriptor only once, and dispose releases it.
			if (descr != null && icon == null) {
				icon = descr.createImage();
			}
			
			link = toolkit.createImageHyperlink(parent, SWT.NONE);
			link.setImage(icon);
			link.setText(Messages.bind(Messages.EditorSourceLink_LINKLABEL,
					name));

			// The selector travels inside the event, so the action can tell which selection flow
			// was requested.
			link.addHyperlinkListener(new HyperlinkAdapter() {
				@Override
				public void linkActivated(HyperlinkEvent e) {
					// create notification
					action.runWithEvent(new ItemSelectionEventData(selector));
				}
			});
		}

		return link;
	}

	public void dispose() {
		// The link's image is the one this class created from descr, so freeing it here is this
		// object's duty.
		if (link != null && link.getImage() != null) {
			link.getImage().dispose();
		}
	}
}
