package com.lanronia.change.common.systemmodel.delegate;

/**
 * Interface for listeners to changes within the model.
 */

public interface ISystemManagerEventListener {
    /**
     * The notify method is called with the appropriate {@link ISystemManagerEvent} event being passed as a parameter.
     * 
     * @param event The {@link ISystemManagerEvent} that occurred.
     */
    public abstract void notify(ISystemManagerEvent event);
}
