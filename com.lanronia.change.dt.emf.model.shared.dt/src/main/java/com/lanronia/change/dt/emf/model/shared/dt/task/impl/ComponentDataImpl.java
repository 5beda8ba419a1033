/*
 * Holds one component's settings inside a task model as an EMF object. It keeps plain values
 * (names, script text, two flags, link counts and limits, an id, an arbitrary transformer object),
 * two owned lists of link and output-column records, two owned string maps, a parent task
 * definition reference and a non-owning list of datasources. Each setter stores the value and,
 * when listeners are attached, sends a SET notification with the old and new values. Collections
 * are built on first access, and the reflective eGet, eSet, eUnset and eIsSet switches map
 * TaskPackage feature IDs onto the same accessors. clone fills fresh lists with clones of the
 * owned elements.
 */
package com.lanronia.change.dt.emf.model.shared.dt.task.impl;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.DtPackage;
import com.lanronia.change.dt.emf.model.shared.dt.impl.CloneableImpl;
import com.lanronia.change.dt.emf.model.shared.dt.impl.PropertiesObjectImpl;
import com.lanronia.change.dt.emf.model.shared.dt.task.ComponentData;
import com.lanronia.change.dt.emf.model.shared.dt.task.LinkInfo;
import com.lanronia.change.dt.emf.model.shared.dt.task.LogicalDatasource;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskDefinition;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Component Data</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.ComponentDataImpl#getComponentName
 * <em>Component Name</em>}</li>
 * <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.ComponentDataImpl#getComponentType
 * <em>Component Type</em>}</li>
 * <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.ComponentDataImpl#getClassName
 * <em>Class Name</em>}</li>
 * <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.ComponentDataImpl#getJarFileName
 * <em>Jar File Name</em>}</li>
 * <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.ComponentDataImpl#isSegmentInstance
 * <em>Segment Instance</em>}</li>
 * <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.ComponentDataImpl#isConfigured
 * <em>Configured</em>}</li>
 * <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.ComponentDataImpl#getPreCondition
 * <em>Pre Condition</em>}</li>
 * <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.ComponentDataImpl#getDescription
 * <em>Description</em>}</li>
 * <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.ComponentDataImpl#getJavaScript
 * <em>Java Script</em>}</li>
 * <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.ComponentDataImpl#getOutColumnInfo
 * <em>Out Column Info</em>}</li>
 * <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.ComponentDataImpl#getProperties
 * <em>Properties</em>}</li>
 * <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.ComponentDataImpl#getTransformerObj
 * <em>Transformer Obj</em>}</li>
 * <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.ComponentDataImpl#getColumnRenameMap
 * <em>Column Rename Map</em>}</li>
 * <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.ComponentDataImpl#getLinkList
 * <em>Link List</em>}</li>
 * <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.ComponentDataImpl#getMaxInputLinks
 * <em>Max Input Links</em>}</li>
 * <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.ComponentDataImpl#getMaxOutputLinks
 * <em>Max Output Links</em>}</li>
 * <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.ComponentDataImpl#getOutLinks
 * <em>Out Links</em>}</li>
 * <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.ComponentDataImpl#getInLinks
 * <em>In Links</em>}</li>
 * <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.ComponentDataImpl#getTaskComponentId
 * <em>Task Component Id</em>}</li>
 * <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.ComponentDataImpl#getParent
 * <em>Parent</em>}</li>
 * <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.ComponentDataImpl#getDatasources
 * <em>Datasources</em>}</li>
 * </ul>
 */
