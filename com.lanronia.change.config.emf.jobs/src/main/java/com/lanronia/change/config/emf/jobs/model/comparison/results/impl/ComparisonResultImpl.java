package com.lanronia.change.config.emf.jobs.model.comparison.results.impl;

import com.lanronia.change.common.jobs.model.impl.ChangeJobResultImpl;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResultDetail;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage;

import java.text.DateFormat;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Comparison Result</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ComparisonResultImpl#getScore <em>Score</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ComparisonResultImpl#getPassCount <em>Pass Count</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ComparisonResultImpl#getFailCount <em>Fail Count</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ComparisonResultImpl#getNotFoundCount <em>Not Found Count</em>}</li>
 * </ul>
 * </p>
 */
public class ComparisonResultImpl extends ChangeJobResultImpl<ComparisonResultDetail> implements ComparisonResult {
    /**
     * The default value of the '{@link #getScore() <em>Score</em>}' attribute.
     * @see #getScore()
     */
    protected static final float SCORE_EDEFAULT = 0.0F;

    /**
     * The cached value of the '{@link #getScore() <em>Score</em>}' attribute.
     * @see #getScore()
     */
    protected float score = SCORE_EDEFAULT;

    /**
     * The default value of the '{@link #getPassCount() <em>Pass Count</em>}' attribute.
     * @see #getPassCount()
     */
    protected static final int PASS_COUNT_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getPassCount() <em>Pass Count</em>}' attribute.
     * @see #getPassCount()
     */
    protected int passCount = PASS_COUNT_EDEFAULT;

    /**
     * The default value of the '{@link #getFailCount() <em>Fail Count</em>}' attribute.
     * @see #getFailCount()
     */
    protected static final int FAIL_COUNT_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getFailCount() <em>Fail Count</em>}' attribute.
     * @see #getFailCount()
     */
    protected int failCount = FAIL_COUNT_EDEFAULT;

    /**
     * The default value of the '{@link #getNotFoundCount() <em>Not Found Count</em>}' attribute.
     * @see #getNotFoundCount()
     */
    protected static final int NOT_FOUND_COUNT_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getNotFoundCount() <em>Not Found Count</em>}' attribute.
     * @see #getNotFoundCount()
     */
    protected int notFoundCount = NOT_FOUND_COUNT_EDEFAULT;

    protected ComparisonResultImpl() {
        super();
    }

    /**
     * This class handles feature ids 11 to 14. Lower ids, and any others, are passed to the
     * superclass.
     */
    @Override
    protected EClass eStaticClass() {
        return ConfigComparisonResultsPackage.Literals.COMPARISON_RESULT;
    }

    public float getScore() {
        return score;
    }

    /**
     * Fires SET with old and new values on every call, even when the value is unchanged.
     */
    public void setScore(float newScore) {
        float oldScore = score;
        score = newScore;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldScore, score));
    }

    public int getPassCount() {
        return passCount;
    }

    public void setPassCount(int newPassCount) {
        int oldPassCount = passCount;
        passCount = newPassCount;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldPassCount, passCount));
    }

    public int getFailCount() {
        return failCount;
    }

    public void setFailCount(int newFailCount) {
        int oldFailCount = failCount;
        failCount = newFailCount;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 13, oldFailCount, failCount));
    }

    public int getNotFoundCount() {
        return notFoundCount;
    }

    public void setNotFoundCount(int newNotFoundCount) {
        int oldNotFoundCount = notFoundCount;
        notFoundCount = newNotFoundCount;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 14, oldNotFoundCount, notFoundCount));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 11:
                // Returns a fresh boxed value on each call. eSet below expects the same box type
                // back.
                return new Float(getScore());
            case 12:
                return new Integer(getPassCount());
            case 13:
                return new Integer(getFailCount());
            case 14:
                return new Integer(getNotFoundCount());
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 11:
                // A value of another box type throws ClassCastException, and a null value throws
                // NullPointerException, because the value is unboxed.
                setScore(((Float)newValue).floatValue());
                return;
            case 12:
                setPassCount(((Integer)newValue).intValue());
                return;
            case 13:
                setFailCount(((Integer)newValue).intValue());
                return;
            case 14:
                setNotFoundCount(((Integer)newValue).intValue());
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 11:
                // Unset restores the defaults, so eIsSet then reports the feature unset and it is
                // left out when saved.
                setScore(SCORE_EDEFAULT);
                return;
            case 12:
                setPassCount(PASS_COUNT_EDEFAULT);
                return;
            case 13:
                setFailCount(FAIL_COUNT_EDEFAULT);
                return;
            case 14:
                setNotFoundCount(NOT_FOUND_COUNT_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 11:
                // Compares against the default with !=. So -0.0F counts as unset, since it equals
                // 0.0F, while NaN counts as set. A count of 0 is indistinguishable from never set.
                return score != SCORE_EDEFAULT;
            case 12:
                return passCount != PASS_COUNT_EDEFAULT;
            case 13:
                return failCount != FAIL_COUNT_EDEFAULT;
            case 14:
                return notFoundCount != NOT_FOUND_COUNT_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    /**
     * Returns the date/time the job was run as a string formatted based on the default Locale,
     * or an empty string when there is no run date.
     */
    @Override
    public String toString() {
        // A new DateFormat is fetched on every call because DateFormat instances are not
        // thread-safe. The text depends on the default locale.
        return (getRunDate() != null) ? DateFormat.getDateTimeInstance().format(getRunDate()) : "";
    }

}
