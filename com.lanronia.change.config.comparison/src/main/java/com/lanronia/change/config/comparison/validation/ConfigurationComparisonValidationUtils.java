/*
 * Collects the reasons a configuration comparison job cannot run. The source item and each target
 * item that supports archive job versions are checked one at a time. A dynamic version must
 * resolve to a static version of its archive job whose result detail names an existing ".car"
 * file; the static version is found by sorting that job's numbered static versions from highest
 * number down. A static version must have its file. The comparator's own validity statuses are
 * then added, with error checking switched off; the string form keeps only the messages, passed
 * through the duplicate filter.
 */
package com.lanronia.change.config.comparison.validation;

import com.lanronia.change.common.editor.model.JobModelValidationError;
import com.lanronia.change.common.editor.model.JobModelValidationUtils;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.config.comparison.ConfigComparator;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersionDetail;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.eclipse.core.runtime.Status;

/**
 * A class which provides utility operations for comparison job model validation.
 * 
 */
public final class ConfigurationComparisonValidationUtils {

    /**
     * Not instantiable; every operation is static.
     */
    private ConfigurationComparisonValidationUtils() {

    }

    /**
     * Returns all of the model errors for the comparison job.
     * 
     * @param job
     *            the comparison job to validate
     * 
     * @return a list of the errors
     */
    public static List<JobModelValidationError> getJobValidationErrors(final ConfigComparisonJob job) {
        final List<JobModelValidationError> errorList = new ArrayList<JobModelValidationError>();
        // The source item may be unset; when adapt() yields null, the helper reports an invalid
        // version instead of failing.
        if (job.getSourceItem() != null
                && job.getSourceItem().getSupportedTypes().contains(ConfigurationArchiveJobVersion.class)) {
            final String errorMessage = getConfigurationArchiveJobVersionError((ConfigurationArchiveJobVersion) job
                    .getSourceItem().adapt(ConfigurationArchiveJobVersion.class));
            if (errorMessage != null) {
                errorList.add(new JobModelValidationError(JobModelValidationError.ErrorType.RUN, errorMessage));
            }
        }
        // Targets get the same check as the source, and null entries are skipped; each failing
        // target adds its own error, so equal messages can repeat here.
        for (final ChangeJobItem item : job.getTargetItems()) {
            if (item != null && item.getSupportedTypes().contains(ConfigurationArchiveJobVersion.class)) {
                final String errorMessage = getConfigurationArchiveJobVersionError((ConfigurationArchiveJobVersion) item
                        .adapt(ConfigurationArchiveJobVersion.class));
                if (errorMessage != null) {
                    errorList.add(new JobModelValidationError(JobModelValidationError.ErrorType.RUN, errorMessage));
                }
            }
        }

        // The comparator gets a null second argument and has error checking off; every status it
        // returns becomes a RUN error, whatever its severity.
        final ConfigComparator comparator = new ConfigComparator(job, null);
        comparator.setUseErrorChecking(false);
        final List<Status> validationList = comparator.isValid();
        for (final Status status : validationList) {
            errorList.add(new JobModelValidationError(JobModelValidationError.ErrorType.RUN, status.getMessage()));
        }

        if (!errorList.isEmpty()) {
            return errorList;
        }

        return errorList;
    }

    /**
     * Returns all of the errors which prevent the execution of the provided comparison job.
     * 
     * @param job
     *            the comparison job to validate
     * 
     * @return a List of Strings containing all of the errors if any are found, an empty List otherwise
     */
    public static List<String> getJobErrors(final ConfigComparisonJob job) {
        // An empty validation result returns a fresh empty list without running the duplicate
        // filter.
        final List<JobModelValidationError> validationErrors = getJobValidationErrors(job);
        if (validationErrors.isEmpty()) {
            return new ArrayList<String>();
        }

        final List<String> errors = new ArrayList<String>();
        for (final JobModelValidationError error : validationErrors) {
            errors.add(error.getMessage());
        }
        return JobModelValidationUtils.filterDuplicates(errors);
    }

