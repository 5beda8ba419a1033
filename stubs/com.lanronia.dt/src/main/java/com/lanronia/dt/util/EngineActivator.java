/* The activator of the stand-in bundle for the maker's transformation engine (com.lanronia.dt; no
 * class of the maker's): the maker's engine server is up before the program starts and runs the
 * task chains it is handed to their end, whether or not the program that handed them over still
 * runs (a command-line job returns once its chain is handed over). The engine that runs inside
 * the program (see LocalEngine) starts with this bundle, and the bundle stops, when the program
 * ends, once the chains started have run. */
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
    public void stop(BundleContext context) throws InterruptedException {
        LocalEngine.get().finishChainRuns();
    }
}
