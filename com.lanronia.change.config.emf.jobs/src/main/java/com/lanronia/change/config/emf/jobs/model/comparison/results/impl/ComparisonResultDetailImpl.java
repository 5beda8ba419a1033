/*
 * Represents one source item's comparison outcome as an EMF model object. The source item and its
 * archive are single containment references, the per-target results are a lazily created
 * containment list, and the ConfigComparisonJob is a plain reference that is resolved from a proxy
 * when read. The reference setters detach the old child and attach the new one, then call the
 * matching basicSet method, which stores the field and queues a notification. The whole chain is
 * dispatched once at the end. The reflective eGet, eSet, eUnset, eIsSet and eInverseRemove switch
 * on feature ids 0 to 3 to reach these same accessors and pass every other id to the superclass.
 */
package com.lanronia.change.config.emf.jobs.model.comparison.results.impl;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.impl.ChangeJobResultDetailImpl;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResultDetail;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Comparison Result Detail</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ComparisonResultDetailImpl#getSource <em>Source</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ComparisonResultDetailImpl#getSourceArchive <em>Source Archive</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ComparisonResultDetailImpl#getTargetResults <em>Target Results</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ComparisonResultDetailImpl#getConfigComparisonJob <em>Config Comparison Job</em>}</li>
 * </ul>
 * </p>
 */
public class ComparisonResultDetailImpl extends ChangeJobResultDetailImpl implements ComparisonResultDetail {
    /**
     * The cached value of the '{@link #getSource() <em>Source</em>}' containment reference.
     * @see #getSource()
     */
    protected ChangeJobItem<?> source;

    /**
     * The cached value of the '{@link #getSourceArchive() <em>Source Archive</em>}' containment reference.
     * @see #getSourceArchive()
     */
    protected ConfigurationPropertyArchive sourceArchive;

    /**
     * The cached value of the '{@link #getTargetResults() <em>Target Results</em>}' containment reference list.
     * @see #getTargetResults()
     */
    protected EList<ComparisonTargetResult> targetResults;

    /**
     * The cached value of the '{@link #getConfigComparisonJob() <em>Config Comparison Job</em>}' reference.
     * @see #getConfigComparisonJob()
     */
    protected ConfigComparisonJob configComparisonJob;

