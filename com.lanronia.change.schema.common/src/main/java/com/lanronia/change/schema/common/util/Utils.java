package com.lanronia.change.schema.common.util;

import com.lanronia.change.util.CommonUtils;
import com.lanronia.common.cache.manager.CommonCacheHandler;
import com.lanronia.common.cache.manager.CommonCacheManager;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.translator.FactoryTranslator;
import com.lanronia.dbobject.translator.IdentifierTranslator;
import com.lanronia.dbobject.translator.properties.EnumIdentifierProperties;
import com.lanronia.utils.naming.FactoryFullNameUtility;
import com.lanronia.utils.naming.FullNameUtility;

import java.io.File;

/**
 * General utility methods
 * 
 */
public final class Utils {
	private Utils() {
	}

	/**
	 * Get ServerIdentifier for targetId
	 * 
	 * @param targetId
	 * @return the ServerIdentifier registered for targetId
	 */
	public static ServerIdentifier getServerIdentifier(String targetId) {
		return ETDatasourceManager.getInstance().getServerIdentifier(targetId);
	}

	/**
	 * Checks if the provided InterBase/Firebird targetId corresponds to a valid
	 * InterBase/Firebird platform
	 * 
	 * @param targetId
	 */
	public static boolean isInterBaseFirebird(String targetId) {
		// A null ServerIdentifier for targetId gives false rather than an exception, because the
		// overload below checks for null.
		return isInterBaseFirebird(Utils.getServerIdentifier(targetId));
	}

	/**
	 * Checks if the provided ServerIdentifier corresponds to a valid
	 * InterBase/Firebird platform
	 * 
	 * @param serverId
	 * @return true if InterBase or Firebird, otherwise false
	 */
	public static boolean isInterBaseFirebird(ServerIdentifier serverId) {
		boolean interBaseFirebird = false;

		// A null identifier counts as neither InterBase nor Firebird.
		if (serverId != null) {
			if (EnumServerType.INTERBASE.equals(serverId.getServerType()) || EnumServerType.FIREBIRD.equals(serverId.getServerType())) {
				interBaseFirebird = true;
			}
		}
		return interBaseFirebird;
	}

	/**
	 * Delete cache files
	 * 
	 * @param cacheStore
	 * @param cacheFileName
	 * @param indexCacheFileName
	 */
	public static void deleteCacheFiles(String cacheStore, String cacheFileName, String indexCacheFileName) {
		// Both cache files are released through their handlers before any directory is removed.
		new CommonCacheHandler(cacheStore, cacheFileName).delete();
		new CommonCacheHandler(cacheStore, indexCacheFileName).delete();

		CommonUtils.deleteFileDirectory(cacheStore);
		// Each directory is removed only when it is left empty: cacheStore, then its parent.
		CommonUtils.deleteFileDirectory(new File(cacheStore).getParent());
	}

	/**
	 * Disposes a cache for a given cache directory and name
	 * 
	 * @param cacheStore
	 * @param cacheFileName
	 */
	public static void disposeCache(String cacheStore, String cacheFileName) {
		new CommonCacheHandler(cacheStore, cacheFileName).dispose();
	}

	/**
	 * Gets a fully qualified name for the ObjectIdentifier
	 * 
	 * @param inputServerId
	 * @param objectIdentifier
	 * @return the fully qualified name
	 */
	public static String getObjectName(ServerIdentifier inputServerId, ObjectIdentifier objectIdentifier) {

		// Both arguments must be non-null; serverId and objectIdentifier are dereferenced without
		// checks.
		ServerIdentifier serverId = inputServerId;

		// Remove any server properties from the incoming ServerIdentifier
		if (serverId.getServerProperties() != null) {
			// The copy carries only type, version and unique identifier, so the naming below never
			// sees server properties and the caller's identifier is left unchanged.
			serverId = new ServerIdentifier();

			serverId.setServerType(inputServerId.getServerType());
			serverId.setServerVersion(inputServerId.getServerVersion());
			serverId.setUniqueIdentifier(inputServerId.getUniqueIdentifier());
		}

		FullNameUtility nameUtil = FactoryFullNameUtility.create(serverId, objectIdentifier.getType_());

		IdentifierTranslator idTranslator = FactoryTranslator.create(serverId, objectIdentifier.getType_()).getIdentifierTranslator();
		// The translator is reset so that only the properties requested below go into the name.
		idTranslator.clearAllRequestedProperties();
		// Schema is requested only for top-level objects; a child object is qualified through its
		// parent instead.
		if (objectIdentifier.getParent() == null) {
			idTranslator.setRequestedProperty(EnumIdentifierProperties.Schema);
		}
		idTranslator.setRequestedProperty(EnumIdentifierProperties.Parent);
		idTranslator.setRequestedProperty(EnumIdentifierProperties.Catalog);
		idTranslator.setRequestedProperty(EnumIdentifierProperties.Name);

		return nameUtil.generateFullNameWithParent(objectIdentifier, serverId, idTranslator);
	}

	/**
	 * Shutdown the cache manager
	 * 
	 * @param cacheDirectory
	 */
	public static void shutdownCacheManager(String cacheDirectory) {
		CommonCacheManager.shutdownManager(cacheDirectory);
	}
}
