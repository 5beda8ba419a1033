package com.lanronia.change.notifications.impl;

import com.lanronia.change.notifications.api.internal.INotifierDescriptor;

/**
 * Provides the shared notifier descriptor
 * 
 */
public final class NotifierDescriptorFactory {
    private static INotifierDescriptor instance = null;

    private NotifierDescriptorFactory() {
    }

    /**
     * Builds the default descriptor only when no instance exists yet. Later calls return the same
     * shared instance.
     */
    public static INotifierDescriptor createNotifierDescriptor() {
        if (instance == null) {
            instance = new DefaultNotifierDescriptor();
        }
        return instance;
    }

    /**
     * Sets the notifierDescriptor to be used
     * By default {@link DefaultNotifierDescriptor} is used 
     * @param defaultNotifierDescriptor
     */
    public static void setNotifierDescriptor(
            INotifierDescriptor defaultNotifierDescriptor) {
        // Replaces the shared instance. Passing null makes the next createNotifierDescriptor call
        // build a fresh default descriptor.
        instance = defaultNotifierDescriptor;
    }
}
