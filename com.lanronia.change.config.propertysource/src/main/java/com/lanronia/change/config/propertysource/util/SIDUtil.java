package com.lanronia.change.config.propertysource.util;

import com.lanronia.change.config.propertysource.api.IDatasourceIdentifier;
import com.lanronia.connection.utils.resolution.AuthenticationCallbackFactory;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.ems.connection.ConnectException;
import com.lanronia.ems.connection.InvalidConnectionParamsException;
import com.lanronia.ems.connection.SystemConnectionUtil;
import com.lanronia.ems.connection.TargetSystemConnection;
import com.lanronia.ems.connection.authentication.IAuthenticationCallback;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.WeakHashMap;

import org.apache.log4j.Logger;

/**
 * Utility class that retrieves a {@link ServerIdentifier} for a given
 * datasource identifier
 *
 */
public final class SIDUtil {
	private static final Logger LOG = Logger.getLogger(SIDUtil.class);

	private static SIDUtil instance = null;

	private Map<IDatasourceIdentifier, ServerIdentifier> idMap = null;

	private SIDUtil() {
		// Weak keys let an entry vanish once its datasource identifier is no longer referenced
		// elsewhere. Lookups rely on the key's equals and hashCode.
		idMap = new WeakHashMap<IDatasourceIdentifier, ServerIdentifier>();
	}

	public static SIDUtil getInstance() {
		// Created lazily on the first call, without synchronization.
		if (instance == null) {
			instance = new SIDUtil();
		}
		return instance;
	}

	public void addSystem(IDatasourceIdentifier datasourceID, ServerIdentifier serverId) {
		idMap.put(datasourceID, serverId);
	}

	/**
	 *
	 * @param datasourceID
	 * @return {@link ServerIdentifier} for the given datasource identifier or
	 *         null if not found
	 * @throws InvalidConnectionParamsException
	 * @throws ConnectException
	 * @throws SQLException
	 */
	public ServerIdentifier getSID(IDatasourceIdentifier datasourceID)
			throws ConnectException, InvalidConnectionParamsException, SQLException {
		ServerIdentifier sid = null;
		IAuthenticationCallback callback = AuthenticationCallbackFactory
				.createAuthenticationCallback(AuthenticationCallbackFactory.AuthenticationType.DEFAULT);
		sid = idMap.get(datasourceID);

		if (sid == null) {
			// no server registered for this datasource
			return null;
		}
		// the connection must be validated before the identifier is returned
		TargetSystemConnection tg = SystemConnectionUtil.validateDefaultConnection(sid, callback);

		// A failed validation returns null, the same as an unregistered datasource.
		if (tg != null) {

			Connection conn = null;

			try {
				// The connection is opened only to prove it works and is closed at once. The
				// returned identifier comes from the validated connection. If opening or closing
				// fails, the error is logged and the registered identifier is returned instead.
				conn = tg.getJdbcConnection();

				conn.close();
				sid = tg.getServerId();
			} catch (Exception e) {
				LOG.error(e.getMessage(), e);
			}
		} else {
			sid = null;
		}
		return sid;
	}

}
