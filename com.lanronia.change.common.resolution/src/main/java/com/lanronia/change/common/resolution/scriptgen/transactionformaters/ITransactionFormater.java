package com.lanronia.change.common.resolution.scriptgen.transactionformaters;

/**
 * Implementations return text placed before and after the generated statements; the shown
 * implementations never return null.
 */
public interface ITransactionFormater {

	/**
	 * Returns String representing beginning of transaction block in DB.
	 * Empty if none is required.
	 * 
	 * @return begin of transaction block
	 */
	abstract public String getBeginTransactionScript();

	/**
	 * Returns String representing end of transaction block in DB.
	 * Empty if none is required.
	 * 
	 * @return end of transaction block
	 */
	abstract public String getEndTransactionScript();

}
