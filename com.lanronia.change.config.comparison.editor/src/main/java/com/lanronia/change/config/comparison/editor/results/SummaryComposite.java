package com.lanronia.change.config.comparison.editor.results;

import com.lanronia.change.config.comparison.editor.results.model.IConfigComparisonResultsModel;
import com.lanronia.change.config.comparison.editor.results.model.ResultsRowType;

import java.text.NumberFormat;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

/**
 * A composite widget that presents Summary information.
 */
public class SummaryComposite {

	/** The parent of this composite */
	private Composite parent = null;
	/** The icon to use at the side of this composite for the summary */
	private Image icon = null;
	/** The base text label to display */
	private String displayPattern = null;
	/** The result type this composite represents */
	private ResultsRowType type = null;

	/** The Label to display the icon */
	private Label lblIcon = null;
	/** The Label to display the name of the result type */
	private Label lblName = null;
	/** The Label to display the percentage of results falling into the result type */
	private Label lblPercentage = null;
	/** The Label to display a bar for the percentage of results */
	private Label lblBarProgress = null;

	/** The current bar image to display for the results */
	private Image currentBarImage = null;

	/**
	 * Creates a <code>SummaryComposite</code>.
	 * @param parent The parent of this composite
	 * @param displayPattern The base text label to display in association with the 
	 * result data
	 * @param icon The icon to use at the side of this composite for the summary
	 * @param type The result type this composite represents
	 * @param model The model used to initially set the display from
	 */
	public SummaryComposite(Composite parent, String displayPattern, 
			Image icon, ResultsRowType type, IConfigComparisonResultsModel model) {
		super();
		this.parent = parent;
		this.type = type;
		this.displayPattern = displayPattern;
		this.icon = icon;

		lblIcon = new Label(parent, SWT.HORIZONTAL);
		lblIcon.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

		lblName = new Label(parent, SWT.HORIZONTAL);
		lblName.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

		lblPercentage = new Label(parent, SWT.HORIZONTAL);
		lblPercentage.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

		lblBarProgress = new Label(parent, SWT.HORIZONTAL);
		GridData dLblBarProgress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// This matches the 250-pixel width of the image made by createBarImage.
		dLblBarProgress.widthHint = 250;
		lblBarProgress.setLayoutData(dLblBarProgress);
		
		displayResults(model);
		
	}
	
	/**
	 * Updates the display based on the provided results model.
	 * @param model The model used to obtain the values to display
	 */
	public void displayResults(IConfigComparisonResultsModel model){

		// syncExec blocks the caller until the update has run on the UI thread, so this can be
		// called from background jobs.
		Display.getDefault().syncExec(new UpdateRunnable(model));
	}
	
	/**
	 * Update logic that can run on the UI thread.
	 */
	public class UpdateRunnable implements Runnable {		
		/** The model used to obtain the values to display */
		private IConfigComparisonResultsModel model = null;
		
		/**
		 * Constructs a <code>UpdateRunnable</code> runnable with references to determine what to display
		 * @param model The model used to obtain the values to display
		 */
		public UpdateRunnable(IConfigComparisonResultsModel model) {
			super();
			this.model = model;
		}

		/*
		 * @see java.lang.Runnable#run()
		 */
		public void run() {
			if (model != null) {
				lblIcon.setImage(icon);
				// The display pattern is bound with the count for this result type as its single
				// argument.
				lblName.setText(Messages.bind(displayPattern, type.getValue(model)));
				// The percentage always shows one decimal, so 30 of 120 gives "25.0%".
				NumberFormat format = NumberFormat.getPercentInstance();
				format.setMaximumFractionDigits(1);
				format.setMinimumFractionDigits(1);
				// A zero total shows 0.0% instead of dividing by zero.
				double percent = model.getTotalProperties() > 0
						? (double) type.getValue(model) / (double) model.getTotalProperties() : 0.0;
				lblPercentage.setText(format.format(percent));
				// createBarImage may return null, which leaves the label with no bar.
				currentBarImage = ConfigResultsViewUtils.createBarImage(type, model);
				if(lblBarProgress.getImage() != null) {
					// The old bar image is disposed only after the new one is set, so the label
					// never holds a disposed image.
					Image oldBarProgress = lblBarProgress.getImage();
					lblBarProgress.setImage(currentBarImage);
					oldBarProgress.dispose();
				} else {
					lblBarProgress.setImage(currentBarImage);
				}
			} else {
				// A null model clears every label and releases the current bar image.
				lblIcon.setImage(null);
				lblName.setText("");
				lblPercentage.setText("");
				if(lblBarProgress.getImage() != null) {
					Image image = lblBarProgress.getImage();
					currentBarImage = null;
					lblBarProgress.setImage(null);
					image.dispose();
				}
			}
			// Re-layout is needed so the new text and image sizes take effect.
			parent.layout();
		}
	}

	/**
	 * Disposes resources this composite is dependent upon
	 */
	public void dispose() {
		// Only the bar image is disposed here. The icon passed to the constructor is left for its
		// owner to dispose.
		if (currentBarImage != null) {
			currentBarImage.dispose();
			currentBarImage = null;
		}
	}
}
