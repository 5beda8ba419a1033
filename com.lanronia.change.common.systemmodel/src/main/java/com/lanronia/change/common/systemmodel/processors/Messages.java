package com.lanronia.change.common.systemmodel.processors;

import org.eclipse.osgi.util.NLS;

/**
 * The Messages class supports NLS translation.
 */
public final class Messages extends NLS {

    private static final String BUNDLE_NAME = "com.lanronia.change.common.systemmodel.processors.messages"; //$NON-NLS-1$

    private Messages() {
        // Do not instantiate.
    }

    /**
     * This null initializer runs before the static block below, so the loaded text replaces it;
     * moving the block above would reset it.
     */
    public static String MovementProcessorFactory_0 = null;

    static {
        // Initialize the messages
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

}