    /**
     * All references start null, and the target result list is not allocated until it is first
     * read.
     */
    protected ComparisonResultDetailImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // The numeric feature ids used in this class (0 source, 1 source archive, 2 target
        // results, 3 comparison job) must match the feature order of this EClass, or notifications
        // and reflective access will name the wrong feature.
        return ConfigComparisonResultsPackage.Literals.COMPARISON_RESULT_DETAIL;
    }

    public ChangeJobItem<?> getSource() {
        return source;
    }

    /**
     * Only swaps the field and adds a SET notification for feature 0, creating the chain when msgs
     * is null. It does not touch either child's container, so the caller must have handled that
     * and must dispatch the returned chain.
     */
    public NotificationChain basicSetSource(ChangeJobItem<?> newSource, NotificationChain msgs) {
        ChangeJobItem<?> oldSource = source;
        source = newSource;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldSource, newSource);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setSource(ChangeJobItem<?> newSource) {
        // Identity comparison: passing the current object changes no containment but still fires a
        // SET notification whose old and new values are equal.
        if (newSource != source) {
            NotificationChain msgs = null;
            // The old child is told it is no longer contained through feature 0;
            // EOPPOSITE_FEATURE_BASE minus the feature id is how EMF encodes a containment with no
            // named opposite.
            if (source != null)
                msgs = ((InternalEObject)source).eInverseRemove(this, EOPPOSITE_FEATURE_BASE, null, msgs);
            // Attaching makes this object the new child's container; in EMF this also removes the
            // child from any container it had before.
            if (newSource != null)
                msgs = ((InternalEObject)newSource).eInverseAdd(this, EOPPOSITE_FEATURE_BASE, null, msgs);
            // The field is written only after both inverse calls, and all queued notifications go
            // out together, so listeners never see a half-updated state.
            msgs = basicSetSource(newSource, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, newSource, newSource));
    }

    public ConfigurationPropertyArchive getSourceArchive() {
        return sourceArchive;
    }

    /**
     * Same pattern as basicSetSource but for feature 1; used by setSourceArchive and by
     * eInverseRemove when the archive is moved elsewhere.
     */
    public NotificationChain basicSetSourceArchive(ConfigurationPropertyArchive newSourceArchive, NotificationChain msgs) {
        ConfigurationPropertyArchive oldSourceArchive = sourceArchive;
        sourceArchive = newSourceArchive;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldSourceArchive, newSourceArchive);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setSourceArchive(ConfigurationPropertyArchive newSourceArchive) {
        if (newSourceArchive != sourceArchive) {
            NotificationChain msgs = null;
            // The offset 1 here must match the feature id of sourceArchive, otherwise the archive
            // would record the wrong containing feature.
            if (sourceArchive != null)
                msgs = ((InternalEObject)sourceArchive).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
            if (newSourceArchive != null)
                msgs = ((InternalEObject)newSourceArchive).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
            msgs = basicSetSourceArchive(newSourceArchive, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, newSourceArchive, newSourceArchive));
    }

    /**
     * Created on first access as a containment list bound to feature 2. Adding a
     * ComparisonTargetResult makes this object its container, and the list rejects elements of
     * other types.
     */
    public EList<ComparisonTargetResult> getTargetResults() {
        if (targetResults == null) {
            targetResults = new EObjectContainmentEList<ComparisonTargetResult>(ComparisonTargetResult.class, this, 2);
        }
        return targetResults;
    }

    public ConfigComparisonJob getConfigComparisonJob() {
        // Resolution runs only for a non-null proxy. If eResolveProxy cannot resolve it, the same
        // proxy comes back and stays cached.
        if (configComparisonJob != null && configComparisonJob.eIsProxy()) {
            InternalEObject oldConfigComparisonJob = (InternalEObject)configComparisonJob;
            configComparisonJob = (ConfigComparisonJob)eResolveProxy(oldConfigComparisonJob);
            // A RESOLVE notification is sent only when resolution actually replaced the proxy with
            // another object.
            if (configComparisonJob != oldConfigComparisonJob) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldConfigComparisonJob, configComparisonJob));
            }
        }
        return configComparisonJob;
    }

    /**
     * Returns the cached field without resolving, so a proxy may be returned; eGet uses this when
     * resolve is false.
     */
    public ConfigComparisonJob basicGetConfigComparisonJob() {
        return configComparisonJob;
    }

    /**
     * Because this is not a containment, there are no inverse calls, and a SET notification fires
     * even when the value is unchanged.
     */
    public void setConfigComparisonJob(ConfigComparisonJob newConfigComparisonJob) {
        ConfigComparisonJob oldConfigComparisonJob = configComparisonJob;
        configComparisonJob = newConfigComparisonJob;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldConfigComparisonJob, configComparisonJob));
    }

    /**
     * Called from the child's side when a contained child leaves this object, for example when it
     * is moved to another container. It clears the field without calling back into the child.
     * Feature 3 is absent because it is not a containment.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 0:
                return basicSetSource(null, msgs);
            case 1:
                return basicSetSourceArchive(null, msgs);
            case 2:
                return ((InternalEList<?>)getTargetResults()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getSource();
            case 1:
                return getSourceArchive();
            case 2:
                // Reading this feature reflectively allocates the list if it does not exist yet.
                return getTargetResults();
            case 3:
                if (resolve) return getConfigComparisonJob();
                return basicGetConfigComparisonJob();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                setSource((ChangeJobItem<?>)newValue);
                return;
            case 1:
                setSourceArchive((ConfigurationPropertyArchive)newValue);
                return;
            case 2:
                getTargetResults().clear();
                // Replaces the contents: clear detaches every current result, then addAll attaches
                // the new ones. For example, setting [r2, r3] over [r1, r2] removes both and then
                // re-adds r2 and adds r3. The value must be a Collection of
                // ComparisonTargetResult.
                getTargetResults().addAll((Collection<? extends ComparisonTargetResult>)newValue);
                return;
            case 3:
                setConfigComparisonJob((ConfigComparisonJob)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                // Goes through the setter rather than nulling the field, so the old child is
                // detached and notified properly.
                setSource((ChangeJobItem<?>)null);
                return;
            case 1:
                setSourceArchive((ConfigurationPropertyArchive)null);
                return;
            case 2:
                getTargetResults().clear();
                return;
            case 3:
                setConfigComparisonJob((ConfigComparisonJob)null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                return source != null;
            case 1:
                return sourceArchive != null;
            case 2:
                // An empty list counts as unset, and checking the raw field avoids allocating the
                // list just to answer.
                return targetResults != null && !targetResults.isEmpty();
            case 3:
                // Tests the raw field, so an unresolved proxy still counts as set and is not
                // resolved here.
                return configComparisonJob != null;
        }
        return super.eIsSet(featureID);
    }

}
