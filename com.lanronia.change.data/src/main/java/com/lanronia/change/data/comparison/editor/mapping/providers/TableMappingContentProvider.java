package com.lanronia.change.data.comparison.editor.mapping.providers;

import com.lanronia.change.data.comparison.editor.internal.mapping.util.MappingPageUtil;
import com.lanronia.change.data.editor.internal.mapping.table.IMappingBottomTableDescriptor;
import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.MappingOptions;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.progress.UIJob;

/**
 * Content Provider for Bottom Table in the Mapping Page.
 *
 *
 */
public class TableMappingContentProvider implements IStructuredContentProvider {

  private IMappingBottomTableDescriptor tableDescriptor;
  private MappingOptions options;

  /**
   * Create Table Mapping Content Provider.
   * @param tableDescriptor Mapping table descriptor to manage rendering.
   */
  public TableMappingContentProvider(IMappingBottomTableDescriptor tableDescriptor) {
    // The assert runs only with assertions enabled; otherwise a null descriptor gets through here.
    assert tableDescriptor != null;
    this.tableDescriptor = tableDescriptor;
  }

  /**
   * Disposes any resources
   */
  public void dispose() {}

  /**
   * Notifies this content provider that the given viewer's input has been
   * switched to a different element.
   *
   * @param viewer - the viewer
   * @param oldInput - the old input element, or null if the viewer did not previously have an input
   * @param newInput - the new input element, or null if the viewer does not have an input
   *
   */
  @Override
  public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    // These strings will always be set,
    // no matter if newInput has a value or not
    String sText = "";
    String tText = "";

    // Null, foreign or EMPTY_ATOM_CONTAINER input leaves both header texts as "", which clears the
    // source and target column headers.
    if ((newInput != null)
        && (newInput instanceof AssociableAtomContainer)
        && (newInput != AssociableAtomContainer.EMPTY_ATOM_CONTAINER))
    {
      AssociableAtomContainer container = (AssociableAtomContainer) newInput;
      AssociableAtomContainer associate = container.getAssociate();

      sText = container.getServer().getName() + "." + container.getName();
      // When the container has an associate, its server and name label the target column.
      if (associate != null) {
        tText = associate.getServer().getName() + "." + associate.getName();
      }
    }

    // The viewer must be a TableViewer. Headers are set synchronously, before the disposal check
    // below.
    TableColumn[] cols = ((TableViewer)viewer).getTable().getColumns();
    // Synchronously change the text.
    cols[tableDescriptor.getSourceIndex()].setText(sText);
    cols[tableDescriptor.getTargetIndex()].setText(tText);

    // Only refresh the cell editors if the table hasn't been disposed.
    if (!viewer.getControl().isDisposed()) {
      this.refreshCellEditors(viewer, newInput);
    }
  }

  private void refreshCellEditors(Viewer viewer, Object input) {
    // Input must be null or an AssociableAtomContainer. An unassociated container schedules no
    // job, so the combo items stay as they were.
    AssociableAtomContainer associate = (input != null) ? ((((AssociableAtomContainer)input).isAssociated()) ? ((AssociableAtomContainer)input).getAssociate() : null) : null;
    if (associate != null) {
      // Populate the table on the UI thread as an asynchronous job.
      UIJob uiJob = new UIJob(Messages.TableMappingContentProvider_PopulateTables) {
        /**
         * Populates the table on the UI thread as an asynchronous job.
         */
        public IStatus runInUIThread(IProgressMonitor monitor) {
          // Populate the target column combo tables with items in target
          // container.
          List<String> items = MappingPageUtil.getContainerComboBoxItems(associate, options);
          // Always add an "Unmapped" value at the beginning of the list.
          items.add(0,Messages.LabelProvider_Unmapped);
          String[] destArray = items.toArray(new String[items.size()]);
          // Reset the values displayed to contain the new items.
          ComboBoxCellEditor comboBoxCellEditor = (ComboBoxCellEditor) (((TableViewer) viewer).getCellEditors())[tableDescriptor.getTargetIndex()];

          // If the control has been disposed, do not refresh the items
          if (!comboBoxCellEditor.getControl().isDisposed()) {
            // Get the old selection.
            Object oldSelection = comboBoxCellEditor.getValue();
            // Reset the values displayed to contain the new items.
            comboBoxCellEditor.setItems(destArray);
            // Re-store the old selection.
            if(oldSelection != null){
              comboBoxCellEditor.setValue(oldSelection);
            }
          }
          return Status.OK_STATUS;
        }
      };
      // A system job is kept out of progress views; SHORT priority runs it ahead of longer jobs.
      uiJob.setSystem(true);
      uiJob.setPriority(Job.SHORT);
      uiJob.schedule();
    }
  }

  /**
   * Gets the elements to display in the mapping page bottom tables
   * @param inputElement the model
   * @return the array of elements to display in the viewer
   */
  public Object[] getElements(Object inputElement) {
    // Input must be an AssociableAtomContainer. Null options count as views excluded.
    final AssociableAtomContainer container = (AssociableAtomContainer) inputElement;
    final boolean includeViews = (options == null) ? false : options.isEnabled(MappingOptions.Option.INCLUDE_VIEWS);
    if (includeViews) {
      return container.getContainedAtoms().toArray();
    } else {
      final ArrayList<IAtom> tables = new ArrayList<IAtom>();;
      for (final IAtom atom : container.getContainedAtoms()) {
        // Return only atoms that are not views.
        if (!atom.isView()) {
          // If the Table in the mapping page is bound to a View then
          // always unmap it.
          if (atom.isMapped() && atom.getCorrespondingAtomInMapping().isView()) {
            // Side effect: each call unmaps any table mapped to a view, changing the model while
            // elements are fetched.
            atom.unmap();
          }
          tables.add(atom) ;
        }
        else {
          if (atom.isMapped()) {
            atom.getCorrespondingAtomInMapping().isView();
          }
        }
      }
      return tables.toArray();
    }
  }

  /**
   * Provides MappingOptions to the viewer to select the set of atoms displayed in the viewer
   * for the associated input container.
   * @param options
   */
  public void setMappingOptions(MappingOptions options){
    this.options = options;
  }
}
