/*
 * Lets the user pick from schema archives found in the job index. getItems queries the index for
 * schema-archive jobs, narrowed to the current project when one is set, and rebuilds each hit into
 * a SchemaArchiveJob. It then keeps those the optional validator accepts and lists them in a
 * selection wizard. The validator and the isSource flag are read only during getItems, so
 * setItemValidator and setIsSource must be called before it to take effect.
 */
package com.lanronia.change.schema.ui.sourceselector;

import com.lanronia.change.common.index.IndexFactory;
import com.lanronia.change.common.index.IndexManager;
import com.lanronia.change.common.index.search.IndexQueryGenerator;
import com.lanronia.change.common.index.search.IndexSearcher;
import com.lanronia.change.common.index.search.IndexSearcherResult;
import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.validator.ICrossPlatformItemValidator;
import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.sourceselection.AbstractEditorItemSelector;
import com.lanronia.change.common.ui.sourceselection.IEditorItemSelector;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.ui.comparison.Messages;
import com.lanronia.change.schema.ui.dialogs.SchemaArchiveLabelProvider;
import com.lanronia.change.schema.ui.dialogs.SchemaArchiveSelectionWizard;
import com.lanronia.change.schema.ui.dialogs.SchemaArchiveVersionLabelProvider;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.lucene.document.Document;
import org.apache.lucene.search.Query;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * an implementation of {@link IEditorItemSelector} that works with {@link SchemaArchiveVersion} model; shows the
 * schema archives and their versions.
 *
 */
public class SchemaArchiveVersionSelector extends AbstractEditorItemSelector implements IEditorItemSelector {
    /**
     * The single model type reported by getSupportedTypes.
     */
    private static final Class[] TYPES = { SchemaArchiveVersion.class };
    private final static Logger LOG = Logger.getLogger(SchemaArchiveVersionSelector.class);
    /**
     * While null, the filter in getValidArchiveJobs lets every archive through.
     */
    private ICrossPlatformItemValidator validator = null;
    /**
     * Passed unchanged to the validator with each archive's server id; false until setIsSource is
     * called.
     */
    private boolean isSource;

    @Override
    public Object[] getItems() {
        final SchemaArchiveSelectionWizard dialog = new SchemaArchiveSelectionWizard(PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                .getShell(), new SchemaArchiveLabelProvider(), new SchemaArchiveVersionLabelProvider());

        Query query = null;
        // Matches only index documents whose type field holds the schema-archive job type, so
        // other job kinds are never returned.
        final Query typeQuery = IndexQueryGenerator.generateTermQuery(EnumChangeJobDocumentFields.TYPE.toString(),
                EnumJobType.SCHEMA_ARCHIVE_LITERAL.toString());

        // With a project set, both terms must match, e.g. only that project's archives; without
        // one, every schema archive in the index is listed.
        if (project != null) {
            final Query projQuery = IndexQueryGenerator.generateTermQuery(EnumChangeJobDocumentFields.PROJECT.toString(), project);
            query = IndexQueryGenerator.generateANDQuery(new Query[] { typeQuery, projQuery });
        } else {
            query = typeQuery;
        }

        final IndexSearcher searcher = IndexFactory.createSearcher(IndexManager.INSTANCE.getDirectory());
        final List<IndexSearcherResult> hits = searcher.search(query);
        Iterator<IndexSearcherResult> iterator = hits.iterator();

        final List<SchemaArchiveJob> archiveJobs = new LinkedList<>();

        while (iterator.hasNext()) {
            final Document currentDocument = iterator.next().getDocument();
            // Each hit is rebuilt on its own, so a document that fails to load or is not a
            // SchemaArchiveJob (the cast throws) is logged and skipped, and the remaining hits
            // still load.
            try {
                if (currentDocument != null) {
                    final IChangeJob ichangeJob = ChangeJobDescriptorFactory.createChangeJobDescriptor().getChangeJob(currentDocument);
                    final ChangeJob changeJob = ichangeJob.getJobObject();
                    archiveJobs.add((SchemaArchiveJob) changeJob);
                }
            } catch (final Exception ex) {
                LOG.error(ex);
            }
        }

        // Filtering runs after every hit is loaded, so a job that fails validation is loaded
        // anyway but never shown.
        final List<SchemaArchiveJob> validArchiveJobs = getValidArchiveJobs(archiveJobs);
        // With nothing left after filtering, the user only gets an information message and the
        // wizard is never opened; the method then returns null.
        if (validArchiveJobs.isEmpty()) {
            MessageDialog.openInformation(Display.getDefault().getActiveShell(), Messages.NoAvailableSelection_Title,
                    Messages.NoAvailableSelection_Information);
        } else {
            dialog.setElements(validArchiveJobs.toArray());
            // The wizard's result is returned as is on OK; cancelling or closing falls through to
            // null, the same as the empty case.
            if (dialog.open() == Window.OK) {
                return dialog.getResult();
            }
        }

        return null;
    }

    @SuppressWarnings ("rawtypes")
    @Override
    public Collection<Class> getSupportedTypes() {
        // Arrays.asList gives a fixed-size list backed by TYPES, so callers cannot add or remove
        // types.
        return Arrays.asList(TYPES);
    }

    @Override
    public void setIsSource(final boolean isSource) {
        this.isSource = isSource;
    }

    @Override
    public void setItemValidator(final ICrossPlatformItemValidator validator) {
        this.validator = validator;
    }

    /**
     * Keeps the input order; each archive is judged by the server id of its source item.
     */
    private List<SchemaArchiveJob> getValidArchiveJobs(final List<SchemaArchiveJob> archiveJobs) {
        final List<SchemaArchiveJob> validArchiveJobs = new LinkedList<>();
        for (final SchemaArchiveJob archiveJob : archiveJobs) {
            // The null check short-circuits, so the validator is only called when one was set.
            if ((validator == null) || validator.isValid(ChangeEMFUtil.getServerId(archiveJob.getSourceItem()), isSource)) {
                validArchiveJobs.add(archiveJob);
            }
        }
        return validArchiveJobs;
    }

}
