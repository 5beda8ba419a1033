package com.lanronia.change.data.comparison.editor.mapping;

import com.lanronia.change.common.ui.util.CommonUtil;
import com.lanronia.change.data.comparison.util.CompareOptionsUtil;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.IColumn;
import com.lanronia.change.masker.sync.algorithm.MaskingRuleType;

import java.util.Collection;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;

/**
 * Implements a details column for table/column details.
 * 
 */
public class TableDisplayColumn extends AbstractDisplayColumn<IAtom> implements IHyperlinkListener {
    /**
     * The callback to the editor.
     */
    protected ITableDisplayColumnCallback callback;

    /**
     * The source table name.
     */
    private CLabel sourceTable;

    /**
     * The target table name.
     */
    private CLabel targetTable;

    /**
     * The mapped value string.
     */
    private CLabel mappedValues;

    /**
     * The filter text label.
     */
    private CLabel filterText;

    /**
     * The masked columns text.
     */
    private CLabel maskedColumnsText;

    /**
     * The column link.
     */
    private Hyperlink columnLink;

    /**
     * The filter link.
     */
    private Hyperlink filterLink;

    /**
     * Constructor.
     * 
     * @param parent
     *            the parent composite
     * @param toolkit
     *            the shared toolkit
     * @param job
     *            the job
     * @param callback
     *            the editor callback
     */
    public TableDisplayColumn(Composite parent, FormToolkit toolkit, DataComparisonJob job,
            ITableDisplayColumnCallback callback) {
        // The callback is stored before createControl runs, so it is already set when the widgets
        // and their link listeners are created.
        super(toolkit, job);
        assert job != null;
        assert callback != null;
        assert toolkit != null;
        assert parent != null;

        this.callback = callback;
        createControl(parent);
    }

    /**
     * Get a display name for the input.
     * 
     * @param atom
     *            the atom that should be named.
     * @return a string representing the atoms name.
     */
    private static String getName(IAtom atom) {
        if (atom == null) {
            return null;
        }

        String name = atom.getName();
        // Atoms in an owner slice are qualified with the owner name: owner "HR" and name "EMP"
        // give "HR.EMP". String.valueOf turns a null owner name into "null" instead of throwing.
        if (atom.getOwnerSlice() != null) {
            name = new StringBuilder(String.valueOf(atom.getOwnerSlice().getOwnerName())).append(".").append(name).toString(); //$NON-NLS-1$
        }

        return name;
    }

    @Override
    protected String getApplyMaskingToAllTooltip() {
        return Messages.TableDisplayColumn_maskToAllTooltip;
    }

    @Override
    protected boolean supportsInheritedMaskingRules() {
        return true;
    }

    @Override
    protected boolean isDefaultMakingRuleInherited() {
        // With nothing selected, the default rule is reported as not inherited.
        return selected != null ? selected.isDefaultMakingRuleInherited() : false;
    }

    @Override
    protected void updateFields() {
        super.updateFields();
        // sourceTable stands in for all widgets this column creates. If it is missing or disposed,
        // only the superclass fields are refreshed.
        if (sourceTable == null || sourceTable.isDisposed()) {
            return;
        }

        if (selected == null) {
            sourceTable.setText(""); //$NON-NLS-1$
            targetTable.setText(""); //$NON-NLS-1$
            mappedValues.setText(""); //$NON-NLS-1$
            filterText.setText(""); //$NON-NLS-1$
            updateMaskedColumnsText(""); //$NON-NLS-1$

            columnLink.setVisible(false);
            filterLink.setVisible(false);
        } else {
            String sourceName = TableDisplayColumn.getName(selected);
            // An unmapped table shows the unmapped placeholder as its target.
            String targetName = Messages.DatabaseDisplayColumn_Unmapped;
            if (selected.isMapped()) {
                targetName = TableDisplayColumn.getName(selected.getCorrespondingAtomInMapping());
            }

            sourceTable.setText(sourceName);
            targetTable.setText(targetName);
            mappedValues.setText(this.getMappedValues());

            filterText.setText(this.getFilter(selected));

            columnLink.setVisible(true);
            filterLink.setVisible(true);

            // The links stay visible when the column is disabled, but they stop responding and
            // lose their underline.
            columnLink.setEnabled(enabled);
            columnLink.setUnderlined(enabled);
            filterLink.setEnabled(enabled);
            filterLink.setUnderlined(enabled);
            
            updateMaskedColumnsText(getMaskedColumnsText());
        }
    }

