/*
 * Maps each job type to the resource extension used for it and back again, and resolves a job
 * type's string literal to its extension. The two enum switches are exact inverses for the six
 * pairs they list, and every method answers null for anything outside those pairs. All methods are
 * static, so the class keeps no state.
 */
package com.lanronia.change.common.jobs.util;

import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;

import org.apache.commons.lang.StringUtils;

/**
 * The Class ResourceExtensionUtil.
 */
public final class ResourceExtensionUtil {

    /**
     * Private so the class, which holds only static mappings, cannot be instantiated.
     */
    private ResourceExtensionUtil() {
    }

    /**
     * Gets the resource extension.
     *
     * @param jobType the job type
     * @return the resource extension
     */
    public static EnumResourceExtension getResourceExtension(EnumJobType jobType) {
        // Switching on a null job type throws NullPointerException; job types other than the six
        // listed map to null.
        switch (jobType) {
        case CONFIG_ARCHIVE_LITERAL:
            return EnumResourceExtension.CAJ;
        case CONFIG_COMPARE_LITERAL:
            return EnumResourceExtension.CCJ;
        case DATA_COMPARE_LITERAL:
            return EnumResourceExtension.DCJ;
        case SCHEMA_COMPARE_LITERAL:
            return EnumResourceExtension.SCJ;
        case SCHEMA_ARCHIVE_LITERAL:
            return EnumResourceExtension.SAJ;
        case CONFIG_STANDARD_LITERAL:
            return EnumResourceExtension.CSO;
        default:
            return null;
        }
    }

    /**
     * Gets the enum job type.
     *
     * @param extension the extension
     * @return the enum job type
     */
    public static EnumJobType getEnumJobType(EnumResourceExtension extension) {
        // Same six pairs as getResourceExtension(EnumJobType), read in reverse; a null extension
        // throws NullPointerException rather than returning null.
        switch (extension) {
        case CAJ:
            return EnumJobType.CONFIG_ARCHIVE_LITERAL;
        case SAJ:
            return EnumJobType.SCHEMA_ARCHIVE_LITERAL;
        case CSO:
            return EnumJobType.CONFIG_STANDARD_LITERAL;
        case DCJ:
            return EnumJobType.DATA_COMPARE_LITERAL;
        case SCJ:
            return EnumJobType.SCHEMA_COMPARE_LITERAL;
        case CCJ:
            return EnumJobType.CONFIG_COMPARE_LITERAL;
        default:
            return null;
        }
    }

    /**
     * Gets the resource extension.
     *
     * @param type the type
     * @return the resource extension
     */
    public static EnumResourceExtension getResourceExtension(String type) {
        // Null and unrecognised strings both give null. The match is exact and case-sensitive
        // against each job type's literal, so passing DATA_COMPARE_LITERAL.getLiteral() yields DCJ
        // while a differently cased form of it yields null.
        if (type == null) {
            return null;
        } else if (StringUtils.equals(type, EnumJobType.SCHEMA_ARCHIVE_LITERAL.getLiteral())) {
            return EnumResourceExtension.SAJ;
        } else if (StringUtils.equals(type, EnumJobType.SCHEMA_COMPARE_LITERAL.getLiteral())) {
            return EnumResourceExtension.SCJ;
        } else if (StringUtils.equals(type, EnumJobType.DATA_COMPARE_LITERAL.getLiteral())) {
            return EnumResourceExtension.DCJ;
        } else if (StringUtils.equals(type, EnumJobType.CONFIG_ARCHIVE_LITERAL.getLiteral())) {
            return EnumResourceExtension.CAJ;
        } else if (StringUtils.equals(type, EnumJobType.CONFIG_COMPARE_LITERAL.getLiteral())) {
            return EnumResourceExtension.CCJ;
        } else if (StringUtils.equals(type, EnumJobType.CONFIG_STANDARD_LITERAL.getLiteral())) {
            return EnumResourceExtension.CSO;
        }
        return null;
    }
}
