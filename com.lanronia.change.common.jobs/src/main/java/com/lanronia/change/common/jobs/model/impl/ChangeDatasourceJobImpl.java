package com.lanronia.change.common.jobs.model.impl;

import com.lanronia.change.common.jobs.model.ChangeDatasourceJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.Iterator;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Change Datasource Job</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ChangeDatasourceJobImpl extends ChangeJobImpl implements ChangeDatasourceJob {

	/**
	 * <!-- begin-user-doc -->
	 * This is not meant to be an API.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ChangeDatasourceJobImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * This is not meant to be an API.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ChangeJobPackage.Literals.CHANGE_DATASOURCE_JOB;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanronia.change.common.jobs.model.impl.ChangeJobImpl#isValidSourceItem(com.lanronia.change.common.jobs
	 * .model.ChangeJobItem)
	 */
	@Override
	public boolean isValidSourceItem(ChangeJobItem item) {
		if (!item.equals(getSourceItem()) && item.getSupportedTypes().contains(ServerIdentifier.class) && !ChangeEMFUtil.isJDBC(item)) {
			return true;
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanronia.change.common.jobs.model.impl.ChangeJobImpl#isValidTargetItem(com.lanronia.change.common.jobs
	 * .model.ChangeJobItem)
	 */
	@Override
	public boolean isValidTargetItem(ChangeJobItem item) {
		if (item.getSupportedTypes().contains(ServerIdentifier.class)) {
			Iterator iterator = getTargetItems().iterator();
			while (iterator.hasNext()) {
				ChangeJobItem jobItem = (ChangeJobItem) iterator.next();
				if (jobItem.equals(item)) {
					return false;
				}
			}
			return !ChangeEMFUtil.isJDBC(item);
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanronia.change.common.jobs.model.impl.ChangeJobImpl#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ChangeDatasourceJobImpl)) {
			return false;
		}

		ChangeDatasourceJobImpl job = (ChangeDatasourceJobImpl) obj;
		return super.equals(job);
	}

} // ChangeDatasourceJobImpl
