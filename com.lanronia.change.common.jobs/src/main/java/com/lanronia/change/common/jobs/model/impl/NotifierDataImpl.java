package com.lanronia.change.common.jobs.model.impl;

import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.common.jobs.model.NotifierData;
import com.lanronia.change.notifications.api.NotificationOnlyEnum;
import com.lanronia.change.notifications.api.NotificationReportTypeEnum;
import com.lanronia.change.notifications.api.NotificationRunForEnum;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Notifier Data</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.NotifierDataImpl#getReportTypeString <em>Report Type
 *    String</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.NotifierDataImpl#getENotificationProperties <em>ENotification
 *    Properties</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.NotifierDataImpl#getRunForString <em>Run For String</em>
 *   }</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.NotifierDataImpl#getNotifyOnString <em>Notify On String
 *   </em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.NotifierDataImpl#getNotificationThresholds <em>Notification
 *    Thresholds</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.NotifierDataImpl#isIncludeLogs <em>Include Logs</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.NotifierDataImpl#isEnabled <em>Enabled</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.NotifierDataImpl#isAttachReports <em>Attach Reports</em>}
 *   </li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.NotifierDataImpl#isPublishReports <em>Publish Reports</em>}
 *   </li>
 * </ul>
 * </p>
 */
public class NotifierDataImpl extends EObjectImpl implements NotifierData {
	/**
	 * The default value of the '{@link #getReportTypeString() <em>Report Type String</em>}' attribute.
	 *
	 * @see #getReportTypeString()
	 */
	protected static final String REPORT_TYPE_STRING_EDEFAULT = "none"; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getReportTypeString() <em>Report Type String</em>}' attribute.
	 *
	 * @see #getReportTypeString()
	 */
	protected String reportTypeString = REPORT_TYPE_STRING_EDEFAULT;

	/**
	 * The cached value of the '{@link #getENotificationProperties() <em>ENotification Properties</em>}' map.
	 *
	 * @see #getENotificationProperties()
	 */
	protected EMap<String, String> eNotificationProperties;

	/**
	 * The default value of the '{@link #getRunForString() <em>Run For String</em>}' attribute.
	 *
	 * @see #getRunForString()
	 */
	protected static final String RUN_FOR_STRING_EDEFAULT = "both"; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getRunForString() <em>Run For String</em>}' attribute.
	 *
	 * @see #getRunForString()
	 */
	protected String runForString = RUN_FOR_STRING_EDEFAULT;

	/**
	 * The default value of the '{@link #getNotifyOnString() <em>Notify On String</em>}' attribute.
	 *
	 * @see #getNotifyOnString()
	 */
	protected static final String NOTIFY_ON_STRING_EDEFAULT = "both"; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getNotifyOnString() <em>Notify On String</em>}' attribute.
	 *
	 * @see #getNotifyOnString()
	 */
	protected String notifyOnString = NOTIFY_ON_STRING_EDEFAULT;

	/**
	 * The cached value of the '{@link #getNotificationThresholds() <em>Notification Thresholds</em>}' attribute list.
	 *
	 * @see #getNotificationThresholds()
	 */
	protected EList<String> notificationThresholds;

	/**
	 * The default value of the '{@link #isIncludeLogs() <em>Include Logs</em>}' attribute.
	 *
	 * @see #isIncludeLogs()
	 */
	protected static final boolean INCLUDE_LOGS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isIncludeLogs() <em>Include Logs</em>}' attribute.
	 *
	 * @see #isIncludeLogs()
	 */
	protected boolean includeLogs = INCLUDE_LOGS_EDEFAULT;

	/**
	 * The default value of the '{@link #isEnabled() <em>Enabled</em>}' attribute.
	 *
	 * @see #isEnabled()
	 */
	protected static final boolean ENABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isEnabled() <em>Enabled</em>}' attribute.
	 *
	 * @see #isEnabled()
	 */
	protected boolean enabled = ENABLED_EDEFAULT;

	/**
	 * The default value of the '{@link #isAttachReports() <em>Attach Reports</em>}' attribute.
	 *
	 * @see #isAttachReports()
	 */
	protected static final boolean ATTACH_REPORTS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isAttachReports() <em>Attach Reports</em>}' attribute.
	 *
	 * @see #isAttachReports()
	 */
	protected boolean attachReports = ATTACH_REPORTS_EDEFAULT;

	/**
	 * The default value of the '{@link #isPublishReports() <em>Publish Reports</em>}' attribute.
	 *
	 * @see #isPublishReports()
	 */
	protected static final boolean PUBLISH_REPORTS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isPublishReports() <em>Publish Reports</em>}' attribute.
	 *
	 * @see #isPublishReports()
	 */
	protected boolean publishReports = PUBLISH_REPORTS_EDEFAULT;

	protected NotifierDataImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ChangeJobPackage.Literals.NOTIFIER_DATA;
	}

	@Override
	public String getReportTypeString() {
		return reportTypeString;
	}

	@Override
	public void setReportTypeString(final String newReportTypeString) {
		final String oldReportTypeString = reportTypeString;
		reportTypeString = newReportTypeString;
		// Notification is only built when something listens. The old value is captured before
		// assignment so listeners receive both old and new values. All setters below follow this
		// pattern, and each numeric feature ID must match the case with the same number in eGet,
		// eSet, eUnset and eIsSet.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					0,
					oldReportTypeString, reportTypeString));
		}
	}

	/**
	 * Created on first access with feature ID 1, the same ID used by the properties cases in the
	 * feature switches, so that entry containment and notifications refer to this feature.
	 */
	@Override
	public EMap<String, String> getENotificationProperties() {
		if (eNotificationProperties == null) {
			eNotificationProperties = new EcoreEMap<String, String>(
					ChangeJobPackage.Literals.NOTIFICATION_PROPERTIES_MAP_ENTRY,
					NotificationPropertiesMapEntryImpl.class, this,
					1);
		}
		return eNotificationProperties;
	}

	@Override
	public String getRunForString() {
		return runForString;
	}

	@Override
	public void setRunForString(final String newRunForString) {
		final String oldRunForString = runForString;
		runForString = newRunForString;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					2, oldRunForString, runForString));
		}

	}

	@Override
	public String getNotifyOnString() {
		return notifyOnString;
	}

	@Override
	public void setNotifyOnString(final String newNotifyOnString) {
		final String oldNotifyOnString = notifyOnString;
		notifyOnString = newNotifyOnString;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					3, oldNotifyOnString,
					notifyOnString));
		}

	}

	/**
	 * Created on first access with feature ID 4. It is a unique list, so a value already present
	 * is not added again.
	 */
	@Override
	public EList<String> getNotificationThresholds() {
		if (notificationThresholds == null) {
			notificationThresholds = new EDataTypeUniqueEList<String>(String.class, this,
					4);
		}
		return notificationThresholds;
	}

	@Override
	public boolean isIncludeLogs() {
		return includeLogs;
	}

	@Override
	public void setIncludeLogs(final boolean newIncludeLogs) {
		final boolean oldIncludeLogs = includeLogs;
		includeLogs = newIncludeLogs;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					5, oldIncludeLogs, includeLogs));
		}

	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public void setEnabled(final boolean newEnabled) {
		final boolean oldEnabled = enabled;
		enabled = newEnabled;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					6, oldEnabled, enabled));
		}
	}

	/**
	 * The result can differ from the stored flag: a false flag still reads as true unless the
	 * report type string equals "none" ignoring case or publishing is on. For example, with the
	 * flag false, the report type not "none" and publishing off, this returns true. A true flag
	 * always reads as true. eIsSet and toString use the stored flag, not this result.
	 */
	@Override
	public boolean isAttachReports() {
		if (!attachReports) {
			if ((NotificationReportTypeEnum.NONE.getStringRepresentation()).equalsIgnoreCase(getReportTypeString())
					|| isPublishReports()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void setAttachReports(final boolean newAttachReports) {
		final boolean oldAttachReports = attachReports;
		attachReports = newAttachReports;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					7, oldAttachReports,
					attachReports));
		}

	}

	@Override
	public boolean isPublishReports() {
		return publishReports;
	}

	@Override
	public void setPublishReports(final boolean newPublishReports) {
		final boolean oldPublishReports = publishReports;
		publishReports = newPublishReports;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					8, oldPublishReports,
					publishReports));
		}
	}

	/**
	 * Returns a new HashMap, so changes to it do not reach the model. Entries with a null key are
	 * left out.
	 */
	@Override
	public Map<String, String> getNotificationProperties() {
		final Map<String, String> result = new HashMap<>();

		final EMap<String, String> eMap = getENotificationProperties();

		if (eMap != null) {
			for (final String k : eMap.keySet()) {
				if (k != null) {
					result.put(k, eMap.get(k));
				}
			}
		}

		return result;
	}

	/**
	 * Replaces the contents of the properties map with the entries of the argument, skipping null
	 * keys. The map object is kept, so its entries stay contained and changes are notified. The
	 * argument must not be null.
	 */
	@Override
	public void setNotificationProperties(final Map<String, String> properties) {
		final EMap<String, String> map = getENotificationProperties();
		map.clear();
		for (final String k : properties.keySet()) {
			if (k != null) {
				map.put(k, properties.get(k));
			}
		}
		eNotificationProperties = map;
	}

	@Override
	public NotificationReportTypeEnum getReportType() {
		return NotificationReportTypeEnum.getType(getReportTypeString());
	}

	@Override
	public void setReportType(final NotificationReportTypeEnum reportType) {
		setReportTypeString(reportType.getStringRepresentation());

	}

	@Override
	public NotificationRunForEnum getRunFor() {
		return NotificationRunForEnum.getType(getRunForString());
	}

	@Override
	public void setRunFor(final NotificationRunForEnum runFor) {
		setRunForString(runFor.getStringRepresentation());
	}

	@Override
	public void setNotificationProperty(final String key, final String value) {
		if (key != null) {
			NotificationPropertiesMapEntryImpl oldEntry = null;
			NotificationPropertiesMapEntryImpl newEntry = null;

			oldEntry = getEntryForTheKey(key);

			getENotificationProperties().put(key, value);

			newEntry = getEntryForTheKey(key);

			eNotify(new ENotificationImpl(this, Notification.SET,
					1, oldEntry, newEntry));
		}
	}

	/**
	 * Returns a copy of the notification property entry stored for the key.
	 *
	 * @param key the property key
	 * @return a copy of the matching entry, or null if there is none
	 */
	private NotificationPropertiesMapEntryImpl getEntryForTheKey(final String key) {
		final Set<Map.Entry<String, String>> entrySet = getENotificationProperties().entrySet();
		final Iterator iterator = entrySet.iterator();
		Map.Entry auxEntry = null;
		while (iterator.hasNext()) {
			auxEntry = (Map.Entry) iterator.next();
			if (auxEntry.getKey().equals(key)) {
				return EcoreUtil
						.copy((NotificationPropertiesMapEntryImpl) auxEntry);
			}
		}
		return null;
	}

	@Override
	public NotificationOnlyEnum getNotificationOn() {
		return NotificationOnlyEnum.getType(getNotifyOnString());
	}

	@Override
	public void setNotificationOn(final NotificationOnlyEnum on) {
		setNotifyOnString(on.getStringRepresentation());
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd,
			final int featureID, final NotificationChain msgs) {
		switch (featureID) {
			// Removes a contained properties entry when it is detached from this object.
			case 1: // notification properties
				return ((InternalEList<?>) getENotificationProperties()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case 0: // report type string
				return getReportTypeString();
			case 1: // notification properties
				// The core type gives the EMap itself. Otherwise callers get its plain
				// java.util.Map view.
				if (coreType) {
					return getENotificationProperties();
				} else {
					return getENotificationProperties().map();
				}
			case 2: // run for string
				return getRunForString();
			case 3: // notify on string
				return getNotifyOnString();
			case 4: // notification thresholds
				return getNotificationThresholds();
			case 5: // include logs
				return isIncludeLogs();
			case 6: // enabled
				return isEnabled();
			case 7: // attach reports
				return isAttachReports();
			case 8: // publish reports
				return isPublishReports();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case 0: // report type string
				setReportTypeString((String) newValue);
				return;
			case 1: // notification properties
				((EStructuralFeature.Setting) getENotificationProperties()).set(newValue);
				return;
			case 2: // run for string
				setRunForString((String) newValue);
				return;
			case 3: // notify on string
				setNotifyOnString((String) newValue);
				return;
			// Replaces the contents rather than the list object. newValue must be a collection of
			// strings, and duplicates in it are dropped by the unique list.
			case 4: // notification thresholds
				getNotificationThresholds().clear();
				getNotificationThresholds().addAll((Collection<? extends String>) newValue);
				return;
			case 5: // include logs
				setIncludeLogs((Boolean) newValue);
				return;
			case 6: // enabled
				setEnabled((Boolean) newValue);
				return;
			case 7: // attach reports
				setAttachReports((Boolean) newValue);
				return;
			case 8: // publish reports
				setPublishReports((Boolean) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case 0: // report type string
				setReportTypeString(REPORT_TYPE_STRING_EDEFAULT);
				return;
			// Clearing keeps the map object. eIsSet treats an empty map as unset, so this restores
			// the unset state.
			case 1: // notification properties
				getENotificationProperties().clear();
				return;
			case 2: // run for string
				setRunForString(RUN_FOR_STRING_EDEFAULT);
				return;
			case 3: // notify on string
				setNotifyOnString(NOTIFY_ON_STRING_EDEFAULT);
				return;
			case 4: // notification thresholds
				getNotificationThresholds().clear();
				return;
			case 5: // include logs
				setIncludeLogs(INCLUDE_LOGS_EDEFAULT);
				return;
			case 6: // enabled
				setEnabled(ENABLED_EDEFAULT);
				return;
			case 7: // attach reports
				setAttachReports(ATTACH_REPORTS_EDEFAULT);
				return;
			case 8: // publish reports
				setPublishReports(PUBLISH_REPORTS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case 0: // report type string
				// A string feature counts as set only when it differs from its default. Writing
				// the default value back, for example "both" for run for, makes it read as unset
				// again.
				return REPORT_TYPE_STRING_EDEFAULT == null ? reportTypeString != null
						: !REPORT_TYPE_STRING_EDEFAULT.equals(reportTypeString);
			// A map or list that was never created, or that is empty, counts as unset.
			case 1: // notification properties
				return eNotificationProperties != null && !eNotificationProperties.isEmpty();
			case 2: // run for string
				return RUN_FOR_STRING_EDEFAULT == null ? runForString != null
						: !RUN_FOR_STRING_EDEFAULT.equals(runForString);
			case 3: // notify on string
				return NOTIFY_ON_STRING_EDEFAULT == null ? notifyOnString != null
						: !NOTIFY_ON_STRING_EDEFAULT.equals(notifyOnString);
			case 4: // notification thresholds
				return notificationThresholds != null && !notificationThresholds.isEmpty();
			case 5: // include logs
				return includeLogs != INCLUDE_LOGS_EDEFAULT;
			case 6: // enabled
				return enabled != ENABLED_EDEFAULT;
			// This compares the stored flag, not the derived isAttachReports result.
			case 7: // attach reports
				return attachReports != ATTACH_REPORTS_EDEFAULT;
			case 8: // publish reports
				return publishReports != PUBLISH_REPORTS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base form, because its attribute values are not loaded.
		if (eIsProxy()) {
			return super.toString();
		}

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (reportTypeString: "); //$NON-NLS-1$
		result.append(reportTypeString);
		result.append(", runForString: "); //$NON-NLS-1$
		result.append(runForString);
		result.append(", notifyOnString: "); //$NON-NLS-1$
		result.append(notifyOnString);
		// Prints "null" if the thresholds list was never accessed. The properties map is not
		// included in this output.
		result.append(", notificationThresholds: "); //$NON-NLS-1$
		result.append(notificationThresholds);
		result.append(", includeLogs: "); //$NON-NLS-1$
		result.append(includeLogs);
		result.append(", enabled: "); //$NON-NLS-1$
		result.append(enabled);
		result.append(", attachReports: "); //$NON-NLS-1$
		result.append(attachReports);
		result.append(", publishReports: "); //$NON-NLS-1$
		result.append(publishReports);
		result.append(')');
		return result.toString();
	}

} //NotifierDataImpl
