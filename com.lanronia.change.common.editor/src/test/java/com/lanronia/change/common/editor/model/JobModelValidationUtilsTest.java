package com.lanronia.change.common.editor.model;

import static org.junit.Assert.assertEquals;

import com.lanronia.change.common.editor.model.JobModelValidationError.ErrorType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The errors found when a job is validated are shown as one message, each text once, in the
 * order found.
 */
public class JobModelValidationUtilsTest {

    private static JobModelValidationError run(String message) {
        return new JobModelValidationError(ErrorType.RUN, message);
    }

    @Test
    public void validationErrorsBecomeOneMessageWithoutRepeats() {
        List<JobModelValidationError> errors = Arrays.asList(run("No source selected. "), //$NON-NLS-1$
                run("Target version missing."), run("No source selected."), run("Target version missing.")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        assertEquals("No source selected.\nTarget version missing.", //$NON-NLS-1$
                JobModelValidationUtils.concatenateErrorMessages(errors));
        assertEquals("", JobModelValidationUtils.concatenateErrorMessages(Collections.<JobModelValidationError>emptyList())); //$NON-NLS-1$
    }

    @Test
    public void plainMessagesAreJoinedAndFilteredTheSameWay() {
        assertEquals("x\ny", JobModelValidationUtils.concatenateErrorStringMessages(Arrays.asList("x", "y", "x"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        assertEquals("", JobModelValidationUtils.concatenateErrorStringMessages(null)); //$NON-NLS-1$
        assertEquals(Arrays.asList("a", "b"), JobModelValidationUtils.filterDuplicates(Arrays.asList("a", "b", "a"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
        assertEquals(Collections.emptyList(), JobModelValidationUtils.filterDuplicates(null));
    }
}
