/*
 * Decides whether a server may join a compare job alongside the stored source and targets. Mixed
 * server types are allowed only when the edition permits cross-platform comparison and
 * PairCrossPlatformValidator accepts the type pair.
 */
package com.lanronia.change.common.jobs.validator;

import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.List;

class PairCrossPlatformItemValidator implements ICrossPlatformItemValidator {

    private ServerIdentifier source;
    private List<ServerIdentifier> targets;

    protected PairCrossPlatformItemValidator(ServerIdentifier sourceId, List<ServerIdentifier> targetIds) {
        this.source = sourceId;
        this.targets = targetIds;

    }

    @Override
    public boolean isValid(ServerIdentifier id, boolean isSource) {
        if (id == null) {
            // returns true if the job item/src is not set yet.
            return true; 
        }
        // A new source must suit every target, and a single mismatched type that fails either
        // check rejects it. With null targets this branch is skipped, and the check falls through
        // to the stored source.
        if (isSource && targets != null) {
            for (ServerIdentifier target : targets) {
                if (!id.getServerType().equals(target.getServerType())) {
                    if (!EditionManager.isAllowed(EFeature.CROSS_PLATFORM_COMPARISON) || 
                        !(new PairCrossPlatformValidator(id, target).isValidCrossPlatformPair())) {
                        return  false;
                    }
                }
            }
            return true;
        } else if (source != null) {
            // For a target, the pair is ordered as source then id. For example, a SYBASE source
            // with a SQLSERVER target passes only when the feature is allowed.
            if (!source.getServerType().equals(id.getServerType())) {
                if (EditionManager.isAllowed(EFeature.CROSS_PLATFORM_COMPARISON) && 
                    (new PairCrossPlatformValidator(source, id).isValidCrossPlatformPair())) {
                    return true;
                } else {
                    return  false;
                }
            } else {
                return true; //the src/dst are the same may be ok
            }
        } else { 
            return true; //src was not set yet
        }

    }

}
