/*
 * Static helpers for the sync code: they fill connection properties from a ServerIdentifier, map
 * server types and task-state codes to strings and ExecutionStatus values, build per-task progress
 * records, keep the result refresh interval in the plugin preference store, and run a row-count
 * query. None of them keeps state; generateBasicProgress builds its records through
 * createProgress, and setServerProperties gets its server string from getDTServerString.
 */
package com.lanronia.change.masker.sync.algorithm.utils;

import com.lanronia.change.masker.sync.MaskerSyncPlugin;
import com.lanronia.change.masker.sync.algorithm.DataMovementTaskProgress;
import com.lanronia.change.masker.sync.algorithm.ExecutionStatus;
import com.lanronia.change.masker.sync.algorithm.ISynchronizationAccessor;
import com.lanronia.change.masker.sync.algorithm.ITaskExecutionProgress;
import com.lanronia.change.masker.sync.algorithm.MaskingRuleType;
import com.lanronia.change.masker.sync.algorithm.impl.IDataMovementTask;
import com.lanronia.change.masker.sync.algorithm.impl.MaskingTaskType;
import com.lanronia.change.masker.sync.algorithm.impl.execution.DefaultTaskExecutionProgress;
import com.lanronia.change.masker.sync.algorithm.mapping.IColumnMapping;
import com.lanronia.change.masker.sync.algorithm.mapping.ITableMapping;
import com.lanronia.dbconnection.ConnectionDef;
import com.lanronia.dbconnection.ConnectionWrapper;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dt.console.communication.dataobjects.constants.TaskState;
import com.lanronia.dt.console.communication.dataobjects.task.TaskProgress;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public final class SyncUtils {

	private SyncUtils() {}
	
	/**
	 * Properties is a Hashtable and rejects null values, so each value put here must be non-null,
	 * including the user name and password when the connection is not trusted.
	 */
	public static void setServerProperties(final ServerIdentifier identifier,
			final Properties properties) {
		properties.put("DATABASESERVER",
				getDTServerString(identifier));

		// Only a trusted-connection flag of exactly 1 swaps USER and PASSWORD for
		// TRUSTED_CONNECTION; any other value sends the credentials.
		if (identifier.getConnectionDef().getTrustedConnection() == 1) {
			properties.put("TRUSTED_CONNECTION", "true");
		} else {
			properties.put("USER", identifier.getUserName());
			properties.put("PASSWORD", identifier.getPassword());
		}
		
		properties.put("DRIVER",
				identifier.getConnectionDef().getDriverClassName());
		properties.put("URL", identifier.getConnectionDef().getDriverUrl());

		if(identifier.getConnectionDef().getInstanceName() != null) {
			properties.put("INSTANCE",
					identifier.getConnectionDef().getInstanceName());
		}
		
		// Unlike getDTServerString, this call needs a non-null server type. For Oracle, a logon
		// mode whose type is 0 adds nothing; any other mode adds its name.
		if(identifier.getServerType().equals(EnumServerType.ORACLE)) {
			final ConnectionDef.EnumLogonMode elogon = identifier.getLogonMode();
			if(elogon.getType() != 0) {
				properties.put("ORACLE_INTERNAL_LOGON", elogon.getName());
			}
		}
	}

	
	/**
	 * True as soon as one column has a rule other than NONE; a null column list, an empty one, or
	 * one with only NONE rules gives false.
	 */
	public static boolean isRequiresMasking(final ITableMapping tableMapping) {
		if (tableMapping.getColumnMapping() != null) {
			for (final IColumnMapping column : tableMapping.getColumnMapping()) {
				if (column.getMaskingType() != MaskingRuleType.NONE) {
					return true;
				}
			}
		}
		
		return false;
	}
	
	
	/**
	 * Gives the name stored under DATABASESERVER; SQL Server maps to SQL2000, and a null or
	 * unlisted type falls through to an empty string.
	 */
	public static String getDTServerString(final ServerIdentifier serverIdentifier) {
		final EnumServerType type = serverIdentifier.getServerType();
		
		if(type != null) {
			if (type.equals(EnumServerType.SQLSERVER)) {
				return "SQL2000"; //$NON-NLS-1$
			} else if (type.equals(EnumServerType.ORACLE)) {
				return "ORACLE"; //$NON-NLS-1$
			} else if (type.equals(EnumServerType.SYBASE)) {
				return "SYBASE"; //$NON-NLS-1$
			} else if (type.equals(EnumServerType.DB2)) {
				return "DB2"; //$NON-NLS-1$
			} else if (type.equals(EnumServerType.INTERBASE)) {
				return "INTERBASE"; //$NON-NLS-1$
			} else if (type.equals(EnumServerType.FIREBIRD)) {
				return "FIREBIRD";//$NON-NLS-1$
			}
		}

		return ""; //$NON-NLS-1$
	}
	
	/**
	 * The first task keeps the plain name; later ones get a dollar suffix one below their number,
	 * so currentTask 3 gives the name plus $2, while 0 or 1 gives the plain name.
	 */
	public static String generateTaskName(final ISynchronizationAccessor ac, final MaskingTaskType maskingTaskType, final int currentTask) {
		String taskName = maskingTaskType.getTaskName(ac);
		if (currentTask > 1) {
			taskName = taskName + "$" + (currentTask - 1); //$NON-NLS-1$
		}
		return taskName;
	}
	
	/**
	 * Maps the code from TaskState.getStateAsInt: 8 is COMPLETE, 0 and 2 are QUEUED, 1, 4 and 64
	 * are RUNNING, and every other code is ERROR.
	 */
	public static ExecutionStatus getExecutionStatus(final TaskProgress info) {
		ExecutionStatus status = ExecutionStatus.ERROR;

		final String sts = info.getExecStatus();
		
		switch(TaskState.getStateAsInt(sts)) {
		case 8:
			status = ExecutionStatus.COMPLETE;
			break;
		case 0:
			status = ExecutionStatus.QUEUED;
			break;
		case 2:
			status = ExecutionStatus.QUEUED;
			break;
		case 1:
			status = ExecutionStatus.RUNNING;
			break;
		case 4:
			status = ExecutionStatus.RUNNING;
			break;
		case 64:
			status = ExecutionStatus.RUNNING;
			break;
		default:
			status = ExecutionStatus.ERROR;
			break;
		}

		return status;
	}

	/**
	 * Every task gets the same status and no row counts; tasks that are equal share one map entry.
	 */
	public static ITaskExecutionProgress generateBasicProgress(final ExecutionStatus status,
			final int executionId,
			final ISynchronizationAccessor accessor,
			final List<IDataMovementTask> taskList,
			final String taskChainName) {

		final ExecutionStatus overallStatus = status;

		final Map<IDataMovementTask, DataMovementTaskProgress> taskToProgressMap = new HashMap<IDataMovementTask, DataMovementTaskProgress>();

		taskToProgressMap.clear();

		for(final IDataMovementTask task : taskList) {
			taskToProgressMap.put(task, createProgress(task, status, null));
		}

		return new DefaultTaskExecutionProgress(overallStatus,
				taskToProgressMap, accessor, taskChainName, executionId);
	}

	/**
	 * Without a TaskProgress all three numbers stay -1; with one, current rows come from the
	 * output row count and total rows from the input row count.
	 */
	public static DataMovementTaskProgress createProgress(final IDataMovementTask task, final ExecutionStatus status, final TaskProgress progress) {
		int currentRows = -1;
		int totalRows = -1;
		int execId = -1;
		
		if(progress != null) {
			currentRows = progress.getOutputRowCount();
			totalRows = progress.getInputRowCount();
			execId = progress.getTaskExecId();
		}
		
		return new DataMovementTaskProgress(task.getTableMapping(), status, currentRows, totalRows, execId);
	}
	
	/**
	 * Writes the key that getSyncRefreshInterval reads; neither method consults
	 * getDefaultSyncRefreshInterval, so an unset key reads as whatever default the store holds.
	 */
	public static void setSyncRefreshInterval(final int value) {
		MaskerSyncPlugin.getDefault().getPreferenceStore().setValue("sync.result.refresh.interval", value); //$NON-NLS-1$
	}
	
	public static int getSyncRefreshInterval() {
		return MaskerSyncPlugin.getDefault().getPreferenceStore().getInt("sync.result.refresh.interval"); //$NON-NLS-1$
	}
	
	public static int getDefaultSyncRefreshInterval() {
		return 5;
	}
	
	/**
	 * Runs countQuery in the given catalog and returns the first column of the first row; any
	 * SQLException gives 0, so a failure and a real count of zero look alike.
	 */
	public static long getRowCount(
			final ServerIdentifier serverIdentifier,
			final String catalog,
			final String countQuery) {
		
		ConnectionWrapper connection = null;
		Statement searchStmt = null;

		try {
			connection = serverIdentifier.getConnection();
			connection.setCatalog(catalog);
			searchStmt = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			final ResultSet rs = searchStmt.executeQuery(countQuery);
			rs.next();
			return rs.getLong(1);
		} catch (final SQLException e) {
			return 0;
		} finally {
			// Closing the statement also closes its result set; a close failure is dropped so the
			// connection is still disconnected.
			if (searchStmt != null) {
				try {
					searchStmt.close();
				} catch (final SQLException e) {
					// ignore
				}
			}
			if(connection != null) {
				connection.disconnect();
			}
		}
	}
}
