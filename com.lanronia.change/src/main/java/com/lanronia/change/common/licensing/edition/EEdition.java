/*
 * Lists the product editions, each with an ordering level, a per-platform data source limit, a
 * localized display name and an attribute key; features compare editions by level.
 */
package com.lanronia.change.common.licensing.edition;

/**
 * Enumerates the possible editions.
 */
public enum EEdition {

	DEVELOPER(1, 10, Messages.getString("EDITION.DEVELOPER"), "developer"), //$NON-NLS-1$ //$NON-NLS-2$
	XE_DEVELOPER(2, 10, Messages.getString("EDITION.XE_DEVELOPER"), "xe developer"), //$NON-NLS-1$ //$NON-NLS-2$
	XE_PROFESSIONAL(3, Messages.getString("EDITION.XE_PROFESSIONAL"), "xe professional"), //$NON-NLS-1$ //$NON-NLS-2$
	PROFESSIONAL(4, 25, Messages.getString("EDITION.PROFESSIONAL"), "professional"), //$NON-NLS-1$ //$NON-NLS-2$
	PROFESSIONAL_UNLIMITED(5, Messages.getString("EDITION.PROFESSIONAL_UNLIMITED"), "professional unlimited"), //$NON-NLS-1$ //$NON-NLS-2$
	XE_ENTERPRISE(6, Messages.getString("EDITION.XE_ENTERPRISE"), "xe enterprise"), //$NON-NLS-1$ //$NON-NLS-2$
	ENTERPRISE(7, Messages.getString("EDITION.ENTERPRISE"), "enterprise");		 //$NON-NLS-1$ //$NON-NLS-2$
	
	/**
	 * Matches the limit that the three-argument constructor stores.
	 */
	public static final int UNLIMITED = Integer.MAX_VALUE;
	
	private int maximumDatasourceCountPerPlatform;
	private int editionLevel;
	private String displayName;
	private String attributeKey = null;

	private EEdition(int editionLevel, int maximumDatasourceCountPerPlatform, String displayName, String attributeKey) {
		this.editionLevel = editionLevel;
		this.maximumDatasourceCountPerPlatform = maximumDatasourceCountPerPlatform;
		this.displayName = displayName;
		this.attributeKey = attributeKey;
	}

	/**
	 * Editions built here, such as ENTERPRISE, get Integer.MAX_VALUE as their per-platform data
	 * source limit, while DEVELOPER and XE_DEVELOPER get 10 and PROFESSIONAL gets 25.
	 */
	private EEdition(int editionLevel, String displayName, String attributeKey) {
		this(editionLevel, Integer.MAX_VALUE, displayName, attributeKey);
	}

	public int getMaximumDatasourceCountPerPlatform() {
		return maximumDatasourceCountPerPlatform;
	}
	/**
	 * Compares by level only, so an edition counts as less than or equal to itself; for example
	 * DEVELOPER (1) against PROFESSIONAL (4) gives true, and the reverse gives false.
	 */
	boolean isLessThanOrEqualTo(EEdition edition){
		if(this.editionLevel <= edition.editionLevel){
			return true;
		}
		return false;
	}
	
	public String getDisplayName() {
		return this.displayName;
	}

	public String getAttributeKey() {
		return attributeKey;
	}

}
