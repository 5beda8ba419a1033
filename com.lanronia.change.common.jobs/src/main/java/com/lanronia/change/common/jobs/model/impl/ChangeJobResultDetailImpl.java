package com.lanronia.change.common.jobs.model.impl;

import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Change Job Result Detail</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ChangeJobResultDetailImpl extends EObjectImpl implements ChangeJobResultDetail {
	protected ChangeJobResultDetailImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ChangeJobPackage.Literals.CHANGE_JOB_RESULT_DETAIL;
	}

} // ChangeJobResultDetailImpl
