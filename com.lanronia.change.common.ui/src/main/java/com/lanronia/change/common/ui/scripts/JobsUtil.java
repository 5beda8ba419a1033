package com.lanronia.change.common.ui.scripts;

import com.lanronia.change.common.ui.CommonImageRegistry;
import com.lanronia.change.common.ui.actions.schedule.CommandlineDescriptorFactory;
import com.lanronia.change.common.ui.actions.schedule.ICommandExtractor;
import com.lanronia.change.common.ui.actions.schedule.ICommandlineDescriptor;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.scripts.model.IScriptGenerator;
import com.lanronia.change.common.ui.scripts.model.ReportType;
import com.lanronia.change.common.ui.swttable.CheckColumnClickListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * A utility class containing common actions used for scripts.
 */
public final class JobsUtil {

    private static final Logger LOG = Logger.getLogger(JobsUtil.class);

    private JobsUtil() {
    }

    /**
     * Append the listeners to the checkboxes.
     * 
     * @param parent
     *            parent widget
     * @param scriptGenerator
     *            generator
     */
    public static void addCheckboxListeners(final Table parent, final IScriptGenerator scriptGenerator) {
        // Checkbox columns run from 3 to 9: columns 3 onward map to ReportType constants in
        // declaration order, and column 9 is the store-results checkbox.
        final int startIndex = 3;
        final int imageWidth = CommonImageRegistry.getImage(CommonImageRegistry.IMG_CHECKED).getImageData().width;
        int i = startIndex;

        // this is one larger than the array size for column checkboxes
        final int lastColumn = 10;
        // One click listener is created per column, seven in all, and each gets its own column
        // index.
        for (; i < lastColumn; ++i) {
            // add checkbox
            final CheckColumnClickListener check = new CheckColumnClickListener(parent, new CheckboxClickListener(
                    parent, i, scriptGenerator), imageWidth, i);
            check.setWholeCellClickable(true);
        }
    }

    /**
     * An inner class to handle the clicking of the checkboxes present on the jobs table.
     */
    static class CheckboxClickListener implements MouseListener {
        private Table table;
        private int columnIndex;
        private IScriptGenerator generator;

        /**
         * Constructor.
         * 
         * @param table
         *            the parent table
         * @param columnIndex
         *            the column this applies to
         * @param generator
         *            the generator
         */
        public CheckboxClickListener(final Table table, final int columnIndex, final IScriptGenerator generator) {
            this.table = table;
            this.columnIndex = columnIndex;
            this.generator = generator;
        }

        /**
         * A double click also delivers mouse-down events, so each of those toggles the checkbox as
         * well as this handler.
         */
        @Override
        public void mouseDoubleClick(MouseEvent e) {
            mouseClicked();
        }

        /**
         * Nothing happens on release, so a single click toggles exactly once, on mouse-down.
         */
        @Override
        public void mouseUp(MouseEvent e) {
        }

        @Override
        public void mouseDown(MouseEvent e) {
            mouseClicked();
        }

        /**
         * the mouse was clicked.
         * 
         */
        public void mouseClicked() {
            // Only the first selected row is acted on, and an empty selection does nothing.
            final TableItem[] items = table.getSelection();
            // should only be one item returned
            if (items.length > 0) {
                final TableItem selected = items[0];
                if ((selected.getData() != null) && (selected.getData() instanceof IJobListItem)) {
                    final IJobListItem item = (JobListItem) selected.getData();
                    // column 9 holds the store results checkbox
                    if (columnIndex == 9) {
                        generator.setStoreResults(item, !item.isStoreResultsSelected());
                    } else {
                        // report type checkboxes start at column 3
                        final int typePos = columnIndex - 3;
                        // A column with no matching report type is ignored.
                        if (typePos >= ReportType.values().length) {
                            return;
                        }
                        // For example, column 5 gives typePos 2, which is the third ReportType
                        // constant.
                        final ReportType reportType = ReportType.values()[typePos];
                        // Unsupported report types cannot be toggled, so their checkbox state
                        // never changes.
                        if (item.isSupportedType(reportType)) {
                            generator.setIsSelected(item, reportType, !item.isSelected(reportType));
                            table.redraw();
                        }
                    }
                }
            }
        }
    }

