/*
 * Turns validation results into text and dialogs for the user. Two concatenators join trimmed
 * messages with line breaks and drop repeats. getEObjectErrors runs a report-only generic error
 * handler over an EMF object and removes duplicate messages. showValidationErrors shows the first
 * error of a list in a dialog.
 */
package com.lanronia.change.common.editor.model;

import com.lanronia.change.common.ui.errorchecking.AbstractErrorHandler;
import com.lanronia.change.common.ui.errorchecking.IErrorHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public final class JobModelValidationUtils {

	private JobModelValidationUtils() {
	}

	public static void showValidationErrors(String title, List<JobModelValidationError> errors) {
		// syncExec runs the dialog on the display thread and blocks the caller until it returns,
		// so this may be called from a background thread.
		Display.getDefault().syncExec(new ValidationErrorsRunnable(title, errors));
	}

	/**
	 * This concatenates a list of error messages into one large message. It will eliminate duplicates in the list.
	 * 
	 * @param errors the list of errors to combine
	 * @return the combined output message of the desired errors
	 */
	public static String concatenateErrorMessages(List<JobModelValidationError> errors) {
		int messageCount = 0;
		StringBuilder stringBuilder = new StringBuilder();
		Set<String> errorMessages = new HashSet<String>();
		// Every entry but the last is handled here, and the last one below. For ["A", " B", "A"]
		// the result is "A", the line separator, then "B"; the final "A" is skipped as already
		// seen. There is no null check, so the list must not be null.
		for (int i = 0; i < errors.size() - 1; i++) {
			String message = errors.get(i).getMessage().trim();
			if (!errorMessages.contains(message)) {
				if (messageCount > 0) {
					stringBuilder.append(System.getProperty("line.separator"));
				}
				stringBuilder.append(message);
				errorMessages.add(message);
				messageCount++;
			}
		}
		if (errors.size() > 0) {
			String message = errors.get(errors.size() - 1).getMessage().trim();
			if (!errorMessages.contains(message)) {
				if (messageCount > 0) {
					stringBuilder.append(System.getProperty("line.separator"));
				}
				stringBuilder.append(message);
			}
		}
		return stringBuilder.toString();
	}

	public static String concatenateErrorStringMessages(List<String> errors) {
		StringBuilder stringBuilder = new StringBuilder();

		// Null or empty input returns an empty string at once. Separators here are always "\n",
		// not the platform line separator.
		if(errors == null || errors.isEmpty()) {
			return "";
		}

		int errorCount = 0;
		
		// Keep duplicates out
		Set<String> duplicates = new HashSet<String>();

		for (int i = 0; i < errors.size() - 1; i++) {
			String value = errors.get(i).trim();

			// If we have not seen this before, then add it
			if (!duplicates.contains(value)) {
				duplicates.add(value);

				if(errorCount > 0) {
					stringBuilder.append("\n");
				}
				stringBuilder.append(value);
				errorCount++;
			}
		}
		if (errors.size() > 0) {
			String value = errors.get(errors.size() - 1).trim();
			if (!duplicates.contains(value)) {
				if (errorCount > 0) {
					stringBuilder.append("\n");
				}

				stringBuilder.append(value);
			}
		}
		return stringBuilder.toString();
	}
	
	static class ValidationErrorsRunnable implements Runnable {

		private String title = null;
		private List<JobModelValidationError> errors = null;

		public ValidationErrorsRunnable(String title, List<JobModelValidationError> errors) {
			this.title = title;
			this.errors = errors;
		}

		public void run() {
			// Only the first error's message is shown, so the list must hold at least one entry,
			// and an active workbench window must exist to supply the shell.
			MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
					title, errors.get(0).getMessage());
		}
	}
	
	public static List<String> getEObjectErrors(EObject eObject)
	{
		IErrorHandler errorHandler = getGenericErrorHandler();
		// The handler is asked only to find errors, not to fix them.
		errorHandler.setFixErrors(false);
		errorHandler.findErrors(eObject, eObject.eContainingFeature());
		
		List<String> errors = errorHandler.getErrors();
		// A null result from the handler becomes an empty list, so callers always receive a
		// non-null list.
		if (errors == null)
			errors = new ArrayList<String>();

		// Sweep out any duplicates
		errors = filterDuplicates(errors);

		return errors;
	}
	
	public static IErrorHandler getGenericErrorHandler()
	{
		AbstractErrorHandler archiveErrorHandler = new AbstractErrorHandler() {
			public String getErrorHeader() {
				return "";
			}
			
			public String getHandlerId() {
				return "";
			}			
		};
		
		return archiveErrorHandler;
	}
	
	public static List<String> filterDuplicates(List<String> messages)
	{
		List<String> returnList = new ArrayList<String>();
		
		if(messages == null || messages.size() <= 0)
			return returnList;

		// Lets take out the duplicates
		Iterator<String> iterator = messages.iterator();
		while(iterator.hasNext()) 
		{
			String val = iterator.next();
			// This keeps the first occurrence of each message, in its original order, so ["x",
			// "y", "x"] becomes ["x", "y"]. Unlike the concatenators, this method does not trim
			// messages.
			if(!returnList.contains(val)){
				returnList.add(val);
			}
		}
		
		return returnList;
	}
}
