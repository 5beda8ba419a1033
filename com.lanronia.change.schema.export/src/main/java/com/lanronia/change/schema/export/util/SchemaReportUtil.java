/*
 * Builds a dot-separated name for a database object from its identifier, in the order schema,
 * parent name, object name, then a specific suffix for procedures and functions only, skipping
 * empty parts.
 */
package com.lanronia.change.schema.export.util;

import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import org.apache.commons.lang.StringUtils;

public final class SchemaReportUtil {

	private SchemaReportUtil() {
		
	}
	
	/**
	 * Generates an archived object name
	 * @param objId the DBObject identifier
	 * @return - The fully qualified object name (tempdb.dbo.FmcArchive.MyProc)
	 */
	public static String generateArchivedObjectName(final ObjectIdentifier objId) {
		StringBuffer nodeNameBuffer = new StringBuffer();
		
		// isEmpty treats null and empty alike, so a missing schema adds nothing and leaves no
		// leading dot.
		if (!StringUtils.isEmpty(objId.getSchema())) {
			nodeNameBuffer.append(objId.getSchema()).append(".");
		}
		
		// The null check on the parent must come first so getName is never called on a missing
		// parent.
		if (objId.getParent() != null && !StringUtils.isEmpty(objId.getParent().getName())) {
			nodeNameBuffer.append(objId.getParent().getName()).append(".");
		}
		
		nodeNameBuffer.append(objId.getName());
		
		// For example, schema "dbo", no parent, name "MyProc" and specific "P1" yield
		// "dbo.MyProc.P1".
		if ((EnumObjectType.PROCEDURE.equals(objId.getType_()) || EnumObjectType.FUNCTION.equals(objId.getType_()))
				&& !StringUtils.isEmpty(objId.getSpecific())) {
			nodeNameBuffer.append(".").append(objId.getSpecific());
		}
		
		return nodeNameBuffer.toString();
	}
}
