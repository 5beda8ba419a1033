package com.lanronia.change.common.ui.export;

import org.eclipse.swt.widgets.Listener;

/**
 * Pairs an SWT event type with the listener that ReportComposite registers for that event on a
 * button.
 */
public class ListenerDescriptor {

    private int type;
    private Listener listener;
    
    /**
     * Creates a new ListenerDescriptor
     */
    public ListenerDescriptor(int type, Listener listener) {
        // The type is an SWT event constant such as SWT.Selection.
        this.type = type;
        this.listener = listener;
    }
    
    /**
     * Returns the type of listener
     * 
     * @return int
     */
    public int getType() {
        return type;
    }
    
    /**
     * Returns the listener
     * 
     * @return Listener
     */
    public Listener getListener() {
        return listener;
    }
}
