package com.lanronia.change.archive.model;

import org.eclipse.core.runtime.Assert;

/**
 * A class to hold messages from jobs.
 */
public class ArchiveJobMessage {

    private String message;
    
    /**
     * Constructs an {@code ArchiveJobMessage} with the message specified.
     * Note that if the message is null, the ArchiveJobMessage is not
     * created.
     * 
     * @param message the message from the archive job
     */
    public ArchiveJobMessage(String message) {
        // A null message throws an AssertionFailedException here, so getMessage never returns
        // null.
        Assert.isNotNull(message);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
