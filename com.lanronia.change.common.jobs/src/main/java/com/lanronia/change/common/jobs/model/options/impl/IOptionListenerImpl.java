package com.lanronia.change.common.jobs.model.options.impl;

import com.lanronia.change.common.jobs.model.options.OptionsPackage;
import com.lanronia.dbconnection.utils.options.IOptionListener;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>IOption Listener</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public abstract class IOptionListenerImpl extends EObjectImpl implements IOptionListener {
	/**
	 * 
	 * @generated
	 */
	protected IOptionListenerImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return OptionsPackage.Literals.IOPTION_LISTENER;
	}

} //IOptionListenerImpl
