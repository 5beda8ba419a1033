/*
 * Wraps the workbench's standard reopen-editors contribution and forwards each contribution-item
 * call declared here straight to it, so the recent-file history can be placed in a menu, tool bar
 * or cool bar under this class's name. The inner item is created once in the constructor for the
 * window active at that moment. Filling, id, state flags, visibility, parent, updates and disposal
 * are all answered or carried out by that inner item, not by the fields inherited from
 * ContributionItem.
 */
package com.lanronia.change.rcp.actions;

import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IContributionManager;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.CoolBar;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ContributionItemFactory;

public class RecentHistoryContributionItem extends ContributionItem implements IContributionItem
{
    /**
     * The single inner item every forwarded call goes to; it is assigned once in the constructor
     * and not replaced afterwards.
     */
    private IContributionItem delegate = null;
    
    /**
     * Constructor
     */
    public RecentHistoryContributionItem()
    {
        super();
        // The history item is tied to the window active when this object is built; a window opened
        // later does not get its own history item from this instance.
        this.delegate = ContributionItemFactory.REOPEN_EDITORS.create(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.action.IContributionItem#fill(org.eclipse.swt.widgets.Composite)
     */
    @Override
    public void fill(Composite parent)
    {
        this.delegate.fill(parent);
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.action.IContributionItem#fill(org.eclipse.swt.widgets.Menu, int)
     */
    @Override
    public void fill(Menu parent, int index)
    {
        // Menu filling, including where the history entries are inserted for the given index, is
        // left wholly to the factory-made item.
        this.delegate.fill(parent, index);
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.action.IContributionItem#fill(org.eclipse.swt.widgets.ToolBar, int)
     */
    @Override
    public void fill(ToolBar parent, int index)
    {
        this.delegate.fill(parent, index);
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.action.IContributionItem#fill(org.eclipse.swt.widgets.CoolBar, int)
     */
    @Override
    public void fill(CoolBar parent, int index)
    {
        this.delegate.fill(parent, index);
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.action.IContributionItem#getId()
     */
    @Override
    public String getId()
    {
        return this.delegate.getId();
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.action.IContributionItem#isDirty()
     */
    @Override
    public boolean isDirty()
    {
        return this.delegate.isDirty();
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.action.IContributionItem#isDynamic()
     */
    @Override
    public boolean isDynamic()
    {
        // Reporting the inner item's dynamic flag lets the owning contribution manager treat this
        // wrapper exactly as it would treat the reopen-editors item itself.
        return this.delegate.isDynamic();
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.action.IContributionItem#isEnabled()
     */
    @Override
    public boolean isEnabled()
    {
        return this.delegate.isEnabled();
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.action.IContributionItem#isGroupMarker()
     */
    @Override
    public boolean isGroupMarker()
    {
        return this.delegate.isGroupMarker();
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.action.IContributionItem#isSeparator()
     */
    @Override
    public boolean isSeparator()
    {
        return this.delegate.isSeparator();
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.action.IContributionItem#isVisible()
     */
    @Override
    public boolean isVisible()
    {
        // Visibility is both read from and written to the inner item, so a setVisible call on this
        // wrapper and the next isVisible answer agree even though the inherited visibility field
        // is left untouched.
        return this.delegate.isVisible();
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.action.IContributionItem#saveWidgetState()
     */
    @Override
    public void saveWidgetState()
    {
        this.delegate.saveWidgetState();
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.action.IContributionItem#setParent(org.eclipse.jface.action.IContributionManager)
     */
    @Override
    public void setParent(IContributionManager parent)
    {
        // The manager is handed to the inner item only; the inherited parent field is not set, so
        // getParent, which is not overridden here, keeps returning the superclass's own value.
        this.delegate.setParent(parent);
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.action.IContributionItem#setVisible(boolean)
     */
    @Override
    public void setVisible(boolean visible)
    {
        this.delegate.setVisible(visible);
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.action.IContributionItem#update()
     */
    @Override
    public void update()
    {
        this.delegate.update();
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.action.IContributionItem#update(java.lang.String)
     */
    @Override
    public void update(String id)
    {
        this.delegate.update(id);
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.action.ContributionItem#dispose()
     */
    @Override
    public void dispose()
    {
        // Disposal is passed to the inner item; the wrapper holds nothing else of its own to
        // release.
        this.delegate.dispose();
    }
}
