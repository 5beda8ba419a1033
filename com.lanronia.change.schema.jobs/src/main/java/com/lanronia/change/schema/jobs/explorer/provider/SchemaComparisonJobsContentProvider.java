/*
 * Schema flavour of the shared comparison jobs content provider: it keeps the base provider's
 * behaviour and wires it to the schema comparison model.
 */
package com.lanronia.change.schema.jobs.explorer.provider;

import com.lanronia.change.jobs.explorer.model.IChangeComparisonJobsExplorerModel;
import com.lanronia.change.jobs.explorer.provider.ChangeComparisonJobsContentProvider;
import com.lanronia.change.schema.jobs.explorer.model.SchemaComparisonJobsExplorerModel;

public class SchemaComparisonJobsContentProvider extends
		ChangeComparisonJobsContentProvider {

    public SchemaComparisonJobsContentProvider() {
        this(SchemaComparisonJobsExplorerModel.getInstance());
    }

    public SchemaComparisonJobsContentProvider(final IChangeComparisonJobsExplorerModel model) {
        super();
        // The model field is inherited from the base provider. It is set before this provider
        // registers as its listener, so change events reach the base class's handling with the
        // model already in place.
        this.model = model;
        this.model.addModelListener(this);
    }
}
