/*
 * Pairs a value of any type with a display string, both fixed in the constructor; toString and
 * getFormatedTime return the string, and getTime returns the value.
 */
package com.lanronia.change.data.comparable;

import java.io.Serializable;

public class DataTime<T> implements Serializable
{
    private static final long serialVersionUID = 3283175512725479444L;

    private T value;

    private String formatedTime;

	public DataTime(T value, String formatedTime)
	{
		super();
		this.value = value;
		this.formatedTime = formatedTime;
	}

	public String getFormatedTime()
	{
		return formatedTime;
	}
	
	@Override
	public String toString()
	{
		return formatedTime;
	}
	
	public T getTime()
	{
		return value;
	}
}
