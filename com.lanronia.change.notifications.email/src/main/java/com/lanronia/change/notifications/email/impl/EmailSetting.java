/*
 * Keeps a mutable value and enabled flag under a fixed name. Equals and hashCode both fold case,
 * so hashed collections and list lookups treat names that differ only in case as one setting.
 */
package com.lanronia.change.notifications.email.impl;

import com.lanronia.change.notifications.email.api.IEmailSetting;

/**
 * A mail session property (name and value) that is passed to the mail server when enabled.
 * Settings compare by name, ignoring case.
 */
public class EmailSetting implements IEmailSetting {

    private String name, value;

    private boolean enabled;

    public EmailSetting(String name, String value, boolean enabled) {
        this.name = name;
        this.value = value;
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof IEmailSetting))
            return false;
        // Any IEmailSetting compares equal by name, not only this class; the name must be non-null
        // for equals and hashCode to work.
        return getName().equalsIgnoreCase(((IEmailSetting) obj).getName());
    }

    @Override
    public int hashCode() {
        // Lower-casing before hashing makes names that are equal ignoring case hash alike, as
        // equals requires.
        return getName().toLowerCase().hashCode();
    }
}
