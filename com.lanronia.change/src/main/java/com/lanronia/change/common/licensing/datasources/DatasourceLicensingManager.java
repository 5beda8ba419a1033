/*
 * Declares data source licensing: set up with an edition and server types, check, grant or revoke
 * a license per server, list descriptors, platforms and per-type limits, and apply descriptor
 * changes in bulk. The shown implementation needs init called first.
 */
package com.lanronia.change.common.licensing.datasources;

import com.lanronia.change.common.licensing.edition.EEdition;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.List;
import java.util.Map;

public interface DatasourceLicensingManager {
	public void init(EEdition edition, List<EnumServerType> serverTypes);
	public boolean isLicensed(ServerIdentifier serverId);
	public boolean licenseDatasource(ServerIdentifier newDS);
	public void unLicenseDatasource(ServerIdentifier serverId);
	public List<DatasourceDescriptor> getDatasources();
	public List<EnumServerType> getLicensedPlatforms();
	public int getTotalLicenseCount(EnumServerType type);
	public void onLicensedDatasourceUpdate(Map<ServerIdentifier, DatasourceDescriptor> mapDatasourceDescriptors);
}
