/*
 * Keeps editor actions in two registries, one keyed by string ID and one keyed by a section
 * constant, and turns two of the ID-keyed actions into global action handlers for the workbench
 * action bars. Subclasses fill the registries through the protected add and remove methods, and
 * callers read them through getAction and getActionsForSection. On the first fillActionBars call,
 * getRetargetActions builds a delegate for each of the export and schedule actions that is
 * registered, hooks it to the editor manager's dirty-state callbacks and caches it. setEditor must
 * come before that first call when either action is registered, because each delegate captures the
 * editor, asserts it is not null, and the cached list is never rebuilt.
 */
package com.lanronia.change.common.editor;

import com.lanronia.change.common.editor.util.IDirtyStateListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.actions.ActionGroup;

public class ChangeEditorActionProvider extends ActionGroup
{
    /**
     * Keys for the section-grouped registry; its single constant is the only section the code can
     * address.
     */
    public enum ChangeEditorSectionActions
    {
        OVERVIEW_PAGE_COMPARE_SETUP;
    }

    private HashMap<String, IAction> actionsMap;
    /**
     * Lists are created lazily per section and handed out directly, so a caller of
     * getActionsForSection shares the stored list and can change it.
     */
    private HashMap<ChangeEditorSectionActions, List<IAction>> sectionActionsMap;

    /**
     * Null until getRetargetActions first runs, then cached for the provider's lifetime.
     */
    private List<IAction> retargetActions = null;

    private ChangeEditor editor = null;

    public ChangeEditorActionProvider()
    {
        this.actionsMap = new HashMap<String, IAction>();
        this.sectionActionsMap = new HashMap<ChangeEditorSectionActions, List<IAction>>();
    }

    public void setEditor(ChangeEditor editor)
    {
        this.editor = editor;
    }

    public IAction getAction(String actionId)
    {
        return this.actionsMap.get(actionId);
    }

    protected void addAction(String actionId, IAction action)
    {
        // A second add under the same ID replaces the earlier action, and getAction returns the
        // new one from then on.
        this.actionsMap.put(actionId, action);
    }

    protected IAction removeAction(String actionId)
    {
        return this.actionsMap.remove(actionId);
    }

    /**
     * Unlike the ID registry, a section holds many actions in insertion order, and adding the same
     * action twice stores it twice.
     */
    protected void addAction(ChangeEditorSectionActions section, IAction action)
    {
        List<IAction> actions = this.sectionActionsMap.get(section);

        if (actions == null)
        {
            actions = new ArrayList<IAction>();
            this.sectionActionsMap.put(section, actions);
        }

        actions.add(action);
    }

    protected List<IAction> removeSectionActions(ChangeEditorSectionActions section)
    {
        // Returns the removed list, or null when the section had none.
        return this.sectionActionsMap.remove(section);
    }

    /**
     * Never returns null: an absent section gets an empty list that is stored, so actions later
     * added to the returned list become part of the registry.
     */
    public List<IAction> getActionsForSection(ChangeEditorSectionActions section)
    {
        List<IAction> actions = this.sectionActionsMap.get(section);

        if (actions == null)
        {
            actions = new ArrayList<IAction>();
            this.sectionActionsMap.put(section, actions);
        }

        return actions;
    }

    @Override
    public void fillActionBars(IActionBars actionBars)
    {
        // Register retarget actions with the action bar.
        for (IAction retargetAction : getRetargetActions())
        {
            // Each delegate is installed under the workbench ID set in getRetargetActions, not
            // under the ID of the action it wraps.
            actionBars.setGlobalActionHandler(retargetAction.getId(), retargetAction);
        }
    }

    private List<IAction> getRetargetActions()
    {
        // Built only once, so actions added to the ID registry after the first call are not picked
        // up here.
        if (this.retargetActions == null)
        {
            this.retargetActions = new ArrayList<IAction>();

            IAction action = getAction("com.lanronia.change.editor.action.export");
            if (action != null)
            {
                ChangeEditorActionDelegate scriptAction = new ChangeEditorActionDelegate(this.editor, action);
                scriptAction.setId("Workbench.embt-generate-commandline");
                // Without an editor manager the delegate is still kept, but it never receives
                // dirty-state updates and keeps its initial enablement.
                if (editor != null && editor.getContentDesciptor().getEditorManager() != null)
                {
                    editor.getContentDesciptor().getEditorManager().addDirtyStateListener(scriptAction);
                }
                this.retargetActions.add(scriptAction);
            }

            action = getAction("com.lanronia.change.editor.action.schedule");
            if (action != null)
            {
                ChangeEditorActionDelegate scheduleAction = new ChangeEditorActionDelegate(this.editor, action);
                scheduleAction.setId("Workbench.embt-schedule-job");
                if (editor != null && editor.getContentDesciptor().getEditorManager() != null)
                {
                    editor.getContentDesciptor().getEditorManager().addDirtyStateListener(scheduleAction);
                }
                this.retargetActions.add(scheduleAction);
            }
        }

        return this.retargetActions;
    }

    /**
     * Wraps a registered action so that its enabled state follows the editor's job and, when run,
     * the wrapped action receives the editor.
     */
    class ChangeEditorActionDelegate extends Action implements IDirtyStateListener
    {
        private ChangeEditor editorInstance = null;
        private IAction action = null;

        public ChangeEditorActionDelegate(ChangeEditor editor, IAction action)
        {
            Assert.isNotNull(editor);
            Assert.isNotNull(action);

            this.editorInstance = editor;
            this.action = action;
            updateEnablement();
        }

        /**
         * Enabled only while the job belongs to a resource; with no job the state is left
         * unchanged, and an Action starts out enabled.
         */
        private void updateEnablement()
        {
            if (this.editorInstance.getChangeJob() != null)
            {
                setEnabled(this.editorInstance.getChangeJob().eResource() != null);
            }
        }

        @Override
        public void dirtyStateChanged()
        {
            // Called by the editor manager on every dirty-state change, so enablement is
            // recomputed from the job's current resource.
            updateEnablement();
        }

        @Override
        public void run()
        {
            // The wrapped action is handed a ChangeEditorEvent, from which it can get this editor.
            this.action.runWithEvent(new ChangeEditorEvent(this.editorInstance));
        }
    }
}
