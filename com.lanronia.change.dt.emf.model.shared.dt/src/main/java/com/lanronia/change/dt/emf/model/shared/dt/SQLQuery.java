package com.lanronia.change.dt.emf.model.shared.dt;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the tables a SELECT query takes its rows from, and builds qualified column names.
 */
public final class SQLQuery {

	private static final Pattern FROM = Pattern.compile("\\bFROM\\b", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$

	/** What ends the FROM clause of a query. */
	private static final Pattern FROM_END = Pattern.compile(
			"\\b(WHERE|GROUP\\s+BY|ORDER\\s+BY|HAVING|UNION|LIMIT)\\b|;", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$

	/** What separates the table references of a FROM clause: a comma or a join. */
	private static final Pattern TABLE_SEPARATOR = Pattern.compile(
			",|\\b(?:(?:NATURAL|INNER|CROSS|LEFT|RIGHT|FULL)\\s+)?(?:OUTER\\s+)?JOIN\\b", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$

	private static final Pattern JOIN_CONDITION = Pattern.compile("\\b(ON|USING)\\b.*", //$NON-NLS-1$
			Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

	private SQLQuery() {
	}

	/** Answers how many parentheses are open in the text before the given index. */
	private static int depth(String text, int end) {
		int depth = 0;
		for (int i = 0; i < end; i++) {
			char c = text.charAt(i);
			if (c == '(') {
				depth++;
			} else if (c == ')') {
				depth--;
			}
		}
		return depth;
	}

	/**
	 * Answers the tables of the FROM clause of the query in the order they are named, each as
	 * {table, alias} with a null alias when there is none; "SELECT * FROM db.owner.T1 a, T2" gives
	 * {"db.owner.T1", "a"} and {"T2", null}. Derived tables (subqueries) are left out. Answers null
	 * for a null query or one without a FROM clause.
	 */
	public static ArrayList<String[]> getTables(String query) {
		if (query == null) {
			return null;
		}
		Matcher from = FROM.matcher(query);
		boolean found = from.find();
		while (found && depth(query, from.start()) > 0) {
			found = from.find();
		}
		if (!found) {
			return null;
		}
		String clause = query.substring(from.end());
		Matcher end = FROM_END.matcher(clause);
		if (end.find()) {
			clause = clause.substring(0, end.start());
		}
		ArrayList<String[]> tables = new ArrayList<String[]>();
		for (String reference : TABLE_SEPARATOR.split(clause)) {
			reference = JOIN_CONDITION.matcher(reference).replaceFirst("").trim(); //$NON-NLS-1$
			if (reference.length() == 0 || reference.startsWith("(")) { //$NON-NLS-1$
				continue;
			}
			String[] words = reference.split("\\s+"); //$NON-NLS-1$
			String alias = null;
			if (words.length > 1) {
				alias = words[words.length - 1];
			}
			tables.add(new String[] { words[0], alias });
		}
		return tables;
	}

	/**
	 * Answers the column name qualified with the database, owner and table, leaving out the parts
	 * that are null or empty: ("db", null, "T1", "C1") gives "db.T1.C1".
	 */
	public static String getFullyQualifiedName(String database, String owner, String table, String column) {
		StringBuilder name = new StringBuilder();
		for (String part : new String[] { database, owner, table, column }) {
			if (part != null && part.length() > 0) {
				if (name.length() > 0) {
					name.append('.');
				}
				name.append(part);
			}
		}
		return name.toString();
	}
}
