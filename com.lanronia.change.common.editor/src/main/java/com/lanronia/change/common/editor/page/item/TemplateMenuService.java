package com.lanronia.change.common.editor.page.item;

import com.lanronia.change.notifications.api.NotificationPropertyEnum;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Text;

/**
 * A class that generates a menu with a list of templated elements that can be
 * added to a text field.
 */
public class TemplateMenuService {
	private boolean doPadding;
	private Text textField;
	private ArrayList<NotificationPropertyEnum> specificProperties;
	private Control control;

	/**
	 * Constructor
	 * 
	 * @param textField
	 *            The text field to add the menu items to
	 */
	public TemplateMenuService(Text textField) {
		this(textField, true, null);
	}

	/**
	 * Constructor
	 * 
	 * @param textField
	 *            The text field to add the menu items to
	 * @param doPadding
	 *            True to auto pad the items being added
	 * @param properties
	 *            A list of notification properties that are specific to this
	 *            menu service
	 */
	public TemplateMenuService(Text textField, boolean doPadding, List<NotificationPropertyEnum> properties) {
		this.textField = textField;
		this.doPadding = doPadding;
		// The caller's list is copied into a new list. A null or empty list means all enum values,
		// in declaration order.
		this.specificProperties = new ArrayList<NotificationPropertyEnum>();

		if (properties == null || properties.isEmpty()) {
			for (NotificationPropertyEnum e : NotificationPropertyEnum.values())
				specificProperties.add(e);
		} else {
			this.specificProperties.addAll(properties);
		}
	}

	/**
	 * Set the control that is used to determine the location of the menu
	 * 
	 * @param control
	 *            The control to align with
	 */
	public void setControlToAlign(Control control) {
		this.control = control;
	}

	/**
	 * Show the menu addition drop down
	 */
	public void showMenuAddition() {
		if (textField == null || textField.isDisposed())
			return;

		// A new pop-up menu is built on every call and disposed once it closes.
		final Menu menu = new Menu(Display.getDefault().getActiveShell(), SWT.POP_UP);
		SelectionListener adapter = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The inserted text is the item's label, which is the property tag set below.
				MenuItem sourceItem = (MenuItem) e.getSource();
				String toInsert = sourceItem.getText();

				String currentText = textField.getText();
				String newText = null;
				// Three cases: caret at start, caret at or past the end, or a split in the middle.
				// Example with padding, text "abc", caret 1, tag "X": prefix "a " plus "X" plus
				// suffix " bc" gives "a X bc".
				int cursor = textField.getCaretPosition();
				if (cursor == 0) {
					currentText = padWithSpace(currentText, true);
					newText = toInsert + currentText;
				} else if (cursor >= currentText.length()) {
					currentText = padWithSpace(currentText, false);
					newText = currentText + toInsert;
				} else {
					String prefix = currentText.substring(0, cursor);
					String suffix = currentText.substring(cursor);
					prefix = padWithSpace(prefix, false);
					suffix = padWithSpace(suffix, true);
					newText = prefix + toInsert + suffix;
				}

				// The whole field is replaced with the combined text rather than inserting at the
				// caret.
				textField.setText("");
				textField.append(newText);
			}
		};

		for (NotificationPropertyEnum p : specificProperties) {
			MenuItem item = new MenuItem(menu, SWT.PUSH);
			item.setText(p.getTag());
			item.addSelectionListener(adapter);
		}

		int x = 0;
		int y = 0;
		if (control != null) {
			// The menu opens at the control's bottom-left corner in display coordinates. Without a
			// control it opens at the mouse pointer.
			Point p = control.toDisplay(new Point(0, 0));
			x = p.x;
			y = p.y + control.getBounds().height;
		} else {
			x = Display.getDefault().getCursorLocation().x;
			y = Display.getDefault().getCursorLocation().y;
		}

		menu.setLocation(x, y);
		menu.setVisible(true);

		// Loop until the menu has been closed
		while (!menu.isDisposed() && menu.isVisible()) {
			if (!Display.getDefault().readAndDispatch())
				Display.getDefault().sleep();
		}

		menu.dispose();

	}

	/**
	 * Pad a string with a space either before or after the string
	 * 
	 * @param string
	 *            The string to pad
	 * @param before
	 *            True to pad before and false to pad after
	 * @return String
	 */
	private String padWithSpace(String string, boolean before) {
		// At most one space is added, and only to a non-empty string that does not already start
		// or end with a space there. With padding off, or for an empty string, the input is
		// returned unchanged.
		if (doPadding) {
			int len = string.length();
			String ws = " ";
			if (before && (len > 0) && string.charAt(0) != ' ')
				return ws + string;
			if (!before && (len > 0) && string.charAt(len - 1) != ' ')
				return string + ws;
		}

		return string;
	}
}
