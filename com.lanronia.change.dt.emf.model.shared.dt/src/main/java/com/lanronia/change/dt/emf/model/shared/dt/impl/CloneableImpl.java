package com.lanronia.change.dt.emf.model.shared.dt.impl;

import com.lanronia.change.dt.emf.model.shared.dt.DtPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Abstract base for model objects that are marked as cloneable.
 */
public abstract class CloneableImpl extends EObjectImpl implements Cloneable {
	protected CloneableImpl() {
		super();
	}

	/**
	 * Reports the CLONEABLE class from DtPackage unless a subclass overrides this.
	 */
	@Override
	protected EClass eStaticClass() {
		return DtPackage.Literals.CLONEABLE;
	}

} // CloneableImpl
