package com.lanronia.change.common.jobs.validator;

import com.lanronia.dbconnection.ServerIdentifier;

/**
 * Treats every item as valid in terms of cross platform comparison.
 */
class DefaultCrossPlatformItemValidator implements ICrossPlatformItemValidator {

    @Override
    public boolean isValid(ServerIdentifier id, boolean isSource) {        
       // Server type, side and edition are all ignored, so no item is ever rejected.
       return true;
    }

}
