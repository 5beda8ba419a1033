package com.lanronia.change.common.ui.swttable;

/**
 * Accepts every cell and every row; subclasses override the check they need.
 */
public class DefaultHyperlinkValidator implements IHyperlinkValidator {

	@Override
	public boolean isValidHyperlink(Object data) {
		return true;
	}

	@Override
	public boolean isValidHyperlink(int index) {
		return true;
	}
}
