package com.lanronia.change.common.jobs.model.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Resource </b> associated with the package.
 * <!-- end-user-doc -->
 * @see com.lanronia.change.common.jobs.model.util.ChangeJobResourceFactoryImpl
 * @generated
 */
public class ChangeJobResourceImpl extends XMIResourceImpl
{
	/**
	 * Creates an instance of the resource.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param uri the URI of the new resource.
	 * @generated
	 */
	public ChangeJobResourceImpl(URI uri)
	{
		super(uri);
		setXMIVersion("2.1");
        setXMLVersion("1.1");
        setEncoding("UTF-8");
	}
} //ChangeJobResourceImpl
