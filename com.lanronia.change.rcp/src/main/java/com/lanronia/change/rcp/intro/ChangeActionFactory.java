package com.lanronia.change.rcp.intro;

import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.actions.LabelRetargetAction;

/**
 * Defines a set of {@link ActionFactory.IWorkbenchAction} factories to create actions for a {@link IWorkbenchWindow}.
 *
 */
public abstract class ChangeActionFactory
{
    /**
     * Retargetable {@link ActionFactory.IWorkbenchAction} that runs a compare.
     */
    public static final ActionFactory RUN_COMPARE = new ActionFactory(
                                                                      "runCompare") { //$NON-NLS-1$

                @Override
                public ActionFactory.IWorkbenchAction create(final IWorkbenchWindow window)
                {
                    if (window == null)
                    {
                        // shouldn't happen
                        throw new IllegalArgumentException();
                    }

                    LabelRetargetAction action = new LabelRetargetAction(getId(), Messages.ChangeActionFactory_0);
                    action.setToolTipText(Messages.ChangeActionFactory_1);
                    // The action follows part activation through this listener to find the active
                    // part's handler. It is not removed here, so it stays registered for the life
                    // of the window's part service.
                    window.getPartService().addPartListener(action);
                    // Binds the action to this command id, so key bindings declared for that
                    // command reach it.
                    action.setActionDefinitionId("com.lanronia.change.runCompare"); //$NON-NLS-1$
                    return action;
                }
            };

}
