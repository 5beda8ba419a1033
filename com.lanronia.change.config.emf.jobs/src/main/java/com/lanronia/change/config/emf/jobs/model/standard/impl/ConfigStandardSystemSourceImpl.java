/*
 * Models a configuration standard source that names a database server by a string identifier. When
 * asked through adapt(), it resolves that identifier to a ServerIdentifier via ETDatasourceManager
 * and keeps the result in a cache. Changing the identifier drops that cache. isContentChanged()
 * compares the cached server settings with a fresh lookup and refreshes the cache when they
 * differ. Equality and hashing depend on the identifier alone.
 */
package com.lanronia.change.config.emf.jobs.model.standard.impl;

import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardPackage;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardSystemSource;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Config Standard System Source</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.lanronia.change.config.emf.jobs.model.standard.impl.
 * ConfigStandardSystemSourceImpl#getUniqueIdentifier <em>Unique
 * Identifier</em>}</li>
 * </ul>
 */
public class ConfigStandardSystemSourceImpl
		extends ConfigurationStandardSourceImpl
		implements ConfigStandardSystemSource
{
	/**
	 * The default value of the '{@link #getUniqueIdentifier() <em>Unique
	 * Identifier</em>}' attribute.
	 * 
	 * @see #getUniqueIdentifier()
	 */
	protected static final String UNIQUE_IDENTIFIER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUniqueIdentifier() <em>Unique
	 * Identifier</em>}' attribute.
	 * 
	 * @see #getUniqueIdentifier()
	 */
	protected String uniqueIdentifier = UNIQUE_IDENTIFIER_EDEFAULT;

	/**
	 * The cached associated serverIdentifier, if any.
	 */
	private ServerIdentifier serverIdentifier = null;

	protected ConfigStandardSystemSourceImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		// Ties this object to the CONFIG_STANDARD_SYSTEM_SOURCE class from the package, which EMF
		// uses for reflection and feature lookup.
		return ConfigStandardPackage.Literals.CONFIG_STANDARD_SYSTEM_SOURCE;
	}

	public String getUniqueIdentifier()
	{
		return uniqueIdentifier;
	}

	public void setUniqueIdentifier(
			String newUniqueIdentifier )
	{
		// The cache is cleared only on a real change, and the comparison is null-safe. For
		// example, setting "A" when the value is already "A" keeps the cached server, while going
		// from "A" to "B", or from null to "A", drops it.
		String oldUniqueIdentifier = uniqueIdentifier;
		uniqueIdentifier = newUniqueIdentifier;
		if( oldUniqueIdentifier == null ? newUniqueIdentifier != null
				: !oldUniqueIdentifier.equals( newUniqueIdentifier ) )
			serverIdentifier = null;
		// Feature ID 3 here matches the ID given to uniqueIdentifier in the package metadata.
		if( eNotificationRequired() )
			eNotify( new ENotificationImpl(
					this,
					Notification.SET,
					3,
					oldUniqueIdentifier,
					uniqueIdentifier ) );
	}

	public Object adapt(
			Class<?> type )
	{
		// Classes are compared by identity, so only the exact ServerIdentifier class is served
		// here. The lookup runs only when nothing is cached and an identifier is set. It returns
		// null when the identifier is null.
		if( type == ServerIdentifier.class )
		{
			if( serverIdentifier == null && getUniqueIdentifier() != null )
			{
				serverIdentifier = ETDatasourceManager.getInstance()
						.getServerIdentifier(
								getUniqueIdentifier() );
			}

			return serverIdentifier;
		}
		// Any other requested type is handled by the base source class.
		return super.adapt( type );
	}

	public List<Class<?>> getSupportedTypes()
	{
		// Starts from a new list built from the parent's types, then adds ServerIdentifier. The
		// parent's list is not modified.
		List<Class<?>> types = new ArrayList<Class<?>>(
				super.getSupportedTypes() );
		types.add( ServerIdentifier.class );

		return types;
	}

	@Override
	public Object eGet(
			int featureID,
			boolean resolve,
			boolean coreType )
	{
		switch( featureID )
		{
			// Only ID 3 belongs to this class. IDs 0 to 2 fall through to the base source.
			case 3:
				return getUniqueIdentifier();
		}
		return super.eGet( featureID, resolve, coreType );
	}

	@Override
	public void eSet(
			int featureID,
			Object newValue )
	{
		switch( featureID )
		{
			case 3:
				// Routing through the setter keeps the cache invalidation and change notification
				// in effect.
				setUniqueIdentifier( (String) newValue );
				return;
		}
		super.eSet( featureID, newValue );
	}

	@Override
	public void eUnset(
			int featureID )
	{
		switch( featureID )
		{
			case 3:
				// Resetting to the null default goes through the setter, which also clears any
				// cached server.
				setUniqueIdentifier( UNIQUE_IDENTIFIER_EDEFAULT );
				return;
		}
		super.eUnset( featureID );
	}

	@Override
	public boolean eIsSet(
			int featureID )
	{
		switch( featureID )
		{
			case 3:
				// Because the default is null, the feature counts as set whenever the identifier
				// is non-null.
				return UNIQUE_IDENTIFIER_EDEFAULT == null ? uniqueIdentifier != null
						: !UNIQUE_IDENTIFIER_EDEFAULT.equals( uniqueIdentifier );
		}
		return super.eIsSet( featureID );
	}

	@Override
	public String toString()
	{
		if( eIsProxy() )
			return super.toString();

		StringBuffer result = new StringBuffer( super.toString() );
		result.append( " (uniqueIdentifier: " );
		result.append( uniqueIdentifier );
		result.append( ')' );
		return result.toString();
	}

	@Override
	public boolean equals(
			Object object )
	{
		if( this == object )
		{
			return true;
		}

		// Equality depends only on uniqueIdentifier and accepts any ConfigStandardSystemSource
		// implementation. Two distinct sources whose identifiers are both null are never equal.
		if( !(object instanceof ConfigStandardSystemSource) )
		{
			return false;
		}

		String otherIdentifier = ((ConfigStandardSystemSource) object).getUniqueIdentifier();
		return otherIdentifier != null
				&& otherIdentifier.equals( getUniqueIdentifier() );
	}

	@Override
	public int hashCode()
	{
		String identifier = getUniqueIdentifier();
		// Matches equals: sources with the same identifier get the same hash, and a null
		// identifier hashes to 0.
		return identifier == null ? 0 : identifier.hashCode();
	}

	@Override
	public boolean isContentChanged()
	{
		// The fresh lookup is compared only when a server is already cached, so this returns false
		// if adapt() has not resolved one yet. Each string field is checked only when the cached
		// value is non-null. For example, a cached hostName of "h1" against a current "h2" returns
		// true.
		if( getUniqueIdentifier() != null )
		{
			ServerIdentifier newValue = ETDatasourceManager.getInstance()
					.getServerIdentifier(
							getUniqueIdentifier() );

			// Compare the cached server identifier with the current one
			if( serverIdentifier != null
					&& (serverIdentifier.getAutoConnect() != newValue
							.getAutoConnect()
							|| (serverIdentifier.getHostName() != null && !serverIdentifier
									.getHostName().equals(
											newValue.getHostName() ))
							|| serverIdentifier.getTrustedConnection() != newValue
									.getTrustedConnection()
							|| serverIdentifier
									.getUseSSLEncryption() != newValue
											.getUseSSLEncryption()
							|| (serverIdentifier.getAlias() != null && !serverIdentifier
									.getAlias().equals( newValue.getAlias() ))
							|| (serverIdentifier.getCatalog() != null && !serverIdentifier
									.getCatalog().equals( newValue.getCatalog() ))
							|| (serverIdentifier.getUserName() != null && !serverIdentifier
									.getUserName().equals( newValue.getUserName() ))
							|| (serverIdentifier.getServerType() != null && !serverIdentifier
									.getServerType().equals(
											newValue.getServerType() ))
							|| (serverIdentifier.getPassword() != null && !serverIdentifier
									.getPassword().equals( newValue.getPassword() ))
							|| (serverIdentifier.getDatabaseName() != null && !serverIdentifier
									.getDatabaseName().equals(
											newValue.getDatabaseName() ))
							|| (serverIdentifier.getDomain() != null && !serverIdentifier
									.getDomain().equals( newValue.getDomain() )) ))
			{
				// The cache takes the fresh settings, and then the identifier is copied from them.
				// If that identifier differs from the current one, the setter clears the cache
				// just assigned.
				serverIdentifier = newValue;
				setUniqueIdentifier( serverIdentifier.getUniqueIdentifier() );
				return true;
			}

			return false;
		}

		// With no identifier there is nothing to look up, so the base class decides.
		return super.isContentChanged();
	}

} // ConfigStandardSystemSourceImpl
