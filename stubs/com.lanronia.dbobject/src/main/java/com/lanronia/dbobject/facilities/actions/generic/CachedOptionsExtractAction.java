/* Stand-in for the maker's database object library (com.lanronia.dbobject): the action extracting
 * the DDL of objects of one type with the options kept for the data source. This stand-in writes the
 * DDL of each object as the object holds it (an archived one as archived), else from what the
 * server's JDBC metadata tells of it (see ObjectDDLWriter); an object it cannot write is told to the
 * observers and left out. */
package com.lanronia.dbobject.facilities.actions.generic;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.ETRuntimeException;
import com.lanronia.dbobject.facilities.actions.framework.ActionBase;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.io.BufferedReader;
import java.io.StringReader;
import java.sql.SQLException;
import java.util.Collection;

public class CachedOptionsExtractAction extends ActionBase {

	private final ServerIdentifier serverId;
	private final EnumObjectType type;

	public CachedOptionsExtractAction(ServerIdentifier serverId, EnumObjectType type) {
		this.serverId = serverId;
		this.type = type;
	}

	/**
	 * @throws ETRuntimeException when the server cannot be read
	 */
	@Override
	public BufferedReader previewReader(Collection<ObjectRoot> objects, boolean terminate) {
		StringBuilder script = new StringBuilder();
		for (ObjectRoot object : objects) {
			if (object.getObjectIdentifier().getType_() != type) {
				notifyObservers("Not an object of type " + type + ": " + object.getObjectIdentifier(), object); //$NON-NLS-1$ //$NON-NLS-2$
				continue;
			}
			try {
				script.append(ObjectDDLWriter.create(serverId, object, terminate));
			} catch (IllegalArgumentException e) {
				notifyObservers(e.getMessage(), object);
			} catch (SQLException e) {
				throw new ETRuntimeException(e.getLocalizedMessage(), e);
			}
		}
		return new BufferedReader(new StringReader(script.toString()));
	}
}
