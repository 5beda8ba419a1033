/*
 * Units in which a volume cap's maximum is counted.
 */
package com.lanronia.change.common.licensing.edition;

public enum EVolumeUnit {
	ROWS, TARGETS;
}
