/*
 * For a selected database table tree node, connects to the server of its published data source and
 * prints every foreign key imported by the model's first table to standard output, one line per
 * key column. The server is looked up by the model's server identifier, and its connection is
 * ensured before use. Nothing happens for other node types or when the node has no model.
 */
package com.lanronia.change.masker.ui.action;

import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.masker.datasources.model.ITreeNode;
import com.lanronia.change.masker.ui.model.DatabaseTableTreeObject;
import com.lanronia.change.masker.ui.utils.MaskerUtils;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.ServerIdentifier;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;

public class ViewDataAction extends Action {

	protected static final Logger LOG = Logger.getLogger(ViewDataAction.class);

	///////////////////////
	// Member variables
	///////////////////////
	private ITreeNode mSelNode = null;

	///////////////////////
	// Structors
	///////////////////////
	public ViewDataAction(ITreeNode selNode) {
		mSelNode = selNode;

		setText("View Data...");
	}

	///////////////////////
	// Method implementations
	///////////////////////
	@Override
	public void run() {

		if (mSelNode instanceof DatabaseTableTreeObject) {

			PublishedDataSource model = ((DatabaseTableTreeObject) mSelNode).getDataSourceModel();

			if (model != null) {

				String serverId = model.getServerIdentifier();
				ServerIdentifier sId = ETDatasourceManager.getInstance().getServerIdentifier(serverId);
				// When ensureConnection returns false the action stops. The JDBC connection read
				// below comes from the same ServerIdentifier.
				if (!MaskerUtils.ensureConnection(sId)) {
					// Get out without going any farther
					return;
				}
				Connection conn = sId.getConnection().getConnection();

				if (conn != null) {
					ResultSet rs = null;

					try {
						// The model's database is set as the catalog and is also passed as the
						// catalog argument to getImportedKeys, so the lookup is limited to that
						// database.
						conn.setCatalog(model.getDatabase());

						// The model needs at least one table, and only the first one is inspected.
						final String tableName = model.getMTables().get(0).getMTable()
								.getTableName();

						// Print the foreign keys of the first table
						rs = conn.getMetaData().getImportedKeys(model.getDatabase(), null, tableName);
						// Each JDBC imported-key row describes one column pair of a foreign key,
						// so a composite key prints several lines. Primary-key fields are printed
						// first, then foreign-key fields, separated by spaces.
						while (rs.next()) {
							String pkTableCat = rs.getString("PKTABLE_CAT");
							String pkTableSchem = rs.getString("PKTABLE_SCHEM");
							String pkTableName = rs.getString("PKTABLE_NAME");
							String pkColumnName = rs.getString("PKCOLUMN_NAME");
							String fkTableCat = rs.getString("FKTABLE_CAT");
							String fkTableSchem = rs.getString("FKTABLE_SCHEM");
							String fkTableName = rs.getString("FKTABLE_NAME");
							String fkColumnName = rs.getString("FKCOLUMN_NAME");

							System.out.println(pkTableCat + " " + pkTableSchem + " " + pkTableName + " " + pkColumnName + " " + fkTableCat + " " + fkTableSchem + " " + fkTableName + " " + fkColumnName);
						}
					} catch (SQLException e) {
						e.printStackTrace();
					} finally {
						// The result set is closed here on every path, but the connection is not
						// closed here.
						if (rs != null) {
							try {
								rs.close();
							} catch (SQLException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		}
	}
}
