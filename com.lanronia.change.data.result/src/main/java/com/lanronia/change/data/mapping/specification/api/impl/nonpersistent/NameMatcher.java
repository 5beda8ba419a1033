package com.lanronia.change.data.mapping.specification.api.impl.nonpersistent;

import com.lanronia.change.data.mapping.specification.api.MappingOptions;

/**
 * Tells whether two names of the two sides of a mapping stand for the same object, following the
 * name options of the mapping: case, spaces and underscores may be ignored.
 */
final class NameMatcher {

	private NameMatcher() {
	}

	static boolean matches(String sourceName, String targetName, MappingOptions options) {
		if (sourceName == null || targetName == null) {
			return false;
		}
		return normalize(sourceName, options).equals(normalize(targetName, options));
	}

	private static String normalize(String name, MappingOptions options) {
		String normalized = name;
		if (options != null && options.isEnabled(MappingOptions.Option.IGNORE_SPACE)) {
			normalized = normalized.replace(" ", ""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (options != null && options.isEnabled(MappingOptions.Option.IGNORE_UNDERSCORE)) {
			normalized = normalized.replace("_", ""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (options != null && options.isEnabled(MappingOptions.Option.IGNORE_CASE)) {
			normalized = normalized.toLowerCase();
		}
		return normalized;
	}
}
