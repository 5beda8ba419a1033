package com.lanronia.change.common.jobs.validator;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.List;

/**
 * The PairCrossPlatformValidator validates that a source and target are
 * of a valid cross-platform server type pair.  The validatae should be
 * performed in combination with the edition manager.  Otherwise, all
 * cross-platforms pairs would be allowed.
 *
 */
public class PairCrossPlatformValidator {

    private ServerIdentifier sourceId;
    private ServerIdentifier targetId;
    /**
     * Ordered (source, target) server type pairs that may be compared across platforms. Each pair
     * is listed in both directions so the check is symmetric, and a new pair needs both entries.
     */
    private static List<EnumServerTypePair> crossPlatformPairs;

    static {
        // Built once at class load and shared by all instances. Nothing in this class changes it
        // afterwards.
        crossPlatformPairs = new ArrayList<EnumServerTypePair>();
        crossPlatformPairs.add(new EnumServerTypePair(EnumServerType.SYBASE, EnumServerType.SQLSERVER));
        crossPlatformPairs.add(new EnumServerTypePair(EnumServerType.SQLSERVER, EnumServerType.SYBASE));
        crossPlatformPairs.add(new EnumServerTypePair(EnumServerType.ORACLE, EnumServerType.SQLSERVER));
        crossPlatformPairs.add(new EnumServerTypePair(EnumServerType.SQLSERVER, EnumServerType.ORACLE));
        crossPlatformPairs.add(new EnumServerTypePair(EnumServerType.FIREBIRD, EnumServerType.INTERBASE));
        crossPlatformPairs.add(new EnumServerTypePair(EnumServerType.INTERBASE, EnumServerType.FIREBIRD));
    }

    /**
     * Instantiates a new PairCrossPlatformValidator.
     *
     * @param sourceItem job item representing the source server.
     * @param targetItem job item representing the target server.
     */
    public PairCrossPlatformValidator(ChangeJobItem<?> sourceItem,
                                     ChangeJobItem<?> targetItem) {
        this(ChangeEMFUtil.getServerId(sourceItem), ChangeEMFUtil.getServerId(targetItem));
    }

    /**
     * Instantiates a new PairCrossPlatformValidator.
     *
     * @param sourceId source server id.
     * @param targetId target server id.
     */
    public PairCrossPlatformValidator(ServerIdentifier sourceId, ServerIdentifier targetId) {
        this.sourceId = sourceId;
        this.targetId = targetId;
    }

    /**
     * Returns true if cross-platform compare is allowed for the specified
     * source and target server pair.
     *
     * @return true if the pair is allowed, or if either server id is not set.
     */
    public boolean isValidCrossPlatformPair() {
        // An unset side never blocks a pair, consistent with the item validator treating unset ids
        // as valid.
        if ((sourceId == null) || (targetId == null)) {
            return true;
        }
        EnumServerTypePair candidate = new EnumServerTypePair(sourceId.getServerType(), targetId.getServerType());
        // Membership is decided by EnumServerTypePair equality. Same-type pairs are not listed, so
        // ORACLE/ORACLE returns false here, and callers skip this check when the types are equal.
        return crossPlatformPairs.contains(candidate);
    }

}
