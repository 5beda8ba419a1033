/*
 * A workflow command holding an action, four state images, a tooltip and an enabled flag, whose
 * run delegates to the action. Each setter stores its value and then calls stateChanged on every
 * registered listener with this command. The listener list is guarded by one static monitor shared
 * by all instances, and the command type is OTHER unless a subclass overrides it.
 */
package com.lanronia.change.common.editor.workflow.command;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.swt.graphics.Image;

public abstract class DefaultWorkflowCommand implements IWorkflowCommand {

    private IAction action;

    private Image normalImage;
    private Image hoverImage;
    private Image pressedImage;
    private Image disabledImage;

    private String tooltip;

    /**
     * Commands start enabled.
     */
    private boolean enabled = true;

    /**
     * Static, so adding, removing and notifying are serialized across all commands, not per
     * instance.
     */
    private final static Object MONITOR = new Object();

    /**
     * An ArrayList allows duplicate registrations, and a duplicate listener is notified once per
     * registration; remove drops only the first occurrence.
     */
    private List<IWorkflowCommandListener> listeners = new ArrayList<IWorkflowCommandListener>();

    /**
     * Assigns fields without notifying, as no listener can be registered yet.
     */
    public DefaultWorkflowCommand(IAction action, Image normalImage, Image hoverImage, Image pressedImage, Image disabledImage, String tooltip) {
        this.action = action;
        this.normalImage = normalImage;
        this.hoverImage = hoverImage;
        this.pressedImage = pressedImage;
        this.disabledImage = disabledImage;
        this.tooltip = tooltip;
    }

    @Override
    public Image getNormalImage() {
        return normalImage;
    }

    public void setNormalImage(Image normalImage) {
        this.normalImage = normalImage;
        // Notifies even when the new value equals the old one.
        notifyCommandListeners();
    }

    @Override
    public Image getHoverImage() {
        return hoverImage;
    }

    public void setHoverImage(Image hoverImage) {
        this.hoverImage = hoverImage;
        notifyCommandListeners();
    }

    @Override
    public Image getDisabledImage() {
        return disabledImage;
    }

    public void setDisabledImage(Image disabledImage) {
        this.disabledImage = disabledImage;
        notifyCommandListeners();
    }

    @Override
    public Image getPressedImage() {
        return pressedImage;
    }

    public void setPressedImage(Image pressedImage) {
        this.pressedImage = pressedImage;
        notifyCommandListeners();
    }

    @Override
    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
        notifyCommandListeners();
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyCommandListeners();
    }

    @Override
    public void run() {
        // Delegates to the action without consulting the enabled flag.
        action.run();
    }

    public IAction getAction() {
        return action;
    }

    @Override
    public void addWorkflowCommandListener(IWorkflowCommandListener listener) {
        synchronized (MONITOR) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeWorkflowCommandListener(IWorkflowCommandListener listener) {
        synchronized (MONITOR) {
            listeners.remove(listener);
        }
    }

    private void notifyCommandListeners() {
        synchronized (MONITOR) {
            for (IWorkflowCommandListener listener : listeners) {
                // Listeners run while the monitor is held; one that adds or removes a listener on
                // this command during the callback changes the list mid-iteration, which an
                // ArrayList iterator rejects.
                listener.stateChanged(this);
            }
        }
    }

    @Override
    public CommandType getCommandType() {
        // Subclasses override this to report a specific type.
        return CommandType.OTHER;
    }

}
