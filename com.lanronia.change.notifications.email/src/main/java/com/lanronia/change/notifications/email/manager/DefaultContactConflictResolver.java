package com.lanronia.change.notifications.email.manager;

import com.lanronia.change.notifications.email.api.IEmailContact;

import org.apache.commons.lang.StringUtils;

/**
 * The default implementation of {@link IContactConflictResolver} that simply will return
 * true if the imported contact has an alias value and the alias values are different. Otherwise
 * returns false to import.
 */
public class DefaultContactConflictResolver implements IContactConflictResolver {

	/** {@inheritDoc} */
	@Override
	public boolean shouldImport(IEmailContact toImport, IEmailContact original) {
		// Assertions run only with -ea; without them a null argument fails at the getAlias calls
		// below.
		assert (toImport != null);
		assert (original != null);
		
		//Get the alias values
		String originalAlias = original.getAlias();
		String importedAlias = toImport.getAlias();
		
		//If there is a value in the imported contact and the two do not match, return true
		if (StringUtils.isEmpty(importedAlias)) {
			// An empty imported alias never replaces the existing one.
			return false;
		} else if (!originalAlias.equals(importedAlias)) {
			return true;
		}
		
		return false;
	}

}
