package com.lanronia.change.notifications.impl;

/**
 * Contains the constants related to the Notification extension point
 *
 */
@SuppressWarnings("javadoc")
public final class NotificationConstants {

    /**
     * the notifier extension point 
     */
    public static final String EXT_NOTIFIER = "com.lanronia.change.notifications.notifier";

    /**
     * the notifier extension point element
     */
    public static final String EXT_NOTIFIER_ELEMENT = "notifier";

    /**
     * the Name attribute
     */
    public static final String EXT_NAME_ATTRIBUTE = "name";

    /**
     * the default attribute
     */
    public static final String EXT_DEFAULTS_ATTRIBUTE = "notifierDefaults";

    /**
     * the ID attribute
     */
    public static final String EXT_ID_ATTRIBUTE = "id";

    /**
     * the Notifier attribute
     */
    public static final String EXT_NOTIFIER_ATTRIBUTE = "notifier";

    /**
     * the view attribute
     */
    public static final String EXT_VIEWCONTRIBUTION_ATTRIBUTE = "viewContribution";

    /**
     * The class attribute
     */
    public static final String ATTR_CLASS = "class"; //$NON-NLS-1$

    /**
     * The attribute values must match the names used in the extension point declarations.
     * EXT_NOTIFIER_ELEMENT and EXT_NOTIFIER_ATTRIBUTE are both "notifier", but one names an
     * element and the other an attribute.
     */
    private NotificationConstants() {
        //prevent creation
    }

}
