package com.lanronia.change.data.emf.jobs.model.comparison.results.impl;

import com.lanronia.change.data.emf.jobs.model.comparison.results.DataComparisonResultsPackage;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Data Result Table</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataResultTableImpl#getSourceName <em>Source Name</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataResultTableImpl#getTargetName <em>Target Name</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataResultTableImpl#getSourceOwner <em>Source Owner</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataResultTableImpl#getTargetOwner <em>Target Owner</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataResultTableImpl#getDifferent <em>Different</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataResultTableImpl#getMatched <em>Matched</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataResultTableImpl#getOnlyInSource <em>Only In Source</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataResultTableImpl#getOnlyInTarget <em>Only In Target</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataResultTableImpl#getRowsMoved <em>Rows Moved</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataResultTableImpl#getErrorCount <em>Error Count</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DataResultTableImpl extends EObjectImpl implements DataResultTable {
	/**
	 * The default value of the '{@link #getSourceName() <em>Source Name</em>}' attribute.
	 * @see #getSourceName()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceName() <em>Source Name</em>}' attribute.
	 * @see #getSourceName()
	 * @generated
	 * @ordered
	 */
	protected String sourceName = SOURCE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getTargetName() <em>Target Name</em>}' attribute.
	 * @see #getTargetName()
	 * @generated
	 * @ordered
	 */
	protected static final String TARGET_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTargetName() <em>Target Name</em>}' attribute.
	 * @see #getTargetName()
	 * @generated
	 * @ordered
	 */
	protected String targetName = TARGET_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceOwner() <em>Source Owner</em>}' attribute.
	 * @see #getSourceOwner()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_OWNER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceOwner() <em>Source Owner</em>}' attribute.
	 * @see #getSourceOwner()
	 * @generated
	 * @ordered
	 */
	protected String sourceOwner = SOURCE_OWNER_EDEFAULT;

	/**
	 * The default value of the '{@link #getTargetOwner() <em>Target Owner</em>}' attribute.
	 * @see #getTargetOwner()
	 * @generated
	 * @ordered
	 */
	protected static final String TARGET_OWNER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTargetOwner() <em>Target Owner</em>}' attribute.
	 * @see #getTargetOwner()
	 * @generated
	 * @ordered
	 */
	protected String targetOwner = TARGET_OWNER_EDEFAULT;

	/**
	 * The default value of the '{@link #getDifferent() <em>Different</em>}' attribute.
	 * @see #getDifferent()
	 * @generated
	 * @ordered
	 */
	protected static final Integer DIFFERENT_EDEFAULT = Integer.valueOf(0);

	/**
	 * The cached value of the '{@link #getDifferent() <em>Different</em>}' attribute.
	 * @see #getDifferent()
	 * @generated
	 * @ordered
	 */
	protected Integer different = DIFFERENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getMatched() <em>Matched</em>}' attribute.
	 * @see #getMatched()
	 * @generated
	 * @ordered
	 */
	protected static final Integer MATCHED_EDEFAULT = Integer.valueOf(0);

	/**
	 * The cached value of the '{@link #getMatched() <em>Matched</em>}' attribute.
	 * @see #getMatched()
	 * @generated
	 * @ordered
	 */
	protected Integer matched = MATCHED_EDEFAULT;

	/**
	 * The default value of the '{@link #getOnlyInSource() <em>Only In Source</em>}' attribute.
	 * @see #getOnlyInSource()
	 * @generated
	 * @ordered
	 */
	protected static final Integer ONLY_IN_SOURCE_EDEFAULT = Integer.valueOf(0);

	/**
	 * The cached value of the '{@link #getOnlyInSource() <em>Only In Source</em>}' attribute.
	 * @see #getOnlyInSource()
	 * @generated
	 * @ordered
	 */
	protected Integer onlyInSource = ONLY_IN_SOURCE_EDEFAULT;

	/**
	 * The default value of the '{@link #getOnlyInTarget() <em>Only In Target</em>}' attribute.
	 * @see #getOnlyInTarget()
	 * @generated
	 * @ordered
	 */
	protected static final Integer ONLY_IN_TARGET_EDEFAULT = Integer.valueOf(0);

	/**
	 * The cached value of the '{@link #getOnlyInTarget() <em>Only In Target</em>}' attribute.
	 * @see #getOnlyInTarget()
	 * @generated
	 * @ordered
	 */
	protected Integer onlyInTarget = ONLY_IN_TARGET_EDEFAULT;

	/**
	 * The default value of the '{@link #getRowsMoved() <em>Rows Moved</em>}' attribute.
	 * @see #getRowsMoved()
	 * @generated
	 * @ordered
	 */
	protected static final int ROWS_MOVED_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getRowsMoved() <em>Rows Moved</em>}' attribute.
	 * @see #getRowsMoved()
	 * @generated
	 * @ordered
	 */
	protected int rowsMoved = ROWS_MOVED_EDEFAULT;

	/**
	 * The default value of the '{@link #getErrorCount() <em>Error Count</em>}' attribute.
	 * @see #getErrorCount()
	 * @generated
	 * @ordered
	 */
	protected static final int ERROR_COUNT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getErrorCount() <em>Error Count</em>}' attribute.
	 * @see #getErrorCount()
	 * @generated
	 * @ordered
	 */
	protected int errorCount = ERROR_COUNT_EDEFAULT;

	/**
	 * @generated
	 */
	protected DataResultTableImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DataComparisonResultsPackage.Literals.DATA_RESULT_TABLE;
	}

	/**
	 * @generated
	 */
	public String getSourceName() {
		return sourceName;
	}

	/**
	 * @generated
	 */
	public void setSourceName(String newSourceName) {
		String oldSourceName = sourceName;
		sourceName = newSourceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataComparisonResultsPackage.DATA_RESULT_TABLE__SOURCE_NAME, oldSourceName, sourceName));
	}

	/**
	 * @generated
	 */
	public String getTargetName() {
		return targetName;
	}

	/**
	 * @generated
	 */
	public void setTargetName(String newTargetName) {
		String oldTargetName = targetName;
		targetName = newTargetName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataComparisonResultsPackage.DATA_RESULT_TABLE__TARGET_NAME, oldTargetName, targetName));
	}

	/**
	 * @generated
	 */
	public String getSourceOwner() {
		return sourceOwner;
	}

	/**
	 * @generated
	 */
	public void setSourceOwner(String newSourceOwner) {
		String oldSourceOwner = sourceOwner;
		sourceOwner = newSourceOwner;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataComparisonResultsPackage.DATA_RESULT_TABLE__SOURCE_OWNER, oldSourceOwner, sourceOwner));
	}

	/**
	 * @generated
	 */
	public String getTargetOwner() {
		return targetOwner;
	}

	/**
	 * @generated
	 */
	public void setTargetOwner(String newTargetOwner) {
		String oldTargetOwner = targetOwner;
		targetOwner = newTargetOwner;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataComparisonResultsPackage.DATA_RESULT_TABLE__TARGET_OWNER, oldTargetOwner, targetOwner));
	}

	/**
	 * @generated
	 */
	public Integer getDifferent() {
		return different;
	}

	/**
	 * @generated
	 */
	public void setDifferent(Integer newDifferent) {
		Integer oldDifferent = different;
		different = newDifferent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataComparisonResultsPackage.DATA_RESULT_TABLE__DIFFERENT, oldDifferent, different));
	}

	/**
	 * @generated
	 */
	public Integer getMatched() {
		return matched;
	}

	/**
	 * @generated
	 */
	public void setMatched(Integer newMatched) {
		Integer oldMatched = matched;
		matched = newMatched;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataComparisonResultsPackage.DATA_RESULT_TABLE__MATCHED, oldMatched, matched));
	}

	/**
	 * @generated
	 */
	public Integer getOnlyInSource() {
		return onlyInSource;
	}

	/**
	 * @generated
	 */
	public void setOnlyInSource(Integer newOnlyInSource) {
		Integer oldOnlyInSource = onlyInSource;
		onlyInSource = newOnlyInSource;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataComparisonResultsPackage.DATA_RESULT_TABLE__ONLY_IN_SOURCE, oldOnlyInSource, onlyInSource));
	}

	/**
	 * @generated
	 */
	public Integer getOnlyInTarget() {
		return onlyInTarget;
	}

	/**
	 * @generated
	 */
	public void setOnlyInTarget(Integer newOnlyInTarget) {
		Integer oldOnlyInTarget = onlyInTarget;
		onlyInTarget = newOnlyInTarget;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataComparisonResultsPackage.DATA_RESULT_TABLE__ONLY_IN_TARGET, oldOnlyInTarget, onlyInTarget));
	}

	/**
	 * @generated
	 */
	public int getRowsMoved() {
		return rowsMoved;
	}

	/**
	 * @generated
	 */
	public void setRowsMoved(int newRowsMoved) {
		int oldRowsMoved = rowsMoved;
		rowsMoved = newRowsMoved;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataComparisonResultsPackage.DATA_RESULT_TABLE__ROWS_MOVED, oldRowsMoved, rowsMoved));
	}

	/**
	 * @generated
	 */
	public int getErrorCount() {
		return errorCount;
	}

	/**
	 * @generated
	 */
	public void setErrorCount(int newErrorCount) {
		int oldErrorCount = errorCount;
		errorCount = newErrorCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataComparisonResultsPackage.DATA_RESULT_TABLE__ERROR_COUNT, oldErrorCount, errorCount));
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__SOURCE_NAME:
				return getSourceName();
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__TARGET_NAME:
				return getTargetName();
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__SOURCE_OWNER:
				return getSourceOwner();
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__TARGET_OWNER:
				return getTargetOwner();
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__DIFFERENT:
				return getDifferent();
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__MATCHED:
				return getMatched();
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__ONLY_IN_SOURCE:
				return getOnlyInSource();
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__ONLY_IN_TARGET:
				return getOnlyInTarget();
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__ROWS_MOVED:
				return getRowsMoved();
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__ERROR_COUNT:
				return getErrorCount();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__SOURCE_NAME:
				setSourceName((String)newValue);
				return;
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__TARGET_NAME:
				setTargetName((String)newValue);
				return;
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__SOURCE_OWNER:
				setSourceOwner((String)newValue);
				return;
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__TARGET_OWNER:
				setTargetOwner((String)newValue);
				return;
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__DIFFERENT:
				setDifferent((Integer)newValue);
				return;
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__MATCHED:
				setMatched((Integer)newValue);
				return;
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__ONLY_IN_SOURCE:
				setOnlyInSource((Integer)newValue);
				return;
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__ONLY_IN_TARGET:
				setOnlyInTarget((Integer)newValue);
				return;
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__ROWS_MOVED:
				setRowsMoved((Integer)newValue);
				return;
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__ERROR_COUNT:
				setErrorCount((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__SOURCE_NAME:
				setSourceName(SOURCE_NAME_EDEFAULT);
				return;
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__TARGET_NAME:
				setTargetName(TARGET_NAME_EDEFAULT);
				return;
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__SOURCE_OWNER:
				setSourceOwner(SOURCE_OWNER_EDEFAULT);
				return;
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__TARGET_OWNER:
				setTargetOwner(TARGET_OWNER_EDEFAULT);
				return;
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__DIFFERENT:
				setDifferent(DIFFERENT_EDEFAULT);
				return;
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__MATCHED:
				setMatched(MATCHED_EDEFAULT);
				return;
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__ONLY_IN_SOURCE:
				setOnlyInSource(ONLY_IN_SOURCE_EDEFAULT);
				return;
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__ONLY_IN_TARGET:
				setOnlyInTarget(ONLY_IN_TARGET_EDEFAULT);
				return;
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__ROWS_MOVED:
				setRowsMoved(ROWS_MOVED_EDEFAULT);
				return;
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__ERROR_COUNT:
				setErrorCount(ERROR_COUNT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__SOURCE_NAME:
				return SOURCE_NAME_EDEFAULT == null ? sourceName != null : !SOURCE_NAME_EDEFAULT.equals(sourceName);
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__TARGET_NAME:
				return TARGET_NAME_EDEFAULT == null ? targetName != null : !TARGET_NAME_EDEFAULT.equals(targetName);
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__SOURCE_OWNER:
				return SOURCE_OWNER_EDEFAULT == null ? sourceOwner != null : !SOURCE_OWNER_EDEFAULT.equals(sourceOwner);
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__TARGET_OWNER:
				return TARGET_OWNER_EDEFAULT == null ? targetOwner != null : !TARGET_OWNER_EDEFAULT.equals(targetOwner);
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__DIFFERENT:
				return DIFFERENT_EDEFAULT == null ? different != null : !DIFFERENT_EDEFAULT.equals(different);
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__MATCHED:
				return MATCHED_EDEFAULT == null ? matched != null : !MATCHED_EDEFAULT.equals(matched);
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__ONLY_IN_SOURCE:
				return ONLY_IN_SOURCE_EDEFAULT == null ? onlyInSource != null : !ONLY_IN_SOURCE_EDEFAULT.equals(onlyInSource);
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__ONLY_IN_TARGET:
				return ONLY_IN_TARGET_EDEFAULT == null ? onlyInTarget != null : !ONLY_IN_TARGET_EDEFAULT.equals(onlyInTarget);
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__ROWS_MOVED:
				return rowsMoved != ROWS_MOVED_EDEFAULT;
			case DataComparisonResultsPackage.DATA_RESULT_TABLE__ERROR_COUNT:
				return errorCount != ERROR_COUNT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (sourceName: "); //$NON-NLS-1$
		result.append(sourceName);
		result.append(", targetName: "); //$NON-NLS-1$
		result.append(targetName);
		result.append(", sourceOwner: "); //$NON-NLS-1$
		result.append(sourceOwner);
		result.append(", targetOwner: "); //$NON-NLS-1$
		result.append(targetOwner);
		result.append(", different: "); //$NON-NLS-1$
		result.append(different);
		result.append(", matched: "); //$NON-NLS-1$
		result.append(matched);
		result.append(", onlyInSource: "); //$NON-NLS-1$
		result.append(onlyInSource);
		result.append(", onlyInTarget: "); //$NON-NLS-1$
		result.append(onlyInTarget);
		result.append(", rowsMoved: "); //$NON-NLS-1$
		result.append(rowsMoved);
		result.append(", errorCount: "); //$NON-NLS-1$
		result.append(errorCount);
		result.append(')');
		return result.toString();
	}
} //DataResultTableImpl