    /**
     * Gets the selective filter for the provided table. If auto-sync is turned
     * on, this method returns the source table filter.
     * 
     * @param table
     *            the table to create the filter for
     * @return the filter text
     */
    private String getFilter(IAtom table) {
        boolean isAutoSync = CompareOptionsUtil.isAutoSyncEnabled(job);

        String thisFilter = null;
        String mappedFilter = null;

        if (table.hasSelectiveComparisonSqlString()) {
            thisFilter = table.getSelectiveComparisonSqlString();
        }

        if (table.isMapped()) {
            IAtom mappedAtom = table.getCorrespondingAtomInMapping();
            if (mappedAtom != null && mappedAtom.hasSelectiveComparisonSqlString()) {
                mappedFilter = mappedAtom.getSelectiveComparisonSqlString();
            }
        }

        // Missing filters on either side become empty strings so the two sides can be compared.
        // Matching filters, or auto-sync, show only this side's filter. Otherwise both are shown,
        // e.g. "A > 1 -- B > 2".
        thisFilter = thisFilter == null ? "" : thisFilter; //$NON-NLS-1$
        mappedFilter = mappedFilter == null ? "" : mappedFilter; //$NON-NLS-1$

        String result = null;
        if (thisFilter.equals(mappedFilter) || isAutoSync) {
            result = thisFilter;
        } else {
            result = NLS.bind("{0} -- {1}", thisFilter, mappedFilter); //$NON-NLS-1$
        }

        // An empty result, such as when neither side has a filter, shows the no-filter message.
        if (result == null || result.length() == 0) {
            result = Messages.TableDisplayColumn_NoFilter;
        }

        return result;
    }

    /**
     * Gets the mapped columns X of Y string representation.
     * 
     * @return the mapped columns string
     */
    private String getMappedValues() {
        // This is only called with a selection. An unmapped selection yields an empty string.
        assert selected != null;

        String result = ""; //$NON-NLS-1$

        if (selected.isMapped()) {
            String source = this.getMappedValues(selected);
            String target = this.getMappedValues(selected.getCorrespondingAtomInMapping());
            result = NLS.bind(Messages.TableDisplayColumn_mappedTomapped, source, target);
        }

        return result;
    }

    /**
     * Gets the mapped columns out of all columns for an atom.
     * 
     * @param atom
     *            the atom to obtain all mapped columns
     * @return the mapped/total columns string for the atom
     */
    private String getMappedValues(IAtom atom) {
        assert selected.isMapped();

        int columns = 0;
        int mappedColumns = 0;

        // Counts mapped columns against all columns of the atom: 3 mapped out of 5 gives "3/5".
        for (IColumn c : atom.getColumns()) {
            if (c.isMapped()) {
                mappedColumns++;
            }
            columns++;
        }

        return NLS.bind("{0}/{1}", mappedColumns, columns); //$NON-NLS-1$
    }

    @Override
    protected void addToGroup() {
        // Parts are added in display order: mapping, columns, masking, then filter. Separators
        // follow the mapping and column parts.
        this.createMappingInfoPart(group);

        this.createSeparator(group, 1);

        this.createColumnInfoPart(group);

        this.createSeparator(group, 1);

        this.createMaskingInfoPart(group);

        this.createFilterInfoPart(group);
    }

    @Override
    protected void createAdditionalMaskingInfo() {
        super.createAdditionalMaskingInfo();

        // If the superclass created no masking composite, no column summary is added and
        // maskedColumnsText stays null.
        if (maskingComp == null) {
            return;
        }

        GridLayout layout = new GridLayout(2, false);
        layout.marginHeight = 0;
        layout.marginWidth = 0;

        Composite part = toolkit.createComposite(maskingComp);
        part.setBackground(maskingComp.getBackground());
        part.setLayout(layout);

        GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
        part.setLayoutData(data);

        Label label = new Label(part, SWT.NONE);
        label.setText(Messages.TableDisplayColumn_ColumnHeading);
        CommonUtil.setBoldFont(label);

        maskedColumnsText = new CLabel(part, SWT.NONE);
        maskedColumnsText.setText(getMaskedColumnsText());
        data = new GridData(SWT.FILL, SWT.CENTER, true, false);
        maskedColumnsText.setLayoutData(data);
    }

    /**
     * Set the masked columns text.
     * 
     * @param text the masked columns text.
     */
    private void updateMaskedColumnsText(String text) {
        // The label exists only once a masking composite was built, so calls before that, or after
        // disposal, do nothing.
        if (maskedColumnsText == null || maskedColumnsText.isDisposed()) {
            return;
        }
        maskedColumnsText.setText(text);
    }


