/*
 * Bold image hyperlink on a white background that is underlined only while the pointer is over it,
 * with black text when enabled and gray when disabled.
 */
package com.lanronia.change.common.startdialog;

import com.lanronia.change.common.ui.CommonFontRegistry;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

public class WelcomeHyperlink extends ImageHyperlink {

	public WelcomeHyperlink(Composite parent, int style) {
		super(parent, style);
		setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		setUnderlined(false);
		// The bold font comes from CommonFontRegistry and is not disposed by this widget.
		setFont(CommonFontRegistry.getBoldFont(getFont()));
		addHyperlinkListener(new UnderlineHoverListener());
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Sets the colour after the state change so the text reflects the new enabled flag.
		if (enabled) {
			setForeground(getDisplay().getSystemColor(SWT.COLOR_BLACK));
		} else {
			setForeground(getDisplay().getSystemColor(SWT.COLOR_GRAY));
		}
	}

	/**
	 * Only toggles the underline on enter and exit; activation does nothing here, so clicks must
	 * be handled by other listeners.
	 */
	private class UnderlineHoverListener implements IHyperlinkListener {

		public void linkActivated(HyperlinkEvent e) { }

		public void linkEntered(HyperlinkEvent e) {
			((ImageHyperlink) e.getSource()).setUnderlined(true);
		}

		public void linkExited(HyperlinkEvent e) {
			((ImageHyperlink) e.getSource()).setUnderlined(false);
		}
	}
}
