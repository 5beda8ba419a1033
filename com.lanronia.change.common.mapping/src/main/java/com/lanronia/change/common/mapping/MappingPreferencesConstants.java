/*
 * Preference keys for the four mapping options, each taken from the option's name so it matches
 * the key isPreferencesSelected reads, plus the default value of each option.
 */
package com.lanronia.change.common.mapping;

import com.lanronia.change.common.mapping.emf.model.MappingOption;

public final class MappingPreferencesConstants {

    private MappingPreferencesConstants() {
    }

    public static final String IGNORE_CASE_OPTION = MappingOption.IGNORE_CASE.getName();
    public static final String IGNORE_SPACES_OPTION = MappingOption.IGNORE_SPACE.getName();
    public static final String IGNORE_UNDERSCORES_OPTION = MappingOption.IGNORE_UNDERSCORE.getName();
    public static final String SHOW_USERS_OPTION = MappingOption.SHOW_USERS.getName();

    /**
     * These defaults are the same values createNewMappingSpecification puts into a new
     * specification when no Activator is running.
     */
    public static final boolean IGNORE_CASE_DEFAULT = true;
    public static final boolean IGNORE_SPACES_DEFAULT = true;
    public static final boolean IGNORE_UNDERSCORES_DEFAULT = false;
    public static final boolean SHOW_USERS_DEFAULT = false;
}
