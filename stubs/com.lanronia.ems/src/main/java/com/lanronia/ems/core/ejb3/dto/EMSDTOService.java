/* Stand-in for the maker's repository library (com.lanronia.ems): the service that hands out the
 * repository's records (DTOs). The stand-in holds every record in memory, so the edges a call asks
 * to leave out and the classes it asks to load with the records change nothing; a query's
 * conditions are matched against the records' bean properties. */
package com.lanronia.ems.core.ejb3.dto;

import com.lanronia.ems.persistence.PersistenceManager;
import com.lanronia.repository.dto.tools.AtCP;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EMSDTOService {

	/** The queries getDTOByEJBQL runs: select, entity and alias, and the conditions. */
	private static final Pattern QUERY = Pattern.compile(
			"(?is)select\\s+(\\w+)\\s+from\\s+(\\w+)\\s+(\\w+)\\s*(?:where\\s+(.+))?"); //$NON-NLS-1$

	/**
	 * @param atcp the edges to leave out
	 * @param all whether to load all records
	 * @param type the class of the records
	 * @param loadWith classes of the records to load with them
	 * @return the records of that class in the started repository
	 */
	@SuppressWarnings("rawtypes")
	public Set getAllDTOs(AtCP atcp, boolean all, Class type, Class[] loadWith) {
		return getAllDTOs(all, type, loadWith);
	}

	/**
	 * @return the records of that class in the started repository
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Set getAllDTOs(boolean all, Class type, Class[] loadWith) {
		Set result = new LinkedHashSet();
		for (Object record : PersistenceManager.getInstance().getRecords()) {
			if (type.isInstance(record)) {
				result.add(record);
			}
		}
		return result;
	}

	/**
	 * Runs a query of the form "select X from Entity X [where X.a.b=?0 [and X.c='text' ...]]": the
	 * records of class type whose property paths equal the numbered parameters (or the quoted
	 * texts, or the numbers) the query names.
	 *
	 * @param query the query
	 * @param params the values of the parameters ?0, ?1, ...; may be null when the query has none
	 * @param all whether to load all records
	 * @param type the class of the records
	 * @param loadWith classes of the records to load with them
	 * @return the records of the started repository the query selects
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Set getDTOByEJBQL(String query, Object[] params, boolean all, Class type, Class[] loadWith) {
		Matcher matcher = QUERY.matcher(query.trim());
		if (!matcher.matches()) {
			throw new IllegalArgumentException("Unsupported query: " + query); //$NON-NLS-1$
		}
		String alias = matcher.group(3);
		List<String[]> conditions = new ArrayList<String[]>();
		if (matcher.group(4) != null) {
			for (String condition : matcher.group(4).trim().split("(?i)\\s+and\\s+")) { //$NON-NLS-1$
				String[] sides = condition.split("=", 2); //$NON-NLS-1$
				String path = sides[0].trim();
				if (sides.length != 2 || !path.startsWith(alias + ".")) { //$NON-NLS-1$
					throw new IllegalArgumentException("Unsupported condition: " + condition); //$NON-NLS-1$
				}
				conditions.add(new String[] { path.substring(alias.length() + 1), sides[1].trim() });
			}
		}
		Set result = new LinkedHashSet();
		for (Object record : getAllDTOs(all, type, loadWith)) {
			boolean selected = true;
			for (String[] condition : conditions) {
				selected &= equal(property(record, condition[0]), value(condition[1], params));
			}
			if (selected) {
				result.add(record);
			}
		}
		return result;
	}

	/**
	 * @param id the record's id: its property named after its class, as systemId of System
	 * @return the record of that class and id in the started repository, or null
	 */
	public <T> T getDTO(Integer id, boolean all, Class<T> type, Class<?>... loadWith) {
		String simpleName = type.getSimpleName();
		String idProperty = Character.toLowerCase(simpleName.charAt(0)) + simpleName.substring(1) + "Id"; //$NON-NLS-1$
		for (Object record : getAllDTOs(all, type, loadWith)) {
			if (equal(property(record, idProperty), id)) {
				return type.cast(record);
			}
		}
		return null;
	}

	/**
	 * @param id the record's id, as for getDTO(Integer, boolean, Class, Class...)
	 * @return the record of that class and id in the started repository, read again, or null
	 */
	public Object getDTO(Integer id, Class<?> type, Class<?>[] loadWith) {
		return getDTO(id, true, type, loadWith);
	}

	/** @return the value of a dotted property path of the bean (null when a step is null) */
	private static Object property(Object bean, String path) {
		Object value = bean;
		for (String name : path.split("\\.")) { //$NON-NLS-1$
			if (value == null) {
				return null;
			}
			try {
				Object current = value;
				PropertyDescriptor descriptor = null;
				for (PropertyDescriptor candidate : Introspector.getBeanInfo(current.getClass()).getPropertyDescriptors()) {
					if (candidate.getName().equals(name) && candidate.getReadMethod() != null) {
						descriptor = candidate;
					}
				}
				if (descriptor == null) {
					throw new IllegalArgumentException("No property " + name + " of " + current.getClass().getName()); //$NON-NLS-1$ //$NON-NLS-2$
				}
				value = descriptor.getReadMethod().invoke(current);
			} catch (IntrospectionException | ReflectiveOperationException e) {
				throw new IllegalArgumentException(e);
			}
		}
		return value;
	}

	/** @return the value a query names: ?n a parameter, 'text' a text, anything else a number */
	private static Object value(String text, Object[] params) {
		if (text.startsWith("?")) { //$NON-NLS-1$
			return params[Integer.parseInt(text.substring(1))];
		}
		if (text.startsWith("'") && text.endsWith("'") && text.length() >= 2) { //$NON-NLS-1$ //$NON-NLS-2$
			return text.substring(1, text.length() - 1);
		}
		return Long.valueOf(text);
	}

	/** Numbers are equal by value, whatever their class. */
	private static boolean equal(Object a, Object b) {
		if (a instanceof Number && b instanceof Number) {
			return ((Number) a).longValue() == ((Number) b).longValue();
		}
		return a == null ? b == null : a.equals(b);
	}
}
