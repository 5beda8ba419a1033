package com.lanronia.change.masker.sync.algorithm.impl.query;

/**
 * Specific name handler for Sybase.
 *
 * Names with length greater than 28 characters cannot be surrounded
 * by double quotes.
 *
 */
public class SybaseNameHadler extends DefaultNameHandler {
    private static final Integer MAX_NAME_LENGTH = 28;

    @Override
    public String getEnclosedName(String name) {
        // Names over 28 characters are returned unchanged, with no quotes and no doubling of
        // embedded quotes. A 29-character name stays bare, while a 28-character one is quoted.
        if (name.length() > MAX_NAME_LENGTH) {
            return name;
        }

        return super.getEnclosedName(name);
    }
}
