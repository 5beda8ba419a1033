package com.lanronia.change.data.comparison.editor.internal.mapping.table;

import com.lanronia.change.common.ui.table.AbstractCellModifier;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.data.comparison.editor.DataChangeEditorManager;
import com.lanronia.change.data.comparison.editor.internal.mapping.util.AssociableAtomContainerComparator;
import com.lanronia.change.data.comparison.editor.internal.mapping.util.MappingPageUtil;
import com.lanronia.change.data.comparison.editor.internal.mapping.util.StarredNameComparator;
import com.lanronia.change.data.mapping.manager.IMappingModel;
import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.mapping.specification.api.Server;
import com.lanronia.change.data.mapping.specification.api.impl.nonpersistent.MappingSpecificationTraversalUtility;

import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TableItem;

/**
 * This class implements a cell modifier for the top table of a mapping page of a data change job editor.
 *
 */
public class TopTableCellModifier extends AbstractCellModifier {

    private static final Logger LOG = Logger.getLogger(DataChangeEditorManager.class);

    public static final String ID = "TopTableCellModifier"; //$NON-NLS-1$
    /**
     * Target names appear in the combo with this prefix, so an association name must get the
     * prefix before it is looked up there.
     */
    private static final String COMBO_NAME_PREFIX = "*"; //$NON-NLS-1$

    // model
    private IMappingModel model;

    // flag that signals a modification is underway
    private boolean modifying = false;

