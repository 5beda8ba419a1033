/*
 * Preference page listing the sub-validators of the comparison and migration mapping validators.
 * Each appears as a label and a read-only severity combo inside one of two collapsible sections. A
 * combo's initial choice comes from a PreferenceSeverityManager keyed by the sub-validator's
 * unique identifier. validatorToComboMap links each sub-validator to its combo, so performDefaults
 * can reset the combos and performOk can write back changed severities.
 */
package com.lanronia.change.data.comparison.editor.preference;

import com.lanronia.change.common.ui.CommonFontRegistry;
import com.lanronia.change.data.mapping.validation.impl.ISeverityManager;
import com.lanronia.change.data.mapping.validation.impl.ISubValidator;
import com.lanronia.change.data.mapping.validation.impl.PreferenceSeverityManager;
import com.lanronia.change.data.mapping.validation.impl.SeverityLevel;
import com.lanronia.change.data.mapping.validation.impl.comparison.ComparisonMappingValidator;
import com.lanronia.change.data.mapping.validation.impl.migration.MigrationMappingValidator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.forms.widgets.Section;

public class MappingValidatorsPreferencePage extends PreferencePage
		implements IWorkbenchPreferencePage {

	/**
	 * Pixels between rows inside each section's grid.
	 */
	private static final int VERTICAL_SECTION_ITEM_SPACING = 3;

	/**
	 * Filled only by addSubValidator. Its iteration order is not the on-screen order, which does
	 * not matter because each entry is handled on its own.
	 */
	private Map<ISubValidator,Combo> validatorToComboMap = new HashMap<ISubValidator, Combo>();
	

	@Override
	protected Control createContents(Composite parent) {
		GridLayout layout = new GridLayout();
        layout.marginHeight = 0;
        layout.marginWidth = 0;

        Composite body = new Composite(parent, SWT.NONE);
        body.setLayout(layout);
        body.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        
        addPageComment(body);
        Composite comparisonValidatorsComposite = createSection(body, Messages.MappingValidatorsPreferencePage_ComparisonMappingValidators);
        Composite syncValidatorsComposite = createSection(body, Messages.MappingValidatorsPreferencePage_AutoSyncMappingValidators);
		
		// The validators are built with null only to obtain their sub-validator lists; nothing
		// else is used from them.
		MigrationMappingValidator migrationValidator = new MigrationMappingValidator(null);
		ComparisonMappingValidator comparisonMappingValidator = new ComparisonMappingValidator(null);
		List<ISubValidator> comparisonSubValidators = comparisonMappingValidator.getSubValidators();
		for (ISubValidator currentSubValidator : comparisonSubValidators)
		{
			addSubValidator(currentSubValidator, comparisonValidatorsComposite);
		}
		List<ISubValidator> autoSyncValidators = migrationValidator.getSubValidators();		
		for (ISubValidator currentSubValidator : autoSyncValidators)
		{
			addSubValidator(currentSubValidator, syncValidatorsComposite);
		}
		
		return body;
	}
	
	private void addPageComment(Composite parent) 
	{
	    Label descriptionLabel = new Label(parent, SWT.NONE);	
		// A width hint of 20 with horizontal grab lets the label fill the page width without its
		// text setting the page's minimum width.
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
		data.widthHint=20;
		descriptionLabel.setLayoutData(data);
		String pageMessage = Messages.MappingValidatorsPreferencePage_pageMessage;
		descriptionLabel.setText(pageMessage);
		
	}

	/**
	 * Each call adds exactly two controls, label then combo, which fill one row of the parent's
	 * two-column grid.
	 */
	private void addSubValidator(ISubValidator subvalidator, Composite parent)
	{
		Label label = new Label(parent, SWT.NONE);
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		label.setText(subvalidator.getName() + ":");
		Combo combo = new Combo(parent, SWT.READ_ONLY|SWT.DROP_DOWN);
		List<String> severityNames = new LinkedList<String>();
		for (SeverityLevel severityLevel : SeverityLevel.values())
		{
			severityNames.add(severityLevel.getName());
		}
		// Items follow SeverityLevel.values() order, so a name's index in severityNames equals its
		// combo index.
		combo.setItems(severityNames.toArray(new String[0]));
		PreferenceSeverityManager manager = new PreferenceSeverityManager(subvalidator.getUniqueIdentifier());
		// If the stored severity's name is not in the list, indexOf gives -1 and SWT ignores the
		// out-of-range select, leaving no item chosen.
		combo.select(severityNames.indexOf(manager.getSeverity().getName()));
		// Sub-validators with a fixed severity still go into the map, so performDefaults and
		// performOk process their combos too.
		if (!subvalidator.isSeverityModifiable())
		{
			combo.setEnabled(false);
		}
		validatorToComboMap.put(subvalidator, combo);
	}
	
	@Override
	public void init(IWorkbench workbench) 
	{ /*Uneeded Default */ }
	
	/**
	 * Only the combos change here; nothing is stored until performOk.
	 */
	protected void performDefaults()
	{
		super.performDefaults();
		for (ISubValidator subvalidator : validatorToComboMap.keySet())
		{
			Combo combo = validatorToComboMap.get(subvalidator);
			List<String> asList = Arrays.asList(combo.getItems());
			// Defaults are found by display name, so a default level missing from the items gives
			// -1, which select ignores.
			int indexOf = asList.indexOf(subvalidator.getDefaultSeverityLevel().getName());
			combo.select(indexOf);
		}
	}
	
	/**
	 * Stores a severity only where the combo differs from the stored one, and always returns true.
	 */
	public boolean performOk()
	{
		boolean ret = true;
		for (ISubValidator subvalidator : validatorToComboMap.keySet())
		{
			Combo combo = validatorToComboMap.get(subvalidator);
			String text = combo.getText();
			SeverityLevel severityLevel = SeverityLevel.getSeverity(text);
			ISeverityManager manager = new PreferenceSeverityManager(subvalidator.getUniqueIdentifier());
			SeverityLevel currentSeverityLevel = manager.getSeverity();
			if( !currentSeverityLevel.equals(severityLevel))
			{
				manager.setSeverity(severityLevel);
			}
		}
		return ret;
	}
	
	private Composite createSection(Composite parent, String label) 
    {
		// The section starts expanded, with a twistie to collapse it; its client composite holds
		// the rows.
		Section section = new Section(parent, Section.TWISTIE | Section.CLIENT_INDENT | Section.EXPANDED);
		section.setText(label);
		
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		section.setFont(CommonFontRegistry.getBoldFont(section.getFont()));
		
		Composite contentHolder = new Composite(section, SWT.NONE);
		// Two columns for label and combo, with no horizontal gap between them.
		GridLayout layout = new GridLayout(2, false);
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = VERTICAL_SECTION_ITEM_SPACING;
		contentHolder.setLayout(layout);
		contentHolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		
		section.setClient(contentHolder);
		return contentHolder;
	}
	
}
