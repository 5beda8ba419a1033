/*
 * Records how one target compared against the source. The target item and its archive are single
 * containment references, there are three integer tallies (pass, fail, not found) defaulting to 0,
 * and the ConfigurationPropertyDifference objects are kept in a lazily created containment list.
 * The reference setters detach the old child and attach the new one before basicSet stores the
 * field and queues a notification, then dispatch everything once. The count setters simply store
 * and notify. The reflective eGet, eSet, eUnset and eIsSet map feature ids 0 to 5 onto these
 * accessors, and toString appends the three counts.
 */
package com.lanronia.change.config.emf.jobs.model.comparison.results.impl;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Comparison Target Result</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ComparisonTargetResultImpl#getTarget <em>Target</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ComparisonTargetResultImpl#getTargetArchive <em>Target Archive</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ComparisonTargetResultImpl#getPassCount <em>Pass Count</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ComparisonTargetResultImpl#getFailCount <em>Fail Count</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ComparisonTargetResultImpl#getNotFoundCount <em>Not Found Count</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ComparisonTargetResultImpl#getDifferences <em>Differences</em>}</li>
 * </ul>
 * </p>
 */
public class ComparisonTargetResultImpl extends EObjectImpl implements ComparisonTargetResult {
    /**
     * The cached value of the '{@link #getTarget() <em>Target</em>}' containment reference.
     * @see #getTarget()
     */
    protected ChangeJobItem<?> target;

    /**
     * The cached value of the '{@link #getTargetArchive() <em>Target Archive</em>}' containment reference.
     * @see #getTargetArchive()
     */
    protected ConfigurationPropertyArchive targetArchive;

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

    /**
     * The cached value of the '{@link #getDifferences() <em>Differences</em>}' containment reference list.
     * @see #getDifferences()
     */
    protected EList<ConfigurationPropertyDifference> differences;

