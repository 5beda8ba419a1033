package com.lanronia.change.schema.jobs.importer.builders;

import com.lanronia.change.schema.jobs.importer.CMImportListener;
import com.lanronia.change.schema.jobs.importer.jobs.ISchemaJobImporter;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Collects an option set name and category options. Each option is stored as {category name,
 * category display name, option name, value}.
 */
public class OptionModelSectionBuilder implements ISchemaSectionBuilder {
	
	private String setName = null;
	private List<String[]> options = null;
	
	private String[] optionValues = null;

	/**
	 * {@inheritDoc}
	 */
	public void process(final String name, final Attributes attr) {
		
		if(name.equals("options")) { //$NON-NLS-1$
			//Jobs "options" have (name) and (value)
			//Option Model sets "options"
			if (setName == null && attr.getValue("displayName") == null){ //$NON-NLS-1$
				setName = attr.getValue("name"); //$NON-NLS-1$
				
			//Option Model categories have (name), (displayName) and (options)
			//The (options) each have (name), (displayName), (jobProperty) and (value)
			}else{
				optionValues[2] = attr.getValue("name"); //$NON-NLS-1$
				optionValues[3] = attr.getValue("value"); //$NON-NLS-1$
				
				if(options == null)
					options = new ArrayList<String[]>();
				
				options.add(optionValues.clone());
			}
			
		}else if(name.equals("categories")){ //$NON-NLS-1$				
			// A new array per category; indexes 0 and 1 hold its name and display name.
			optionValues = new String[4];
			optionValues[0] = attr.getValue("name"); //$NON-NLS-1$
			optionValues[1] = attr.getValue("displayName"); //$NON-NLS-1$		
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void processText(String text) {
		// not used
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isComplete(String name) {
		return name.equals("optionsModel");//$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	public void build(final ISchemaJobImporter importer, final CMImportListener cmimportListener) {
		if (importer.isJobOptionsSupported()) {
			importer.setOptionSetName(setName);
			
			if(options != null) {
				for(final String[] option : options) {
					// Any value other than "true", in any case, parses to false. Nothing is passed
					// when the importer does not support job options.
					importer.addJobOption(option[0], option[1], option[2], Boolean.parseBoolean(option[3]));
				}
			}
		}
	}

}
