/*
 * A filtered list dialog of change jobs, labeled by JobTypeLabelProvider, with a group below the
 * list that shows details of the selected job. Each selection clears the group and rebuilds it as
 * label and value rows for type, sources, targets and description, then lays the group out again.
 */
package com.lanronia.change.common.ui.dialogs;

import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobSource;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

/**
 * Dialog for center access for the user to open up a new or existing job.
 * Derived from the <code>ElementListSelectionDialog</code> class and hooked
 * a meta data widget onto it.
 *
 */
public class OpenJobDialog extends ElementListSelectionDialog {

    
    public OpenJobDialog(final Shell parent, 
            final List<IChangeJob> changeJobs) {
        // A null job list leaves the dialog with no elements.
        super(parent, new JobTypeLabelProvider());
        if (changeJobs != null) {
            super.setElements(changeJobs.toArray());
        }

    }
    

    @Override
    protected Control createDialogArea(final Composite parent) {
    	final Composite contents = (Composite) super.createDialogArea(parent);
    	// Two columns hold a caption label and its value. Each row helper adds two labels, or
    	// none, so the pairs stay aligned.
    	final Composite composite =  new Group(contents, SWT.NONE);
    	composite.setLayout(new GridLayout(2, false));
    	GridData data = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
    	// Size hints give the details group a fixed preferred size, so it does not grow to fit the
    	// longest value.
    	data.widthHint = 200;
    	data.heightHint = 80;
    	composite.setLayoutData(data);
    	
    	// fFilteredList is the inherited filtered list; only the first selected job is shown.
    	fFilteredList.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(fFilteredList.getSelection().length > 0) {
					final IChangeJob job = (IChangeJob) fFilteredList.getSelection()[0];	
					
					// Old rows are disposed before new ones are added; without this, labels from
					// the previously selected job would remain.
					for (Control con : composite.getChildren()) {					
						con.dispose();						
					}
					
		    		updateJobMetaData(job, composite);
		    		// Lays out the newly created labels so they get a size and a place in the
		    		// group.
		    		composite.layout(true);
				}
			}
    		
    	});

		
    	return contents;
    }
    
    /**
     * Rows are added in the order type, sources, targets, description, and that is the order in
     * which they appear in the grid.
     */
    private static void updateJobMetaData(final IChangeJob job, final Composite composite) {
		// update type
		setType(job, composite);
		
		// update source(s)
		final List<IChangeJobSource> jobSources = job.getJobSources();
		final List<IChangeJobSource> sources = new ArrayList<IChangeJobSource>();
		final List<IChangeJobSource> targets = new ArrayList<IChangeJobSource>();
		// Entries marked SOURCE go to sources and every other type goes to targets. A null source
		// list gives no source or target rows.
		if (jobSources != null) {
		    for(final IChangeJobSource jobSource : jobSources) {
		        if (jobSource.getSourceType() == IChangeJobSource.SourceType.SOURCE) {
		            sources.add(jobSource);
		        } else {
		            targets.add(jobSource);
		        }
		    }
		}
		setJobSources(Messages.OpenJobDialog_SOURCE_LABEL,
		        Messages.OpenJobDialog_MULTIPLE_SOURCES_LABEL,
		        sources, composite);
		
		// update target(s)
		setJobSources(Messages.OpenJobDialog_TARGET_LABEL,
		        Messages.OpenJobDialog_MULTIPLE_TARGETS_LABEL,
                targets, composite);
		
		// update description
		setDescription(job, composite);
	}
    
    private static void setType(final IChangeJob job, final Composite composite) {
    	createLabel(composite, Messages.OpenJobDialog_TYPE_LABEL);
    	final Label typeValue = createLabel(composite, job.getType());
        final GridData gd = new GridData(GridData.FILL_HORIZONTAL);
    	typeValue.setLayoutData(gd);
    }
    
    /**
     * Adds nothing for an empty list. One entry shows its name; several entries show the multi
     * label with the count filled in, formatted for the default locale, so 3 sources give "3" and
     * 1200 give "1,200" in English.
     */
    private static void setJobSources(final String label, final String multiLabel, 
            final List<IChangeJobSource > sources, final Composite composite) {
    	assert (sources != null);
    	if (!sources.isEmpty()) {   		
	    	createLabel(composite, label);
	    	Label sourceValue = null;
	    	if (sources.size() == 1) {
	    		sourceValue = createLabel(composite, sources.get(0).getName());	    		
	    	} else {
	    	    sourceValue = createLabel(composite,
	    	            Messages.bind(multiLabel, 
	                    NumberFormat.getIntegerInstance().format(sources.size())));
	        }
	        final GridData gd = new GridData(GridData.FILL_HORIZONTAL);
	        sourceValue.setLayoutData(gd);
    	}
      }
    
    private static void setDescription(final IChangeJob job, final Composite composite) {
    	createLabel(composite, Messages.OpenJobDialog_DESCRIPTION_LABEL);
        String desc = job.getDescription();
        // A null or empty description shows the no-description text instead.
        desc = ((desc != null && !desc.equals("")) ? desc : Messages.OpenJobDialog_NO_DESCRIPTION_LABEL);
        final Label descValue = createLabel(composite, desc);
        final GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        descValue.setLayoutData(gd);
    } 
    
    private static Label createLabel(final Composite parent, String msg) {
    	// Label.setText rejects null, so a missing value is shown as empty text.
    	if (msg == null) {
    		msg = "";
    	}
    	// WRAP lets long values break over several lines within the width hint.
    	final Label label = new Label(parent, SWT.WRAP);
    	label.setText(msg);
    	
    	return label;
    }

}
