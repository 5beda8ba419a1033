/*
 * Defines the include-dependencies archive option as a boolean option with texts from Messages and
 * with empty listener and dispose methods.
 */
package com.lanronia.change.schema.emf.jobs.model.archive.impl;

import com.lanronia.change.common.jobs.model.options.EnumOptionType;
import com.lanronia.change.common.jobs.model.options.OptionChoice;
import com.lanronia.change.common.jobs.model.options.impl.AbstractOptionImpl;
import com.lanronia.change.schema.emf.jobs.model.archive.IncludeDependenciesArchiveOption;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchivePackage;
import com.lanronia.dbconnection.utils.options.IOptionListener;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Include Dependencies Archive Option</b></em>'.
 */
public class IncludeDependenciesArchiveOptionImpl extends AbstractOptionImpl implements
		IncludeDependenciesArchiveOption {
	
	/**
	 * Shared by every instance and returned as is, so a caller that adds to it changes the choices
	 * every instance reports.
	 */
	private static final EList<OptionChoice> EMPTY_LIST = new BasicEList<OptionChoice>();

    protected IncludeDependenciesArchiveOptionImpl()
	{
		super();
	}
	
    @Override
    protected EClass eStaticClass() {
		return SchemaArchivePackage.Literals.INCLUDE_DEPENDENCIES_ARCHIVE_OPTION;
	}

	public void addListener(IOptionListener listener) {
	}
	
	public String getDescription() {
		return Messages.IncludeDependenciesOptionDescription;
	}
	
	public String getDisplayName() {
		return Messages.IncludeDependenciesOptionName;
	}
	
	/**
	 * A boolean option offers no choices, so the empty shared list is returned.
	 */
	public EList<OptionChoice> getPossibleChoices() {
		return EMPTY_LIST;
	}
	
	public EnumOptionType getType() {
		return EnumOptionType.BOOLEAN;
	}
	
	public void dispose() {
	}
}
