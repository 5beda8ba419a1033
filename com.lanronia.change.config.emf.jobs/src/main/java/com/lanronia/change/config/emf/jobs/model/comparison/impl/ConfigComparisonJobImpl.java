package com.lanronia.change.config.emf.jobs.model.comparison.impl;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.impl.ChangeJobImpl;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonPackage;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.config.emf.jobs.model.comparison.util.ConfigConsistencyUtil;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Config Comparison Job</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.impl.ConfigComparisonJobImpl#getRefinementTemplate <em>Refinement Template</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.impl.ConfigComparisonJobImpl#getCurrentComparisonResult <em>Current Comparison Result</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ConfigComparisonJobImpl extends ChangeJobImpl implements ConfigComparisonJob
{
	/**
	 * The cached value of the '{@link #getRefinementTemplate() <em>Refinement Template</em>}' reference.
	 * @see #getRefinementTemplate()
	 * @generated
	 * @ordered
	 */
	protected RefinementTemplate refinementTemplate;

	/**
	 * The cached value of the '{@link #getCurrentComparisonResult() <em>Current Comparison Result</em>}' reference.
	 * @see #getCurrentComparisonResult()
	 * @generated
	 * @ordered
	 */
	protected ComparisonResult currentComparisonResult;

	/**
	 * @generated
	 */
	protected ConfigComparisonJobImpl()
	{
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return ConfigComparisonPackage.Literals.CONFIG_COMPARISON_JOB;
	}

	/**
	 * @generated
	 */
	public RefinementTemplate getRefinementTemplate()
	{
		return refinementTemplate;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetRefinementTemplate(RefinementTemplate newRefinementTemplate, NotificationChain msgs)
	{
		RefinementTemplate oldRefinementTemplate = refinementTemplate;
		refinementTemplate = newRefinementTemplate;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ConfigComparisonPackage.CONFIG_COMPARISON_JOB__REFINEMENT_TEMPLATE, oldRefinementTemplate, newRefinementTemplate);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setRefinementTemplate(RefinementTemplate newRefinementTemplate)
	{
		if (newRefinementTemplate != refinementTemplate)
		{
			NotificationChain msgs = null;
			if (refinementTemplate != null)
				msgs = ((InternalEObject)refinementTemplate).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ConfigComparisonPackage.CONFIG_COMPARISON_JOB__REFINEMENT_TEMPLATE, null, msgs);
			if (newRefinementTemplate != null)
				msgs = ((InternalEObject)newRefinementTemplate).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ConfigComparisonPackage.CONFIG_COMPARISON_JOB__REFINEMENT_TEMPLATE, null, msgs);
			msgs = basicSetRefinementTemplate(newRefinementTemplate, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigComparisonPackage.CONFIG_COMPARISON_JOB__REFINEMENT_TEMPLATE, newRefinementTemplate, newRefinementTemplate));
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case ConfigComparisonPackage.CONFIG_COMPARISON_JOB__REFINEMENT_TEMPLATE:
				return basicSetRefinementTemplate(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	public ComparisonResult getCurrentComparisonResult()
	{
		return currentComparisonResult;
	}

	/**
	 * @generated
	 */
	public void setCurrentComparisonResult(ComparisonResult newCurrentComparisonResult)
	{
		ComparisonResult oldCurrentComparisonResult = currentComparisonResult;
		currentComparisonResult = newCurrentComparisonResult;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigComparisonPackage.CONFIG_COMPARISON_JOB__CURRENT_COMPARISON_RESULT, oldCurrentComparisonResult, currentComparisonResult));
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case ConfigComparisonPackage.CONFIG_COMPARISON_JOB__REFINEMENT_TEMPLATE:
				return getRefinementTemplate();
			case ConfigComparisonPackage.CONFIG_COMPARISON_JOB__CURRENT_COMPARISON_RESULT:
				return getCurrentComparisonResult();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case ConfigComparisonPackage.CONFIG_COMPARISON_JOB__REFINEMENT_TEMPLATE:
				setRefinementTemplate((RefinementTemplate)newValue);
				return;
			case ConfigComparisonPackage.CONFIG_COMPARISON_JOB__CURRENT_COMPARISON_RESULT:
				setCurrentComparisonResult((ComparisonResult)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case ConfigComparisonPackage.CONFIG_COMPARISON_JOB__REFINEMENT_TEMPLATE:
				setRefinementTemplate((RefinementTemplate)null);
				return;
			case ConfigComparisonPackage.CONFIG_COMPARISON_JOB__CURRENT_COMPARISON_RESULT:
				setCurrentComparisonResult((ComparisonResult)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case ConfigComparisonPackage.CONFIG_COMPARISON_JOB__REFINEMENT_TEMPLATE:
				return refinementTemplate != null;
			case ConfigComparisonPackage.CONFIG_COMPARISON_JOB__CURRENT_COMPARISON_RESULT:
				return currentComparisonResult != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * The source is a data source, an archive version or a standard, other than the current
	 * source; generic JDBC data sources have no configuration properties to compare.
	 * @generated NOT
	 */
	@Override
	public boolean isValidSourceItem(ChangeJobItem item)
	{
		if (item.equals(getSourceItem()) || ChangeEMFUtil.isJDBC(item))
		{
			return false;
		}
		List<?> types = item.getSupportedTypes();
		if (!types.contains(ServerIdentifier.class) && !types.contains(ConfigurationArchiveJobVersion.class)
				&& !types.contains(ConfigurationStandard.class))
		{
			return false;
		}
		return new ConfigConsistencyUtil().isItemAllowed(item);
	}

	/**
	 * A target is a data source or an archive version that is not a target yet; a standard only
	 * serves as the source.
	 * @generated NOT
	 */
	@Override
	public boolean isValidTargetItem(ChangeJobItem item)
	{
		List<?> types = item.getSupportedTypes();
		if (ChangeEMFUtil.isJDBC(item) || types.contains(ConfigurationStandard.class)
				|| (!types.contains(ServerIdentifier.class) && !types.contains(ConfigurationArchiveJobVersion.class)))
		{
			return false;
		}
		for (ChangeJobItem<?> target : getTargetItems())
		{
			if (target.equals(item))
			{
				return false;
			}
		}
		return new ConfigConsistencyUtil().isItemAllowed(item);
	}

	/**
	 * One source is compared with any number of targets.
	 * @generated NOT
	 */
	@Override
	public boolean allowMultipleTargets()
	{
		return true;
	}

} //ConfigComparisonJobImpl
