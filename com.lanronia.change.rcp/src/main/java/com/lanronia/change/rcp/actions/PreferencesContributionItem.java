/*
 * Builds menu entries by copying the items of a preferences pull-down delegate's menu into
 * whatever menu this item fills. Each copy takes the original's style and text and shares its
 * selection and default-selection listeners, so choosing a copy runs the same handlers. The
 * delegate is created once, in the constructor, and bound to the active workbench window. It is
 * released in dispose.
 */
package com.lanronia.change.rcp.actions;

import com.lanronia.talon.ui.actions.ETShowPreferencesPullDownDelegate;

import org.eclipse.jface.action.ContributionItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * This contributor simply replicates the menu from the {@link ETShowPreferencesPullDownDelegate}
 * because that delegate does everything we need it to do without being too obtrusive.
 */
public class PreferencesContributionItem extends ContributionItem
{
    private ETShowPreferencesPullDownDelegate delegate = null;

    /**
     * Constructor
     */
    public PreferencesContributionItem()
    {
        super();
        // The delegate is bound to whichever workbench window is active at construction time, so
        // this item follows that window rather than any window opened later.
        this.delegate = new ETShowPreferencesPullDownDelegate();
        IWorkbenchWindow window = PlatformUI.getWorkbench()
                .getActiveWorkbenchWindow();
        this.delegate.init(window);
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.action.ContributionItem#dispose()
     */
    @Override
    public void dispose()
    {
        this.delegate.dispose();
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.action.ContributionItem#fill(org.eclipse.swt.widgets.Menu, int)
     */
    @Override
    public void fill(Menu parent, int index)
    {
        // The delegate's menu is requested for the control that owns the target menu. After that,
        // only its items are read; the delegate's menu itself is not placed anywhere by this
        // method.
        Menu delegateMenu = this.delegate.getMenu(parent.getParent());
        for (MenuItem mi : delegateMenu.getItems())
        {
            MenuItem mine = new MenuItem(parent, mi.getStyle());
            mine.setText(mi.getText());
            // Listeners are shared, not wrapped, so a selection on the copy reaches the same
            // handler objects the delegate registered. In the event passed to them, the widget is
            // the copy rather than the original item.
            for (Listener l : mi.getListeners(SWT.Selection))
            {
                mine.addListener(SWT.Selection, l);
            }
            for (Listener l : mi.getListeners(SWT.DefaultSelection))
            {
                mine.addListener(SWT.DefaultSelection, l);
            }
        }
    }
}
