package com.lanronia.change.masker.ui.utils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * A combo box that tells its expand listeners when the user is about to open its list (a mouse
 * press on it, or Alt+Down), so that the items can be loaded just before they are shown, and
 * whose text can be closed to typing.
 */
public class CustomComboBox extends Combo {

	/** whether the user may type into the text of the combo */
	private boolean editable = true;

	public CustomComboBox(Composite parent, int style) {
		super(parent, style);
		Listener expander = new Listener() {
			@Override
			public void handleEvent(Event event) {
				if (event.type == SWT.MouseDown
						|| (event.type == SWT.KeyDown && event.keyCode == SWT.ARROW_DOWN && (event.stateMask & SWT.ALT) != 0)) {
					Event expand = new Event();
					expand.widget = CustomComboBox.this;
					expand.time = event.time;
					notifyListeners(SWT.Expand, expand);
				}
			}
		};
		addListener(SWT.MouseDown, expander);
		addListener(SWT.KeyDown, expander);
		addListener(SWT.Verify, new Listener() {
			@Override
			public void handleEvent(Event event) {
				// only typing is refused: items chosen from the list and setText still go in
				if (!editable && event.keyCode != 0) {
					event.doit = false;
				}
			}
		});
	}

	/**
	 * @param editable whether the user may type into the text of the combo
	 */
	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	/**
	 * @param listener called with an SWT.Expand event before the list of the combo opens
	 */
	public void addExpandListener(Listener listener) {
		addListener(SWT.Expand, listener);
	}

	@Override
	protected void checkSubclass() {
		// this subclass only adds the expand notification
	}
}
