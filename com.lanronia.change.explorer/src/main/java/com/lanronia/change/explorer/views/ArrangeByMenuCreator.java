/*
 * Supplies a drop-down menu for a JFace action from one MenuManager built in the constructor with
 * a localized label; callers fill it through getMenuManager, and dispose releases it.
 */
package com.lanronia.change.explorer.views;

import org.eclipse.jface.action.IMenuCreator;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;

public class ArrangeByMenuCreator implements IMenuCreator
{
	private MenuManager menuManager;

	public ArrangeByMenuCreator()
	{
		createMenuManager();
	}

	public void dispose()
	{
		menuManager.dispose();
	}

	public Menu getMenu(Control parent)
	{
		return this.menuManager.createContextMenu(parent);
	}

	/**
	 * Ignores parent and returns the menu the manager has already built, if any.
	 */
	public Menu getMenu(Menu parent)
	{
		return this.menuManager.getMenu();
	}

	public MenuManager getMenuManager()
	{
		return this.menuManager;
	}

	private void createMenuManager()
	{
		menuManager = new MenuManager(Messages.ArrangeByMenuCreator_0);
	}
}
