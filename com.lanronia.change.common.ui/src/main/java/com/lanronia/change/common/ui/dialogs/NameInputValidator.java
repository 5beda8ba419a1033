/*
 * Checks names typed into input dialogs: not blank, at most 128 characters, no character that the
 * file-name cleaner would change, and not already used by another indexed job. Uniqueness comes
 * from Lucene queries through IndexSearcher, which match the name field or a URI that ends in the
 * name, narrowed by type and project when these are given. A single shared instance holds the
 * type, project and URI set by the calling dialog, and the one-argument isValid passes them on. A
 * null result accepts the name; any other result is the message to show.
 */
package com.lanronia.change.common.ui.dialogs;

import com.lanronia.change.common.index.IndexFactory;
import com.lanronia.change.common.index.IndexManager;
import com.lanronia.change.common.index.search.IndexQueryGenerator;
import com.lanronia.change.common.index.search.IndexSearcher;
import com.lanronia.change.common.index.search.IndexSearcherResult;
import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.util.CommonUtils;

import java.util.List;

import org.apache.lucene.search.Query;
import org.apache.lucene.search.RegexpQuery;
import org.eclipse.jface.dialogs.IInputValidator;

/**
 * Implements an <code>IInputValidator</code> to validate name of the file.
 * This class ensures the following:
 * <ol>
 * <li>The name is not empty</li>
 * <li>The name does not exceed the maximum character limit</li>
 * <li>The name is unique in the specified type and/or project or URI</li>
 * </ol>
 *
 */
public final class NameInputValidator implements IInputValidator {
    /**
     * Every dialog that uses this validator shares this instance, so the setters called by the
     * most recently built dialog decide how the next check runs.
     */
    public static final NameInputValidator INSTANCE = new NameInputValidator();
    private String typeName;
    private String project;
    private String uri;

    /**
     * Limit in characters, compared against the untrimmed length.
     */
    public static final int MAX_NAME_LENGTH = 128;

    private NameInputValidator() {
    }

