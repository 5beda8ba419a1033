package com.lanronia.change.common.editor.page.item;

import com.lanronia.change.common.editor.internal.util.ChangeEditorUtil;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.ui.sourceselection.IEditorItemSelector;

import java.text.MessageFormat;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

/**
 * This class is responsible for creating a hyperlink to invoke the appropriate IEditorItemSelector
 * for an item type.
 *
 */
public class EditorSourceLink {

	private IEditorItemSelector selector = null;
	private String name = null;
	private Image icon = null;
	private ImageDescriptor descr = null;
	private ImageHyperlink link = null;
	private ChangeJobItem<?> currentItem = null;

	/**
	 * Constructor.
	 *
	 * @param selector {@link IEditorItemSelector} to selector item
	 * @param name name of link
	 * @param descr descriptor of the link icon
	 */
	public EditorSourceLink(IEditorItemSelector selector, String name,
								ImageDescriptor descr) {
		this.selector = selector;
		this.name = name;
		this.descr = descr;
	}

	/**
	 * Creates the {@link Composite} for the link.
	 *
	 * @param shell parent shell
	 * @param parent parent composite
	 * @param toolkit toolkit used to create form widgets
	 * @param action action to invoke when link is activated
	 * @param currentInput current item, used to choose the link text
	 * @param countType whether one or many items can be chosen
	 *
	 * @return {@link ImageHyperlink}
	 */
	public Composite createContent(final Shell shell, Composite parent, FormToolkit toolkit,
									final Action action, final ChangeJobItem<?> currentInput,
									final EnumChangeJobItemCount countType) {
		// The widget, icon and listener are created only on the first call; later calls reuse the
		// same link and only refresh its text.
		if (link == null) {
			//Lazy load image
			if (descr != null && icon == null) {
				// The image is made from the descriptor at most once, and dispose releases it
				// through the link.
				icon = descr.createImage();
			}

			//Create image hyperlink
			link = ChangeEditorUtil.createLink(shell, parent, toolkit, name, icon, false);
			// The selector travels inside the event, so the shared action can tell which link
			// fired it.
			link.addHyperlinkListener(new HyperlinkAdapter() {
				@Override
				public void linkActivated(HyperlinkEvent event) {
					//Pass this object on to the action object
					//so it can retrieve the selector when it's run
					action.runWithEvent(new ItemSelectionEventData(selector));
				}
			});
		}

		//Set link text
		inputChanged(currentInput, countType);

		return link;
	}

	/**
	 * Updates the current item and the link text.
	 *
	 * @param newInput the new current item
	 * @param countType whether one or many items can be chosen
	 */
	public void inputChanged(ChangeJobItem<?> newInput, EnumChangeJobItemCount countType) {
		currentItem = newInput;
		// Requires createContent to have run first; before that link is null and this throws.
		link.setText(getLinkName(countType));
	}

	/**
	 * Disposes the link image.
	 */
	public void dispose() {
		// Only the image is released here; the link widget itself is not disposed.
		if (link != null && link.getImage() != null) {
			link.getImage().dispose();
		}
	}

	//Retrieve localized link name
	private String getLinkName(EnumChangeJobItemCount type) {
		String text = null;
		// A null count type throws here; for MANY the current item has no effect on the text.
		switch (type) {
		case ONE:
			//Offer to change the item if the current one is of a supported type,
			//otherwise offer to select one
			if (isInputSupported()) {
				text = MessageFormat.format(Messages.EditorSourceLink_ChangeX, name);
			} else {
				text = MessageFormat.format(Messages.EditorSourceLink_SelectX, name);
			}
			break;
		case MANY:
			text = MessageFormat.format(Messages.EditorSourceLink_AddX, name);
			break;
		default:
		}

		return text;
	}

	private boolean isInputSupported() {
		// True when the current item supports at least one type this selector handles; false for a
		// null item or an empty type list.
		for (Object currentObject : selector.getSupportedTypes()) {
			if (currentItem != null
					&& currentItem.getSupportedTypes().contains(currentObject)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Event data to be passed from the link to the action when the link is clicked.
	 */
	public class ItemSelectionEventData extends Event {
		/**
		 * Extends the SWT Event so it can be passed through Action.runWithEvent.
		 */
		private IEditorItemSelector eventSelector = null;

		public ItemSelectionEventData(IEditorItemSelector selector) {
			eventSelector = selector;
		}

		public IEditorItemSelector getSelector() {
			return eventSelector;
		}
	}
}
