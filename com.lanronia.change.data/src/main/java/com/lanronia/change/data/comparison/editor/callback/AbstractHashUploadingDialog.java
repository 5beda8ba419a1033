package com.lanronia.change.data.comparison.editor.callback;

import com.lanronia.change.data.comparison.algorithm.hash.HashUploadingDetails;
import com.lanronia.change.data.comparison.algorithm.hash.IHashProvider;

import java.text.MessageFormat;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog to let the user know scripts will be uploaded for compression. The details of the script source will also
 * be shown.
 *
 */
public class AbstractHashUploadingDialog extends MessageDialog {	
	private HashUploadingDetails sourceUploadingDetails;
	private HashUploadingDetails targetUploadingDetails;
	
	private Text detailsText;

	/**
	 * Constructor.
	 * 
	 * @param shell
	 *            the target Shell
	 * @param sourceUploadingDetails
	 *            the source uploading details
	 * @param targetUploadingDetails
	 *            the target uploading details
	 */
	public AbstractHashUploadingDialog(final Shell shell, HashUploadingDetails sourceUploadingDetails,
			HashUploadingDetails targetUploadingDetails) {
		// getDialogMessage runs before the fields are set, so it is static and takes the details
		// as arguments. Default button index 0 is Yes.
		super(shell, 
				Messages.HashUploadingDialog_0,
				null, // accept the default window icon
				getDialogMessage(sourceUploadingDetails, targetUploadingDetails),
				INFORMATION,
				new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL },
				0); // yes is the default option

