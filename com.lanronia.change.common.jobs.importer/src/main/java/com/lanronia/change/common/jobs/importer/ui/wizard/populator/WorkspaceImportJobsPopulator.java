/*
 * Finds jobs of one resource type in another workspace by querying that workspace's search index
 * and loading each hit's file as an EMF resource. The index folder is derived from the workspace
 * path, and if it is absent the list is simply empty. Otherwise an index manager with a NULL
 * populator is started and a term query on the type field is run. Every hit is resolved through
 * its stored URI, and the manager is shut down before the collected objects are returned. The
 * group container is the model's source version name.
 */
package com.lanronia.change.common.jobs.importer.ui.wizard.populator;

import com.lanronia.change.common.index.IndexFactory;
import com.lanronia.change.common.index.IndexManager;
import com.lanronia.change.common.index.search.IndexQueryGenerator;
import com.lanronia.change.common.index.search.IndexSearcher;
import com.lanronia.change.common.index.search.IndexSearcherResult;
import com.lanronia.change.common.jobs.importer.ui.wizard.IWorkspaceImportModel;
import com.lanronia.change.common.jobs.importer.ui.wizard.Messages;
import com.lanronia.change.common.jobs.importer.util.DuplicateResourceVerifier;
import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.EnumJobOptionType;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.jobs.model.IStandardConfig;
import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ResourceExtensionUtil;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.lucene.document.Document;
import org.apache.lucene.search.Query;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class WorkspaceImportJobsPopulator extends ImportJobsPopulator {

    private static final Logger LOG = Logger.getLogger(WorkspaceImportJobsPopulator.class);
    /**
     * Index folder inside the source workspace; {0} takes the workspace path, so /ws gives
     * /ws/.metadata/.plugins/com.lanronia.change.common.index/Index.
     */
    private static final String INDEX = "{0}/.metadata/.plugins/com.lanronia.change.common.index/Index"; //$NON-NLS-1$

    public WorkspaceImportJobsPopulator(IWorkspaceImportModel aModel, String aProjectName, DuplicateResourceVerifier verifier) {
        super(aModel, aProjectName, verifier);
    }

    /**
     * @see com.lanronia.change.common.jobs.importer.ui.wizard.populator.ImportJobsPopulator#getGroupsContainer()
     */
    @Override
    public String getGroupsContainer() {
        return model.getCMVersion().getName();
    }

    /**
     * Each call reopens the index and reloads the files, so results are not cached between calls.
     */
    public List<Object> getChangeJobs(EnumResourceExtension aType) {
        return populateChangeJobs(aType);
    }
    

    public List<ChangeJobResult<?>> getResults(String aJobPath, EnumResourceExtension aType) {
        return null;
    }
    
    private List<Object> populateChangeJobs(EnumResourceExtension aType) {
        List<Object> changeJobs = new ArrayList<Object>();
        // The workspace File is turned into text with toString, so a relative File gives an index
        // path relative to the current directory.
        String home = Messages.bind(INDEX, model.getWorkspace().toString());
        File indexLocation = new File(home);
        if (!indexLocation.exists()) {
            return changeJobs;
        }
        // Startup comes before the directory is read for the searcher, and shutdown waits until
        // every hit has been loaded from its file.
        IndexManager manager = IndexFactory.createIndexManager(home, IndexFactory.createIndexPopulator(IndexFactory.PopulatorType.NULL));
        manager.startup(false);
        IndexSearcher searcher = IndexFactory.createSearcher(manager.getDirectory());
        // Matches documents whose TYPE field equals the job type literal for aType; schema compare
        // options are indexed under the option type instead.
        Query query = IndexQueryGenerator.generateTermQuery(EnumChangeJobDocumentFields.TYPE.toString(), EnumResourceExtension.SCO.equals(aType) ? EnumJobOptionType.SCHEMA_COMPARE_OPTION.toString() : ResourceExtensionUtil.getEnumJobType(aType).getLiteral());
        List<IndexSearcherResult> results = searcher.search(query);
        for (IndexSearcherResult result : results) {
            try {
                Document doc = result.getDocument();
                String uri = doc.get(EnumChangeJobDocumentFields.URI.toString());
                // The stored URI field is parsed as a java.net.URI and turned into a File; a
                // malformed or non-file URI throws and lands in the catch below.
                File file = new File (new URI(uri));
                // The resource is loaded from the file's absolute path. A resource may hold
                // several roots, and each matching one is added separately.
                Resource resource = ChangeEMFUtil.getResource(file.getAbsolutePath(), true, false);
                for (EObject object : resource.getContents()) {
                    // Only ChangeJob, IStandardConfig and option roots are kept; other contents of
                    // the resource are ignored.
                    if (object instanceof ChangeJob || object instanceof IStandardConfig || object instanceof AbstractOption) {
                        changeJobs.add(object);
                    }
                } 
            }
            catch (Exception ex) {
                // A failure for one hit is logged and the loop carries on, so one bad entry drops
                // only its own jobs.
                LOG.error(ex.getLocalizedMessage(), ex);
                // skip index entries whose job cannot be loaded
            }
        }
        manager.shutdown();
        return changeJobs;
    }

}