    /**
     * Constructor
     * 
     * @param model the mapping model
     */
    public TopTableCellModifier(IMappingModel model) {
        super(ID);
        this.model = model;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.lanronia.change.common.ui.table.AbstractCellModifier#canModify(java.lang.Object,
     *      java.lang.String)
     */
    @Override
    public boolean canModify(Object element, String property) {
        // Only checkbox and combo cells are editable, and only while the comparison allows edits
        // and no modify call is running, for example while a confirmation dialog is open.
        if ((UIUtil.CellEditorType.CHECK_BOX.toString().equals(property)
            || UIUtil.CellEditorType.COMBO_BOX.toString().equals(property)) && model.getComparison().isCanEdit() && !modifying) {
            return true;
        }

        return false;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.lanronia.change.common.ui.table.AbstractCellModifier#getValue(java.lang.Object,
     *      java.lang.String)
     */
    @Override
    public Object getValue(Object element, String property) {
        // Here the element is the container itself; modify receives the table item instead.
        AssociableAtomContainer container = (AssociableAtomContainer)element;
        // if column is selection, get and return the selection state of the checkbox
        if (UIUtil.CellEditorType.CHECK_BOX.toString().equals(property)) {
            return new Boolean(!container.isExcludedFromComparison());
        }
        // otherwise get combo value
        else {
            if (model.getMapping() != null) {
                List<String> coll =
                    MappingSpecificationTraversalUtility.collect(model.getMapping().getTargetServer(),
                        MappingPageUtil.getTopFunction(), MappingPageUtil.getTopPredicate(), new StarredNameComparator());
                // Slot 0 is the unmapped entry, so each target sits one position after its place
                // in the sorted target list.
                coll.add(0, com.lanronia.change.data.comparison.editor.mapping.providers.Messages.LabelProvider_Unmapped);

                if (!coll.isEmpty() && container.isAssociated()) {
                    // Names in the list carry the star prefix; if the starred name is absent,
                    // indexOf gives -1.
                    return coll.indexOf(getAssociatedNameForCombo(container.getAssociate().getName()));
                }
            }
        }

        // With no mapping or no association the combo shows the unmapped entry.
        return 0;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.lanronia.change.common.ui.table.AbstractCellModifier#modify(java.lang.Object, java.lang.String, java.lang.Object)
     */
    @Override
    public void modify(Object element, String property, Object value) {
        if (element == null) {
            return;
        }

        // Set before any dialog opens so canModify refuses edits until this call ends; every
        // return path below clears it, or no cell could be edited again.
        modifying = true;

        TableItem tableItem = (TableItem)element;
        AssociableAtomContainer container = (AssociableAtomContainer)tableItem.getData();
        // if modified column is selection, set and return the selection state of the checkbox
        if (UIUtil.CellEditorType.CHECK_BOX.toString().equals(property)) {
            Boolean bool = (Boolean)value;
            container.setIsExcludedFromComparison(!bool);
            fireCellModified(true, UIUtil.CellEditorType.CHECK_BOX);
        } else {
            if (model.getMapping() == null) {
                LOG.error(com.lanronia.change.data.comparison.editor.mapping.providers.Messages.MappingPageTopTableCellModifier_MappingNull);
                modifying = false;
                return;
            }
            UIUtil.CellEditorType type = UIUtil.CellEditorType.COMBO_BOX;

            // This removes the unmapped slot: combo entry 3 gives target 2, and entry 0 gives -1,
            // which means no target.
            Integer index = ((Integer)value).intValue() - 1;
            Server server = model.getMapping().getTargetServer();
            // This list must hold the same targets in the same order as the combo built in
            // getValue, or the index picks the wrong container.
            List<AssociableAtomContainer> atomContainersSatisfying =
                MappingSpecificationTraversalUtility.getAtomContainersSatisfying(server, MappingPageUtil.getTopPredicate(),
                    new AssociableAtomContainerComparator());
            AssociableAtomContainer associate = ((index.intValue() >= 0) ? atomContainersSatisfying.get(index.intValue()) : null);
            boolean cellModified = false;
            // This is read before the association changes and written back afterwards, so the row
            // keeps its checkbox state.
            boolean excludedFromComparison = container.isExcludedFromComparison();

            if (container.isAssociated()) {
                // Choosing the current target again changes nothing and shows no dialog.
                if (!(container.getAssociate()).equals(associate)) {
                    // ask the user before changing the association
                    if (okToProceed()) {
                        // set new target
                        if (associate != null) {
                            container.setAssociate(associate);
                        } else {
                            container.dissociate();
                        }
                        cellModified = true;
                    } else {
                        cellModified = false;
                    }
                }
            } else {
                // a new target was selected
                if (associate != null) {
                    // the new target is already associated
                    if (associate.isAssociated()) {
                        // Declining leaves the container unassociated and skips the date merge
                        // below.
                        if (!okToProceed()) {
                            fireCellModified(false, type);
                            modifying = false;
                            return;
                        }
                    }
                    container.setAssociate(associate);
                    cellModified = true;
                }
            }

            if (cellModified) {
                container.setIsExcludedFromComparison(excludedFromComparison);
            }

            // if we changed data containers and they were inspected before
            // set last time inspected to earliest of the two.
            if (cellModified && (associate != null) && container.contentsHaveBeenInspected() && associate.contentsHaveBeenInspected()) {
                // If the container was inspected at time T1 and the target later at T2, T1 is
                // kept; on a tie the container's time is kept.
                Date newDate;
                if (container.getLastInspectedTime().compareTo(associate.getLastInspectedTime()) <= 0) {
                    newDate = container.getLastInspectedTime();
                } else {
                    newDate = associate.getLastInspectedTime();
                }
                container.setLastInspectedTime(newDate);
            }

            fireCellModified(cellModified, type);
        }

        modifying = false;
    }

    /**
     * Creates a name to put in a combo for a target data container
     * 
     * @param name a regular name (like MASTER_TABLE)
     * @return a combo version of that name (like *MASTER_TABLE)
     */
    private String getAssociatedNameForCombo(String name) {
        return new StringBuilder(COMBO_NAME_PREFIX).append(name).toString();
    }

    /**
     * Checks whether we should proceed with mapping.
     * 
     * @return true if OK to proceed
     */
    private boolean okToProceed() {
        // Display.getCurrent is non-null only on the UI thread, so this must run there; it returns
        // true only when the user confirms.
        return MessageDialog.openQuestion(Display.getCurrent().getActiveShell(),
            com.lanronia.change.data.comparison.editor.mapping.Messages.MappingPage_WarningTitle,
            com.lanronia.change.data.comparison.editor.mapping.Messages.MappingPage_WarningDbAssociations);
    }
}
