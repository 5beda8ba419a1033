package com.lanronia.change.notifications.email.manager;

import com.lanronia.change.notifications.email.api.IEmailContact;

/**
 * The interface for the strategy that will be used in case of an import
 * conflict between two contacts.
 */
public interface IContactConflictResolver
{
    /**
     * Decides whether the contact should be imported.
     */
    boolean shouldImport( IEmailContact regularContact, IEmailContact autoCompleteContact );
}
