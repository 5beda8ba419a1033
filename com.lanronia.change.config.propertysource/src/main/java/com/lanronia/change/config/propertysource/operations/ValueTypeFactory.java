/*
 * Maps a ConfigurationPropertyType to a new ValueType object through one shared factory instance.
 * STRING, NUMERIC and BOOLEAN each get their own type, any other constant falls back to the string
 * type, and a null argument yields null.
 */
package com.lanronia.change.config.propertysource.operations;

import com.lanronia.change.config.propertysource.api.ConfigurationPropertyType;

import org.apache.log4j.Logger;

public final class ValueTypeFactory {

	private static final Logger LOG = Logger.getLogger(ValueTypeFactory.class);
	private static final ValueTypeFactory INSTANCE = new ValueTypeFactory();
	
	private ValueTypeFactory(){
		return;
	}

	public static ValueTypeFactory getInstance(){
		return INSTANCE;
	}
	
	public ValueType getDefaultValueType(){
		return new StringValueType();
	}

	public ValueType getValueType(ConfigurationPropertyType propertyValueType){
		ValueType valueType = null;
		// A null type skips the switch, so the result is null rather than the default type.
		// Callers that need a fallback must call getDefaultValueType themselves.
		if(propertyValueType != null){
			switch(propertyValueType){
				case STRING: 
					valueType = new StringValueType(); 
					break;
					
				case NUMERIC : 
					valueType = new NumberValueType();
					break;
					
				case BOOLEAN : 
					valueType = new BooleanValueType();
					break;
					
				// Reached for any enum constant other than the three handled ones. The fallback is
				// logged only at debug level.
				default : 
					if(LOG.isDebugEnabled())
						LOG.debug(Messages.bind(Messages.ValueTypeFactory_InvalidValueTypeUsingDefaultOne, propertyValueType));
					valueType = getDefaultValueType();
					break;					
			}
		}
		if(LOG.isDebugEnabled())
			LOG.debug(new StringBuilder("Determined valueType: ").append(valueType).toString());
		return valueType;
	}
}
