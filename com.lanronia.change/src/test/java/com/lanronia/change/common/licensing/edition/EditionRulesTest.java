/*
 * Checks edition rules through each feature's volume cap, where a null cap means the feature is
 * refused in that edition. The first test goes through EditionManager instead, with the licence
 * the test setup provides, and searches what gets written to standard error.
 */
package com.lanronia.change.common.licensing.edition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.licensing.Messages;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * What each edition allows. The refused licence leaves the licence manager without an edition:
 * EditionManager then asks the features with a null edition.
 */
public class EditionRulesTest {

    @Test
    public void theRefusedLicenceIsReportedAndAllowsNothing() {
        PrintStream err = System.err;
        ByteArrayOutputStream report = new ByteArrayOutputStream();
        // Standard error is captured so the report can be searched; the finally block puts the
        // original stream back for later tests.
        System.setErr(new PrintStream(report, true));
        boolean allowed;
        try {
            allowed = EditionManager.isAllowed(EFeature.REPORTING);
        } catch (IllegalStateException noWorkbenchToClose) {
            // after the report the licence manager closes the workbench; a test has none
            allowed = false;
        } finally {
            System.setErr(err);
        }
        assertFalse(allowed);
        assertTrue(report.toString().contains(Messages.CMLicenseManager_LanroniaLicenseException));
    }

    @Test
    public void withoutAnEditionNothingIsAllowed() {
        for (EFeature feature : EFeature.values()) {
            // The feature name is the assertion message, so a failure names the feature that had a
            // cap without an edition.
            assertNull(feature.name(), feature.getVolumeCap(null));
        }
    }

    @Test
    public void compareDataIsCappedBelowXeProfessionalAndUnlimitedFromIt() {
        FeatureVolumeCap developer = EFeature.COMPARE_DATA.getVolumeCap(EEdition.DEVELOPER);
        assertFalse(developer.isUnlimited());
        // DEVELOPER caps compare data at 500000 rows; toString joins edition, number and unit as
        // asserted below.
        assertEquals(500000, developer.getMaximumVolume());
        assertEquals(EVolumeUnit.ROWS, developer.getVolumeUnit());
        assertEquals("Capacity: DEVELOPER - 500000 ROWS", developer.toString());
        assertFalse(EFeature.COMPARE_DATA.getVolumeCap(EEdition.XE_DEVELOPER).isUnlimited());
        assertTrue(EFeature.COMPARE_DATA.getVolumeCap(EEdition.XE_PROFESSIONAL).isUnlimited());
        assertTrue(EFeature.COMPARE_DATA.getVolumeCap(EEdition.ENTERPRISE).isUnlimited());
    }

    @Test
    public void aFeatureIsAllowedFromItsLowestEditionUpward() {
        // Command-line execution has no cap in PROFESSIONAL_UNLIMITED, so it is refused there, but
        // has one in XE_ENTERPRISE and ENTERPRISE.
        assertNull(EFeature.COMMAND_LINE_EXECUTION.getVolumeCap(EEdition.PROFESSIONAL_UNLIMITED));
        assertNotNull(EFeature.COMMAND_LINE_EXECUTION.getVolumeCap(EEdition.XE_ENTERPRISE));
        assertNotNull(EFeature.COMMAND_LINE_EXECUTION.getVolumeCap(EEdition.ENTERPRISE));
        assertNull(EFeature.EMAIL_NOTIFICATION.getVolumeCap(EEdition.XE_DEVELOPER));
        assertNotNull(EFeature.EMAIL_NOTIFICATION.getVolumeCap(EEdition.XE_PROFESSIONAL));
        // REPORTING has a cap even in DEVELOPER, so the refusal in the first test comes from the
        // missing edition, not from the feature.
        assertNotNull(EFeature.REPORTING.getVolumeCap(EEdition.DEVELOPER));
    }
}
