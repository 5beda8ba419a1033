package com.lanronia.change.common.editor.internal.util;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

/**
 * This class is used for utility methods that are useful for different classes
 * and packages within the change framework. 
 * <p>
 * NOTE: Do NOT provide any clients with access to this class.
 * <p>
 * This class is final, and shouldn't be extended or instantiated.
 *
 */
public final class ChangeEditorUtil {
	

	/**
	 * Shared by all callers and every display. It is created lazily and never disposed in this
	 * class.
	 */
	private static Font titleFont = null;
	
	private ChangeEditorUtil() {
		
	}


	/**
	 * Creates a link for the given shell, parent, toolkit, text, and image.
	 * Automatically has a default listener which opens an information message
	 * dialog.
	 * 
	 * @param shell
	 *            the current shell
	 * @param parent
	 *            the parent Composite
	 * @param toolkit
	 *            the toolkit in use
	 * @param text
	 *            the text to display in the link.
	 * @param image
	 *            the image to use with the link
	 * @return the link
	 */
	public static ImageHyperlink createLink(final Shell shell, Composite parent, FormToolkit toolkit, final String text, Image image) {
		return createLink(shell, parent, toolkit, text, image, true);
	}


	/**
	 * Creates a link for the given shell, parent, toolkit, text, and image.
	 * 
	 * @param shell
	 *            the current shell
	 * @param parent
	 *            the parent Composite
	 * @param toolkit
	 *            the toolkit in use
	 * @param text
	 *            the text to display in the link.
	 * @param image
	 *            the image to use with the link
	 * @param addDefaultListener true if the link should fire a default information message dialog
	 *  when activated and false if no listener should be added.
	 * @return the link
	 */
	public static ImageHyperlink createLink(final Shell shell, Composite parent, FormToolkit toolkit, final String text, Image image, boolean addDefaultListener) {
		// SWT.WRAP lets long link text wrap within the parent's width.
		ImageHyperlink link = toolkit.createImageHyperlink(parent, SWT.WRAP);
		link.setText(text);
		link.setImage(image);
		if (addDefaultListener) {
			link.addHyperlinkListener(new HyperlinkAdapter() {
				public void linkActivated(HyperlinkEvent e) {
					// The dialog title is the link text, and the body appends " pressed", so a
					// link reading "Save" shows "Save pressed".
					MessageDialog.openInformation(shell, text, text + " pressed");
				}
			});
		}
		return link;
	}

	
	/**
	 * Creates a label for the image and a label for the text.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param toolkit
	 *            the toolkit
	 * @param text
	 *            the text for the label
	 * @param image
	 *            the image for the label
	 * @param font
	 *            the font used to display the text.
	 */
	public static void createImagedLabel(Composite parent, FormToolkit toolkit,
			String text, Image image, Font font) {
		Composite composite = toolkit.createComposite(parent);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		// Two columns of unequal width keep the image and the text side by side on one row.
		composite.setLayout(new GridLayout(2, false));

		// The image label is created first so that it fills the left column.
		Label imageLabel = toolkit.createLabel(composite, "");
		imageLabel.setImage(image);
		Label label = toolkit.createLabel(composite, text);
		label.setFont(font);
		label.setForeground(Display.getDefault().getSystemColor(
				SWT.COLOR_DARK_GRAY));
	}

	/**
	 * Creates a Label with an empty string as its value for the purpose of taking up space in a layout.
	 *
	 * @param toolkit the toolkit in use
	 * @param parent the parent composite
	 * @return the label.
	 */
	public static Label createSpacer(FormToolkit toolkit, Composite parent) {
		return toolkit.createLabel(parent, "");
	}


	/**
	 * Creates (or reuses) a title font that is appropriate for the given <code>display</code>
	 * 
	 * @param display the display used.
	 * @return the appropriate title font.
	 */
	public static Font createTitleFont(Display display) {
		
		// The font is rebuilt only after disposal, using the display passed at that time. Until
		// then, callers on any other display get the font made for the first display.
		if (titleFont == null || titleFont.isDisposed()) {
			titleFont = new Font(display, "SectionTitleFont", 13, SWT.BOLD);
		}

		return titleFont;

	}

}