    /**
     * References start null, counts start at 0, and the difference list is not allocated until
     * first read.
     */
    protected ComparisonTargetResultImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // The feature ids used below (0 target, 1 target archive, 2 pass, 3 fail, 4 not found, 5
        // differences) must match the feature order of this EClass.
        return ConfigComparisonResultsPackage.Literals.COMPARISON_TARGET_RESULT;
    }

    public ChangeJobItem<?> getTarget() {
        return target;
    }

    /**
     * Only stores the field and adds a SET notification for feature 0, starting a chain when msgs
     * is null. Container bookkeeping is left to the caller, which must also dispatch the returned
     * chain.
     */
    public NotificationChain basicSetTarget(ChangeJobItem<?> newTarget, NotificationChain msgs) {
        ChangeJobItem<?> oldTarget = target;
        target = newTarget;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldTarget, newTarget);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setTarget(ChangeJobItem<?> newTarget) {
        // Identity comparison: setting the same object again skips the inverse calls but still
        // emits a SET notification with equal old and new values.
        if (newTarget != target) {
            NotificationChain msgs = null;
            // The old target is told it is no longer contained through feature 0
            // (EOPPOSITE_FEATURE_BASE minus 0).
            if (target != null)
                msgs = ((InternalEObject)target).eInverseRemove(this, EOPPOSITE_FEATURE_BASE, null, msgs);
            // Attaching makes this object the new target's container; in EMF this also detaches
            // the target from any previous container.
            if (newTarget != null)
                msgs = ((InternalEObject)newTarget).eInverseAdd(this, EOPPOSITE_FEATURE_BASE, null, msgs);
            // The field is written after both inverse calls, and one dispatch delivers the
            // combined notifications.
            msgs = basicSetTarget(newTarget, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, newTarget, newTarget));
    }

    public ConfigurationPropertyArchive getTargetArchive() {
        return targetArchive;
    }

    /**
     * Same pattern as basicSetTarget for feature 1; called by setTargetArchive and by
     * eInverseRemove.
     */
    public NotificationChain basicSetTargetArchive(ConfigurationPropertyArchive newTargetArchive, NotificationChain msgs) {
        ConfigurationPropertyArchive oldTargetArchive = targetArchive;
        targetArchive = newTargetArchive;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldTargetArchive, newTargetArchive);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setTargetArchive(ConfigurationPropertyArchive newTargetArchive) {
        // Mirrors setTarget, but the offset 1 after EOPPOSITE_FEATURE_BASE must stay equal to this
        // feature's id.
        if (newTargetArchive != targetArchive) {
            NotificationChain msgs = null;
            if (targetArchive != null)
                msgs = ((InternalEObject)targetArchive).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
            if (newTargetArchive != null)
                msgs = ((InternalEObject)newTargetArchive).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
            msgs = basicSetTargetArchive(newTargetArchive, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, newTargetArchive, newTargetArchive));
    }

    public int getPassCount() {
        return passCount;
    }

    /**
     * No range check, so any int, including negatives, is stored. A notification fires even when
     * unchanged; for example, going from 0 to 5 sends SET for feature 2 with old 0 and new 5.
     */
    public void setPassCount(int newPassCount) {
        int oldPassCount = passCount;
        passCount = newPassCount;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldPassCount, passCount));
    }

    public int getFailCount() {
        return failCount;
    }

    /**
     * Same as setPassCount but for feature 3.
     */
    public void setFailCount(int newFailCount) {
        int oldFailCount = failCount;
        failCount = newFailCount;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldFailCount, failCount));
    }

    public int getNotFoundCount() {
        return notFoundCount;
    }

    /**
     * Same as setPassCount but for feature 4.
     */
    public void setNotFoundCount(int newNotFoundCount) {
        int oldNotFoundCount = notFoundCount;
        notFoundCount = newNotFoundCount;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldNotFoundCount, notFoundCount));
    }

    /**
     * Allocated on first access as a containment list for feature 5, so each added difference gets
     * this object as its container. Only ConfigurationPropertyDifference elements are accepted.
     */
    public EList<ConfigurationPropertyDifference> getDifferences() {
        if (differences == null) {
            differences = new EObjectContainmentEList<ConfigurationPropertyDifference>(ConfigurationPropertyDifference.class, this, 5);
        }
        return differences;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 0:
                return basicSetTarget(null, msgs);
            case 1:
                return basicSetTargetArchive(null, msgs);
            case 5:
                return ((InternalEList<?>)getDifferences()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getTarget();
            case 1:
                return getTargetArchive();
            // Counts are boxed for reflective callers. eSet expects Integer back, so a null or
            // non-Integer value fails on the cast or the unboxing.
            case 2:
                return new Integer(getPassCount());
            case 3:
                return new Integer(getFailCount());
            case 4:
                return new Integer(getNotFoundCount());
            case 5:
                // Returns the live list, which is created here if it was still null.
                return getDifferences();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                setTarget((ChangeJobItem<?>)newValue);
                return;
            case 1:
                setTargetArchive((ConfigurationPropertyArchive)newValue);
                return;
            case 2:
                setPassCount(((Integer)newValue).intValue());
                return;
            case 3:
                setFailCount(((Integer)newValue).intValue());
                return;
            case 4:
                setNotFoundCount(((Integer)newValue).intValue());
                return;
            // Replacement is clear followed by addAll. Existing differences are detached first,
            // and the new value must be a Collection of ConfigurationPropertyDifference.
            case 5:
                getDifferences().clear();
                getDifferences().addAll((Collection<? extends ConfigurationPropertyDifference>)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            // Unsetting goes through the setter so the current target is detached with the proper
            // inverse call and notification.
            case 0:
                setTarget((ChangeJobItem<?>)null);
                return;
            case 1:
                setTargetArchive((ConfigurationPropertyArchive)null);
                return;
            // Resetting to the default 0 also makes eIsSet report false for this count.
            case 2:
                setPassCount(PASS_COUNT_EDEFAULT);
                return;
            case 3:
                setFailCount(FAIL_COUNT_EDEFAULT);
                return;
            case 4:
                setNotFoundCount(NOT_FOUND_COUNT_EDEFAULT);
                return;
            // Clearing detaches every difference; the list object itself is kept.
            case 5:
                getDifferences().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                return target != null;
            case 1:
                return targetArchive != null;
            case 2:
                // Because "set" means "differs from the default", a count explicitly set to 0 is
                // reported as unset.
                return passCount != PASS_COUNT_EDEFAULT;
            case 3:
                return failCount != FAIL_COUNT_EDEFAULT;
            case 4:
                return notFoundCount != NOT_FOUND_COUNT_EDEFAULT;
            case 5:
                // An empty list counts as unset, and the null check avoids allocating the list.
                return differences != null && !differences.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // For an unresolved proxy, only the base text is returned, since its counts were never
        // loaded.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        // Appends the three counts to the base text. For example, with counts 3, 1 and 0 it
        // appends " (passCount: 3, failCount: 1, notFoundCount: 0)".
        result.append(" (passCount: ");
        result.append(passCount);
        result.append(", failCount: ");
        result.append(failCount);
        result.append(", notFoundCount: ");
        result.append(notFoundCount);
        result.append(')');
        return result.toString();
    }

}