    /**
     * Describes the masking of the mapped target's columns: a common rule if all
     * columns share one, otherwise the count of masked columns.
     * 
     * @return the masked columns text
     */
    private String getMaskedColumnsText() {
        String maskingRuleText = ""; //$NON-NLS-1$
        // No selection, an unmapped selection or a missing target all give empty text.
        if (selected == null || selected.isMapped() == false) {
            return maskingRuleText;
        }
        IAtom targetSlice = selected.getCorrespondingAtomInMapping();
        if (targetSlice == null) {
            return maskingRuleText;
        }
        // The summary describes the mapped target's columns, not the selected source's columns.
        Collection<IColumn> columns = targetSlice.getColumns();

        Integer maskedColumns = 0;
        boolean sameRule = true;
        MaskingRuleType firstRule = columns.iterator().next().getMaskingRule();
        for (IColumn column : columns) {
            MaskingRuleType colMaskingRule = column.getMaskingRule();
            // A null rule, whether on the first column or on this one, never clears sameRule. Only
            // two different non-null rules do.
            if (sameRule && colMaskingRule != null && firstRule != null && colMaskingRule != firstRule) {
                sameRule = false;
            }

            // Any non-null rule other than NONE counts as masked, USE_DEFAULT included. For
            // example, NONE, SHUFFLE and RANDOMIZE bind 2 and 3 into the masked message.
            if ((colMaskingRule != null) && colMaskingRule != MaskingRuleType.NONE) {
                maskedColumns++;
            }
        }

        if (sameRule && firstRule != null) {
            switch (firstRule) {
                case NONE:
                    maskingRuleText = Messages.TableDisplayColumn_No_masking;
                    break;
                case RANDOMIZE:
                    maskingRuleText = Messages.TableDisplayColumn_ALL_Randomized;
                    break;
                case SHUFFLE:
                    maskingRuleText = Messages.TableDisplayColumn_All_Shuffled;
                    break;
                // A shared rule other than NONE, RANDOMIZE or SHUFFLE, such as USE_DEFAULT, leaves
                // the text empty.
                default:
                    break;
            }
        } else {
            maskingRuleText = NLS.bind(Messages.TableDisplayColumn_Columns_Masked, maskedColumns,
                    columns.size());

        }
        return maskingRuleText;
    }

    /**
     * Create the mapping information part.
     * 
     * @param parent
     *            the parent composite
     */
    private void createMappingInfoPart(Composite parent) {
        GridLayout layout = new GridLayout(2, false);
        layout.marginHeight = 0;
        layout.marginWidth = 0;

        Composite part = toolkit.createComposite(parent);
        part.setBackground(parent.getBackground());
        part.setLayout(layout);

        GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
        part.setLayoutData(data);

        Label label = new Label(part, SWT.NONE);
        label.setText(Messages.DatabaseDisplayColumn_SourceItem);
        CommonUtil.setBoldFont(label);

        sourceTable = new CLabel(part, SWT.NONE);
        data = new GridData(SWT.FILL, SWT.CENTER, true, false);
        sourceTable.setLayoutData(data);

        label = new Label(part, SWT.NONE);
        label.setText(Messages.DatabaseDisplayColumn_TargetITem);
        CommonUtil.setBoldFont(label);

        targetTable = new CLabel(part, SWT.NONE);
        data = new GridData(SWT.FILL, SWT.CENTER, true, false);
        targetTable.setLayoutData(data);
    }

    /**
     * Create the column information part.
     * 
     * @param parent
     *            the parent
     */
    private void createColumnInfoPart(Composite parent) {
        GridLayout layout = new GridLayout(2, false);
        layout.marginHeight = 0;
        layout.marginWidth = 0;

        Composite part = toolkit.createComposite(parent);
        part.setBackground(parent.getBackground());
        part.setLayout(layout);

        GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
        part.setLayoutData(data);

        Label label = new Label(part, SWT.NONE);
        label.setText(Messages.TableDisplayColumn_ColumnHeading);
        CommonUtil.setBoldFont(label);

        mappedValues = new CLabel(part, SWT.NONE);
        data = new GridData(SWT.FILL, SWT.CENTER, true, false);
        mappedValues.setLayoutData(data);

        // Spanning both grid columns puts the link on its own row below the column count.
        data = new GridData(SWT.FILL, SWT.CENTER, true, false);
        data.horizontalSpan = 2;
        columnLink = this.createHyperlink(part, Messages.TableDisplayColumn_ViewColumnDialogLink);
        columnLink.addHyperlinkListener(this);
        columnLink.setLayoutData(data);
    }

