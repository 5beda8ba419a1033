package com.lanronia.change.common.ui.export;

/**
 * Holds the text, SWT style bits and optional listener for one button that ReportComposite creates
 * in build().
 */
public class ButtonDescriptor {

    private ListenerDescriptor listener;
    private String text;
    private int style;

    /**
     * Creates a new button descriptor
     */
    public ButtonDescriptor(String text, ListenerDescriptor listener, int style) {
        this.text = text;
        // May be null; build() then creates the button with no listener.
        this.listener = listener;
        this.style = style;
    }

    /**
     * Returns the listener descriptor of the button
     * 
     * @return ListenerDescriptor
     */
    public ListenerDescriptor getListener() {
        return listener;
    }

    /**
     * Returns the button text
     * 
     * @return the Text of the button
     */
    public String getText() {
        return text;
    }

    /**
     * Returns the style
     * 
     * @return int
     */
    public int getStyle() {
        return style;
    }
}
