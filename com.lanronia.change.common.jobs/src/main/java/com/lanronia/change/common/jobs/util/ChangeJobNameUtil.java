package com.lanronia.change.common.jobs.util;

import com.lanronia.change.common.index.IndexFactory;
import com.lanronia.change.common.index.IndexManager;
import com.lanronia.change.common.index.search.IndexQueryGenerator;
import com.lanronia.change.common.index.search.IndexSearcher;
import com.lanronia.change.common.index.search.IndexSearcherResult;
import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.projects.ProjectsManager;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.lucene.document.Document;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.RegexpQuery;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;

/**
 * Utility class to obtain names for the jobs in an unique way, based on a prefix
 * and numeric suffix.
 *
 */
public final class ChangeJobNameUtil {

	/**
	 * Logger for this class.
	 */
	private static final Logger LOG = Logger.getLogger(ChangeJobNameUtil.class);
	/**
	 * Names generated so far by this utility.
	 */
	private static List<String> namesCache = new ArrayList<String>();

	/**
	 * Private constructor for the utility class.
	 */
	private ChangeJobNameUtil() {}

	/**
	 * Generates a default name based on the default name and a date in a standardized format.
	 *
	 * @param defaultNamePart the default name used as a prefix
	 * @return the name generated based on a date
	 */
	public static String generateDefaultNameWithDate(String defaultNamePart) {
		// The date uses the default locale's format. Two calls within the same displayed time give
		// the same name.
		return defaultNamePart + " " + DateFormat.getDateTimeInstance().format(new Date());
	}

	 /**
	  * Generates a default name for a job, using the default name plus a number.
	  *
	  * @param defaultNamePart the default name of the job
	  * @return the generated default name for this job
	  */
	public static String generateDefaultNameWithDigits(String defaultNamePart) {
		String defaultGeneratedName = "";

		try {
			defaultGeneratedName = getDefaultNameUsingIndex(defaultNamePart);
			// The index only knows saved jobs. If the index-based name was already handed out in
			// this session, the highest cached number plus one is used instead.
			if (isInDefaultNamesCache(defaultGeneratedName)) {
				defaultGeneratedName = getDefaultNameUsingCache(defaultNamePart);
			}
			// Recording the name makes a later call with the same prefix skip it, even before the
			// job is saved.
			namesCache.add(defaultGeneratedName);
		} catch (Exception e) {
			// On failure, the name computed so far is returned. This is "" if the index lookup
			// itself failed.
			LOG.error(e.getLocalizedMessage(), e);
		}

		return defaultGeneratedName;
	}

	private static String getDefaultNameUsingCache(String defaultNamePart) {
		List<Integer> values = new ArrayList<Integer>();
		String defaultGeneratedName = null;
		// Example: with prefix "Untitled" and cache ["Untitled3", "Untitled7"], the result is
		// "Untitled8". No matching entry gives null.
		String defaultRegexName = defaultNamePart + "[0-9]+";

		String numericPart;
		Integer value;
		for (String name : namesCache) {
			if (name.matches(defaultRegexName)) {
				// The numeric part is everything after the prefix. Values outside the int range
				// fail to parse and are ignored.
				numericPart = name.substring(defaultNamePart.length(), name.length());
				value = getNumericValueFromString(numericPart);
				if (value != null) {
					values.add(value);
				}
			}
		}

		if (values.size() != 0) {
			Integer max = 0;
			for (Integer auxValue : values) {
				if (auxValue > max) {
					max = auxValue;
				}
			}
			max++;

			defaultGeneratedName = defaultNamePart + max;

			return defaultGeneratedName;
		}

		return defaultGeneratedName;
	}

	private static String getDefaultNameUsingIndex(String defaultNamePart) {
		String defaultName = "";
		String defaultRegexName = defaultNamePart + "[0-9]+";
		String defaultRegexURI = ".+/" + defaultNamePart + "[0-9]+\\.[^\\.]+";
		List<Integer> values = new ArrayList<Integer>();

		// matches documents whose name is <prefix>N or whose uri ends with /<prefix>N.<extension>
		RegexpQuery nameQuery = (RegexpQuery) IndexQueryGenerator.generateRegexQuery(EnumChangeJobDocumentFields.NAME.toString(), defaultRegexName);
		RegexpQuery uriQuery = (RegexpQuery) IndexQueryGenerator.generateRegexQuery(EnumChangeJobDocumentFields.URI.toString(), defaultRegexURI);
		Query allQuery = IndexQueryGenerator.generateORQuery(new Query[] {nameQuery, uriQuery});

		IndexSearcher searcher = IndexFactory.createSearcher(IndexManager.INSTANCE.getDirectory());
		List<IndexSearcherResult> documents = searcher.search(allQuery);

		Document doc;
		String name;
		String uri;
		String numericPart;
		Integer value;
		int nameIndex;
		int periodIndex;
		Integer max = 0;
		if (documents != null && documents.size() > 0) {
			try {
				for (IndexSearcherResult currentResult : documents) {
					doc = currentResult.getDocument();
					if (doc != null) {
						name = doc.get(EnumChangeJobDocumentFields.NAME.toString());
						uri = doc.get(EnumChangeJobDocumentFields.URI.toString());

						if (name.matches(defaultRegexName)) {
							numericPart = name.substring(defaultNamePart.length(), name.length());
							value = getNumericValueFromString(numericPart);
							// A document whose name and uri carry the same number adds it only
							// once. Only the maximum matters.
							if (value != null && !values.contains(value)) {
								values.add(value);
							}
						}

						if (uri.matches(defaultRegexURI)) {
							nameIndex = uri.indexOf(defaultNamePart);
							periodIndex = uri.lastIndexOf('.');
							if (nameIndex >= 0 && periodIndex > nameIndex) {
								// The number is read between the prefix and the last period. For
								// example, ".../Untitled5.smj" gives "5".
								numericPart = uri.substring(nameIndex + defaultNamePart.length(), periodIndex);
								value = getNumericValueFromString(numericPart);
								if (value != null && !values.contains(value)) {
									values.add(value);
								}
							}
						}
					}
				}
				if (values.size() != 0) {
					for (Integer auxValue : values) {
						if (auxValue > max) {
							max = auxValue;
						}
					}
				}
			} catch (Exception e) {
				LOG.error(e.getLocalizedMessage(), e);
			}
		}
		// The increment happens outside the try block, so with no results, or on a failure while
		// reading them, the suffix is 1.
		max++;
		// adds the max number obtained plus one as suffix
		defaultName = defaultNamePart + max.toString();

		return defaultName;
	}

