/*
 * Supplies the rows of a results summary table: getElements builds eight single-cell rows, each an
 * Object[] of length one, from values that subclasses extract from the input. The order is source
 * name, progress caption, progress value, progress message, start time, elapsed time, remaining
 * time and error count. The label fields are rebuilt on every call. isSavedVersion selects a
 * layout that blanks the message and remaining-time rows and shows the create-time caption.
 */
package com.lanronia.change.schema.ui.editor.results.summary;

import com.lanronia.change.schema.emf.jobs.errorhandling.SchemaErrorService;
import com.lanronia.change.schema.emf.jobs.model.errors.IErrorContainer;
import com.lanronia.change.util.TimeFormat;

import java.text.DateFormat;
import java.util.Date;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public abstract class ResultsSummaryTableContentProvider implements
        IStructuredContentProvider {

    private String sourceNameLabel;
    private String overallProgressLabel;
    private String startTimeLabel;
    private String createTimeLabel;
    private String elapsedTimeLabel;
    private String numberOfErrors;
    private String timeRemainingLabel;
    /**
     * Subclasses set this before getElements runs to choose the saved layout.
     */
    protected boolean isSavedVersion = false;
    
    public Object[] getElements(Object inputElement) {

        sourceNameLabel = Messages.bind(Messages.Datasource_Name,
                getSourceName(inputElement));
        overallProgressLabel = Messages.Overall_Progress;
        startTimeLabel = Messages.bind(Messages.Start_Time,
                format(getStartTime(inputElement)));
        // The create-time caption is also filled from getStartTime, so it shows the same instant
        // as the start-time caption; only the saved layout uses it.
        createTimeLabel = Messages.bind(Messages.Create_Time,
                format(getStartTime(inputElement)));
        elapsedTimeLabel = Messages.bind(Messages.Elapsed_Time, TimeFormat
                .formatElapsed(getElapsedTime(inputElement)));
        // An empty estimate gives an empty row instead of a bound caption; a non-empty one means
        // getEstimatedTimeRemaining is called twice.
        this.timeRemainingLabel = !"".equals(getEstimatedTimeRemaining(inputElement))
                                    ? Messages.bind(Messages.EstimatedTimeLeft, getEstimatedTimeRemaining(inputElement))
                                            :"";
        numberOfErrors = "";
        // The error count is only filled for inputs that implement IErrorContainer; for any other
        // input that row holds an empty string.
        if (IErrorContainer.class.isInstance(inputElement)) {
            IErrorContainer errorContainer = (IErrorContainer) inputElement;
            numberOfErrors = Messages.bind(Messages.Number_of_Errors,
                    SchemaErrorService.getNumberOfErrors(errorContainer));
        }

        if(isSavedVersion)
        {
            // The progress int is boxed into an Integer, the form ProgressRenderer reads; this
            // layout leaves the fourth and seventh rows empty.
            return new Object[] { new Object[] { sourceNameLabel },
                    new Object[] { overallProgressLabel },
                    new Object[] { getProgress(inputElement) }, new Object[] { "" },
                    new Object[] { createTimeLabel },
                    new Object[] { elapsedTimeLabel },
                    new Object[] { "" },
                    new Object[] { numberOfErrors } };        
        } else
        {
            // Live layout: the progress message and remaining-time rows come from the subclass.
            return new Object[] { new Object[] { sourceNameLabel },
                    new Object[] { overallProgressLabel },
                    new Object[] { getProgress(inputElement) },
                    new Object[] { getProgressMessage(inputElement) },
                    new Object[] { startTimeLabel },
                    new Object[] { elapsedTimeLabel },
                    new Object[] { timeRemainingLabel },
                    new Object[] { numberOfErrors } };
        }
    }

    protected abstract String getSourceName(Object inputElement);

    protected abstract int getProgress(Object inputElement);

    protected abstract String getProgressMessage(Object inputElement);

    protected abstract Date getStartTime(Object inputElement);

    protected abstract long getElapsedTime(Object inputElement);

    protected abstract String getEstimatedTimeRemaining(Object inputElement);
    
    /**
     * formats the given date for display
     * 
     * @param date
     *            the date to format
     * @return the formatted date
     */
    private String format(Date date) {
        // Uses the default locale's date-time style.
        return DateFormat.getDateTimeInstance().format(date);
    }

    public void dispose() {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }

    /**
     * Returns the value from the last getElements call unless the setter has replaced it since.
     */
    public String getSourceNameLabel() {
        return sourceNameLabel;
    }

    public void setSourceNameLabel(String sourceNameLabel) {
        this.sourceNameLabel = sourceNameLabel;
    }
}