    /**
     * This method moves the selected items up or down depending on the boolean.
     * 
     * @param tableViewer
     *            the tableviewer used
     * @param jobs
     *            the jobs to move
     * @param bMoveUp
     *            whether we are moving up or not
     */
    @SuppressWarnings("unchecked")
    public static void moveSelection(TableViewer tableViewer, List jobs, boolean bMoveUp) {
        // Get the selection and start updating the order
        int[] selection = tableViewer.getTable().getSelectionIndices();
        // The sort lets up-moves run top to bottom and down-moves run bottom to top, so adjacent
        // selected rows move together instead of swapping with each other. For example, moving
        // rows 2 and 3 up swaps 1 with 2 and then 2 with 3, leaving them at rows 1 and 2.
        Arrays.sort(selection);

        int numSelections = selection.length;
        for (int i = 0; i < selection.length; ++i) {
            int s1, s2;
            if (bMoveUp) {
                // Swap each selected item with the one before it, starting from the top
                s1 = selection[i] - 1;
                s2 = selection[i];
            } else {
                // Swap each selected item with the one after it, starting from the bottom
                s1 = selection[numSelections - (i + 1)] + 1;
                s2 = selection[numSelections - (i + 1)];
            }
            // Both indexes must lie inside the list, so row 0 cannot move up and the last row
            // cannot move down.
            swap(jobs, s1, s2);
        }

        // Setting the input again makes the viewer show the new order of the list.
        tableViewer.setInput(jobs);
    }

    /**
     * A method to swap the location of two items in a list.
     * 
     * @param list
     *            the list to swap on
     * @param indexOne
     *            the first index to swap
     * @param indexTwo
     *            the second index to swap
     */
    public static void swap(List<Object> list, int indexOne, int indexTwo) {
        // List.set returns the element it replaced, which saves a separate get for indexOne.
        final Object temp = list.set(indexOne, list.get(indexTwo));
        list.set(indexTwo, temp);
    }

    /**
     * The UI logic for adding more jobs.
     * 
     * @param shell
     *            the parent shell
     * @param scriptGenerator
     *            the generator
     */
    public static void addJobs(final Shell shell, final IScriptGenerator scriptGenerator) {
        // the actions must be run to obtain all Jobs
        final WizardSelectExistingJobs jobsDialogAction = new WizardSelectExistingJobs();
        jobsDialogAction.init(shell);
        // run is needed to obtain the jobs
        jobsDialogAction.run(null);
        final Object[] selection = jobsDialogAction.getSelection();
        if ((selection != null) && (selection.length > 0)) {
            for (final Object element : selection) {
                // the objects would be all change jobs
                final IChangeJob job = (IChangeJob) element;
                // Each job gets its own descriptor and an extractor chosen by the job identifier.
                final ICommandlineDescriptor descriptor = CommandlineDescriptorFactory.createCommandlineDescriptor();
                final ICommandExtractor extractor = descriptor.createExtractor(job.getJobIdentifier());
                extractor.setChangeJob(job);
                final IJobListItem item = new JobListItem(job, extractor);
                // but don't add duplicates
                if (!scriptGenerator.getJobs().contains(item)) {
                    scriptGenerator.addJob(new JobListItem(job, extractor));
                }
            }
        }
    }

    /**
     * Ascertain whether the path is valid.
     * 
     * @param outputFile
     *            the path
     * @return a list of error messages; empty if valid otherwise one entry
     */
    public static List<String> isValidPath(String outputFile) {
        // The path starts out valid, so a PatternSyntaxException leaves it counted as valid.
        boolean valid = true;

        try {
            // check to see if all the directories exist
            File file = new File(outputFile);
            // getCanonicalPath can throw IOException for a path it cannot resolve, and that is
            // reported below as invalid.
            file.getCanonicalPath();
            // check for characters that cannot be in a filename/path
            String regex = "[*?\"<>|]";
            // Any one of * ? " < > | anywhere in the path makes it invalid.
            Pattern pattern = Pattern.compile(regex);
            valid = !pattern.matcher(outputFile).find();
        } catch (PatternSyntaxException exception) {
            // should not occur
            LOG.error(exception.getLocalizedMessage(), exception);
        } catch (IOException e) {
            // invalid
            valid = false;
        }
        // The list is empty when the path is valid, and holds one message otherwise.
        final List<String> error = new ArrayList<String>();
        if (!valid) {
            error.add(Messages.bind(Messages.FileInvalidCharacters, ": * ? \" < > |"));
        }
        return error;
    }

}
