package com.lanronia.change.data.comparison.editor.dialog;

/**
 * Defines an interface for diffable items - diff items
 */
public interface IDiffable {
	
	/**
	 * DiffView handles only these three values. It shows the clear button enabled for NO_ACTION
	 * and the matching resolve button enabled for the other two.
	 */
	public static enum DiffActionEnum {
		/**
		 * DiffView treats indices 0 to getItemCount() - 1 as valid. getTitle must not return null,
		 * because DiffView measures its length. A null getExpected or getActual is shown as an
		 * empty, shaded area.
		 */
		NO_ACTION,
		MAKE_EXPECTED_MATCH_ACTUAL,
		MAKE_ACTUAL_MATCH_EXPECTED
	}
	
	/**
	 * Returns the total number of contained items
	 * 
	 * @return an integer
	 */
	public int getItemCount();
	
	/**
	 * Returns the title for an item
	 * 
	 * @param index the item's index
	 * @return the title
	 */
	public String getTitle(int index);
	
	/**
	 * Returns the expected object found at specified index
	 * 
	 * @param index the item's index
	 * @return the displayed value 
	 */
	public String getExpected(int index);
	/**
	 * Returns the actual object found at specified index
	 * 
	 * @param index the item's index
	 * @return the displayed value 
	 */
	public String getActual(int index);
	
	/**
	 * Sets an action to make the expected value match the actual value
	 * 
	 * @param index the item's index
	 */
	public void makeExpectedMatchActual(int index);
	/**
	 * Sets an action to make the actual value match the expected value
	 * 
	 * @param index the item's index
	 */
	public void makeActualMatchExpected(int index);

	/**
	 * Returns the action set for an item
	 * 
	 * @param index the item's index
	 * @return a diff action enum value
	 */
	public DiffActionEnum getAction(int index);
	
	/**
	 * Removes an action from an item
	 * 
	 * @param index the item's index
	 */
	public void removeAction(int index);
	/**
	 * Removes all actions from all items
	 */
	public void removeAllActions();
	
	/**
	 * Returns a concrete column index value for an object.
	 * 
	 * @param index the index of the object
	 * @return an integer value
	 */
	public Integer getRealColumnIndex(int index);
	
}
