/*
 * Supplies the source table with the model's sources, keeping only those whose isIncluded() is
 * true. The viewer's input element is ignored, so the table always reflects the model given to the
 * constructor. dispose drops that model reference.
 */
package com.lanronia.change.config.standard.editor;

import com.lanronia.change.config.standard.editor.model.IStandardModel;
import com.lanronia.change.config.standard.editor.model.IStandardSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The content provider for the source table.
 * 
 * 
 */
public class SourceTableContentProvider implements IStructuredContentProvider {

    /** The standard model. */
    private IStandardModel model = null;

    /**
     * Constructor.
     * 
     * @param model
     *            The standard model to get the standard sources.
     */
    public SourceTableContentProvider(IStandardModel model) {
        assert (model != null);
        this.model = model;
    }

    /**
     * {@inheritDoc}
     */
    public Object[] getElements(Object inputElement) {
        Collection<IStandardSource> sources = model.getStandardSources();

        if (sources != null) {
            // Excluded entries are removed from a copy while the original is iterated, which
            // avoids modifying the collection being looped over. Example: sources [a included, b
            // excluded] give [a].
            List<IStandardSource> nonStaticSources = new ArrayList<IStandardSource>(sources);
            
            for (IStandardSource s : sources){
                if (s.isIncluded() == false)
                    nonStaticSources.remove(s);
            }
                
            return nonStaticSources.toArray();
        }

        // A null source collection shows an empty table instead of failing.
        return new Object[0];
    }

    /**
     * {@inheritDoc}
     */
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        // No implementation required
    }

    /**
     * Dispose the content provider.
     */
    public void dispose() {
        // Clearing the field means the provider no longer holds a reference to the model after the
        // viewer is disposed.
        model = null;
    }

}
