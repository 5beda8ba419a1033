package com.lanronia.change.common.editor.viewercontribution.internal;

/**
 * Model class that holds a string used to manipulate data in the archive selection list.
 */
public class ArchiveVersionListModelItem {
	/** the name of the verison */
	private String versionName;
	
	public ArchiveVersionListModelItem(String versionName) {
		this.versionName = versionName;
	}
	
	public String getDisplayString() {
		// The three dynamic names map to friendly labels, and any other name is shown as it is.
		return CommonResultsUtils.getArchiveJobVersionDisplayName(versionName); 
	}
	
	public String getVersionName() {
		return versionName;
	}
	
	@Override
	public boolean equals(Object obj) {
		
		boolean result =  super.equals(obj);
		if (result == false) {
			if (obj instanceof ArchiveVersionListModelItem) {
				// Items with equal version names are equal. A null versionName throws here.
				return versionName.equals(((ArchiveVersionListModelItem)obj).getVersionName());
			} else {
				result = false;
			}
		} else {
			result = true;
		}
		
		return result;
	}

	@Override
	public int hashCode() {
		return versionName.hashCode();
	}
}
