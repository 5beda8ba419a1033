package com.lanronia.change.config.standard.editor.refinement.model;

import com.lanronia.change.config.emf.jobs.model.archive.ComparisonOperator;
import com.lanronia.change.config.emf.jobs.model.comparison.util.OperatorNamingUtil;
import com.lanronia.change.config.propertysource.api.ConfigurationPropertyType;
import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.PropertySourceException;
import com.lanronia.change.config.propertysource.operations.OperatorTypeMapping;
import com.lanronia.change.config.propertysource.ui.edit.model.IEditableRowStateManager;
import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementPropertyType;
import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTableRow;
import com.lanronia.change.config.propertysource.ui.refinements.model.PropertyRefinementTableRow;
import com.lanronia.change.config.standard.editor.model.IStandardModel;
import com.lanronia.change.config.standard.editor.model.IStandardSource;
import com.lanronia.change.config.standard.editor.model.impl.IConfigStandardSource;
import com.lanronia.change.util.RepoStringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * A row that represents a Config Standard property. The source, operator
 * and value of the property can be edited through this row.
 *
 */
public class StandardPropertyTableRow extends PropertyRefinementTableRow {
	
	/**
	 * <p>The property types (linked/static).</p>
	 */
	private static final String[] PROPERTY_TYPES = {
		Messages.StandardPropertyTableRow_LINKED_LABEL,
		Messages.StandardPropertyTableRow_STATIC_LABEL
	};

	/**
	 * The logger.
	 */
	private static final Logger LOG = 
		Logger.getLogger(StandardPropertyTableRow.class);

	/**
	 * <p>The current standard model.</p>
	 */
	private IStandardModel model = null;
	
	/**
	 * <p>The static source. It is looked up lazily on first access.</p>
	 */
	private IConfigStandardSource staticSource = null;
	
	/**
	 * <p>The source that this property belongs to.</p>
	 */
	private IConfigStandardSource source = null;

	/**
	 * The manager for this row.
	 */
	private IEditableRowStateManager manager = null;

	/**
	 * Creates a new <code>StandardPropertyTableRow</code>.
	 * @param model the standard model.
	 * @param parent the parent table row.
	 * @param property the property that this row represents.
	 */
	public StandardPropertyTableRow(IStandardModel model, IRefinementTableRow parent, IConfigurationProperty property) {
		// Unlike the source row, model is not checked here, yet every source lookup below
		// dereferences it.
		super(parent, property);
		this.model = model;
	}

	@Override
	public String getValue(String propertyName) {
		// Names are matched case-insensitively against enum constant names, so "value" selects
		// VALUE. An unknown name yields an empty string.
		assert propertyName != null;
		
		for(StandardRefinementPropertyType s : StandardRefinementPropertyType.values())
		{
			if(propertyName.equalsIgnoreCase(s.name()))
			{
				return getValue(s);
			}
		}
		
		return "";
	}
	
	@Override
	public String getValue(IRefinementPropertyType type) {
		// A column type from any other enum makes this cast throw ClassCastException.
		switch ((StandardRefinementPropertyType) type) {
		case NAME:
			return getName();
		case SOURCE:
			// Only SOURCE resolves the source lazily. OPERATOR and VALUE stay empty until a SOURCE
			// lookup or an edit has resolved it.
			return getSourceName();
		case OPERATOR:
			if (source == null) {
				return "";
			}
			return OperatorNamingUtil.getName(source.getOperator(object));
		case VALUE:
			if (source == null) {
				return "";
			}
			return source.getArchivePropertyValue(object);
		default:
			return "";
		}
	}

	/**
	 * Gets the friendly name of the source that this property is linked to.
	 * @return the friendly name of the source that this property is linked
	 * 		to.
	 */
	private String getSourceName() {
		// A failed lookup leaves source null, so the search runs again on every call until a match
		// is found.
		if (source == null) {
			initializeSource();
		}
		
		if (source != null) {
			return source.getName();
		}
		return "";
	}

