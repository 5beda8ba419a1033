package com.lanronia.change.schema.jobs.importer.builders;

public final class SchemaSectionBuilderFactory {

	private SchemaSectionBuilderFactory() {
		// do not instantiate
	}
	
	/**
	 * Creates a schema section builder.
	 * 
	 * @param name
	 * 			name of the section
	 * @return a builder or null if none was found
	 */
	public static ISchemaSectionBuilder createSectionBuilder(final String name) {
		// The assertion runs only with assertions enabled. Any name other than the five below
		// yields null, which callers must handle.
		assert name != null;
		
		if(name.equals("sourceItem")) { //$NON-NLS-1$
			return new SchemaSourceSectionBuilder();
			
		} else if(name.equals("targetItems")) { //$NON-NLS-1$
			return new SchemaTargetSectionBuilder();
			
		} else if(name.equals("userHints")) { //$NON-NLS-1$
			return new UserHintsSectionBuilder();
			
		} else if(name.equals("optionsModel")) { //$NON-NLS-1$
			return new OptionModelSectionBuilder();
			
		} else if(name.equals("mappingSpecifications")) { //$NON-NLS-1$
			return new MappingSpecificationSectionBuilder();
			
		}
		
		return null;
	}
}
