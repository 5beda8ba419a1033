package com.lanronia.change.schema.comparison.resolution;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.resolution.scriptgen.ScriptPlatform;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.ResultNode;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterResultIterator;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class contains schema compare related utility methods
 */
public class SchemaCompareSyncUtil {
	private static final String NEW_LINES = "\n\n"; //$NON-NLS-1$

	/**
	 * Prepares the string containing the alter results based on target server and object type
	 * 
	 * @param comparisonResult
	 *            SchemaComparisonResult
	 * @param resultID
	 *            ResultID of the resultNode
	 * @return String of DDL results
	 */
	
	public String getSyncScript(SchemaComparisonResult comparisonResult, Long resultID) {
		StringBuffer syncScript = new StringBuffer();
		Set<Long> resultIDs = new HashSet<Long>();
		resultIDs.add(resultID);

		AlterResultIterator<String> results = comparisonResult.getAlterRepository().getSyncDDLBasedOnResultIds(resultIDs, false);

		while (results.hasNext()) {
			syncScript.append(results.next());
			// Every fragment is followed by a blank line, including the last one.
			syncScript.append(NEW_LINES);
		}
		return syncScript.toString();
	}

	/**
	 * generates the sync script for target server object
	 * 
	 * @param file
	 *            the file to write the DDL to
	 * @param comparisonResult
	 *            the result
	 * @param nodes
	 *            the result set
	 * @throws IOException
	 *             if the file cannot be written
	 */
	public void generateSyncScript(File file, SchemaComparisonResult comparisonResult, List<ResultNode> nodes, String header, boolean useStatement) throws IOException {
		// Nodes that share a result ID collapse into one set entry.
		Set<Long> resultIDs = getResultIDs(nodes);
		BufferedWriter out = null;
		try {
			// FileWriter truncates an existing file and writes in the platform default encoding.
			out = new BufferedWriter(new FileWriter(file));
			if (header != null) {
				out.write(header);
			}

			@SuppressWarnings("unchecked")
			AlterResultIterator<String> iterator = comparisonResult.getAlterRepository().getSyncDDLBasedOnResultIds(resultIDs, useStatement);
			while (iterator.hasNext()) {
				out.write(iterator.next());
				out.write(NEW_LINES);
			}
		} finally {
			// The writer is closed whether or not writing succeeds.
			CommonUtils.close(out);
		}

	}

	/**
	 * Used to prefix the script with a USE block on target server object for sql server and sybase servers
	 * 
	 * @param jobItem
	 *            Job item
	 * @param catalog
	 *            catalog name
	 * @param genSyncScript
	 *            sync script
	 * @param objectType
	 *            object type
	 * @return script with or without the USE block
	 */
	public String getSyncScript(ChangeJobItem<?> jobItem, String catalog, String genSyncScript, EnumObjectType objectType) {
		ServerIdentifier serverIdentifier = (ServerIdentifier) jobItem.adapt(ServerIdentifier.class);
		// The USE prefix is added only for SQL Server and Sybase, only for a non-empty script with
		// a catalog, and never for DATABASE objects; otherwise the input comes back unchanged,
		// null included.
		if (genSyncScript != null && !genSyncScript.equals("") && catalog != null && shouldPrefixWithUseStatement(serverIdentifier) && objectType != EnumObjectType.DATABASE) { //$NON-NLS-1$
			StringBuffer syncScript = new StringBuffer();
			syncScript.append(getUseBlock(catalog, getScriptPlatform(serverIdentifier))).append(genSyncScript);
			return syncScript.toString();
		}
		return genSyncScript;
	}

	/**
	 * Only SQL Server and Sybase reach this from the USE check above; any unlisted type code
	 * throws UnsupportedOperationException.
	 */
	private ScriptPlatform getScriptPlatform(ServerIdentifier serverIdentifier) {
		// server type codes: 1 = DB2, 2 = Oracle, 4 = SQL Server, 5 = Sybase, 11/13 = InterBase/Firebird
		switch (serverIdentifier.getServerType().getValue()) {
			case 2:
				return ScriptPlatform.Oracle;
			case 11:
			case 13:
				return ScriptPlatform.INTERBASE;				
			case 4:
				return ScriptPlatform.SQLServer;
			case 1:
				return ScriptPlatform.DB2;				
			case 5:
				return ScriptPlatform.Sybase;
			default:
				throw new UnsupportedOperationException();
		}
	}

	/**
	 * Example: catalog sales yields a newline, "USE " plus sales quoted for the platform, a space,
	 * a newline, "go", then two newlines.
	 */
	private String getUseBlock(String catalog, ScriptPlatform scriptPlatform) {
		StringBuffer useBlock = new StringBuffer();
		useBlock.append("\n"); //$NON-NLS-1$
		useBlock.append("USE "); //$NON-NLS-1$
		useBlock.append(scriptPlatform.quoteValue(catalog));
		useBlock.append(" "); //$NON-NLS-1$
		useBlock.append("\n"); //$NON-NLS-1$
		useBlock.append("go"); //$NON-NLS-1$
		useBlock.append("\n"); //$NON-NLS-1$
		useBlock.append("\n"); //$NON-NLS-1$
		return useBlock.toString();
	}
	

	private boolean shouldPrefixWithUseStatement(ServerIdentifier serverIdentifier) {					
		if (serverIdentifier.getServerType() == EnumServerType.SQLSERVER || serverIdentifier.getServerType() == EnumServerType.SYBASE) {
			return true;
		}
		return false;
	}

	/**
	 * Based on the result nodes selected find the resultIDS
	 * 
	 * @param nodes
	 *            List of selected nodes
	 * @return set of resultIDs
	 */
	private Set<Long> getResultIDs(List<ResultNode> nodes) {
		Set<Long> resultIDs = new HashSet<Long>();
		for (ResultNode node : nodes) {
			resultIDs.add(node.getResultID());
		}
		return resultIDs;
	}

}
