package com.lanronia.change.common.jobs.validator;

import com.lanronia.dbconnection.EnumServerType;

import java.util.Objects;

/**
 * An ordered (source, target) pair of server types. Two pairs are equal when both their source
 * types and their target types are equal, so (A, B) and (B, A) are different pairs.
 */
class EnumServerTypePair {

    private final EnumServerType source;
    private final EnumServerType target;

    EnumServerTypePair(EnumServerType source, EnumServerType target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnumServerTypePair)) {
            return false;
        }
        EnumServerTypePair other = (EnumServerTypePair) obj;
        return Objects.equals(source, other.source) && Objects.equals(target, other.target);
    }

    @Override
    public int hashCode() {
        return 31 * (source == null ? 0 : source.hashCode()) + (target == null ? 0 : target.hashCode());
    }

}