		this.sourceUploadingDetails = sourceUploadingDetails;
		this.targetUploadingDetails = targetUploadingDetails;
	}

	/**
	 * Get the dialog message depending on where the hash source will be uploaded.
	 * @param sourceUploadingDetails the source uploading details
	 * @param targetUploadingDetails the target uploading details
	 */
	private static String getDialogMessage(HashUploadingDetails sourceUploadingDetails, HashUploadingDetails targetUploadingDetails) {
		boolean showSource = showSource(sourceUploadingDetails);
		boolean showTarget = showTarget(sourceUploadingDetails, targetUploadingDetails);
		
		// A hidden server contributes an empty string, leaving its slot in the message blank. A
		// shown server adds its alias, or without one its side as the details do, and a line break.
		String sourceDatasource = showSource ? getServerName(sourceUploadingDetails, Messages.HashUploadingDialog_4) + "\n" : "";  //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
		String targetDatasource = showTarget ? getServerName(targetUploadingDetails, Messages.HashUploadingDialog_6) + "\n" : "";  //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
		
		return MessageFormat.format(Messages.HashUploadingDialog_1, sourceDatasource, targetDatasource);
	}
	
	/**
	 * @return the alias of the server, or "The Source server" (of the given side) when it has none
	 */
	protected static String getServerName(HashUploadingDetails uploadingDetails, String side) {
		String alias = uploadingDetails.getServer().getAlias();
		return alias != null ? alias : MessageFormat.format(Messages.HashUploadingDialog_10, side);
	}

	/**
	 * Any install status other than INSTALLED_SAME lists the source.
	 */
	public static boolean showSource(HashUploadingDetails sourceUploadingDetails) {
		if (sourceUploadingDetails.getInstallStatus() != IHashProvider.JavaInstallStatus.INSTALLED_SAME) {
			return true;			
		}
		
		return false;
	}

	/**
	 * Determines if the target will be shown to the user or not.
	 * @param targetUploadingDetails the target uploading details.
	 * @param sourceUploadingDetails 
	 * @return <code>true</code> if the target will be shown to the user
	 */
	public static boolean showTarget(HashUploadingDetails sourceUploadingDetails,
			HashUploadingDetails targetUploadingDetails) {

		boolean showTarget = (targetUploadingDetails.getInstallStatus() != IHashProvider.JavaInstallStatus.INSTALLED_SAME);
		if (showTarget) {
			//check to see if both the source and target are the same.  If they are then we should only show 1 of them
			if (sourceUploadingDetails.getServer().getUniqueIdentifier()
					.equals(targetUploadingDetails.getServer().getUniqueIdentifier())) {
				showTarget = false;
			}
		}
		
		return showTarget;
	}

	/** {@inheritDoc} */
	@Override
	protected Control createCustomArea(Composite parent) {
		// The details group is added before the base custom area, so it comes first in the parent.
		createDetailsSection(parent);
		
		return super.createCustomArea(parent);
	}

	/**
	 * Create the section that shows the uploading details
	 */
	private void createDetailsSection(Composite parent) {
		Group area = new Group(parent, SWT.NONE);
		area.setText(Messages.HashUploadingDialog_2);
		GridLayout layout = new GridLayout();
		area.setLayout(layout);
		area.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		detailsText = new Text(area, SWT.MULTI | SWT.READ_ONLY | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		detailsText.setText(generateUploadingInfo(sourceUploadingDetails, targetUploadingDetails));
		GridData gd = new GridData(GridData.FILL_BOTH);
		// These size hints give the scrolling script box a usable size; longer text scrolls.
		gd.heightHint = 150;
		gd.widthHint = 500;
		detailsText.setLayoutData(gd);
		detailsText.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
	}
	
	/**
	 * Generate the uploading information.
	 * @param sourceUploadingDetails the source uploading details.
	 * @param targetUploadingDetails the target uploading details.
	 * @return the uploading information.
	 */
	private static String generateUploadingInfo(HashUploadingDetails sourceUploadingDetails, HashUploadingDetails targetUploadingDetails){
		String info = ""; //$NON-NLS-1$
		// Each shown server adds its block followed by a blank line. With neither shown, the
		// result is empty.
		if (sourceUploadingDetails != null && showSource(sourceUploadingDetails)) {
			info += generateUploadingInfo(sourceUploadingDetails, Messages.HashUploadingDialog_4);
			info += "\n\n"; //$NON-NLS-1$
		}
		
		if (targetUploadingDetails != null && showTarget(sourceUploadingDetails, targetUploadingDetails)) {
			info += generateUploadingInfo(targetUploadingDetails, Messages.HashUploadingDialog_6);
			info += "\n\n"; //$NON-NLS-1$
		}
		
		return info;
	}

	/**
	 * Generate the uploading information.
	 * @param uploadingDetails the uploading details
	 * @param server the server that uploading details belongs to
	 * @return the uploading information.
	 */
	private static String generateUploadingInfo(HashUploadingDetails uploadingDetails, String server){
		StringBuffer info = new StringBuffer();
		
		// Without an alias, the header names only the side, not the server.
		if (uploadingDetails.getServer().getAlias() != null) {
			info.append(MessageFormat.format(Messages.HashUploadingDialog_9, 
					server,	uploadingDetails.getServer().getAlias()));
		} else {
			info.append(MessageFormat.format(Messages.HashUploadingDialog_10, server));
		}
		
		info.append("\n\n"); //$NON-NLS-1$
		
		info.append(Messages.HashUploadingDialog_18);
		info.append("\n\n"); //$NON-NLS-1$
		
		// A null script is replaced by a fixed message rather than left blank.
		if (uploadingDetails.getScript() != null) {
			info.append(uploadingDetails.getScript());
		} else {			
			info.append(Messages.HashUploadingDialog_20);
		}
		
		info.append("\n\n"); //$NON-NLS-1$
		
		return info.toString();
	}
	
	/**
	 * Update the uploading details
	 */
	protected void updateDetails() {
		// The text widget exists only after the dialog area is created, so before that this does
		// nothing.
		if (detailsText != null) {
			detailsText.setText(generateUploadingInfo(sourceUploadingDetails, targetUploadingDetails));
		}
	}	
}
