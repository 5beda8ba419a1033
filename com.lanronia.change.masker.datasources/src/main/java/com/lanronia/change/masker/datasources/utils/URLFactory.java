package com.lanronia.change.masker.datasources.utils;

import java.text.MessageFormat;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

/**
 * Constructs the JDBC URL based on the database type and connection
 * parameters, and extracts the connection parameters from a URL.
 */
public final class URLFactory {
	
	/**
	 * Keys are the canonical names returned by getActualType; the aliases "Oracle", the 8i and 9i
	 * names and "DB2" have no entries of their own.
	 */
	private static Map<String, String> urls = new HashMap<String, String>();


	public static final String STRING_SQL_SERVER = "SQL"; //$NON-NLS-1$
	public static final String STRING_SQL_SERVER2000 = "SQL2000"; //$NON-NLS-1$
	public static final String STRING_ORCL_9I = "OracleServer9i"; //$NON-NLS-1$
	public static final String STRING_ORCL_8I = "OracleServer8i"; //$NON-NLS-1$
	public static final String STRING_ORCL = "OracleServer"; //$NON-NLS-1$
	public static final String STRING_ORACLE = "Oracle"; //$NON-NLS-1$
	public static final String STRING_INSTANTDB = "InstantDB"; //$NON-NLS-1$
	public static final String STRING_SYBASEASE = "Sybase"; //$NON-NLS-1$ 	
	public static final String STRING_DB2UDB = "DB2-UDB"; //$NON-NLS-1$
	public static final String STRING_DB2 = "DB2"; //$NON-NLS-1$
	public static final String STRING_POSTGRESQL = "PostgreSQL";//$NON-NLS-1$
	public static final String STRING_MYSQL = "MySQL"; //$NON-NLS-1$ 	
	public static final String STRING_GENERIC = "GENERIC"; //$NON-NLS-1$
	
	public static final String URLINFO_HOSTNAME = "hostname"; //$NON-NLS-1$
	public static final String URLINFO_PORT = "port"; //$NON-NLS-1$
	public static final String URLINFO_DATABASE = "database"; //$NON-NLS-1$

    static {
		// {0}, {1} and {2} are host, port and database, the same order getParams uses to name
		// parsed values. The MySQL pattern has no database, and the generic one has only {0}.
		urls.put(STRING_SQL_SERVER2000, "jdbc:inetdae7:{0}:{1}"); //$NON-NLS-1$
		urls.put(STRING_SQL_SERVER, "jdbc:sqlserver://{0}:{1}"); //$NON-NLS-1$
		urls.put(STRING_ORCL, "jdbc:oracle:thin:@{0}:{1}:{2}"); //$NON-NLS-1$
		urls.put(STRING_SYBASEASE, "jdbc:sybase:Tds:{0}:{1}"); //$NON-NLS-1$
		urls.put(STRING_DB2UDB, "jdbc:db2://{0}:{1}/{2}"); //$NON-NLS-1$
		urls.put(STRING_POSTGRESQL, "jdbc:postgresql://{0}:{1}/{2}"); //$NON-NLS-1$
		urls.put(STRING_MYSQL, "jdbc:mysql://{0}:{1}/"); //$NON-NLS-1$
		urls.put(STRING_GENERIC, "jdbc:odbc:{0}");
    }
    
    private URLFactory() {
        super();
    }
    
    
    /**
     * Matching ignores case; "oracleserver9i" gives "OracleServer", and unknown types are returned
     * unchanged.
     */
    public static String getActualType(String dbType) {
    	if (STRING_MYSQL.equalsIgnoreCase(dbType)) {
    		return STRING_MYSQL;
    	} else if (STRING_SQL_SERVER.equalsIgnoreCase(dbType)) {
    		return STRING_SQL_SERVER;
    	} else if (STRING_SQL_SERVER2000.equalsIgnoreCase(dbType)) {
    		return STRING_SQL_SERVER2000;
    	} else if (STRING_ORACLE.equalsIgnoreCase(dbType) || STRING_ORCL.equalsIgnoreCase(dbType)
    			|| STRING_ORCL_8I.equalsIgnoreCase(dbType) || STRING_ORCL_9I.equalsIgnoreCase(dbType)) {
    		return STRING_ORCL;
    	} else if (STRING_DB2.equalsIgnoreCase(dbType) || STRING_DB2UDB.equalsIgnoreCase(dbType)) {
    		return STRING_DB2UDB;
    	} else if (STRING_SYBASEASE.equalsIgnoreCase(dbType)) {
    		return STRING_SYBASEASE;
    	} else if (STRING_POSTGRESQL.equalsIgnoreCase(dbType)) {
    		return STRING_POSTGRESQL;
    	} else if (STRING_GENERIC.equalsIgnoreCase(dbType)) {
    		return STRING_GENERIC;
    	}
		return dbType;

    }
    
	private static class URLPattern {
		private String pattern;
		private MessageFormat format;
		
		public URLPattern(String pattern) {
			this.pattern = pattern;
			// A type with no pattern leaves format null, and getParams then returns an empty map.
			if (pattern != null) {
				this.format = new MessageFormat(pattern);
			}
		}
		
		public Map getParams(String url) throws ParseException {
			Map<String, String> map = new HashMap<String, String>();
			if (format != null) { 
				Object[] result = format.parse(url);
				for (int i = 0; i < result.length; i++) {
					String type = null;
					switch (i) {
						case 0 : type = URLINFO_HOSTNAME; break;
						case 1 : type = URLINFO_PORT; break;
						case 2 : type = URLINFO_DATABASE; break;
						default : type = String.valueOf(i); break;
					}
					map.put(type, result[i].toString());
				}
				return map;
			} else {
				return map;
			}
		}	
	}

	/**
	 * Tries to get the hostname, port and database through an
	 * inverse construction of the URL pattern.
	 */
	public static Map extractURLInfo(String dbType, String url) throws ParseException {
		dbType = getActualType(dbType);
		URLPattern pattern = new URLPattern(urls.get(dbType));
		return pattern.getParams(url);
	}

	public static String getURL(String dbType, String[] args) {
		dbType = getActualType(dbType);
		String pattern = urls.get(dbType);
		// Args are Strings, so the port is inserted verbatim; an Integer would be formatted with
		// grouping, for example 1433 as "1,433". An unknown type has no pattern here and gives null.
		if (pattern == null) {
			return null;
		}
		return MessageFormat.format(pattern, args);
	}

}
