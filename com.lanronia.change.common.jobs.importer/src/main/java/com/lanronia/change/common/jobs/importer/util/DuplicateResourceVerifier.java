package com.lanronia.change.common.jobs.importer.util;

import com.lanronia.change.common.index.IndexFactory;
import com.lanronia.change.common.index.IndexManager;
import com.lanronia.change.common.index.search.IndexQueryGenerator;
import com.lanronia.change.common.index.search.IndexSearcher;
import com.lanronia.change.common.index.search.IndexSearcherResult;
import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.common.jobs.model.EnumJobOptionType;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.jobs.util.ResourceExtensionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.lucene.document.Document;
import org.apache.lucene.search.Query;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * This class allows for verifying if a resource already exists.
 * It can be used in importers to determine if the resource is a duplicate and should not be imported.
 *
 */
public class DuplicateResourceVerifier
{
    private String projectName;
    /**
     * Both maps stay null until the first check. Either check then fills both at once for every
     * extension in getGroupNodes, and they are never reloaded, so resources indexed after that are
     * not seen.
     */
    private Map<EnumResourceExtension, Set<String>> usedNames;
    private Map<EnumResourceExtension, Set<String>> usedFileNames;

    /**
     * Constructor for verifier.
     * @param projectName the name of the project.
     */
    public DuplicateResourceVerifier(String projectName)
    {
        this.projectName = projectName;
    }

    /**
     * Verifies if resource is duplicated by name or file name.
     * @param extension the resource extension, should be one of caj, ccj, dcj, saj, scj, sco, cso.
     * @param name the resource name without the file type extension, e.g. myResource (not myResource.caj)
     * @return true if there is an existing resource, false otherwise.
     */
    public boolean isDuplicated(EnumResourceExtension extension, String name)
    {
        return (isDuplicatedByName(extension, name) || isDuplicatedByFileName(extension, name));
    }

    /**
     * Verifies if resource is duplicated by name.
     * @param extension the resource extension, should be one of caj, ccj, dcj, saj, scj, sco, cso.
     * @param name the resource name without the file type extension, e.g. myResource (not myResource.caj)
     * @return true if there is an existing resource, false otherwise.
     */
    public boolean isDuplicatedByName(EnumResourceExtension extension, String name)
    {
        if (usedNames == null)
        {
            loadUsedResources();
        }
        
        // An extension outside getGroupNodes has no entry and is never reported as duplicated.
        if (usedNames.containsKey(extension))
        {
            return usedNames.get(extension).contains(name);
        }

        return false;
    }

    /**
     * Verifies if resource is duplicated by file name.
     * @param extension the resource extension, should be one of caj, ccj, dcj, saj, scj, sco, cso.
     * @param name the resource name without the file type extension, e.g. myResource (not myResource.caj)
     * @return true if there is an existing resource, false otherwise.
     */
    public boolean isDuplicatedByFileName(EnumResourceExtension extension, String name)
    {
        if (usedFileNames == null)
        {
            loadUsedResources();
        }

        if (usedFileNames.containsKey(extension))
        {
            return usedFileNames.get(extension).contains(name);
        }

        return false;
    }

    /**
     * Every group extension gets an entry, even with no matching documents, so after loading a
     * lookup only misses for extensions outside the group list.
     */
    private void loadUsedResources()
    {
        usedNames = new HashMap<EnumResourceExtension, Set<String>>();
        usedFileNames = new HashMap<EnumResourceExtension, Set<String>>();

        for (EnumResourceExtension extension : getGroupNodes())
        {
            Set<String> names = new HashSet<String>();
            Set<String> fileNames = new HashSet<String>();
            loadUsedResources(extension, names, fileNames);
            usedNames.put(extension, names);
            usedFileNames.put(extension, fileNames);
        }
    }

    private void loadUsedResources(EnumResourceExtension extension, Set<String> jobNames, Set<String> fileNames)
    {
        // Only documents of this extension's type in this project are read, so resources in other
        // projects never count as duplicates.
        Query typeQuery = IndexQueryGenerator.generateTermQuery(EnumChangeJobDocumentFields.TYPE.toString(), getDocumentType(extension));
        Query projQuery = IndexQueryGenerator.generateTermQuery(EnumChangeJobDocumentFields.PROJECT.toString(), projectName);
        Query query = IndexQueryGenerator.generateANDQuery(new Query[] { typeQuery, projQuery });
        IndexSearcher searcher = IndexFactory.createSearcher(IndexManager.INSTANCE.getDirectory());
        Iterator<IndexSearcherResult> iterator = searcher.search(query).iterator();
        while (iterator.hasNext())
        {
            Document doc = iterator.next().getDocument();
            jobNames.add(doc.get(EnumChangeJobDocumentFields.NAME.toString()));
            String uri = doc.get(EnumChangeJobDocumentFields.URI.toString());
            // Drops the directory and file type from the stored URI. For example,
            // ".../myResource.caj" gives "myResource", matching names passed without extension.
            IPath fileName = Path.fromOSString(uri).removeFileExtension();
            fileNames.add(fileName.toFile().getName());
        }
    }

    /**
     * Gets the list of group nodes
     * @return list of group nodes
     */
    private List<EnumResourceExtension> getGroupNodes()
    {
        // This list decides which extensions are loaded and so which ones can be reported as
        // duplicates.
        List<EnumResourceExtension> groups = new ArrayList<EnumResourceExtension>();
        
        groups.add(EnumResourceExtension.CAJ);
        groups.add(EnumResourceExtension.CCJ);
        groups.add(EnumResourceExtension.DCJ);
        groups.add(EnumResourceExtension.SAJ);
        groups.add(EnumResourceExtension.SCJ);
        groups.add(EnumResourceExtension.CSO);
        groups.add(EnumResourceExtension.SCO);

        return groups;
    }

    private String getDocumentType(EnumResourceExtension extension)
    {
        // SCO documents are indexed under the schema compare option type rather than a job type,
        // so they need their own type string.
        if (EnumResourceExtension.SCO.equals(extension))
        {
            return EnumJobOptionType.SCHEMA_COMPARE_OPTION.toString();
        }

        return ResourceExtensionUtil.getEnumJobType(extension).getLiteral();
    }
}
