/*
 * Decides whether an object type is valid for a server type. It rejects a few numeric object type
 * codes for each of several server type values, then a common set for every server; anything else
 * is valid.
 */
package com.lanronia.change.schema.common.util;

import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbobject.generic.EnumObjectType;

public final class TypeValidator {

	private TypeValidator() {
	}
	
	public static boolean isValidType(EnumObjectType objectType, EnumServerType serverType) {
		switch (serverType.getValue()) {
			case 1:
				switch (objectType.getType()) {
					case 25:
					case 145:
						return false;
					default:
						break;
				}
				break;
			
			case 2:
				switch (objectType.getType()) {
					case 65:
					case 67:
						return false;
					default:
						break;
				}
				break;
			
			case 4:
				switch (objectType.getType()) {
					case 209:
					case 210:
					case 219:
					case 220:
					case 349:
					case 351:
						return false;
					default:
						break;
				}
				break;
			
			default:
				break;
		}		

		// Checked after the server-specific cases, so a type in this list is rejected for any
		// server; for example server value 3 with type 18 gives false, and with type 25 gives
		// true.
		switch (objectType.getType()) {
			case 18:
			case 55:
			case 68:
			case 105:
			case 115:
			case 116:
				return false;
			default:
				break;
		}
		
		return true;
	}
}
