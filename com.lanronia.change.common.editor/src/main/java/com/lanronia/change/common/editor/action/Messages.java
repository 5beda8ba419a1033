/*
 * Holds the translated strings for this package. NLS fills each public static field from the
 * bundle key of the same name.
 */
package com.lanronia.change.common.editor.action;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

        /**
         * Base name of the properties bundle; it is loaded once when the class is initialised.
         */
        private static final String BUNDLE_NAME = "com.lanronia.change.common.editor.action.messages"; //$NON-NLS-1$

        public static String AbstractOpenChangeJobAction_dontShowAgain;

        public static String AbstractOpenChangeJobAction_NoProjectSelectedMessage;

        public static String AbstractOpenChangeJobAction_NoProjectsMessage;

        public static String AbstractOpenChangeJobAction_ProjectRequiredTitle;

        public static String AbstractOpenChangeJobAction_ProjectSelectionRequest;

        public static String InvalidItems;

        public static String VerifyConnectionAction_Check;

        public static String InspectConnection_LoadingConnection;

        public static String InspectConnection_FailedConnection;

        public static String InspectConnection_Start;

        public static String InspectConnection_CheckSource;

        public static String InspectConnection_CheckTarget;

        static {
                // initialize resource bundle
                NLS.initializeMessages(BUNDLE_NAME, Messages.class);
        }

        /**
         * Private so the class serves only as a holder of static strings.
         */
        private Messages() {}

}
