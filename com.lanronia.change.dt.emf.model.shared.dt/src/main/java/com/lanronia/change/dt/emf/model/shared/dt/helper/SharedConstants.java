package com.lanronia.change.dt.emf.model.shared.dt.helper;

import com.lanronia.change.dt.emf.model.shared.dt.EnumJDBC;

import java.io.File;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Constants and helper methods shared across modules.
 */
public class SharedConstants {
    private static final String __DEFAULT__ = "__default__";
    private static final String MACHINES = "machines";

    // Escape character
    public static final char ESC_CHAR = '\\';

    /**
     * Strips one leading and one trailing double quote, and returns null when DT_HOME is unset.
     */
    public static String getDTHome() {
        String home = System.getenv("DT_HOME");
        if (home != null) {
            if (home.startsWith("\"")) {
                home = home.substring(1);
            }
            if (home.endsWith("\"")) {
                home = home.substring(0, home.length() - 1);
            }
        }
        return home;
    }

    /**
     * Returns the default engine directory below the DT_CONSOLE_HOME
     * directory.
     *
     * @return
     */
    public static String getDefaultEngineDir() {
        // On Windows with DT_CONSOLE_HOME set to C:\dt this gives C:\dt\machines\__default__. It
        // throws NullPointerException when the home is not set.
        return getDTConsoleHome() + File.separator + MACHINES + File.separator + __DEFAULT__;
    }

    /**
     * This method gets the DT_CONSOLE_HOME directory from the JVM property or
     * the environment.
     *
     * @return DT_CONSOLE_HOME directory.
     */
    public static String getDTConsoleHome() {

        // A non-empty system property wins; otherwise the environment variable is used. Only null
        // is rejected, so an empty environment value passes.
        String consoleHome = System.getProperty("DT_CONSOLE_HOME");

        if (consoleHome == null || consoleHome.length() == 0) {
            consoleHome = System.getenv("DT_CONSOLE_HOME");
        }

        if (consoleHome == null) {
            throw new NullPointerException("DT_CONSOLE_HOME property is not set");
        }

        if (consoleHome.startsWith("\"")) {
            consoleHome = consoleHome.substring(1);
        }

        if (consoleHome.endsWith("\"")) {
            consoleHome = consoleHome.substring(0, consoleHome.length() - 1);
        }
        // Stores the unquoted value as a system property, so later calls take it from the first
        // lookup.
        System.setProperty("DT_CONSOLE_HOME", consoleHome);
        return consoleHome;
    }

    /**
     * Parses TABLE_ALIAS text such as "T1:A1,T2:A2" into {T1=A1, T2=A2}. Entries without ':' are
     * skipped, parts after the second are ignored, nothing is trimmed, and a repeated table keeps
     * its last alias. Returns null only for null props and an empty map when the property is
     * absent.
     */
    public static Hashtable getTableAliasMap(Properties props) {
        Hashtable aliasMap;

        if (props != null) {
            aliasMap = new Hashtable();
        } else {
            return null;
        }

        String tableAlias = props.getProperty(EnumJDBC.TABLE_ALIAS.getLiteral());

        if (tableAlias != null && tableAlias.length() > 0) {
            String[] tables = tableAlias.split(",");

            for (int i = 0; i < tables.length; i++) {
                String[] map = tables[i].split(":");

                if (map.length > 1) {
                    aliasMap.put(map[0], map[1]);
                }

            }

        }

        return aliasMap;
    }

    public static final String[] JOIN_OPERATORS = new String[] { "==", // equal
            "!=", // not equal
            "<", // less than
            "<=", // less than or equal to
            ">", // greater than
            ">=" // greater than or equal to
    };

    /**
     * Finds the first "id:name" entry of a ';' separated map string whose id
     * equals streamId or whose name equals name.
     *
     * @param mapStr
     *            entries of the form id:name separated by ;
     * @param streamId
     *            id to match against the first part of an entry
     * @param name
     *            name to match against the second part of an entry
     * @return the two parts of the matching entry, or null if mapStr is null,
     *         both streamId and name are null, or no entry matches
     */
    public static String[] getJoinStreamIdMap(String mapStr, String streamId,
            String name) {
        if ((mapStr == null) || (streamId == null && name == null)) {
            return null;
        }

        String[] maps = mapStr.split(";");
        for (int i = 0; i < maps.length; i++) {
            String[] mapParts = maps[i].split(":");
            // Entries must split into exactly two parts, and the first entry matching either id or
            // name wins; "1:a;2:b" with streamId "2" returns ["2", "b"].
            if (mapParts.length == 2
                    && ((streamId != null && mapParts[0].equals(streamId)) || (name != null && mapParts[1]
                            .equals(name)))) {
                return mapParts;
            }

        }

        return null;
    }

    /**
     * The list of RowSplit Operators
     */
    public static final String[] ROWSPLIT_OPERATORS = new String[] { "==", // Equal
            "!=", // Not Equal
            ">", // Greater than
            ">=", // Greater than or equal
            "<", // Less than
            "<=", // Less than or equal
            "||", // Logical OR
            "&&", // Locical AND
            "+", // ADD
            "-", // SUB
            "*", // MUL
            "/", // DIV
            "%", // MOD
            "IS NULL", // Is Null
            "IS NOT NULL" // Is Not null,
    };

    /**
     * The list of Sort Operators
     */
    public static final String[] SORT_OPERATORS = new String[] { "==", // equal
            ">", // greater than
            "<", // less than
            "!=", // not equal
            ">=", "<=", "||", // Logical OR
            "&&", // Locical AND
            "IS NULL", // Is Null
            "IS NOT NULL" // Is Not null,
    };

    public static final String[] UD_OPERATORS_WHERE_CLAUSE = new String[] { "==", // equal
            "!=", // not equal
            ">", // greater than
            ">=", "<", // less than
            "<=", "||", // Logical OR
            "&&", // Locical AND
            "IS NULL", // Is Null
            "IS NOT NULL" // Is Not null,
    };

    public static final String[] UD_OPERATORS_SET_CLAUSE = new String[] {
            "=", // equal
            "+",
            "-",
            "*",
            "/",
            "%"
    };

    public class Miscellaneous {
        public static final String DATABASE_DISPLAYNAME = "DATABASE_DISPLAYNAME";
    }

    public static final String[] THOUSAND_SEPARATORS = new String[] { ","

    , "%", "&", "(", ")", "*", ".", "/", ";", ":", "?", "_", "|", "<", "=", ">" };

    public static final String[] DECIMAL_SEPARATORS = new String[] { "."

    , "%", "&", "(", ")", "*", ",", "/", ";", ":", "?", "_", "|", "<", "=", ">" };

    public static final String SHARED_MSG_BUNDLE = "com.lanronia.dt.shared.i18n.SharedMessageBundle";

    public static final String[] ROWID_EXPRESSION_OPERATORS = new String[] { "==", // equal
            ">", // greater than
            "<", // less than
            "!=", // not equal
            ">=", "<=", "||", // Logical OR
            "&&", // Locical AND
            "IS NULL", // Is Null
            "IS NOT NULL" // Is Not null,
    };

    public static final String[] DUPLICATE_ELIM_OPERATORS = new String[] { "==", // equal
            ">", // greater than
            "<", // less than
            "!=", // not equal
            ">=", "<=", "||", // Logical OR
            "&&", // Locical AND
            "IS NULL", // Is Null
            "IS NOT NULL" // Is Not null,
    };

}