    /**
     * Returns null when the version is usable, otherwise one message. A dynamic version set to
     * create and use a new version needs nothing that already exists; other dynamic versions
     * resolve to the latest static version (index 0) when most recent, or the one before it (index
     * 1) otherwise.
     */
    private static String getConfigurationArchiveJobVersionError(final ConfigurationArchiveJobVersion version) {
        if (version == null) {
            return Messages.ConfigurationComparisonValidationUtils_InvalidConfigurationArchiveVersion;
        }
        final ConfigurationArchiveJob job = version.getConfigArchiveJob();
        if (ArchiveUtils.isDynamicVersion(version)) {
            if (ArchiveUtils.isCreateAndUseNewVersion(version)) {
                return null;
            }

            // This flag picks the most-recent or second-most-recent wording for both the
            // no-version and the bad-file cases.
            boolean mostRecent = true;
            ConfigurationArchiveJobVersion staticVersion;
            if (ArchiveUtils.isMostRecentVersion(version)) {
                staticVersion = ConfigurationComparisonValidationUtils.getStaticVersion(job, 0);
            } else {
                staticVersion = ConfigurationComparisonValidationUtils.getStaticVersion(job, 1);
                mostRecent = false;
            }

            if (staticVersion == null) {
                return mostRecent ? Messages.ConfigurationComparisonValidationUtils_MostRecentNoStaticVersion
                        : Messages.ConfigurationComparisonValidationUtils_SecondMostRecentNoStaticVersion;
            }

            // The resolved version needs a result detail whose file name ends in ".car", compared
            // case-insensitively so "Backup.CAR" passes, and whose file exists; any failure gives
            // the same no-static-version message.
            final ConfigurationArchiveJobVersionDetail detail = staticVersion.getChangeJobResultDetail();
            boolean showError = false;
            if (detail == null) {
                showError = true;
            } else {
                final String file = ChangeEMFUtil.getFileName(detail);
                if (file == null || !file.toLowerCase().endsWith(".car") //$NON-NLS-1$
                    ) {
                    showError = true;
                } else {
                    showError = !ChangeEMFUtil.objectHasFile(detail);
                }
            }

            if (showError) {
                return mostRecent ? Messages.ConfigurationComparisonValidationUtils_MostRecentNoStaticVersion
                        : Messages.ConfigurationComparisonValidationUtils_SecondMostRecentNoStaticVersion;
            }
            // Model errors are read from the dynamic version itself, not the resolved static one,
            // and joined into one message.
            final List<String> itemErrors = JobModelValidationUtils.getEObjectErrors(version);
            if (!itemErrors.isEmpty()) {
                return JobModelValidationUtils.concatenateErrorStringMessages(itemErrors);
            }
        } else {
            // A static version is checked for model errors only once its result detail has a file;
            // without one, the missing-file message is bound with the version.
            if (ChangeEMFUtil.objectHasFile(version.getChangeJobResultDetail())) {
                final List<String> itemErrors = JobModelValidationUtils.getEObjectErrors(version);
                if (!itemErrors.isEmpty()) {
                    return JobModelValidationUtils.concatenateErrorStringMessages(itemErrors);
                }
            } else {
                return Messages.bind(Messages.ConfigurationComparisonValidationUtils_ConfigurationArchiveVersionMissingFile, version);
            }
        }
        return null;
    }

    /**
     * Returns the static version at the given position, counting from the highest version number,
     * or null when too few exist; results that are dynamic or lack a number are left out, so the
     * sort never compares a null.
     */
    private static ConfigurationArchiveJobVersion getStaticVersion(final ConfigurationArchiveJob job, final int index) {
        final List<ConfigurationArchiveJobVersion> versions = new ArrayList<ConfigurationArchiveJobVersion>();
        for (final ChangeJobResult result : job.getResults()) {
            final ConfigurationArchiveJobVersion v = (ConfigurationArchiveJobVersion) result;
            if (v != null && v.getVersionNumber() != null && !ArchiveUtils.isDynamicVersion(v)) {
                versions.add(v);
            }
        }

        // Example: static versions 3, 7 and 5 with index 1 pass this check, sort to 7, 5, 3 and
        // return 5; with a single static version, index 1 returns null.
        if (versions.size() <= index) {
            return null;
        }
        final ConfigurationArchiveJobVersion[] arrVersions = new ConfigurationArchiveJobVersion[versions.size()];
        versions.toArray(arrVersions);

        final Comparator<ConfigurationArchiveJobVersion> comp = new Comparator<ConfigurationArchiveJobVersion>() {
            @Override
            public int compare(final ConfigurationArchiveJobVersion o1, final ConfigurationArchiveJobVersion o2) {
                final Integer d1 = o1.getVersionNumber();
                final Integer d2 = o2.getVersionNumber();
                // Comparing d2 to d1 reverses the natural order, putting the highest number first.
                return d2.compareTo(d1);
            }
        };

        Arrays.sort(arrVersions, comp);
        return arrVersions[index];
    }
}
