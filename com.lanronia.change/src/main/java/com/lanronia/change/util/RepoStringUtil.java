package com.lanronia.change.util;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.ServerVersion;
import com.lanronia.talon.core.support.ETRuntimeException;

import org.eclipse.core.runtime.Assert;

/**
 * Class contains utility methods to get message text for values that could be
 * saved to the database.
 * <p>
 */

public final class RepoStringUtil {

    /**
     * Defines the string types that can be used to retrieve the appropriate
     * message.
     */
    public enum RepoStringEnum {
        /**
         * getName accepts both constants, but getStaticName accepts only COMPARISON_OPERATOR and
         * throws for RESULT_TYPE.
         */
        COMPARISON_OPERATOR, RESULT_TYPE
    }

    // ----------------------
    // Result Types
    // ----------------------  
    public static final int RESULT_TYPE_PASS_ID = 1;
    /**
     * Only ids 1 to 3 are mapped by getResultTypeName; any other id makes it throw.
     */
    public static final int RESULT_TYPE_FAIL_ID = 2;
    public static final int RESULT_TYPE_ERROR_ID = 3;

    // ----------------------
    // Comparison operator ids
    // ----------------------   
    public static final int OPERATOR_EQUALS_ID = 1;
    public static final int OPERATOR_NOTEQUALS_ID = 2;
    public static final int OPERATOR_GREATERTHAN_ID = 3;
    public static final int OPERATOR_LESSTHAN_ID = 4;
    /**
     * getComparisonOperatorName maps id 5 to the gtorequal message, whose English static name is
     * "greater than or equal to".
     */
    public static final int OPERATOR_GTORLT_ID = 5;
    public static final int OPERATOR_LTOREQUAL_ID = 6;
    public static final int OPERATOR_PATTERNMATCH_ID = 7;

    public static final int DOMAIN_ID_1 = 1;

    private RepoStringUtil() {

    }

    /**
     * This method converts the given string id to its associated string based on
     * the given type
     * 
     * @param type
     *            refers the data type that needs to be resolved.
     * @param id
     *            the string id that needs to be converted
     * @return String the converted string
     */
    public static String getName(final RepoStringEnum type, final int id) {
        // A null type fails here with an Eclipse assertion error before the switch is reached.
        Assert.isNotNull(type);

        // Get the string
        String name = null;

        switch (type) {
        case RESULT_TYPE:
            name = getResultTypeName(id);
            break;
        case COMPARISON_OPERATOR:
            name = getComparisonOperatorName(id);
            break;
        // Reached only if a constant is added to RepoStringEnum without a matching case here.
        default:
            throw new ETRuntimeException(
                    Messages.bind(Messages.RepoStringUtil_Error_NoBean, id));
        }

        return name;
    }



    /**
     * This method converts the given translated string to English format.
     * 
     * @param type
     *            refers the data type that needs to be resolved.
     * @param string
     *            the string that needs to be converted.
     * @return String the converted string
     */
    public static String getStaticName(final RepoStringEnum type, final String string) {
        Assert.isNotNull(type);

        String name = string;

        switch (type) {
        case COMPARISON_OPERATOR:
            name = getComparisonOperatorStaticName(string);
            break;
        // RESULT_TYPE ends up here because result types have no translated-to-English mapping.
        default:
            throw new ETRuntimeException(
                    Messages.bind(Messages.RepoStringUtil_Error_NoTranslation, string));
        }

        return name;
    }

    /**
     * This method converts the given comparison operator string id to its
     * associated string
     * 
     * @param id
     * the int comparison operator id to convert to a string.
     * @return String the converted string
     */
    public static String getComparisonOperatorName(final int id) {

        String name = null;

        // Unknown ids throw rather than return null, so a bad stored id shows up at once.
        switch (id) {
        case OPERATOR_EQUALS_ID:
            name = Messages.RepoStringUtil_Operator_equals;
            break;
        case OPERATOR_NOTEQUALS_ID:
            name = Messages.RepoStringUtil_Operator_notequal;
            break;
        case OPERATOR_GREATERTHAN_ID:
            name = Messages.RepoStringUtil_Operator_greaterthan;
            break;
        case OPERATOR_GTORLT_ID:
            name = Messages.RepoStringUtil_Operator_gtorequal;
            break;
        case OPERATOR_LESSTHAN_ID:
            name = Messages.RepoStringUtil_Operator_lessthan;
            break;
        case OPERATOR_LTOREQUAL_ID:
            name = Messages.RepoStringUtil_Operator_ltorequal;
            break;
        case OPERATOR_PATTERNMATCH_ID:
            name = Messages.RepoStringUtil_Operator_patternmatch;
            break;
        default:
            throw new ETRuntimeException(
                    Messages.bind(Messages.RepoStringUtil_Error_NoOperator, id));
        }
        return name;
    }

