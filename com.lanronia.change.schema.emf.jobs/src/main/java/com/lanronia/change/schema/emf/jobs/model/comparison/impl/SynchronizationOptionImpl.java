package com.lanronia.change.schema.emf.jobs.model.comparison.impl;

import com.lanronia.change.common.jobs.model.options.EnumOptionType;
import com.lanronia.change.common.jobs.model.options.OptionChoice;
import com.lanronia.change.common.jobs.model.options.OptionsFactory;
import com.lanronia.change.common.jobs.model.options.impl.AbstractOptionImpl;
import com.lanronia.change.schema.emf.jobs.model.comparison.EnumSynchronizationType;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonPackage;
import com.lanronia.change.schema.emf.jobs.model.comparison.SynchronizationOption;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.options.IOptionListener;
import com.lanronia.dbobject.generic.EnumObjectType;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>Synchronization Option</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * </ul>
 * 
 * @generated
 */
public class SynchronizationOptionImpl extends AbstractOptionImpl implements SynchronizationOption
{
	public static final String OPTION_NAME = "SynchronizationOption"; //$NON-NLS-1$

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected SynchronizationOptionImpl()
	{
		super();
		this.name = OPTION_NAME;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return SchemaComparisonPackage.Literals.SYNCHRONIZATION_OPTION;
	}

	public void addListener(IOptionListener listener)
	{
		// No-op implementation. Don't support listeners for this option
	}

	public String getDescription()
	{
		return Messages.SynchronizationOptionDescription;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getDisplayName()
	{
		return Messages.SynchronizationOptionName;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public EList<OptionChoice> getPossibleChoices()
	{
		EList<OptionChoice> result = new BasicEList();
		OptionChoice choiceManual = OptionsFactory.eINSTANCE.createOptionChoice();
		choiceManual.setName(EnumSynchronizationType.MANUAL.getName());
		choiceManual.setValue(EnumSynchronizationType.MANUAL.getName());
		choiceManual.setDescription(Messages.SynchronizationManualDescription);
		OptionChoice choiceAuto = OptionsFactory.eINSTANCE.createOptionChoice();
		choiceAuto.setName(EnumSynchronizationType.AUTOMATIC.getName());
		choiceAuto.setValue(EnumSynchronizationType.AUTOMATIC.getName());
		choiceAuto.setDescription(Messages.SynchronizationAutomaticDescription);
		result.add(choiceManual);
		result.add(choiceAuto);

		return result;
	}

	public EnumOptionType getType()
	{
		return EnumOptionType.STRINGLIST;
	}

	public boolean isApplicable(EnumObjectType type)
	{
		return true;
	}

	public boolean isApplicable(ServerIdentifier serverId, EnumObjectType type)
	{
		return true;
	}

	public void removeListener(IOptionListener l)
	{}

	public void dispose()
	{}
} // SynchronizationOptionImpl
