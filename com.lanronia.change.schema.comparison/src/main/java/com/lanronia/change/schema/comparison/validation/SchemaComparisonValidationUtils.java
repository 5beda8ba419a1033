/*
 * Checks the source and target items of a schema comparison job and returns user-facing error
 * messages. getJobErrors runs two passes and stops at the first item with errors: first it applies
 * the consistency and archive checks of the two-argument getItemErrors, then the model validation
 * of the one-argument overload. The boolean flag only chooses source or target wording for the
 * same failures. Each check returns a list, which is empty when the item passes.
 */
package com.lanronia.change.schema.comparison.validation;

import com.lanronia.change.common.editor.model.JobModelValidationUtils;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.util.SchemaConsistencyUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;

/**
 * SchemaComparisonValidationUtils
 */
public final class SchemaComparisonValidationUtils {

    private SchemaComparisonValidationUtils() {

    }

    /**
     * @param item
     * @param source 
     * @return list of errors of the item. Empty if there are none
     */
    public static List<String> getItemErrors(ChangeJobItem item, boolean source) {
        SchemaConsistencyUtil changeConsistencyUtil = new SchemaConsistencyUtil();
        List<String> errors = new ArrayList<String>();

        if (item != null) {
            IStatus changeConsistencyStatus = changeConsistencyUtil.validateConsistency(item);
            // A non-null status signals a consistency failure, so its message becomes the only
            // error and the later validity and archive checks are skipped.
            if (changeConsistencyStatus != null) {
                errors.add(changeConsistencyStatus.getMessage());
            } else if (!changeConsistencyUtil.isItemValid(item)) {
                errors.add(source ? Messages.SchemaComparisonValidationUtils_InvalidSource
                        : Messages.SchemaComparisonValidationUtils_InvalidTarget);
            } else {
                // The two most recent versions are resolved to the static archive version
                if (item.getSupportedTypes().contains(SchemaArchiveVersion.class)) {
                    // Items that do not support SchemaArchiveVersion skip this whole block and so
                    // produce no archive errors.
                    SchemaArchiveVersion targetArchiveVersion = (SchemaArchiveVersion) item.adapt(SchemaArchiveVersion.class);
                    // For the two most recent versions, the adapted version is replaced by the
                    // item's static archive version, which can be null.
                    if (SchemaArchiveUtils.isMostRecentVersion(targetArchiveVersion) || SchemaArchiveUtils.isSecondMostRecentVersion(targetArchiveVersion)) {
                        targetArchiveVersion = SchemaArchiveUtils.getStaticArchiveVersion(item);
                    }
                    // A version that could not be resolved is reported as invalid rather than as a
                    // missing file.
                    if (targetArchiveVersion == null) {
                        errors.add(source ? Messages.SchemaComparisonValidationUtils_InvalidSource
                                : Messages.SchemaComparisonValidationUtils_InvalidTarget);
                    } else {
                        if (!SchemaArchiveUtils.archiveHasFile(targetArchiveVersion)) {
                            // NLS.bind puts the version, as text, into the message's placeholder.
                            errors.add(Messages.bind(source ?
                                    Messages.SchemaComparisonValidationUtils_MissingResourceSource
                                    : Messages.SchemaComparisonValidationUtils_MissingResourceTarget, targetArchiveVersion));
                        }
                    }
                }
            }
        } else {
            // A null item is reported with the same invalid message as an inconsistent one.
            errors.add(source ? Messages.SchemaComparisonValidationUtils_InvalidSource
                    : Messages.SchemaComparisonValidationUtils_InvalidTarget);
        }
        return errors;
    }

    /**
     * @param compareJob
     * @return the errors of the first source or target item that has errors. Empty if there are none
     */
    public static List<String> getJobErrors(SchemaComparisonJob compareJob) {
        List<String> itemErrors;
        // compareJob must not be null, because it is dereferenced without a check.
        ChangeJobItem sourceItem = compareJob.getSourceItem();

        // The source is checked first, so its errors take precedence over those of any target.
        itemErrors = getItemErrors(sourceItem, true);
        if (!itemErrors.isEmpty()) {
            return itemErrors;
        }

        // Targets are checked in list order, and the first failing target's errors are returned.
        for (ChangeJobItem targetItem : compareJob.getTargetItems()) {
            itemErrors = getItemErrors(targetItem, false);
            if (!itemErrors.isEmpty()) {
                return itemErrors;
            }
        }

        // Model validation of source and target items
        itemErrors = getItemErrors(sourceItem);
        if (!itemErrors.isEmpty()) {
            return itemErrors;
        }
        for (ChangeJobItem targetItem : compareJob.getTargetItems()) {
            itemErrors = getItemErrors(targetItem);
            if (!itemErrors.isEmpty()) {
                return itemErrors;
            }
        }

        // Reached only when every check passed, so this list is always empty.
        return itemErrors;
    }

    /**
     * @param item
     * @return list of model errors of the item. Empty if item is null
     */
    public static List<String> getItemErrors(ChangeJobItem item) {
        // A null item is already reported in the first pass of getJobErrors, so it adds nothing
        // here.
        if (item == null) {
            return new ArrayList<String>();
        }
        return JobModelValidationUtils.getEObjectErrors(item);
    }
}
