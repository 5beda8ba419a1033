/*
 * Defines the DDL extraction archive option as a string-list option whose choices come from the
 * EnumExtractOption values, with the choice names and descriptions supplied by
 * ExtractDDLOptionsUtil and the option's own texts taken from Messages. Listener registration,
 * listener removal and dispose have empty bodies, so the option keeps no state beyond what its
 * parent class holds.
 */
package com.lanronia.change.schema.emf.jobs.model.archive.impl;

import com.lanronia.change.common.jobs.model.options.EnumOptionType;
import com.lanronia.change.common.jobs.model.options.OptionChoice;
import com.lanronia.change.common.jobs.model.options.OptionsFactory;
import com.lanronia.change.common.jobs.model.options.impl.AbstractOptionImpl;
import com.lanronia.change.schema.emf.jobs.model.archive.DDLExtractArchiveOption;
import com.lanronia.change.schema.emf.jobs.model.archive.EnumExtractOption;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchivePackage;
import com.lanronia.change.schema.emf.jobs.model.archive.util.ExtractDDLOptionsUtil;
import com.lanronia.dbconnection.utils.options.IOptionListener;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>DDL Extract Archive Option</b></em>'.
 */
public class DDLExtractArchiveOptionImpl extends AbstractOptionImpl implements
		DDLExtractArchiveOption {
	
    protected DDLExtractArchiveOptionImpl()
	{
		super();
	}
	
    @Override
    protected EClass eStaticClass() {
		return SchemaArchivePackage.Literals.DDL_EXTRACT_ARCHIVE_OPTION;
	}

	/**
	 * Does nothing, so a listener registered here receives no callbacks from this option.
	 */
	public void addListener(IOptionListener listener) {
	}
	
	public String getDescription() {
		return Messages.DDLArchiveOptionDescription;
	}
	
	public String getDisplayName() {
		return Messages.DDLExtractArchiveOptionName;
	}
	
	/**
	 * Builds a new list on every call with three choices in the order none, one file, multiple
	 * files. Each choice stores the enumerator's name as its value and uses the display name and
	 * description as its visible texts.
	 */
	public EList<OptionChoice> getPossibleChoices() {
		EList<OptionChoice> result = new BasicEList<OptionChoice>();
		
		OptionChoice choiceNone = OptionsFactory.eINSTANCE.createOptionChoice();
        choiceNone.setName(ExtractDDLOptionsUtil.getOptionDisplayName(EnumExtractOption.NONE));
        choiceNone.setValue(EnumExtractOption.NONE.getName());
        choiceNone.setDescription(ExtractDDLOptionsUtil.getOptionDescription(EnumExtractOption.NONE));
		
		OptionChoice choiceOneFile = OptionsFactory.eINSTANCE.createOptionChoice();
        choiceOneFile.setName(ExtractDDLOptionsUtil.getOptionDisplayName(EnumExtractOption.ONE_FILE));
        choiceOneFile.setValue(EnumExtractOption.ONE_FILE.getName());
        choiceOneFile.setDescription(ExtractDDLOptionsUtil.getOptionDescription(EnumExtractOption.ONE_FILE));
		
		OptionChoice choiceMultipleFile = OptionsFactory.eINSTANCE.createOptionChoice();
        choiceMultipleFile.setName(ExtractDDLOptionsUtil.getOptionDisplayName(EnumExtractOption.MULTIPLE_FILES));
        choiceMultipleFile.setValue(EnumExtractOption.MULTIPLE_FILES.getName());
        choiceMultipleFile.setDescription(ExtractDDLOptionsUtil.getOptionDescription(EnumExtractOption.MULTIPLE_FILES));
		
		result.add(choiceNone);
        result.add(choiceOneFile);
        result.add(choiceMultipleFile);
		
		return result;
	}
	
	public EnumOptionType getType() {
		// STRINGLIST pairs with getPossibleChoices, which supplies the values to pick from.
		return EnumOptionType.STRINGLIST;
	}
	
	/**
	 * Nothing to release, since no listeners or resources are held here.
	 */
	public void dispose() {
	}
	
	public void removeListener(IOptionListener listener) {
	}
}
