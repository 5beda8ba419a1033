/* The activator of the stand-in bundle for the maker's transformation engine (com.lanronia.dt; no
 * class of the maker's): the maker's engine server is up before the program starts and runs the
 * task chains it is handed to their end, whether or not the program that handed them over still
 * runs. The engine that runs inside the program (see LocalEngine) starts with this bundle, so
 * that a command-line job finds it up. */
package com.lanronia.dt.util;

import com.lanronia.dt.console.communication.accessor.LocalEngine;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class EngineActivator implements BundleActivator {

    @Override
    public void start(BundleContext context) {
        LocalEngine.get().start();
    }

    @Override
    public void stop(BundleContext context) {
    }
}
