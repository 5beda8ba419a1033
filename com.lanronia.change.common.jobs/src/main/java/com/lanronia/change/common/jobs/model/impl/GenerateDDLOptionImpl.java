package com.lanronia.change.common.jobs.model.impl;

import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.common.jobs.model.GenerateDDLOption;
import com.lanronia.change.common.jobs.model.options.EnumOptionType;
import com.lanronia.change.common.jobs.model.options.OptionChoice;
import com.lanronia.change.common.jobs.model.options.impl.AbstractOptionImpl;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.options.IOptionListener;
import com.lanronia.dbobject.generic.EnumObjectType;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Generate DDL Option</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class GenerateDDLOptionImpl extends AbstractOptionImpl implements GenerateDDLOption {

	public static final String OPTION_NAME = "GenerateDDLOption";
	
	private static final EList<OptionChoice> EMPTY_LIST = new BasicEList<OptionChoice>();
	
	protected GenerateDDLOptionImpl() {
		super();
		name = OPTION_NAME;
	}

	@Override
	protected EClass eStaticClass() {
		return ChangeJobPackage.Literals.GENERATE_DDL_OPTION;
	}

	@Override
	public void addListener(IOptionListener listener) {
		// Do nothing

	}

	@Override
	public void removeListener(IOptionListener listener) {
		// Do nothing
	}

	@Override
	public String getDescription() {
		return Messages.GenerateDDLOptionImpl_GenerateDDLDescription;
	}

	@Override
	public String getDisplayName() {
		return Messages.GenerateDDLOptionImpl_GenerateDDLOptionName;
	}

	@Override
	public EnumOptionType getType() {
		return EnumOptionType.BOOLEAN;
	}

	@Override
	public EList<OptionChoice> getPossibleChoices() {
		return GenerateDDLOptionImpl.EMPTY_LIST;
	}

	@Override
	public boolean isApplicable(EnumObjectType type) {
		return true;
	}

	@Override
	public boolean isApplicable(ServerIdentifier serverId, EnumObjectType type) {
		return true;
	}

	@Override
	public void dispose() {
		// Do nothing

	}

} // GenerateDDLOptionImpl
