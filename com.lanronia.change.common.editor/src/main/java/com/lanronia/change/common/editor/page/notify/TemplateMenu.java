/*
 * Key listener that opens a template-insertion menu for a text field on Ctrl+Space. It passes the
 * field, a padding flag (true by default) and an optional property list (null by default) to a
 * TemplateMenuService that builds and shows the menu.
 */
package com.lanronia.change.common.editor.page.notify;

import com.lanronia.change.common.editor.page.item.TemplateMenuService;
import com.lanronia.change.notifications.api.NotificationPropertyEnum;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Text;

public class TemplateMenu extends KeyAdapter {

	private TemplateMenuService menuService;

	public TemplateMenu(Text textField) {
		this(textField, true, null);
	}

	public TemplateMenu(Text textField, boolean doPadding) {
		this(textField, doPadding, null);
	}

	public TemplateMenu(Text textField, boolean doPadding, List<NotificationPropertyEnum> specificProperties) {
		menuService = new TemplateMenuService(textField, doPadding, specificProperties);
	}

	public void keyPressed(KeyEvent e) {
		// The bitwise test still fires when other modifiers are held with Ctrl; only the Space key
		// code triggers it.
		if ((e.stateMask & SWT.CTRL) != 0 && e.keyCode == SWT.SPACE) {
			menuService.showMenuAddition();
		}
	}
}
