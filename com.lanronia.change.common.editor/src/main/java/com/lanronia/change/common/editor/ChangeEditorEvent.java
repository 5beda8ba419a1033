/*
 * Carries a ChangeEditor inside an SWT Event, so an action run with it can reach that editor.
 */
package com.lanronia.change.common.editor;

import org.eclipse.swt.widgets.Event;

public class ChangeEditorEvent extends Event
{

    private ChangeEditor editor;

    public ChangeEditorEvent(ChangeEditor editor)
    {
        this.editor = editor;
    }

    public ChangeEditor getEditor()
    {
        return this.editor;
    }
}