public class ComponentDataImpl extends CloneableImpl implements ComponentData {
	/**
	 * The default value of the '{@link #getComponentName() <em>Component Name</em>}' attribute.
	 * @see #getComponentName()
	 */
	protected static final String COMPONENT_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getComponentName() <em>Component Name</em>}' attribute.
	 * @see #getComponentName()
	 */
	protected String componentName = COMPONENT_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getComponentType() <em>Component Type</em>}' attribute.
	 * @see #getComponentType()
	 */
	protected static final String COMPONENT_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getComponentType() <em>Component Type</em>}' attribute.
	 * @see #getComponentType()
	 */
	protected String componentType = COMPONENT_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getClassName() <em>Class Name</em>}' attribute.
	 * @see #getClassName()
	 */
	protected static final String CLASS_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getClassName() <em>Class Name</em>}' attribute.
	 * @see #getClassName()
	 */
	protected String className = CLASS_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getJarFileName() <em>Jar File Name</em>}' attribute.
	 * @see #getJarFileName()
	 */
	protected static final String JAR_FILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getJarFileName() <em>Jar File Name</em>}' attribute.
	 * @see #getJarFileName()
	 */
	protected String jarFileName = JAR_FILE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #isSegmentInstance() <em>Segment Instance</em>}' attribute.
	 * @see #isSegmentInstance()
	 */
	protected static final boolean SEGMENT_INSTANCE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSegmentInstance() <em>Segment Instance</em>}' attribute.
	 * @see #isSegmentInstance()
	 */
	protected boolean segmentInstance = SEGMENT_INSTANCE_EDEFAULT;

	/**
	 * The default value of the '{@link #isConfigured() <em>Configured</em>}' attribute.
	 * @see #isConfigured()
	 */
	protected static final boolean CONFIGURED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isConfigured() <em>Configured</em>}' attribute.
	 * @see #isConfigured()
	 */
	protected boolean configured = CONFIGURED_EDEFAULT;

	/**
	 * The default value of the '{@link #getPreCondition() <em>Pre Condition</em>}' attribute.
	 * @see #getPreCondition()
	 */
	protected static final String PRE_CONDITION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPreCondition() <em>Pre Condition</em>}' attribute.
	 * @see #getPreCondition()
	 */
	protected String preCondition = PRE_CONDITION_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getJavaScript() <em>Java Script</em>}' attribute.
	 * @see #getJavaScript()
	 */
	protected static final String JAVA_SCRIPT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getJavaScript() <em>Java Script</em>}' attribute.
	 * @see #getJavaScript()
	 */
	protected String javaScript = JAVA_SCRIPT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getLinkList() <em>Link List</em>}' containment reference
	 * list.
	 * @see #getLinkList()
	 */
	protected EList<LinkInfo> linkList;

	/**
	 * The cached value of the '{@link #getOutColumnInfo() <em>Out Column Info</em>}' containment
	 * reference list.
	 * @see #getOutColumnInfo()
	 */
	protected EList<ColumnInfo> outColumnInfo;

	/**
	 * The default value of the '{@link #getTransformerObj() <em>Transformer Obj</em>}' attribute.
	 * @see #getTransformerObj()
	 */
	protected static final Object TRANSFORMER_OBJ_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTransformerObj() <em>Transformer Obj</em>}' attribute.
	 * @see #getTransformerObj()
	 */
	protected Object transformerObj = TRANSFORMER_OBJ_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaxInputLinks() <em>Max Input Links</em>}' attribute.
	 * @see #getMaxInputLinks()
	 */
	protected static final int MAX_INPUT_LINKS_EDEFAULT = 1;

	/**
	 * The cached value of the '{@link #getMaxInputLinks() <em>Max Input Links</em>}' attribute.
	 * @see #getMaxInputLinks()
	 */
	protected int maxInputLinks = MAX_INPUT_LINKS_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaxOutputLinks() <em>Max Output Links</em>}' attribute.
	 * @see #getMaxOutputLinks()
	 */
	protected static final int MAX_OUTPUT_LINKS_EDEFAULT = 1;

	/**
	 * The cached value of the '{@link #getMaxOutputLinks() <em>Max Output Links</em>}' attribute.
	 * @see #getMaxOutputLinks()
	 */
	protected int maxOutputLinks = MAX_OUTPUT_LINKS_EDEFAULT;

	/**
	 * The default value of the '{@link #getOutLinks() <em>Out Links</em>}' attribute.
	 * @see #getOutLinks()
	 */
	protected static final int OUT_LINKS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getOutLinks() <em>Out Links</em>}' attribute.
	 * @see #getOutLinks()
	 */
	protected int outLinks = OUT_LINKS_EDEFAULT;

	/**
	 * The default value of the '{@link #getInLinks() <em>In Links</em>}' attribute.
	 * @see #getInLinks()
	 */
	protected static final int IN_LINKS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getInLinks() <em>In Links</em>}' attribute.
	 * @see #getInLinks()
	 */
	protected int inLinks = IN_LINKS_EDEFAULT;

	/**
	 * The default value of the '{@link #getTaskComponentId() <em>Task Component Id</em>}'
	 * attribute.
	 * @see #getTaskComponentId()
	 */
	protected static final int TASK_COMPONENT_ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTaskComponentId() <em>Task Component Id</em>}' attribute.
	 * @see #getTaskComponentId()
	 */
	protected int taskComponentId = TASK_COMPONENT_ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getParent() <em>Parent</em>}' reference.
	 * @see #getParent()
	 */
	protected TaskDefinition parent;

	/**
	 * The cached value of the '{@link #getDatasources() <em>Datasources</em>}' reference list.
	 * @see #getDatasources()
	 */
	protected EList<LogicalDatasource> datasources;

	/**
	 * The cached value of the '{@link #getProperties() <em>Properties</em>}' map.
	 * @see #getProperties()
	 */
	protected EMap<String, String> properties;

	/**
	 * The cached value of the '{@link #getColumnRenameMap() <em>Column Rename Map</em>}' map.
	 * @see #getColumnRenameMap()
	 */
	protected EMap<String, String> columnRenameMap;

	/**
	 * The constructor is protected, so code outside this package and its subclasses cannot create
	 * an instance with new. All fields start at the EDEFAULT values declared above, and every
	 * collection field starts as null.
	 */
	protected ComponentDataImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// EMF uses this EClass for reflective access, and the COMPONENT_DATA__ feature IDs used in
		// the switches below identify features of this class. Returning a different literal would
		// send reflective calls to the wrong feature table.
		return TaskPackage.Literals.COMPONENT_DATA;
	}

	@Override
	public String getComponentName() {
		return this.componentName;
	}

	@Override
	public void setComponentName(final String newComponentName) {
		// The old value is captured before the field is overwritten so the notification can report
		// both values. There is no equality check, so setting the value the field already holds
		// still produces a notification.
		final String oldComponentName = this.componentName;
		this.componentName = newComponentName;
		// The check comes first so that no ENotificationImpl is allocated when no adapter is
		// listening. The field is updated either way.
		if (this.eNotificationRequired()) {
			this.eNotify(
					new ENotificationImpl(this, Notification.SET, TaskPackage.COMPONENT_DATA__COMPONENT_NAME, oldComponentName, this.componentName));
		}
	}

	@Override
	public String getComponentType() {
		return this.componentType;
	}

	@Override
	public void setComponentType(final String newComponentType) {
		final String oldComponentType = this.componentType;
		this.componentType = newComponentType;
		if (this.eNotificationRequired()) {
			this.eNotify(
					new ENotificationImpl(this, Notification.SET, TaskPackage.COMPONENT_DATA__COMPONENT_TYPE, oldComponentType, this.componentType));
		}
	}

	@Override
	public String getClassName() {
		return this.className;
	}

	@Override
	public void setClassName(final String newClassName) {
		final String oldClassName = this.className;
		this.className = newClassName;
		if (this.eNotificationRequired()) {
			// The notification carries this object, the SET event type, the feature ID and both
			// values. Adapters use the feature ID to tell which attribute changed.
			this.eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.COMPONENT_DATA__CLASS_NAME, oldClassName, this.className));
		}
	}

	@Override
	public String getJarFileName() {
		return this.jarFileName;
	}

	@Override
	public void setJarFileName(final String newJarFileName) {
		final String oldJarFileName = this.jarFileName;
		this.jarFileName = newJarFileName;
		if (this.eNotificationRequired()) {
			this.eNotify(
					new ENotificationImpl(this, Notification.SET, TaskPackage.COMPONENT_DATA__JAR_FILE_NAME, oldJarFileName, this.jarFileName));
		}
	}

	@Override
	public boolean isSegmentInstance() {
		return this.segmentInstance;
	}

	@Override
	public void setSegmentInstance(final boolean newSegmentInstance) {
		// The boolean overload of ENotificationImpl is used here, so listeners can read primitive
		// old and new values without unboxing. A null default is not possible, so this attribute
		// is always either false or true.
		final boolean oldSegmentInstance = this.segmentInstance;
		this.segmentInstance = newSegmentInstance;
		if (this.eNotificationRequired()) {
			this.eNotify(
					new ENotificationImpl(this, Notification.SET, TaskPackage.COMPONENT_DATA__SEGMENT_INSTANCE, oldSegmentInstance, this.segmentInstance));
		}
	}

	@Override
	public boolean isConfigured() {
		return this.configured;
	}

	@Override
	public void setConfigured(final boolean newConfigured) {
		// Same pattern as the other boolean setter. eIsSet reports this feature as set only while
		// the field differs from its default of false.
		final boolean oldConfigured = this.configured;
		this.configured = newConfigured;
		if (this.eNotificationRequired()) {
			this.eNotify(
					new ENotificationImpl(this, Notification.SET, TaskPackage.COMPONENT_DATA__CONFIGURED, oldConfigured, this.configured));
		}
	}

	@Override
	public String getPreCondition() {
		return this.preCondition;
	}

	@Override
	public void setPreCondition(final String newPreCondition) {
		// Stored as given, with no parsing or validation. Null is accepted and is also the
		// default.
		final String oldPreCondition = this.preCondition;
		this.preCondition = newPreCondition;
		if (this.eNotificationRequired()) {
			this.eNotify(
					new ENotificationImpl(this, Notification.SET, TaskPackage.COMPONENT_DATA__PRE_CONDITION, oldPreCondition, this.preCondition));
		}
	}

	@Override
	public String getDescription() {
		return this.description;
	}

	@Override
	public void setDescription(final String newDescription) {
		// Null is the default here too, so eIsSet treats any non-null string, including an empty
		// one, as set.
		final String oldDescription = this.description;
		this.description = newDescription;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.COMPONENT_DATA__DESCRIPTION, oldDescription, this.description));
		}
	}

	@Override
	public String getJavaScript() {
		return this.javaScript;
	}

	@Override
	public void setJavaScript(final String newJavaScript) {
		// The script text is stored unchanged. Nothing in this class evaluates it.
		final String oldJavaScript = this.javaScript;
		this.javaScript = newJavaScript;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.COMPONENT_DATA__JAVA_SCRIPT, oldJavaScript, this.javaScript));
		}
	}

	@Override
	public EList<LinkInfo> getLinkList() {
		// The list is created on first access and owned by this object under the LINK_LIST feature
		// ID. Each LinkInfo added becomes contained here and is removed from any earlier
		// container. Until a getter runs the field stays null, which eIsSet treats as not set.
		if (this.linkList == null) {
			this.linkList = new EObjectContainmentEList<LinkInfo>(LinkInfo.class, this, TaskPackage.COMPONENT_DATA__LINK_LIST);
		}
		return this.linkList;
	}

	@Override
	public EList<ColumnInfo> getOutColumnInfo() {
		// This is the same lazy containment pattern as the link list, keyed by the OUT_COLUMN_INFO
		// feature ID. That ID is what eInverseRemove switches on when a contained ColumnInfo is
		// moved elsewhere.
		if (this.outColumnInfo == null) {
			this.outColumnInfo = new EObjectContainmentEList<ColumnInfo>(ColumnInfo.class, this, TaskPackage.COMPONENT_DATA__OUT_COLUMN_INFO);
		}
		return this.outColumnInfo;
	}

	@Override
	public EMap<String, String> getProperties() {
		if (this.properties == null) {
			// The map stores its entries as PropertiesObjectImpl objects of the PROPERTIES_OBJECT
			// class, contained by this object under the PROPERTIES feature ID. Lookups go by key,
			// like a Java map.
			this.properties = new EcoreEMap<String, String>(DtPackage.Literals.PROPERTIES_OBJECT, PropertiesObjectImpl.class, this, TaskPackage.COMPONENT_DATA__PROPERTIES);
		}
		return this.properties;
	}

	@Override
	public Object getTransformerObj() {
		return this.transformerObj;
	}

	@Override
	public void setTransformerObj(final Object newTransformerObj) {
		// Any object is accepted with no type check. The value goes into notifications and
		// toString, but none of the other code here reads it.
		final Object oldTransformerObj = this.transformerObj;
		this.transformerObj = newTransformerObj;
		if (this.eNotificationRequired()) {
			this.eNotify(
					new ENotificationImpl(this, Notification.SET, TaskPackage.COMPONENT_DATA__TRANSFORMER_OBJ, oldTransformerObj, this.transformerObj));
		}
	}

	@Override
	public EMap<String, String> getColumnRenameMap() {
		if (this.columnRenameMap == null) {
			// This map uses the same entry class as the properties map but its own feature ID,
			// COLUMN_RENAME_MAP. That lets eInverseRemove route an entry's removal to the correct
			// map.
			this.columnRenameMap = new EcoreEMap<String, String>(DtPackage.Literals.PROPERTIES_OBJECT, PropertiesObjectImpl.class, this, TaskPackage.COMPONENT_DATA__COLUMN_RENAME_MAP);
		}
		return this.columnRenameMap;
	}

	@Override
	public Object clone() {
		// The copy starts as null and is filled from super.clone. All later steps cast it to
		// ComponentDataImpl to reach its protected fields.
		ComponentData copy = null;
		try {
			copy = (ComponentData) super.clone();
		}
		catch (final CloneNotSupportedException e) {
		}
		// The shallow copy shares this object's lists and property map, so the copy gets its own.
		((ComponentDataImpl) copy).properties = null;
		((ComponentDataImpl) copy).outColumnInfo = null;
		((ComponentDataImpl) copy).linkList = null;
		((ComponentDataImpl) copy).datasources = null;

		// putAll copies each key and value into new entries of the map that getProperties has just
		// created on the copy. Because that map is new, changes to one object's properties do not
		// show in the other's.
		copy.getProperties().putAll(this.getProperties());
		// The capacity is preset to the source size. The getOutColumnInfo calls on this object
		// also create an empty list here if the field was still null.
		EList<ColumnInfo> outputColumns = new BasicEList<ColumnInfo>(this.getOutColumnInfo().size());
		for (int i = 0; i < this.getOutColumnInfo().size(); i++) {
			// Null elements are skipped. For example, a source list of three entries with one null
			// yields two clones, so the copy's list can be shorter than the original.
			if (this.getOutColumnInfo().get(i) != null) {
				// Each ColumnInfo is cloned rather than shared. A contained object can have only
				// one container, so adding the original to the copy would take it away from this
				// object.
				outputColumns.add((ColumnInfo) this.getOutColumnInfo().get(i).clone());
			}
		}

		// Adding the collected clones in one call to the copy's containment list makes the copy
		// their container. It also updates the list in a single operation.
		copy.getOutColumnInfo().addAll(outputColumns);
		// Links are copied the same way as the columns: the loop skips null entries and clones
		// each remaining LinkInfo so that the copy owns it.
		EList<LinkInfo> linkInfo = new BasicEList<LinkInfo>(this.getLinkList().size());
		for (int i = 0; i < this.getLinkList().size(); i++) {
			if (this.getLinkList().get(i) != null) {
				linkInfo.add((LinkInfo) this.getLinkList().get(i).clone());
			}
		}

		// After this call, the link records in the copy and in this object are separate instances.
		copy.getLinkList().addAll(linkInfo);
		// datasources are references, so the same instances are shared with the copy
		EList<LogicalDatasource> sources = new BasicEList<LogicalDatasource>(this.getDatasources().size());
		// The size is read again on each pass. The list is not changed inside the loop, so the
		// count stays the same.
		for (int i = 0; i < this.getDatasources().size(); i++) {
			if (this.getDatasources().get(i) != null) {
				sources.add(this.getDatasources().get(i));
			}
		}

		// The datasource list does not own its elements, so adding the same instances to the copy
		// does not remove them from this object or from their container.
		copy.getDatasources().addAll(sources);
		// Fields the clone did not reset, such as the plain attributes, parent and transformerObj,
		// keep whatever values super.clone gave the copy.
		return copy;
	}

	@Override
	public int getMaxInputLinks() {
		return this.maxInputLinks;
	}

	@Override
	public void setMaxInputLinks(final int newMaxInputLinks) {
		// The default for this limit is 1, not 0. Clearing it through eUnset therefore sets it
		// back to 1.
		final int oldMaxInputLinks = this.maxInputLinks;
		this.maxInputLinks = newMaxInputLinks;
		if (this.eNotificationRequired()) {
			this.eNotify(
					new ENotificationImpl(this, Notification.SET, TaskPackage.COMPONENT_DATA__MAX_INPUT_LINKS, oldMaxInputLinks, this.maxInputLinks));
		}
	}

	@Override
	public int getMaxOutputLinks() {
		return this.maxOutputLinks;
	}

	@Override
	public void setMaxOutputLinks(final int newMaxOutputLinks) {
		// This limit also defaults to 1. The setter does not check it against outLinks or the size
		// of the link list.
		final int oldMaxOutputLinks = this.maxOutputLinks;
		this.maxOutputLinks = newMaxOutputLinks;
		if (this.eNotificationRequired()) {
			this.eNotify(
					new ENotificationImpl(this, Notification.SET, TaskPackage.COMPONENT_DATA__MAX_OUTPUT_LINKS, oldMaxOutputLinks, this.maxOutputLinks));
		}
	}

	@Override
	public int getOutLinks() {
		return this.outLinks;
	}

	@Override
	public void setOutLinks(final int newOutLinks) {
		// The count is stored as given, with no bounds check and no link to the size of linkList.
		// Negative values are accepted.
		final int oldOutLinks = this.outLinks;
		this.outLinks = newOutLinks;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.COMPONENT_DATA__OUT_LINKS, oldOutLinks, this.outLinks));
		}
	}

	@Override
	public int getInLinks() {
		return this.inLinks;
	}

	@Override
	public void setInLinks(final int newInLinks) {
		final int oldInLinks = this.inLinks;
		// This count defaults to 0 and, like outLinks, is neither derived from the links nor
		// checked against maxInputLinks.
		this.inLinks = newInLinks;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.COMPONENT_DATA__IN_LINKS, oldInLinks, this.inLinks));
		}
	}

	@Override
	public int getTaskComponentId() {
		return this.taskComponentId;
	}

	@Override
	public void setTaskComponentId(final int newTaskComponentId) {
		final int oldTaskComponentId = this.taskComponentId;
		// The int overload of ENotificationImpl is used, so listeners can read primitive values.
		// An id of 0 equals the default and counts as not set in eIsSet.
		this.taskComponentId = newTaskComponentId;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.COMPONENT_DATA__TASK_COMPONENT_ID, oldTaskComponentId, this.taskComponentId));
		}
	}

	@Override
	public TaskDefinition getParent() {
		// A stored parent can be a proxy, a placeholder that stands for an object not yet loaded.
		// It is resolved only on this call, not when it is stored.
		if (this.parent != null && this.parent.eIsProxy()) {
			final InternalEObject oldParent = (InternalEObject) this.parent;
			// eResolveProxy returns the resolved object, or the same proxy if it cannot be
			// resolved. The field is overwritten in both cases.
			this.parent = (TaskDefinition) this.eResolveProxy(oldParent);
			// A RESOLVE notification is sent only if resolution actually replaced the instance. A
			// proxy that stays unresolved sends nothing.
			if (this.parent != oldParent) {
				if (this.eNotificationRequired()) {
					this.eNotify(new ENotificationImpl(this, Notification.RESOLVE, TaskPackage.COMPONENT_DATA__PARENT, oldParent, this.parent));
				}
			}
		}
		return this.parent;
	}

	/**
	 * This returns the field without resolving a proxy. eGet uses it when its resolve argument is
	 * false.
	 */
	public TaskDefinition basicGetParent() {
		return this.parent;
	}

	@Override
	public void setParent(final TaskDefinition newParent) {
		// Parent is a plain one-way reference. Setting it does not update any list on the
		// TaskDefinition, and this object does not become the parent's child.
		final TaskDefinition oldParent = this.parent;
		this.parent = newParent;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.COMPONENT_DATA__PARENT, oldParent, this.parent));
		}
	}

	@Override
	public EList<LogicalDatasource> getDatasources() {
		if (this.datasources == null) {
			// The datasource list does not own its elements: adding one does not change its
			// container. Proxies stored in it are resolved when they are read through the list.
			this.datasources = new EObjectResolvingEList<LogicalDatasource>(LogicalDatasource.class, this, TaskPackage.COMPONENT_DATA__DATASOURCES);
		}
		return this.datasources;
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		// When a contained child is moved to another container, EMF calls this method to take the
		// child out of the list or map that owns it. Only the four owning features appear here;
		// parent and datasources do not own their targets.
		switch (featureID) {
			case TaskPackage.COMPONENT_DATA__LINK_LIST:
				return ((InternalEList<?>) this.getLinkList()).basicRemove(otherEnd, msgs);
			case TaskPackage.COMPONENT_DATA__OUT_COLUMN_INFO:
				return ((InternalEList<?>) this.getOutColumnInfo()).basicRemove(otherEnd, msgs);
			case TaskPackage.COMPONENT_DATA__PROPERTIES:
				// The maps are cast to InternalEList because EcoreEMap keeps its entries in such a
				// list, and basicRemove removes the entry while adding to the supplied
				// notification chain.
				return ((InternalEList<?>) this.getProperties()).basicRemove(otherEnd, msgs);
			case TaskPackage.COMPONENT_DATA__COLUMN_RENAME_MAP:
				return ((InternalEList<?>) this.getColumnRenameMap()).basicRemove(otherEnd, msgs);
		}
		// Feature IDs not handled here are passed to the superclass, which covers any features it
		// declares.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		// This is the reflective getter. Each feature ID is routed to the typed getter, so lazy
		// creation and proxy resolution behave as in a direct call.
		switch (featureID) {
			case TaskPackage.COMPONENT_DATA__COMPONENT_NAME:
				return this.getComponentName();
			case TaskPackage.COMPONENT_DATA__COMPONENT_TYPE:
				return this.getComponentType();
			case TaskPackage.COMPONENT_DATA__CLASS_NAME:
				return this.getClassName();
			case TaskPackage.COMPONENT_DATA__JAR_FILE_NAME:
				return this.getJarFileName();
			case TaskPackage.COMPONENT_DATA__SEGMENT_INSTANCE:
				// Primitive booleans are returned as the shared Boolean.TRUE or Boolean.FALSE,
				// since the return type is Object.
				return this.isSegmentInstance()
								? Boolean.TRUE
								: Boolean.FALSE;
			case TaskPackage.COMPONENT_DATA__CONFIGURED:
				return this.isConfigured()
								? Boolean.TRUE
								: Boolean.FALSE;
			case TaskPackage.COMPONENT_DATA__PRE_CONDITION:
				return this.getPreCondition();
			case TaskPackage.COMPONENT_DATA__DESCRIPTION:
				return this.getDescription();
			case TaskPackage.COMPONENT_DATA__JAVA_SCRIPT:
				return this.getJavaScript();
			case TaskPackage.COMPONENT_DATA__LINK_LIST:
				return this.getLinkList();
			case TaskPackage.COMPONENT_DATA__OUT_COLUMN_INFO:
				return this.getOutColumnInfo();
			case TaskPackage.COMPONENT_DATA__TRANSFORMER_OBJ:
				return this.getTransformerObj();
			case TaskPackage.COMPONENT_DATA__MAX_INPUT_LINKS:
				// Each call creates a new Integer, so callers must compare results with equals,
				// not ==.
				return new Integer(this.getMaxInputLinks());
			case TaskPackage.COMPONENT_DATA__MAX_OUTPUT_LINKS:
				return new Integer(this.getMaxOutputLinks());
			case TaskPackage.COMPONENT_DATA__OUT_LINKS:
				return new Integer(this.getOutLinks());
			case TaskPackage.COMPONENT_DATA__IN_LINKS:
				return new Integer(this.getInLinks());
			case TaskPackage.COMPONENT_DATA__TASK_COMPONENT_ID:
				return new Integer(this.getTaskComponentId());
			case TaskPackage.COMPONENT_DATA__PARENT:
				// With resolve false, a proxy parent is returned unresolved and the field is left
				// unchanged.
				if (resolve) {
					return this.getParent();
				}
				return this.basicGetParent();
			case TaskPackage.COMPONENT_DATA__DATASOURCES:
				return this.getDatasources();
			case TaskPackage.COMPONENT_DATA__PROPERTIES:
				// With coreType true, the EMap itself, including its entry objects, is returned.
				// Otherwise the caller gets its java.util.Map view.
				if (coreType) {
					return this.getProperties();
				}
				else {
					return this.getProperties().map();
				}
			case TaskPackage.COMPONENT_DATA__COLUMN_RENAME_MAP:
				if (coreType) {
					return this.getColumnRenameMap();
				}
				else {
					return this.getColumnRenameMap().map();
				}
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		// This is the reflective setter. newValue must have the feature's runtime type, or the
		// cast throws ClassCastException.
		switch (featureID) {
			case TaskPackage.COMPONENT_DATA__COMPONENT_NAME:
				this.setComponentName((String) newValue);
				return;
			case TaskPackage.COMPONENT_DATA__COMPONENT_TYPE:
				this.setComponentType((String) newValue);
				return;
			case TaskPackage.COMPONENT_DATA__CLASS_NAME:
				this.setClassName((String) newValue);
				return;
			case TaskPackage.COMPONENT_DATA__JAR_FILE_NAME:
				this.setJarFileName((String) newValue);
				return;
			case TaskPackage.COMPONENT_DATA__SEGMENT_INSTANCE:
				// The argument must be a non-null Boolean. A null would fail when unboxed, because
				// the field is a primitive.
				this.setSegmentInstance(((Boolean) newValue).booleanValue());
				return;
			case TaskPackage.COMPONENT_DATA__CONFIGURED:
				this.setConfigured(((Boolean) newValue).booleanValue());
				return;
			case TaskPackage.COMPONENT_DATA__PRE_CONDITION:
				this.setPreCondition((String) newValue);
				return;
			case TaskPackage.COMPONENT_DATA__DESCRIPTION:
				this.setDescription((String) newValue);
				return;
			case TaskPackage.COMPONENT_DATA__JAVA_SCRIPT:
				this.setJavaScript((String) newValue);
				return;
			case TaskPackage.COMPONENT_DATA__LINK_LIST:
				// The whole list is replaced: it is cleared first, then filled from the given
				// collection. Clearing detaches the old LinkInfo objects from this container.
				this.getLinkList().clear();
				this.getLinkList().addAll((Collection<? extends LinkInfo>) newValue);
				return;
			case TaskPackage.COMPONENT_DATA__OUT_COLUMN_INFO:
				this.getOutColumnInfo().clear();
				this.getOutColumnInfo().addAll((Collection<? extends ColumnInfo>) newValue);
				return;
			case TaskPackage.COMPONENT_DATA__TRANSFORMER_OBJ:
				// No cast is needed because the field is declared as Object.
				this.setTransformerObj(newValue);
				return;
			case TaskPackage.COMPONENT_DATA__MAX_INPUT_LINKS:
				// As with the booleans, each int feature needs a non-null Integer. For example,
				// passing Integer 3 stores 3 in maxInputLinks.
				this.setMaxInputLinks(((Integer) newValue).intValue());
				return;
			case TaskPackage.COMPONENT_DATA__MAX_OUTPUT_LINKS:
				this.setMaxOutputLinks(((Integer) newValue).intValue());
				return;
			case TaskPackage.COMPONENT_DATA__OUT_LINKS:
				this.setOutLinks(((Integer) newValue).intValue());
				return;
			case TaskPackage.COMPONENT_DATA__IN_LINKS:
				this.setInLinks(((Integer) newValue).intValue());
				return;
			case TaskPackage.COMPONENT_DATA__TASK_COMPONENT_ID:
				this.setTaskComponentId(((Integer) newValue).intValue());
				return;
			case TaskPackage.COMPONENT_DATA__PARENT:
				// This goes through setParent, so only the SET notification is sent and nothing
				// happens on the TaskDefinition side.
				this.setParent((TaskDefinition) newValue);
				return;
			case TaskPackage.COMPONENT_DATA__DATASOURCES:
				this.getDatasources().clear();
				// The datasources are replaced in the same clear-then-add way. The objects are
				// only referenced, so none of them changes its container.
				this.getDatasources().addAll((Collection<? extends LogicalDatasource>) newValue);
				return;
			case TaskPackage.COMPONENT_DATA__PROPERTIES:
				((EStructuralFeature.Setting) this.getProperties()).set(newValue);
				return;
			case TaskPackage.COMPONENT_DATA__COLUMN_RENAME_MAP:
				((EStructuralFeature.Setting) this.getColumnRenameMap()).set(newValue);
				return;
		}
		// Unknown IDs go to the superclass, which handles features declared above this class.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		// This is the reflective reset. Each attribute goes back to its EDEFAULT through its
		// setter, so listeners still get a SET notification.
		switch (featureID) {
			case TaskPackage.COMPONENT_DATA__COMPONENT_NAME:
				this.setComponentName(COMPONENT_NAME_EDEFAULT);
				return;
			case TaskPackage.COMPONENT_DATA__COMPONENT_TYPE:
				this.setComponentType(COMPONENT_TYPE_EDEFAULT);
				return;
			case TaskPackage.COMPONENT_DATA__CLASS_NAME:
				this.setClassName(CLASS_NAME_EDEFAULT);
				return;
			case TaskPackage.COMPONENT_DATA__JAR_FILE_NAME:
				this.setJarFileName(JAR_FILE_NAME_EDEFAULT);
				return;
			case TaskPackage.COMPONENT_DATA__SEGMENT_INSTANCE:
				this.setSegmentInstance(SEGMENT_INSTANCE_EDEFAULT);
				return;
			case TaskPackage.COMPONENT_DATA__CONFIGURED:
				this.setConfigured(CONFIGURED_EDEFAULT);
				return;
			case TaskPackage.COMPONENT_DATA__PRE_CONDITION:
				this.setPreCondition(PRE_CONDITION_EDEFAULT);
				return;
			case TaskPackage.COMPONENT_DATA__DESCRIPTION:
				this.setDescription(DESCRIPTION_EDEFAULT);
				return;
			case TaskPackage.COMPONENT_DATA__JAVA_SCRIPT:
				this.setJavaScript(JAVA_SCRIPT_EDEFAULT);
				return;
			case TaskPackage.COMPONENT_DATA__LINK_LIST:
				// Collections are reset by clearing, not by setting the field back to null. eIsSet
				// reports an empty list as not set, just like a null field.
				this.getLinkList().clear();
				return;
			case TaskPackage.COMPONENT_DATA__OUT_COLUMN_INFO:
				this.getOutColumnInfo().clear();
				return;
			case TaskPackage.COMPONENT_DATA__TRANSFORMER_OBJ:
				this.setTransformerObj(TRANSFORMER_OBJ_EDEFAULT);
				return;
			case TaskPackage.COMPONENT_DATA__MAX_INPUT_LINKS:
				// Resetting restores 1, matching the declared default, so after eUnset eIsSet
				// returns false for this feature.
				this.setMaxInputLinks(MAX_INPUT_LINKS_EDEFAULT);
				return;
			case TaskPackage.COMPONENT_DATA__MAX_OUTPUT_LINKS:
				this.setMaxOutputLinks(MAX_OUTPUT_LINKS_EDEFAULT);
				return;
			case TaskPackage.COMPONENT_DATA__OUT_LINKS:
				this.setOutLinks(OUT_LINKS_EDEFAULT);
				return;
			case TaskPackage.COMPONENT_DATA__IN_LINKS:
				this.setInLinks(IN_LINKS_EDEFAULT);
				return;
			case TaskPackage.COMPONENT_DATA__TASK_COMPONENT_ID:
				this.setTaskComponentId(TASK_COMPONENT_ID_EDEFAULT);
				return;
			case TaskPackage.COMPONENT_DATA__PARENT:
				// Clearing the parent also goes through setParent, so listeners see the old parent
				// as the notification's old value.
				this.setParent((TaskDefinition) null);
				return;
			case TaskPackage.COMPONENT_DATA__DATASOURCES:
				this.getDatasources().clear();
				return;
			case TaskPackage.COMPONENT_DATA__PROPERTIES:
				// Clearing the map removes its entries. The removed entry objects are no longer
				// contained by this object.
				this.getProperties().clear();
				return;
			case TaskPackage.COMPONENT_DATA__COLUMN_RENAME_MAP:
				this.getColumnRenameMap().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		// eIsSet reports whether each feature differs from its default, which EMF uses, for
		// example, when deciding what to save. It reads fields directly, so checking a collection
		// never creates it.
		switch (featureID) {
			case TaskPackage.COMPONENT_DATA__COMPONENT_NAME:
				// Each of these string defaults is null, so the ternary reduces to a non-null
				// check. An empty string therefore counts as set.
				return COMPONENT_NAME_EDEFAULT == null ? this.componentName != null : !COMPONENT_NAME_EDEFAULT.equals(this.componentName);
			case TaskPackage.COMPONENT_DATA__COMPONENT_TYPE:
				return COMPONENT_TYPE_EDEFAULT == null ? this.componentType != null : !COMPONENT_TYPE_EDEFAULT.equals(this.componentType);
			case TaskPackage.COMPONENT_DATA__CLASS_NAME:
				return CLASS_NAME_EDEFAULT == null ? this.className != null : !CLASS_NAME_EDEFAULT.equals(this.className);
			case TaskPackage.COMPONENT_DATA__JAR_FILE_NAME:
				return JAR_FILE_NAME_EDEFAULT == null ? this.jarFileName != null : !JAR_FILE_NAME_EDEFAULT.equals(this.jarFileName);
			case TaskPackage.COMPONENT_DATA__SEGMENT_INSTANCE:
				// Primitive flags are compared with their default, false. A flag counts as set
				// only while it is true.
				return this.segmentInstance != SEGMENT_INSTANCE_EDEFAULT;
			case TaskPackage.COMPONENT_DATA__CONFIGURED:
				return this.configured != CONFIGURED_EDEFAULT;
			case TaskPackage.COMPONENT_DATA__PRE_CONDITION:
				return PRE_CONDITION_EDEFAULT == null ? this.preCondition != null : !PRE_CONDITION_EDEFAULT.equals(this.preCondition);
			case TaskPackage.COMPONENT_DATA__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? this.description != null : !DESCRIPTION_EDEFAULT.equals(this.description);
			case TaskPackage.COMPONENT_DATA__JAVA_SCRIPT:
				return JAVA_SCRIPT_EDEFAULT == null ? this.javaScript != null : !JAVA_SCRIPT_EDEFAULT.equals(this.javaScript);
			case TaskPackage.COMPONENT_DATA__LINK_LIST:
				// This reads the field, not getLinkList, so a list that was never created stays
				// null. A created but empty list also reports false.
				return this.linkList != null && !this.linkList.isEmpty();
			case TaskPackage.COMPONENT_DATA__OUT_COLUMN_INFO:
				return this.outColumnInfo != null && !this.outColumnInfo.isEmpty();
			case TaskPackage.COMPONENT_DATA__TRANSFORMER_OBJ:
				// Because the default is null, any non-null transformer object counts as set,
				// whatever its class.
				return TRANSFORMER_OBJ_EDEFAULT == null ? this.transformerObj != null : !TRANSFORMER_OBJ_EDEFAULT.equals(this.transformerObj);
			case TaskPackage.COMPONENT_DATA__MAX_INPUT_LINKS:
				// For example, a maxInputLinks of 1 reports false because it equals the default,
				// while 0 or 2 reports true.
				return this.maxInputLinks != MAX_INPUT_LINKS_EDEFAULT;
			case TaskPackage.COMPONENT_DATA__MAX_OUTPUT_LINKS:
				return this.maxOutputLinks != MAX_OUTPUT_LINKS_EDEFAULT;
			case TaskPackage.COMPONENT_DATA__OUT_LINKS:
				return this.outLinks != OUT_LINKS_EDEFAULT;
			case TaskPackage.COMPONENT_DATA__IN_LINKS:
				return this.inLinks != IN_LINKS_EDEFAULT;
			case TaskPackage.COMPONENT_DATA__TASK_COMPONENT_ID:
				return this.taskComponentId != TASK_COMPONENT_ID_EDEFAULT;
			case TaskPackage.COMPONENT_DATA__PARENT:
				// A parent counts as set whenever the field is non-null, including an unresolved
				// proxy. No resolution happens here.
				return this.parent != null;
			case TaskPackage.COMPONENT_DATA__DATASOURCES:
				return this.datasources != null && !this.datasources.isEmpty();
			case TaskPackage.COMPONENT_DATA__PROPERTIES:
				// The maps follow the same rule as the lists: they count as set only when they
				// exist and hold at least one entry.
				return this.properties != null && !this.properties.isEmpty();
			case TaskPackage.COMPONENT_DATA__COLUMN_RENAME_MAP:
				return this.columnRenameMap != null && !this.columnRenameMap.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, because its own field values are not meaningful
		// until it is resolved.
		if (this.eIsProxy()) {
			return super.toString();
		}

		// The field summary is appended after the superclass text, in the order the attributes are
		// declared.
		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (componentName: ");
		result.append(this.componentName);
		result.append(", componentType: ");
		result.append(this.componentType);
		result.append(", className: ");
		result.append(this.className);
		result.append(", jarFileName: ");
		result.append(this.jarFileName);
		result.append(", segmentInstance: ");
		result.append(this.segmentInstance);
		result.append(", configured: ");
		result.append(this.configured);
		result.append(", preCondition: ");
		result.append(this.preCondition);
		result.append(", description: ");
		result.append(this.description);
		result.append(", javaScript: ");
		result.append(this.javaScript);
		result.append(", transformerObj: ");
		// transformerObj is printed through its own toString, or as "null" when unset.
		result.append(this.transformerObj);
		result.append(", maxInputLinks: ");
		result.append(this.maxInputLinks);
		result.append(", maxOutputLinks: ");
		result.append(this.maxOutputLinks);
		result.append(", outLinks: ");
		result.append(this.outLinks);
		result.append(", inLinks: ");
		result.append(this.inLinks);
		result.append(", taskComponentId: ");
		result.append(this.taskComponentId);
		// Only the single-valued attributes are printed. Lists, maps, parent and datasources are
		// left out, so printing never creates or resolves them.
		result.append(')');
		return result.toString();
	}

} // ComponentDataImpl
