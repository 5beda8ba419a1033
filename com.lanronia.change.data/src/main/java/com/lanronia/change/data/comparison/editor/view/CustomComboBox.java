package com.lanronia.change.data.comparison.editor.view;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * A combo box that tells its expand listeners when the user opens its list (a click on its arrow
 * or text), so that the items can be filled when they are first needed, and whose list can be
 * opened from the program.
 */
public class CustomComboBox extends CCombo {

	private final List<Listener> expandListeners = new ArrayList<Listener>();

	public CustomComboBox(Composite parent, int style) {
		super(parent, style);
		Listener opening = new Listener() {
			public void handleEvent(Event event) {
				fireExpand();
			}
		};
		// CCombo hands the clicks on its text and arrow on to its own listeners
		addListener(SWT.MouseDown, opening);
	}

	/**
	 * @param listener told (with an SWT.Expand event) when the user opens the list
	 */
	public void addExpandListener(Listener listener) {
		expandListeners.add(listener);
	}

	/**
	 * Opens or closes the list; the expand listeners are not told.
	 */
	public void dropDown(boolean drop) {
		if (!isDisposed()) {
			setListVisible(drop);
		}
	}

	/**
	 * CCombo refuses subclasses outside SWT; this one only adds listeners and opens the list
	 * through CCombo's own API.
	 */
	@Override
	protected void checkSubclass() {
	}

	private void fireExpand() {
		if (!isEnabled()) {
			return;
		}
		Event event = new Event();
		event.type = SWT.Expand;
		event.widget = this;
		for (Listener listener : new ArrayList<Listener>(expandListeners)) {
			listener.handleEvent(event);
		}
	}
}
