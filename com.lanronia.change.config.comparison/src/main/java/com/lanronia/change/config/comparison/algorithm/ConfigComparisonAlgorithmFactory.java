package com.lanronia.change.config.comparison.algorithm;

import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.comparison.framework.api.IComparisonAlgorithm;
import com.lanronia.comparison.framework.api.IComparisonCallback;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Factory for the algorithms for run-time Comparison Jobs
 *
 */
public final class ConfigComparisonAlgorithmFactory {

    /**
     * When set, every create call returns this one shared instance whatever job, monitor or
     * callback is passed; null means a new default algorithm is built per call.
     */
    private static IComparisonAlgorithm<ComparisonResult> algorithm = null;

    /**
     * Constructor
     */
    private ConfigComparisonAlgorithmFactory() {

    }

    /**
     * Creates an algorithm for run-time configuration comparison.
     * @param comparison The comparison info.
     * @param monitor The progress monitor.
     * @param callback The callback object for receiving notifications about the comparison progress
     * @return The Configuration Comparison Algorithm.
     */
    public static IComparisonAlgorithm<ComparisonResult> createConfigurationComparisonAlgorithm(
        ConfigComparisonJob comparison, IProgressMonitor monitor, IComparisonCallback callback) {

        // An installed algorithm ignores all three arguments, so it must already hold its own job,
        // monitor and callback.
        if (algorithm != null) {
            return algorithm;
        }

        return new DefaultConfigComparisonAlgorithm(comparison, monitor, callback);

    }

    /**
     * Sets the provided algorithm as the algorithm the factory will use to generate a comparison algorithm.
     *
     * @param algorithm the algorithm to use or null to clear the algorithm and return to the default.
     *
     */
    public static void setConfigComparisonAlgorithm(IComparisonAlgorithm<ComparisonResult> algorithm) {
        // Static and unsynchronized: the setting applies to every caller until it is cleared with
        // null.
        ConfigComparisonAlgorithmFactory.algorithm = algorithm;
    }

}
