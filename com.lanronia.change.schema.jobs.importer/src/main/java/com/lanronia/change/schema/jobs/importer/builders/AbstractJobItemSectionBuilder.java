package com.lanronia.change.schema.jobs.importer.builders;

import java.util.Arrays;
import java.util.regex.Pattern;

import org.xml.sax.Attributes;

/**
 * Collects name, catalog, platform and archive reference from a job item's attributes for the
 * source and target builders.
 */
public abstract class AbstractJobItemSectionBuilder 
	implements ISchemaSectionBuilder {	
	
	private static final String[] CATALOG_SERVER_TYPES = { "SQLServer", "Sybase" }; //$NON-NLS-1$ //$NON-NLS-2$
	
	protected String name = null;
	protected String catalog = null;
	protected String platform = null;
	
	protected String archiveName = null;
	protected Integer archiveVersion = null;
	
	/**
	 * {@inheritDoc}
	 */
	public void process(final String name, final Attributes atts) {
		final String systemId = atts.getValue("systemId"); //$NON-NLS-1$
		if(systemId != null) {
			// Splits at the last dot: "db.cat" gives name "db" and catalog "cat". With no dot, or
			// only a leading one, the whole string becomes the name and catalog is left unchanged.
			final int index = systemId.lastIndexOf('.');
			if(index > 0) {
				catalog = systemId.substring(index + 1);
				this.name = systemId.substring(0, index);
			} else
				this.name = systemId;
		}
		platform = atts.getValue("platform"); //$NON-NLS-1$
		
		resolveArchiveInformation(atts);
	}
	
	private void resolveArchiveInformation(final Attributes atts) {
		String versionName = atts.getValue("archiveName"); //$NON-NLS-1$
		
		if (versionName != null && !versionName.equals("")) { //$NON-NLS-1$
			int sepIndex = versionName.indexOf('\\');
			
			// The archive name is the text before the first backslash, or the whole text if there is none.
			archiveName = sepIndex >= 0 ? versionName.substring(0, sepIndex) : versionName;
			
			// For SQLServer and Sybase only, a trailing part of catalog length plus two is
			// removed. It is removed only when, lower-cased, it equals the bundle's catalog
			// pattern bound to the lower-cased catalog.
			if (catalog != null && Arrays.asList(CATALOG_SERVER_TYPES).contains(platform)) {
				// in some cases the archive name ends with the catalog
				if (archiveName.length() >= (catalog.length() + 2)) {
					
					// the trailing part should match the catalog pattern for this catalog
					String trailingPart = archiveName.substring(archiveName.length()
							- (catalog.length() + 2));
					
					if (trailingPart.toLowerCase().equals(
							Messages.bind(Messages.AbstractJobItemSectionBuilder_CatalogPattern,
									catalog.toLowerCase()))) {
						
						// remove the trailing part
						archiveName = archiveName.substring(
								0, archiveName.length() - (catalog.length() + 2)).trim();
					}
				}
			}
			
			final String version = atts.getValue("archiveVersion"); //$NON-NLS-1$
			
			// Accepts "Version 7" or a bare "7"; both give 7.
			if (Pattern.matches("Version [0-9]+", version)){ //$NON-NLS-1$
				archiveVersion = Integer.parseInt(
						version.substring("Version ".length())); //$NON-NLS-1$
			} else {
				archiveVersion = Integer.parseInt(version);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void processText(final String text) {
		// not used
	}	

}
