package com.lanronia.change.common.jobs.validator;

import com.lanronia.dbconnection.ServerIdentifier;

/**
 * Provides an interface to the cross platform item validator.
 *
 */
public interface ICrossPlatformItemValidator {
    /**
     * Validates the Server Id (to be either added to the source side or the destination side).
     * @param id          The ServerId to validate.
     * @param isSource true if the add will be to the source side.
     * @return true if the job item is valid.
     */
    boolean isValid(ServerIdentifier id, boolean isSource);
}
