package com.lanronia.change.config.emf.jobs.model.standard.impl;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardPackage;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource;

import java.util.Collection;

import org.eclipse.core.resources.IProject;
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
 * An implementation of the model object '<em><b>Configuration Standard</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigurationStandardImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigurationStandardImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigurationStandardImpl#getProject <em>Project</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigurationStandardImpl#getSources <em>Sources</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigurationStandardImpl#getRefinementTemplate <em>Refinement Template</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ConfigurationStandardImpl
		extends EObjectImpl
		implements ConfigurationStandard
{
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getProject() <em>Project</em>}' attribute.
	 * @see #getProject()
	 * @generated
	 * @ordered
	 */
	protected static final String PROJECT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProject() <em>Project</em>}' attribute.
	 * @see #getProject()
	 * @generated
	 * @ordered
	 */
	protected String project = PROJECT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSources() <em>Sources</em>}' containment reference list.
	 * @see #getSources()
	 * @generated
	 * @ordered
	 */
	protected EList<ConfigurationStandardSource> sources;

	/**
	 * The cached value of the '{@link #getRefinementTemplate() <em>Refinement Template</em>}' containment reference.
	 * @see #getRefinementTemplate()
	 * @generated
	 * @ordered
	 */
	protected RefinementTemplate refinementTemplate;

	/**
	 * @generated
	 */
	protected ConfigurationStandardImpl()
	{
		super();
	}

	/**
	 * Feature ids: 0 Name, 1 Description, 2 Project (from IStandardConfig), 3 Sources, 4
	 * Refinement Template.
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return ConfigStandardPackage.Literals.CONFIGURATION_STANDARD;
	}

	/**
	 * @generated
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * @generated
	 */
	public void setName(
			String newName )
	{
		String oldName = name;
		name = newName;
		if( eNotificationRequired() )
			eNotify( new ENotificationImpl(
					this,
					Notification.SET,
					0,
					oldName,
					name ) );
	}

	/**
	 * @generated
	 */
	public String getDescription()
	{
		return description;
	}

	/**
	 * @generated
	 */
	public void setDescription(
			String newDescription )
	{
		String oldDescription = description;
		description = newDescription;
		if( eNotificationRequired() )
			eNotify( new ENotificationImpl(
					this,
					Notification.SET,
					1,
					oldDescription,
					description ) );
	}

	/**
	 * The project is not stored: unless one was set, it is the workspace project holding the
	 * standard's file.
	 * @generated NOT
	 */
	public String getProject()
	{
		if( project == null )
		{
			IProject resolvedProject = ChangeEMFUtil.getProject( eResource() );
			if( resolvedProject != null )
			{
				return resolvedProject.getName();
			}
		}
		return project;
	}

	/**
	 * @generated
	 */
	public void setProject(
			String newProject )
	{
		String oldProject = project;
		project = newProject;
		if( eNotificationRequired() )
			eNotify( new ENotificationImpl(
					this,
					Notification.SET,
					2,
					oldProject,
					project ) );
	}

	/**
	 * @generated
	 */
	public EList<ConfigurationStandardSource> getSources()
	{
		if( sources == null )
		{
			sources = new EObjectContainmentEList<ConfigurationStandardSource>(
					ConfigurationStandardSource.class,
					this,
					3 );
		}
		return sources;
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
	public NotificationChain basicSetRefinementTemplate(
			RefinementTemplate newRefinementTemplate,
			NotificationChain msgs )
	{
		RefinementTemplate oldRefinementTemplate = refinementTemplate;
		refinementTemplate = newRefinementTemplate;
		if( eNotificationRequired() )
		{
			ENotificationImpl notification = new ENotificationImpl(
					this,
					Notification.SET,
					4,
					oldRefinementTemplate,
					newRefinementTemplate );
			if( msgs == null )
				msgs = notification;
			else
				msgs.add( notification );
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setRefinementTemplate(
			RefinementTemplate newRefinementTemplate )
	{
		if( newRefinementTemplate != refinementTemplate )
		{
			NotificationChain msgs = null;
			if( refinementTemplate != null )
				msgs = ((InternalEObject) refinementTemplate).eInverseRemove(
						this,
						EOPPOSITE_FEATURE_BASE - 4,
						null,
						msgs );
			if( newRefinementTemplate != null )
				msgs = ((InternalEObject) newRefinementTemplate).eInverseAdd(
						this,
						EOPPOSITE_FEATURE_BASE - 4,
						null,
						msgs );
			msgs = basicSetRefinementTemplate( newRefinementTemplate, msgs );
			if( msgs != null )
				msgs.dispatch();
		}
		else if( eNotificationRequired() )
			eNotify( new ENotificationImpl(
					this,
					Notification.SET,
					4,
					newRefinementTemplate,
					newRefinementTemplate ) );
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
			case 3:
				return ((InternalEList<?>) getSources()).basicRemove( otherEnd, msgs );
			case 4:
				return basicSetRefinementTemplate( null, msgs );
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
				return getName();
			case 1:
				return getDescription();
			case 2:
				return getProject();
			case 3:
				return getSources();
			case 4:
				return getRefinementTemplate();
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
				setName( (String) newValue );
				return;
			case 1:
				setDescription( (String) newValue );
				return;
			case 2:
				setProject( (String) newValue );
				return;
			case 3:
				getSources().clear();
				getSources().addAll( (Collection<? extends ConfigurationStandardSource>) newValue );
				return;
			case 4:
				setRefinementTemplate( (RefinementTemplate) newValue );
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
				setName( NAME_EDEFAULT );
				return;
			case 1:
				setDescription( DESCRIPTION_EDEFAULT );
				return;
			case 2:
				setProject( PROJECT_EDEFAULT );
				return;
			case 3:
				getSources().clear();
				return;
			case 4:
				setRefinementTemplate( (RefinementTemplate) null );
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
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals( name );
			case 1:
				return DESCRIPTION_EDEFAULT == null ? description != null
						: !DESCRIPTION_EDEFAULT.equals( description );
			case 2:
				return PROJECT_EDEFAULT == null ? project != null : !PROJECT_EDEFAULT.equals( project );
			case 3:
				return sources != null && !sources.isEmpty();
			case 4:
				return refinementTemplate != null;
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
		result.append( " (name: " ); //$NON-NLS-1$
		result.append( name );
		result.append( ", description: " ); //$NON-NLS-1$
		result.append( description );
		result.append( ", project: " ); //$NON-NLS-1$
		result.append( project );
		result.append( ')' );
		return result.toString();
	}

} // ConfigurationStandardImpl
