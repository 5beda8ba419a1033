/*
 * Holds a dotted table path both as a string and split into its parts, and each constructor fills
 * both. Equality and hashing use only the string, so paths that differ only in case are not equal.
 */
package com.lanronia.change.data.resolution;

import java.text.MessageFormat;
import java.util.StringTokenizer;

public class TableIdentifier {
	private String path;
	private String[] pathParts;
	
	public TableIdentifier(String path) {
		
		String dot = "."; //$NON-NLS-1$
			
		// Rejects null, blank, a leading or trailing dot, and empty parts such as "db..t";
		// "db.schema.t" yields three parts.
		if (path == null || path.trim().length() == 0)
			throw new RuntimeException(Messages.TableIdentifier_1);
	
		this.path = path;
		
		StringTokenizer st = new StringTokenizer(path, dot);
		
		if (st.countTokens() == 0 || path.startsWith(dot) || path.endsWith(dot) || path.contains(".."))
			throw new RuntimeException(MessageFormat.format(Messages.TableIdentifier_3, path));

		pathParts = new String[st.countTokens()];
		int index = 0;
		while (st.hasMoreTokens()) {
			pathParts[index] = st.nextToken();
			index++;
		}
	}
	
	/**
	 * Joins the given parts with dots and validates nothing; an empty array gives an empty path.
	 */
	public TableIdentifier(String[] paths) {		
		
		this.pathParts = paths;	
		
		StringBuilder builder = new StringBuilder();
		
		for (int i=0; i < paths.length; i++){		
			builder.append(paths[i]);
			if (i < paths.length-1) 
				builder.append("."); //$NON-NLS-1$
		}
		
		this.path = builder.toString();
	}
	
	public String getPath() {
		return path;
	}
	
	/**
	 * Returns the internal array itself, so changes a caller makes to it alter this identifier's
	 * parts.
	 */
	public String[] getPathParts() {
		return pathParts;
	}
	
	public int getPathPartsCount() {
		return pathParts.length;
	}
	
	public boolean equals(Object o) {
		if (o instanceof TableIdentifier) {
			TableIdentifier other = (TableIdentifier)o;
			return other.path.equals(this.path);
		}
		else
			return false;
	}
	
	public int hashCode() {
		return path.hashCode();
	}
}