    /**
     * Create the filter information part.
     * 
     * @param parent
     *            the parent
     */
    private void createFilterInfoPart(Composite parent) {
        GridLayout layout = new GridLayout(2, false);
        layout.marginHeight = 0;
        layout.marginWidth = 0;

        Composite part = toolkit.createComposite(parent);
        part.setBackground(parent.getBackground());
        part.setLayout(layout);

        GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
        part.setLayoutData(data);

        Label label = new Label(part, SWT.NONE);
        label.setText(Messages.TableDisplayColumn_FilterHeader);
        CommonUtil.setBoldFont(label);

        filterLink = this.createHyperlink(part, Messages.TableDisplayColumn_EditFilterLink);
        filterLink.addHyperlinkListener(this);
        // The edit link sits right-aligned beside the header. The filter text spans the full row
        // below it.
        data = new GridData(SWT.RIGHT, SWT.CENTER, true, false);
        filterLink.setLayoutData(data);

        data = new GridData(SWT.FILL, SWT.CENTER, true, false);
        data.horizontalSpan = 2;
        filterText = new CLabel(part, SWT.NONE);
        filterText.setLayoutData(data);
    }

    @Override
    public void linkActivated(HyperlinkEvent e) {
        // The links do nothing without a selection, and the superclass handler is skipped too.
        if (selected == null) {
            return;
        }

        super.linkActivated(e);

        Object source = e.getSource();

        if (source == columnLink) {
            callback.openColumnDialog(selected);
        } else if (source == filterLink) {
            callback.openFilterDialog(selected);
        }

        // Refreshed after the dialog call, since the dialog may have changed the column mappings
        // or the filter.
        updateFields();
    }

    @Override
    public void linkEntered(HyperlinkEvent e) {
        // Do nothing, but required IHyperlinkListener method.
    }

    @Override
    public void linkExited(HyperlinkEvent e) {
        // Do nothing, but required IHyperlinkListener method.
    }

    @Override
    protected MaskingRuleType getDefaultMaskingRule() {

        if (selected != null) {
            return selected.getDefaultMaskingRule();
        }
        // With nothing selected, the default rule reads as NONE.
        return MaskingRuleType.NONE;
    }

    @Override
    protected void setDefaultMaskingRule(MaskingRuleType rule, boolean applyToChildren) {
        // A null rule is ignored. Passing false to detailsChanged reloads only this atom.
        if (selected != null && rule != null) {
            this.setDefaultMaskingRule(selected, rule, applyToChildren);
            callback.detailsChanged(selected, false);
        }
    }

    @Override
    protected void applyDefaultMaskingRuleToAll(MaskingRuleType rule, boolean applyToChildren) {
        if (selected != null) {

            // The rule is applied to every atom in the selected atom's container; unmapped ones
            // are skipped by the helper. Passing true to detailsChanged reloads all atoms.
            AssociableAtomContainer container = selected.getContainingAssociatedContainer();
            for (IAtom a : container.getContainedAtoms()) {
                this.setDefaultMaskingRule(a, rule, applyToChildren);
            }

            callback.detailsChanged(selected, true);
        }
    }

    /**
     * Set the default masking rule for the atom, this will propagate the default
     * masking rule choice to children if the applyToChildren parameter is true.
     * 
     * @param atom
     *            the atom
     * @param rule
     *            the masking rule
     * @param applyToChildren
     *            true to propagate the default masking rule choice to children
     */
    private void setDefaultMaskingRule(IAtom atom, MaskingRuleType rule, boolean applyToChildren) {
        // Unmapped atoms are left unchanged. With applyToChildren, each mapped column is reset to
        // USE_DEFAULT so it follows the new table default, while unmapped columns keep their rule.
        if (atom == null || !atom.isMapped()) {
            return;
        }

        atom.setDefaultMaskingRule(rule);
        if (applyToChildren) {
            for (IColumn c : atom.getColumns()) {
                if (c.isMapped()) {
                    c.setMaskingRule(MaskingRuleType.USE_DEFAULT);
                }
            }
        }
    }


    @Override
    protected boolean isSelectedMapped() {
        if (selected == null || selected.isMapped() == false) {
            return false;
        }
        return true;
    }

    @Override
    protected boolean hasChildMaskingRules() {
        if (selected != null) {
            for (IColumn c : selected.getColumns()) {
                // Only mapped columns that carry their own, non-inherited rule count.
                if (c.isMapped() && !c.isMaskingRuleInherited()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The callback from the details pane to the editor.
     */
    public interface ITableDisplayColumnCallback {
        /**
         * Handler that launches the column dialog.
         * 
         * @param atom
         *            the atom to configure column mappings.
         */
        void openColumnDialog(IAtom atom);

        /**
         * Handler that launches the filter dialog.
         * 
         * @param atom
         *            the atom to configure the table mapping filter
         */
        void openFilterDialog(IAtom atom);

        /**
         * Action performed when the details need to be reloaded.
         * 
         * @param atom
         *            the atom that was changed
         * @param all
         *            true if all atoms should be reloaded
         */
        void detailsChanged(IAtom atom, boolean all);
    }
}
