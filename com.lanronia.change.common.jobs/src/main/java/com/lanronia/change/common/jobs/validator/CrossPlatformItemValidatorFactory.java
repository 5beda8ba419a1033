/*
 * Chooses which validator checks the servers added to a job.
 */
package com.lanronia.change.common.jobs.validator;

import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.List;

public final class CrossPlatformItemValidatorFactory {
    private CrossPlatformItemValidatorFactory() {
    }

    public static ICrossPlatformItemValidator createValidator(EnumJobType eJobType,
                                                            ServerIdentifier source,
                                                            List<ServerIdentifier> targets) {
        // Only SCHEMA_COMPARE_LITERAL gets pair checks against the source and targets; any other
        // type, including null, gets a validator that accepts every item.
        if (EnumJobType.SCHEMA_COMPARE_LITERAL.equals(eJobType)) {
             return new PairCrossPlatformItemValidator(source, targets);
        } else {
            return new DefaultCrossPlatformItemValidator();
        }
    }

}
