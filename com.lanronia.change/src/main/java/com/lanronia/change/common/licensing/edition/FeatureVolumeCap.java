/*
 * Describes a feature's usage limit for an edition: a maximum volume in a unit, or unlimited, and
 * whether the cap also covers higher editions. EFeature reads these when matching the current
 * edition.
 */
package com.lanronia.change.common.licensing.edition;

public class FeatureVolumeCap {

	/**
	 * Sentinel for no limit, distinct from the field default of -1; isUnlimited tests only this
	 * value.
	 */
	private static final int UNLIMITED_VOLUME = Integer.MIN_VALUE;
	private EEdition edition;
	private int maximumVolume = -1;
	private EVolumeUnit volumeUnit = null;
	
	private boolean isLowestEdition = true;

	/**
	 * Leaves isLowestEdition true, so the cap applies to its edition and every higher one.
	 */
	public FeatureVolumeCap(EEdition edition, int maximumVolume, EVolumeUnit volumeUnit) {
		super();
		this.edition = edition;
		this.maximumVolume = maximumVolume;
		this.volumeUnit = volumeUnit;
	}

	public FeatureVolumeCap(EEdition edition, int maximumVolume, EVolumeUnit volumeUnit,
			boolean addAllLowerEditions) {
		super();
		this.edition = edition;
		this.maximumVolume = maximumVolume;
		this.volumeUnit = volumeUnit;
		this.isLowestEdition = addAllLowerEditions;
	}

	public static FeatureVolumeCap getUnlimitedVolumeCap(EEdition minimumEdition) {
		return new FeatureVolumeCap(minimumEdition,
				FeatureVolumeCap.UNLIMITED_VOLUME, null);
	}
	/**
	 * Unlimited, but with isLowestEdition false, so it matches only this exact edition.
	 */
	public static FeatureVolumeCap getSingleVolumeCap(EEdition edition) {
		return new FeatureVolumeCap(edition,
				FeatureVolumeCap.UNLIMITED_VOLUME, null,false);
		
	}
	public boolean isUnlimited() {
		if (this.maximumVolume == FeatureVolumeCap.UNLIMITED_VOLUME) {
			return true;
		}
		return false;
	}
	public boolean isLowestEdition() {
		return this.isLowestEdition;
	}

	public EEdition getEdition() {
		return edition;
	}

	public int getMaximumVolume() {
		return maximumVolume;
	}

	public EVolumeUnit getVolumeUnit() {
		return volumeUnit;
	}
	
	@Override
	public String toString() {
		if(isUnlimited()) {
			return "Capacity Unlimited"; //$NON-NLS-1$
		} else {
			return "Capacity: "+edition.name() + " - " +maximumVolume+ " " + volumeUnit.name(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}
}
