package com.lanronia.change.data.core.error.callback;

import com.lanronia.change.logging.ui.dialog.ChangeError;

/**
 * Implementations receive each failed SQL call as a ChangeError.
 */
public interface IErrorCallBack {

	/**
	 * Called when a call to SQL fails.
	 * @param error the error that occurred
	 */
	void sqlErrorOccurred(ChangeError error);

}