    public void setTypeName(String type) {
        typeName = type;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setURI(String uri) {
        this.uri = uri;
    }

    /**
     * The dialog calls this when it validates its input. It delegates with the stored fields, so
     * the setters must run before validation.
     */
    public String isValid(String newText) {
        return isValid(newText, this.typeName, this.project, this.uri);
    }

    /**
     * True only when the name is non-empty and CommonUtils.getValidFileName returns something
     * different from it. Null and empty names give false and are left to isValidBasic.
     */
    public static boolean containsInvalidCharacter(String name) {
        boolean result = false;

        if (name != null && name.length() > 0) {
            String validFileName = CommonUtils.getValidFileName(name);
            if (!validFileName.equals(name)) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Returns the message of the last failing rule, or null. It is called directly when no item is
     * excluded from the uniqueness check, and it is the fallback of the four-argument form.
     */
    public static String isValid(String name, String type, String project) {
        // Don't allow empty input or input that exceeds max char limit
        String message = isValidBasic(name);

        // Checked after the basic rules, so for a name that is both too long and has an invalid
        // character, this message replaces the size error.
        if (containsInvalidCharacter(name)) {
            message = Messages.NameInputValidator_ENameContainsInvalidCharacter;
        }

        // input must be unique in the given type and/or project
        if (message == null) {
            //Pick from cached index database 
            Query query = IndexQueryGenerator.generateTermQuery(EnumChangeJobDocumentFields.NAME.toString(), name);
            // Match any URI ending in the name plus an extension; regex
            // metacharacters in the name are escaped.
            String regexPattern = "i:.+/" + name.replaceAll("\\\\", "\\\\\\\\").replaceAll("\\[", "\\\\[").replaceAll("\\]", "\\\\]") 
                    .replaceAll("\\{", "\\\\{").replaceAll("\\}", "\\\\}") 
                    .replaceAll("\\-", "\\\\-").replaceAll("\\+", "\\\\+")
                    .replaceAll("\\(", "\\\\(").replaceAll("\\)", "\\\\)")
                    .replaceAll("\\.", "\\\\.").replaceAll("\\?", "\\\\?").replaceAll("\\*", "\\\\*")
                    .replaceAll("\\|", "\\\\|").replaceAll("\"", "\\\\\"").replaceAll("#", "\\\\#")
                    .replaceAll("@", "\\\\@").replaceAll("&", "\\\\&").replaceAll("<", "\\\\<")
                    .replaceAll(">", "\\\\>").replaceAll("~", "\\\\~") + "\\.[^\\.]+";

            // For example, the name "a.b" gives the pattern i:.+/a\.b\.[^\.]+ , which matches a
            // URI such as i:x/a.b.job but not i:x/a.b or i:x/a.b.c.job.
            RegexpQuery regexQuery = (RegexpQuery) IndexQueryGenerator.generateRegexQuery(EnumChangeJobDocumentFields.URI.toString(),
                    regexPattern);
            // Either clause is enough: a job whose name field equals the name, or a job whose URI
            // ends in the name plus one extension.
            Query aggregatedQuery = IndexQueryGenerator.generateORQuery(new Query[] {query, regexQuery});

            List<IndexSearcherResult> result = null;

            IndexSearcher searcher = IndexFactory.createSearcher(IndexManager.INSTANCE.getDirectory());
            // Type and project are ANDed onto the OR, so a null value widens the search to all
            // types or all projects.
            if (type != null) {
                query = IndexQueryGenerator.generateTermQuery(EnumChangeJobDocumentFields.TYPE.toString(), type);
                aggregatedQuery = IndexQueryGenerator.generateANDQuery(new Query[] {aggregatedQuery, query});
            }
            if (project != null) {
                query = IndexQueryGenerator.generateTermQuery(EnumChangeJobDocumentFields.PROJECT.toString(), project);
                aggregatedQuery = IndexQueryGenerator.generateANDQuery(new Query[] {aggregatedQuery, query});
            }
            result = searcher.search(aggregatedQuery);
            // Any hit rejects the name; no item is excluded here.
            if (result != null && result.size() > 0) {
                message = Messages.NameInputValidator_UniqueName;
            }
        }

        return message;
    }

    /**
     * Null, empty or whitespace-only names give the empty-name error. Otherwise names longer than
     * MAX_NAME_LENGTH give the size error with the limit filled in. For example, 129 characters
     * fail, 128 pass, and "  x" passes here.
     */
    public static String isValidBasic(String name) {
        String message = null;
        
        if (name != null && name.length() > 0 && name.trim().length() != 0) {
            if (name.length() > MAX_NAME_LENGTH) {
                message = Messages.bind(Messages.NameInputValidator_MaxSizeError, MAX_NAME_LENGTH);
            }
        } else {
            message = Messages.NameInputValidator_EmptyNameError;
        }

        return message;
    }

    /**
     * Form used when renaming: skipURI names the item being renamed, so that item does not count
     * against its own name.
     */
    public static String isValid(String name, String type, String project, String skipURI) {
        String message = isValidBasic(name);
        // The invalid-character rule applies only when no URI is given.
        if (skipURI == null) {
            if (containsInvalidCharacter(name)) {
                message = Messages.NameInputValidator_ENameContainsInvalidCharacter;
            }
        }
        // Check for uniqueness
        if (message == null) {
            int skipIndex = -1;
            // The id to skip is set only when the URI matches exactly one indexed document; zero
            // hits or several hits leave it at -1.
            if (skipURI != null && skipURI.length() > 0) {
                Query queryURI = IndexQueryGenerator.generateTermQuery(EnumChangeJobDocumentFields.URI.toString(), skipURI);
                IndexSearcher searcher = IndexFactory.createSearcher(IndexManager.INSTANCE.getDirectory());
                List<IndexSearcherResult> hits = searcher.search(queryURI);
                if (hits != null && hits.size() == 1) {
                    skipIndex = hits.get(0).getId();
                }
            }
            // With no id to skip, the check falls back to the three-argument form, including its
            // URI pattern match and its character check.
            if (skipIndex == -1) {
                return isValid(name, type, project);
            }

            // Unlike the fallback, this matches only the exact name field; no URI pattern is
            // added.
            Query aggregatedQuery = IndexQueryGenerator.generateTermQuery(EnumChangeJobDocumentFields.NAME.toString(), name);
            Query query;

            List<IndexSearcherResult> result = null;

            IndexSearcher searcher = IndexFactory.createSearcher(IndexManager.INSTANCE.getDirectory());
            if (type != null) {
                query = IndexQueryGenerator.generateTermQuery(EnumChangeJobDocumentFields.TYPE.toString(), type);
                aggregatedQuery = IndexQueryGenerator.generateANDQuery(new Query[] {aggregatedQuery, query});
            }
            if (project != null) {
                query = IndexQueryGenerator.generateTermQuery(EnumChangeJobDocumentFields.PROJECT.toString(), project);
                aggregatedQuery = IndexQueryGenerator.generateANDQuery(new Query[] {aggregatedQuery, query});
            }
            result = searcher.search(aggregatedQuery);

            if (result.size() > 0) {
                boolean resultsFound = false;

                // The name is rejected only if some hit has an id other than the skipped one. For
                // example, keeping a job's current name finds only that job's own id, so the
                // result stays null.
                for (int i = 0; i < result.size(); i++) {
                    if (result.get(i).getId() != skipIndex) {
                        resultsFound = true;
                        break;
                    }
                }

                if (resultsFound) {
                    message = Messages.NameInputValidator_UniqueName;
                }
            }
        }

        return message;
    }
}
