package com.lanronia.change.config.emf.jobs.model.standard.impl;

import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardPackage;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Configuration Standard Source</b></em>'. Used on
 * its own it is a static source: its override properties are the values the standard fixes.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigurationStandardSourceImpl#isStatic <em>Static</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigurationStandardSourceImpl#getOverrideProperties <em>Override Properties</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigurationStandardSourceImpl#isContentChanged <em>Content Changed</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ConfigurationStandardSourceImpl
		extends EObjectImpl
		implements ConfigurationStandardSource
{
	/**
	 * The default value of the '{@link #isStatic() <em>Static</em>}' attribute.
	 * @see #isStatic()
	 * @generated
	 * @ordered
	 */
	protected static final boolean STATIC_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isStatic() <em>Static</em>}' attribute.
	 * @see #isStatic()
	 * @generated
	 * @ordered
	 */
	protected boolean static_ = STATIC_EDEFAULT;

	/**
	 * The cached value of the '{@link #getOverrideProperties() <em>Override Properties</em>}' containment reference list.
	 * @see #getOverrideProperties()
	 * @generated
	 * @ordered
	 */
	protected EList<ArchiveConfigurationProperty> overrideProperties;

	/**
	 * The default value of the '{@link #isContentChanged() <em>Content Changed</em>}' attribute.
	 * @see #isContentChanged()
	 * @generated
	 * @ordered
	 */
	protected static final boolean CONTENT_CHANGED_EDEFAULT = false;

	/**
	 * @generated
	 */
	protected ConfigurationStandardSourceImpl()
	{
		super();
	}

	/**
	 * Feature ids: 0 Static, 1 Override Properties, 2 Content Changed; the sub classes go on from 3.
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return ConfigStandardPackage.Literals.CONFIGURATION_STANDARD_SOURCE;
	}

	/**
	 * @generated
	 */
	public boolean isStatic()
	{
		return static_;
	}

	/**
	 * @generated
	 */
	public void setStatic(
			boolean newStatic )
	{
		boolean oldStatic = static_;
		static_ = newStatic;
		if( eNotificationRequired() )
			eNotify( new ENotificationImpl(
					this,
					Notification.SET,
					0,
					oldStatic,
					static_ ) );
	}

	/**
	 * @generated
	 */
	public EList<ArchiveConfigurationProperty> getOverrideProperties()
	{
		if( overrideProperties == null )
		{
			overrideProperties = new EObjectContainmentEList<ArchiveConfigurationProperty>(
					ArchiveConfigurationProperty.class,
					this,
					1 );
		}
		return overrideProperties;
	}

	/**
	 * A source read as it stands has nothing that could change under it; the data source, archive
	 * and nested sources tell otherwise.
	 * @generated NOT
	 */
	public boolean isContentChanged()
	{
		return false;
	}

	/**
	 * The types this source can be adapted to.
	 * @generated NOT
	 */
	public List<Class<?>> getSupportedTypes()
	{
		List<Class<?>> types = new ArrayList<Class<?>>();
		types.add( ConfigurationStandardSource.class );
		return types;
	}

	/**
	 * @return this source for its own type, null for any other
	 * @generated NOT
	 */
	public Object adapt(
			Class<?> type )
	{
		if( type.equals( ConfigurationStandardSource.class ) )
		{
			return this;
		}
		return null;
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(
			InternalEObject otherEnd,
			int featureID,
			NotificationChain msgs )
	{
		switch( featureID )
		{
			case 1:
				return ((InternalEList<?>) getOverrideProperties()).basicRemove(
						otherEnd,
						msgs );
		}
		return super.eInverseRemove( otherEnd, featureID, msgs );
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(
			int featureID,
			boolean resolve,
			boolean coreType )
	{
		switch( featureID )
		{
			case 0:
				return isStatic() ? Boolean.TRUE : Boolean.FALSE;
			case 1:
				return getOverrideProperties();
			case 2:
				return isContentChanged() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet( featureID, resolve, coreType );
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(
			int featureID,
			Object newValue )
	{
		switch( featureID )
		{
			case 0:
				setStatic( ((Boolean) newValue).booleanValue() );
				return;
			case 1:
				getOverrideProperties().clear();
				getOverrideProperties().addAll(
						(Collection<? extends ArchiveConfigurationProperty>) newValue );
				return;
		}
		super.eSet( featureID, newValue );
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(
			int featureID )
	{
		switch( featureID )
		{
			case 0:
				setStatic( STATIC_EDEFAULT );
				return;
			case 1:
				getOverrideProperties().clear();
				return;
		}
		super.eUnset( featureID );
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(
			int featureID )
	{
		switch( featureID )
		{
			case 0:
				return static_ != STATIC_EDEFAULT;
			case 1:
				return overrideProperties != null && !overrideProperties.isEmpty();
			case 2:
				return isContentChanged() != CONTENT_CHANGED_EDEFAULT;
		}
		return super.eIsSet( featureID );
	}

	/**
	 * @generated
	 */
	@Override
	public String toString()
	{
		if( eIsProxy() )
			return super.toString();

		StringBuffer result = new StringBuffer( super.toString() );
		result.append( " (static: " ); //$NON-NLS-1$
		result.append( static_ );
		result.append( ')' );
		return result.toString();
	}

} // ConfigurationStandardSourceImpl
