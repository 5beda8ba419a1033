/*
 * Layers a local ID-to-action map over a ChangeEditorActionProvider and forwards section lookups
 * and action-bar filling to that provider.
 */
package com.lanronia.change.common.editor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.actions.ActionGroup;

public class ChangeEditorActionService extends ActionGroup
{
    private ChangeEditorActionProvider actionProvider;
    private HashMap<String, IAction> actions;

    public ChangeEditorActionService(ChangeEditorActionProvider actionProvider)
    {
        this.actionProvider = actionProvider;
        this.actions = new HashMap<String, IAction>();
    }

    public IAction getAction(String actionId)
    {
        // Local entries win: an ID present in both maps resolves to the action added here, and a
        // miss with no provider returns null.
        IAction action = this.actions.get(actionId);

        if (action == null)
        {
            return this.actionProvider != null ? this.actionProvider.getAction(actionId) : null;
        }

        return action;
    }

    public List<IAction> getActions(ChangeEditorActionProvider.ChangeEditorSectionActions section)
    {
        // With no provider, callers get a new empty list that is not stored, so anything added to
        // it is lost.
        return this.actionProvider != null ? this.actionProvider.getActionsForSection(section) : new ArrayList<IAction>();
    }

    public void addAction(String actionId, IAction action)
    {
        this.actions.put(actionId, action);
    }

    public void fillActionBars(IActionBars actionBars)
    {
        if (this.actionProvider != null)
        {
            this.actionProvider.fillActionBars(actionBars);
        }
    }
}