	/**
	 * Initializes the source that this property is linked too.
	 */
	private void initializeSource() {
		
		//	search for overridden
		for (IStandardSource standardSource : model.getStandardSources()) {
			// Override lists are searched across all sources before any dynamic links. A property
			// that one source overrides and another links dynamically therefore resolves to the
			// overriding source. Failures in this loop are not caught.
			if (standardSource.getSupportedTypes().contains(IConfigStandardSource.class)
					&& standardSource.adapt(IConfigStandardSource.class).getOverrideProperties().contains(object)) {
				source = (IConfigStandardSource) standardSource;
				return;
			}
		}
		
		//	search for dynamically linked
		for (IStandardSource standardSource : model.getStandardSources()) {
			// An exception from one source is logged, and the search moves on to the next source.
			try {
				if (standardSource.getSupportedTypes().contains(IConfigStandardSource.class)) {
					IConfigStandardSource configSource = standardSource.adapt(IConfigStandardSource.class);
					if (configSource.getDynamicProperties().contains(object)) {
							source = (IConfigStandardSource) standardSource;
							return;
					}
				}
			} catch (Exception e) {
				LOG.error(e.getLocalizedMessage(), e);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.lanronia.change.config.propertysource.ui.refinements.model.PropertyRefinementTableRow#getValidPropertyValues(java.lang.String)
	 */
	@Override
	public List<String> getValidPropertyValues(String value) {
		
		//set up pick lists
		if (Messages.DefaultStandardRefinementModel_SOURCE_PROPERTY_LABEL.equals(value)) {
			// Keys are compared with the localized column labels, not enum names, so they must
			// match the labels from StandardRefinementPropertyType.getName().
			return getAvailableSources();
		}
		else if (Messages.DefaultStandardRefinementModel_TYPE_PROPERTY_LABEL.equals(value)) {
			// Arrays.asList returns a fixed-size view, so callers cannot add or remove entries.
			return Arrays.asList(PROPERTY_TYPES);
		}
		else if (Messages.DefaultStandardRefinementModel_OPERATOR_PROPERTY_LABEL.equals(value)) {
			return getAvailableOperators();
		}
		
		// Columns without a pick list get a new, empty, mutable list rather than null.
		return new ArrayList<String>();
	}

	/**
	 * Gets the available sources that can be associated with this property.
	 * @return the available sources that can be associated with this property.
	 */
	private List<String> getAvailableSources() {
		
		// The list holds only sources that contain this property, in model order. It is empty when
		// the row has no property.
		List<String> sources = new ArrayList<String>();
		for (IStandardSource s : this.model.getStandardSources()) {
			if (object != null && s.contains(object)) {
				sources.add(s.getName());
			}
		}
		return sources;
	}

	@Override
	public boolean isEditable(String propertyName) {
		// Every column except the localized name column accepts edits.
		return !Messages.DefaultStandardRefinementModel_NAME_PROPERTY_LABEL.equals(propertyName);
	}

	@Override
	public void init(IEditableRowStateManager manager) {
		this.manager = manager;
	}

	/*
	 * (non-Javadoc)
	 * @see com.lanronia.change.config.propertysource.ui.refinements.model.PropertyRefinementTableRow#isEqualToCurrent(java.lang.String, java.lang.String)
	 */
	@Override
	public boolean isEqualToCurrent(String propertyName, String newValue) {
		
		if (Messages.DefaultStandardRefinementModel_SOURCE_PROPERTY_LABEL.equals(propertyName)) {
			return isSourceEqual(newValue);
		}
		else if (Messages.DefaultStandardRefinementModel_OPERATOR_PROPERTY_LABEL.equals(propertyName)) {
			return isOperatorEqual(newValue);
		}
		else if (Messages.DefaultStandardRefinementModel_VALUE_PROPERTY_LABEL.equals(propertyName)) {
			return isValueEqual(newValue);
		}
		else {
			// Any other column name returns false.
			return false;
		}
	}

	@Override
	public void setValue(String propertyName, String value) {
		
		if (Messages.DefaultStandardRefinementModel_SOURCE_PROPERTY_LABEL.equals(propertyName)) {
			setPropertySource(value);
		}
		else if (Messages.DefaultStandardRefinementModel_OPERATOR_PROPERTY_LABEL.equals(propertyName)) {
			setPropertyOperator(value);
		}
		else if (Messages.DefaultStandardRefinementModel_VALUE_PROPERTY_LABEL.equals(propertyName)) {
			// A failed value write is only logged. The row keeps its source and sends no state
			// change.
			try {
				setPropertyValue(value);
			} catch (PropertySourceException e) {
				LOG.error(e.getLocalizedMessage(), e);
			}
		}
	}
	
	/**
	 * Checks if the standard source name is equal to the current standard source of
	 * the property. This does an object comparison.
	 * @param standardSourceName the name of the standard source to compare to the currently
	 * 		set standard source on this property.
	 * @return <code>true</code> if the standard source name is equal to the current standard
	 * 		source of the property, <code>false</code> otherwise.
	 */
	private boolean isSourceEqual(String standardSourceName) {
		// Only the first source with this name is checked. The result is false if no source has
		// the name or this row has no resolved source.
		assert standardSourceName != null;
		
		for (IStandardSource src : model.getStandardSources()) {
			if (standardSourceName.equals(src.getName())) {
				if (source instanceof IConfigStandardSource) {
					IConfigStandardSource thisSource = (IConfigStandardSource) src;
					return source.getStandardSource().equals(thisSource.getStandardSource());
				}
				break;
			}
		}
		
		return false;
	}

	/**
	 * Checks if the provided operator is equal to the current operator for this
	 * property.
	 * @param operator the operator to compare to the current operator for this property.
	 * @return <code>true</code> if the provided operator is equal to the current operator
	 * 		for this property, <code>false</code> otherwise.
	 */
	private boolean isOperatorEqual(String operator) {
		// The label is converted with getStaticName before it is compared with ComparisonOperator
		// names.
		operator = RepoStringUtil.getStaticName(RepoStringUtil.RepoStringEnum.COMPARISON_OPERATOR, operator);
		
		//	load current operator
		ConfigurationPropertyType type = object.getPropertyType();
		Set<ComparisonOperator> operators = OperatorTypeMapping.getInstance().getAvailableOperators(type);
		for (ComparisonOperator o : operators) {
			if (o.getName().equals(operator)) {
				return source != null && o.equals(source.getOperator(object));
			}
		}
		return false;
	}

	/**
	 * Checks if the proposed new value is equal to the value for this property.
	 * @param propertyValue the value of the property to compare to the current value
	 * 		for this property.
	 * @return <code>true</code> if the provided value is equal to the current property
	 * 		value, <code>false</code> otherwise.
	 */
	private boolean isValueEqual(String propertyValue) {
		String currentVal = source != null ? source.getArchivePropertyValue(object) : "";
		// A null new value compares as an empty string.
		String newVal = propertyValue != null ? propertyValue : "";
		return currentVal.equals(newVal);
	}

	/**
	 * Gets the available operators for the current property type.
	 * @return the available operators for the current property type.
	 */
	private List<String> getAvailableOperators() {
		
		// The choices depend on the property's type via OperatorTypeMapping. Labels come from
		// OperatorNamingUtil, the same names getValue shows for OPERATOR.
		ConfigurationPropertyType type = object.getPropertyType();
		Set<ComparisonOperator> operators = OperatorTypeMapping.getInstance().getAvailableOperators(type);
		List<String> opList = new ArrayList<String>();
		for (ComparisonOperator operator : operators) {
			opList.add(OperatorNamingUtil.getName(operator));
		}
		
		return opList;
	}


	/**
	 * Sets the property source for this column. 
	 * @param value the name of the new source to set.
	 */
	private void setPropertySource(String value) {
		assert value != null;
		
		//	initialize source if needed
		if (this.source == null) {
			// The source is resolved first so the current source receives the reassignment call
			// below.
			initializeSource();
		}
		
		//	search all of the available sources until we find the correct source
		for (IStandardSource source : this.model.getStandardSources()) {
			IConfigStandardSource cSource = 
				(IConfigStandardSource) source;
			if (value.equals(cSource.getName())) {
				try {
					// Reassignment goes through the previous source. Any failure is logged, and
					// the row keeps its previous source.
					this.source.setArchivePropertySource(object, cSource);
					// The loop does not stop at the first match, so when names repeat the last
					// matching source wins.
					this.source = cSource;
				}
				catch (Exception e) {
					LOG.error(e.getLocalizedMessage(), e);
				}
			}
		}
		
		// The manager is notified even when no source name matched.
		rowStateChanged();
	}


	/**
	 * Sets the property operator for this column.
	 * @param value the name of the new operator to set. 
	 */
	private void setPropertyOperator(String value) {
		// The converted label is matched case-insensitively against operator display names.
		value = RepoStringUtil.getStaticName(RepoStringUtil.RepoStringEnum.COMPARISON_OPERATOR, value);
		
		if (source == null) {
			initializeSource();
		}
		if (source == null) {
			return;
		}
		
		ConfigurationPropertyType type = object.getPropertyType();
		Set<ComparisonOperator> operators = OperatorTypeMapping.getInstance().getAvailableOperators(type);
		for (ComparisonOperator operator : operators) {
			if (OperatorNamingUtil.getName(operator).equalsIgnoreCase(value)) {
				// Only the first matching operator is applied. The row notifies only when a match
				// is found.
				source.setOperator(object, operator);
				rowStateChanged();
				break;
			}
		}
		
	}

	/**
	 * Sets the property value for this column.
	 * @param newValue the newValue to set to this property.
	 */
	private void setPropertyValue(String newValue) throws PropertySourceException {
		
		if (source == null) {
			initializeSource();
		}
		if (source == null) {
			return;
		}
		
		//	set runtime value as static value on the source
		source.setArchivePropertyValue(getStaticStandardSource(), object, newValue);
		
		//	switch to static mode
		source = getStaticStandardSource();
		// By now the value has been written through the previous source and the row has switched
		// to the static source. Later reads go to the static source.
		rowStateChanged();
	}

	/**
	 * Gets the statically linked source.
	 * @return the static source that should be associated with this 
	 * 		property if they are managed statically.
	 */
	private IConfigStandardSource getStaticStandardSource() {
		// The first source whose isStatic() is true is cached. If none is static, the field stays
		// null and the search repeats on each call.
		if (this.staticSource == null) {
			//	get the static standard source for this standard
			for (IStandardSource s : model.getStandardSources()) {
				if (s.isStatic()) {
					staticSource = s.adapt(IConfigStandardSource.class);
					break;
				}
			}
		}
		return staticSource;
	}

	/**
	 * Notifies the manager that the state of this row has changed.
	 */
	private void rowStateChanged() {
		// The manager takes a collection, so this row is wrapped in a one-element list. Without a
		// manager, no notification is sent.
		Collection<IRefinementTableRow> rows = new ArrayList<IRefinementTableRow>();
		rows.add(this);
		if (manager != null) {
			manager.updateRowState(rows);
		}
	}
	
}