    /**
     * This method converts the given comparison operator translated string to its
     * English representation. Translated string originates from the 
     * RepoStringUtil_Operator_* message ids.
     * 
     * @param string
     *            the translated string
     * @return String the converted string
     */
    private static String getComparisonOperatorStaticName(final String string) {

        // A string that matches no operator message is returned unchanged; null also comes back as
        // null, because equalsIgnoreCase(null) is false.
        String name = string;

        // The match is case-insensitive against the current locale's messages, and the first match
        // wins if two messages translate to the same text.
        if (Messages.RepoStringUtil_Operator_equals.equalsIgnoreCase(string)) {
            // The English literal is the locale-independent form, unlike the translated message.
            name = "equals"; //$NON-NLS-1$

        } else if (Messages.RepoStringUtil_Operator_notequal
                .equalsIgnoreCase(string)) {
            name = "not equal"; //$NON-NLS-1$

        } else if (Messages.RepoStringUtil_Operator_greaterthan
                .equalsIgnoreCase(string)) {
            name = "greater than"; //$NON-NLS-1$

        } else if (Messages.RepoStringUtil_Operator_lessthan
                .equalsIgnoreCase(string)) {
            name = "less than"; //$NON-NLS-1$

        } else if (Messages.RepoStringUtil_Operator_gtorequal
                .equalsIgnoreCase(string)) {
            name = "greater than or equal to"; //$NON-NLS-1$

        } else if (Messages.RepoStringUtil_Operator_ltorequal
                .equalsIgnoreCase(string)) {
            name = "less than or equal to"; //$NON-NLS-1$

        } else if (Messages.RepoStringUtil_Operator_patternmatch
                .equalsIgnoreCase(string)) {
            name = "pattern match"; //$NON-NLS-1$
        }

        return name;
    }

    /**
     * This method takes the raw name of the server and returns the user-friendly name.
     * 
     * @param name the raw name of the server
     * @return The user-friendly server string name.
     */
    public static String getServerName(final String name) {
        // A null name throws NullPointerException on the first equals; any other unknown name is
        // returned as given.
        String ret = name;
        
        if(name.equals("Microsoft SQL Server")) {
            ret = Messages.RepoStringUtil_MicrosoftSQLServer;
        }
        
        if(name.equals("Sybase")) {
            ret = Messages.RepoStringUtil_Sybase;
        }
        
        return ret;
    }
    
    /**
     * This method converts the given result type string id to its
     * associated string
     * 
     * @param id
     * the integer result type id
     * @return String the converted string
     */
    private static String getResultTypeName(final int id) {

        String name = null;

        switch (id) {
        case RESULT_TYPE_PASS_ID:
            name = Messages.RepoStringUtil_ResultType_pass;
            break;
        case RESULT_TYPE_FAIL_ID:
            name = Messages.RepoStringUtil_ResultType_fail;
            break;
        case RESULT_TYPE_ERROR_ID:
            name = Messages.RepoStringUtil_ResultType_error;
            break;
        default:
            throw new ETRuntimeException(
                    Messages.bind(Messages.RepoStringUtil_Error_NoResultType, id));
        }
        return name;
    }


    /**
     * This method builds the server version string
     * 
     * @param serverIdentifier
     *            the object with the configuration id, name and server version info
     * @return the server identifier string
     */
    public static String getServerVersion(final ServerIdentifier serverIdentifier) {

        // This check runs only with assertions enabled; otherwise a null argument fails at
        // getServerType.
        assert serverIdentifier != null;
        
        // Stays empty when no server type is set, and the message is still bound with it.
        String serverName = "";
        
        if(serverIdentifier.getServerType() != null) {
            serverName = getServerName(serverIdentifier.getServerType().getName());
        }

        String serverVersion = "";
        
        ServerVersion version = serverIdentifier.getServerVersion();
        
        if(version != null &&
                (version.getRevision() != 0
                || version.getMajor() != 0
                || version.getMinor() != 0
                || version.getMinorRevision() != 0)) {
                serverVersion = version.getPeriodSeparatedString();
        }
        
        return Messages.bind(Messages.RepoStringUtil_ServerVersion, serverName, serverVersion);
    }
}
