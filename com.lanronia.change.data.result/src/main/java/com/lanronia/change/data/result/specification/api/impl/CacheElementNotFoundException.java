package com.lanronia.change.data.result.specification.api.impl;

/**
 * Exception which indicates that cache element is not found
 *
 *
 */
public class CacheElementNotFoundException extends Exception {

    /**
     * Carries no message or cause; only the type signals a missing cache element.
     */
    private static final long serialVersionUID = 1140287795636635459L;

}