	/**
	 * Tells if a name is already in the names cache.
	 *
	 * @param name the name to search in the names cache
	 * @return <b> true </b> if the name exist in the names cache, <b>false</b> otherwise
	 */
	public static boolean isInDefaultNamesCache(String name) {
		for (String s : namesCache) {
			if (s.equals(name)) {
				return true;
			}
		}
		return false;
	}

	private static Integer getNumericValueFromString(String s) {
		Integer value;
		try {
			// Non-numeric or overflowing text yields null so the entry is skipped.
			value = Integer.parseInt(s);
			return value;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Removes a given name from the names cache.
	 *
	 * @param name the name to remove
	 * @return <b> true </b> if the name was in the names cache, <b>false</b> otherwise
	 */
	public static boolean removeNameFromCache(String name) {
		String removedString = null;
		// A null or empty name, or an empty cache, returns false without scanning.
		if (name == null || name.equals("") || namesCache.size() == 0) {
			return false;
		}
		for (String s : namesCache) {
			if (s.equals(name)) {
				removedString = s;
				break;
			}
		}
		if (removedString != null) {
			// Only one occurrence is removed.
			namesCache.remove(removedString);
			return true;
		}
		return false;
	}

	/**
	 * Generates a default name for a job type.
	 *
	 * @param type job type
	 * @return default name for the specified type, or an empty string for unsupported types
	 */
	public static String generateDefaultNameWithDigits(EnumJobType type) {
		String namePart ="";
		String fileExtension = "";
		String name = "";

		switch (type) {
		case SCHEMA_MIGRATION_LITERAL:
			namePart = Messages.UNTITLED_SCHEMA_MIGRATION;
			fileExtension = "smj";
			break;
		case CONFIG_ARCHIVE_LITERAL:
			namePart = Messages.UNTITLED_CONFIG_ARCHIVE;
			fileExtension = "caj";
			break;
		case CONFIG_COMPARE_LITERAL:
			namePart = Messages.UNTITLED_CONFIG_COMPARISON;
			fileExtension = "ccj";
			break;
		case DATA_COMPARE_LITERAL:
			namePart = Messages.UNTITLED_DATA_COMPARISON;
			fileExtension = "dcj";
			break;
		case SCHEMA_COMPARE_LITERAL:
			namePart = Messages.UNTITLED_SCHEMA_COMPARISON;
			fileExtension = "scj";
			break;
		case SCHEMA_ARCHIVE_LITERAL:
			namePart = Messages.UNTITLED_SCHEMA_ARCHIVE;
			fileExtension = "saj";
			break;
		case MASKER_EXTRACT_LITERAL:
			namePart = Messages.UNTITLED_MASKER_EXTRACT;
			fileExtension = "dmj";
			break;
		case PUBLISHED_DATASOURCE_LITERAL:
			namePart = Messages.UNTITLED_PUBLISHED_DATASOURCE;
			fileExtension = "dso";
			break;
		// Unsupported types return "" and leave the names cache untouched.
		default:
			return name;
		}

		name = generateDefaultNameWithDigits(namePart);
		// Each retry adds its candidate to the cache. The next call therefore falls back to the
		// cache and returns a higher number, and the loop stops at the first number not used by
		// any file.
		while (checkFileNameExist(name, fileExtension)) {
			name = generateDefaultNameWithDigits(namePart);
		}

		return name;
	}

	/**
	 * Checks if a name was used by a CM file.
	 *
	 * @param name the name to search in CM files
	 * @param fileExtension the file extension associated with the name
	 * @return <b>true</b> if name is used, <b>false</b> otherwise
	 */
	public static boolean checkFileNameExist(String name, String fileExtension) {
		ProjectsManager manager = new ProjectsManager("Change Management");
		List<IProject> cmProjects = manager.getCMProjects();
		for (IProject project : cmProjects) {
			if(project.exists()) {
				// The current project is set before each lookup, because getFile takes only the
				// extension and the name.
				manager.setCurrentProject(project.getName());
				IFile file = manager.getFile(fileExtension, name);
				if (file.exists()) {
					return true;
				}
			}
		}

		return false;
	}
}
