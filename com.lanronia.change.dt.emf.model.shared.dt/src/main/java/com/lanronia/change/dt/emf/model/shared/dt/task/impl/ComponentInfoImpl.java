/*
 * Implements the EMF model object for one component of a task, holding its tags and a contained
 * ComponentData that stores the component's type, properties, output columns, links and
 * datasources. Column metadata flows through getColumnInfo. Input columns come from datasources
 * for readers or from predecessors' links, and output columns come from this component's links or
 * its own out-column list. Link, property, datasource and column edits all act on compData, while
 * the parent TaskDefinition reached through compData.getParent() supplies neighbours, attachments
 * and resolved datasources. createWithInfo (or setCompData) must run first, since almost every
 * method dereferences compData; the four feature setters notify EMF observers, and
 * eGet/eSet/eUnset/eIsSet route feature ids to them.
 */
package com.lanronia.change.dt.emf.model.shared.dt.task.impl;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.DtFactory;
import com.lanronia.change.dt.emf.model.shared.dt.EnumColumnMap;
import com.lanronia.change.dt.emf.model.shared.dt.EnumFlatfile;
import com.lanronia.change.dt.emf.model.shared.dt.EnumJDBC;
import com.lanronia.change.dt.emf.model.shared.dt.EnumMessage;
import com.lanronia.change.dt.emf.model.shared.dt.EnumTDF;
import com.lanronia.change.dt.emf.model.shared.dt.EnumTransformer;
import com.lanronia.change.dt.emf.model.shared.dt.EnumTransformerCommon;
import com.lanronia.change.dt.emf.model.shared.dt.EnumTransformersWithMultipleOutput;
import com.lanronia.change.dt.emf.model.shared.dt.Message;
import com.lanronia.change.dt.emf.model.shared.dt.Property;
import com.lanronia.change.dt.emf.model.shared.dt.SQLQuery;
import com.lanronia.change.dt.emf.model.shared.dt.helper.MetadataValidator;
import com.lanronia.change.dt.emf.model.shared.dt.helper.PDDManager;
import com.lanronia.change.dt.emf.model.shared.dt.helper.ParsingFailedException;
import com.lanronia.change.dt.emf.model.shared.dt.helper.PropertyDefinitionParser;
import com.lanronia.change.dt.emf.model.shared.dt.impl.CloneableImpl;
import com.lanronia.change.dt.emf.model.shared.dt.task.ComponentData;
import com.lanronia.change.dt.emf.model.shared.dt.task.ComponentInfo;
import com.lanronia.change.dt.emf.model.shared.dt.task.DTTaskAttachmentInfo;
import com.lanronia.change.dt.emf.model.shared.dt.task.ITaskSegment;
import com.lanronia.change.dt.emf.model.shared.dt.task.LinkInfo;
import com.lanronia.change.dt.emf.model.shared.dt.task.LogicalDatasource;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskDefinition;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskFactory;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskPackage;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Component Info</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.ComponentInfoImpl#getKeyTag
 * <em>Key Tag</em>}</li>
 * <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.ComponentInfoImpl#getCompData
 * <em>Comp Data</em>}</li>
 * <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.ComponentInfoImpl#getUniqueComponentTag
 * <em>Unique Component Tag</em>}</li>
 * <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.ComponentInfoImpl#getIdTag <em>Id Tag</em>}</li>
 * </ul>
 * </p>
 */
public class ComponentInfoImpl extends CloneableImpl implements ComponentInfo {
	/**
	 * The default value of the '{@link #getKeyTag() <em>Key Tag</em>}' attribute.
	 * 
	 * @see #getKeyTag()
	 */
	protected static final String KEY_TAG_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getKeyTag() <em>Key Tag</em>}' attribute.
	 * 
	 * @see #getKeyTag()
	 */
	protected String keyTag = KEY_TAG_EDEFAULT;

	/**
	 * The cached value of the '{@link #getCompData() <em>Comp Data</em>}' containment reference.
	 * 
	 * @see #getCompData()
	 */
	protected ComponentData compData;

	/**
	 * The default value of the '{@link #getUniqueComponentTag() <em>Unique Component Tag</em>}' attribute.
	 * 
	 * @see #getUniqueComponentTag()
	 */
	protected static final String UNIQUE_COMPONENT_TAG_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUniqueComponentTag() <em>Unique Component Tag</em>}' attribute.
	 * 
	 * @see #getUniqueComponentTag()
	 */
	protected String uniqueComponentTag = UNIQUE_COMPONENT_TAG_EDEFAULT;

	/**
	 * The default value of the '{@link #getIdTag() <em>Id Tag</em>}' attribute.
	 * 
	 * @see #getIdTag()
	 */
	protected static final long ID_TAG_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getIdTag() <em>Id Tag</em>}' attribute.
	 * 
	 * @see #getIdTag()
	 */
	protected long idTag = ID_TAG_EDEFAULT;

	/**
	 * Protected, so instances come from TaskFactory, as clone does; compData stays null until
	 * createWithInfo or setCompData supplies it.
	 */
	protected ComponentInfoImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Reflective EMF calls resolve feature ids such as COMPONENT_INFO__KEY_TAG against this
		// metaclass.
		return TaskPackage.Literals.COMPONENT_INFO;
	}

	@Override
	public String getKeyTag() {
		return keyTag;
	}

	@Override
	public void setKeyTag(String newKeyTag) {
		// The old value is captured before assignment so the SET notification carries both old and
		// new values; setUniqueComponentTag and setIdTag follow the same pattern.
		final String oldKeyTag = this.keyTag;
		this.keyTag = newKeyTag;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.COMPONENT_INFO__KEY_TAG, oldKeyTag,
					this.keyTag));
		}
	}

	@Override
	public ComponentData getCompData() {
		return compData;
	}

	/**
	 * Only swaps the field and records a SET notification, starting a new chain when msgs is null
	 * or appending to it otherwise; it does no inverse containment work, so setCompData and
	 * eInverseRemove handle that and the caller dispatches the returned chain.
	 */
	public NotificationChain basicSetCompData(ComponentData newCompData, NotificationChain msgs) {
		NotificationChain o = msgs;
		final ComponentData oldCompData = compData;
		this.compData = newCompData;
		if (eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					TaskPackage.COMPONENT_INFO__COMP_DATA, oldCompData, newCompData);
			if (o == null) {
				o = notification;
			} else {
				o.add(notification);
			}
		}
		return o;
	}

	@Override
	public void setCompData(ComponentData newCompData) {
		// Identity comparison: passing the instance already held skips all containment work and,
		// if anyone listens, only emits a SET whose old and new values are the same object.
		if (newCompData != compData) {
			NotificationChain msgs = null;
			// When an old child exists, it is detached before the new child is attached, and all
			// resulting notifications are collected in msgs for one dispatch.
			if (compData != null) {
				// EOPPOSITE_FEATURE_BASE minus the feature id is the id used for a containment
				// without an explicit opposite. The old child is released before the new one is
				// taken, and all notifications go out in one dispatch.
				msgs = ((InternalEObject) compData).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - TaskPackage.COMPONENT_INFO__COMP_DATA, null, msgs);
			}
			if (newCompData != null) {
				msgs = ((InternalEObject) newCompData).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - TaskPackage.COMPONENT_INFO__COMP_DATA, null, msgs);
			}
			// The field swap comes after both inverse calls so its notification joins the same
			// chain, and dispatch runs only when some step produced a notification.
			msgs = basicSetCompData(newCompData, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.COMPONENT_INFO__COMP_DATA, newCompData,
					newCompData));
		}
	}

	@Override
	public String getUniqueComponentTag() {
		return uniqueComponentTag;
	}

	@Override
	public void setUniqueComponentTag(String newUniqueComponentTag) {
		final String oldUniqueComponentTag = this.uniqueComponentTag;
		this.uniqueComponentTag = newUniqueComponentTag;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.COMPONENT_INFO__UNIQUE_COMPONENT_TAG,
					oldUniqueComponentTag, this.uniqueComponentTag));
		}
	}

	@Override
	public long getIdTag() {
		return idTag;
	}

	@Override
	public void setIdTag(long newIdTag) {
		final long oldIdTag = this.idTag;
		this.idTag = newIdTag;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.COMPONENT_INFO__ID_TAG, oldIdTag,
					this.idTag));
		}
	}

	@Override
	public EList<ColumnInfo> getColumnInfo(String type) {
		// Delegates with a null tsdName, so the OUT branches that match links by tsdName are
		// skipped and the fallbacks apply instead.
		return getColumnInfo(type, null);
	}

	@Override
	public EList<ColumnInfo> getColumnInfo(String type, String tsdName) {

		// type is compared case-insensitively with "IN" and "OUT" and must be non-null; any other
		// value leaves returnVal null, so null is returned.
		EList<ColumnInfo> returnVal = null;

		/* ---- Start of Input Flow -------- */
		if (type.equalsIgnoreCase("IN")) {
			/* if the component is a reader */
			if ((this.getState() != null) && this.getState().equalsIgnoreCase("READER")) {
				// A reader's input columns are its datasources' columns, cloned and renamed to
				// fully qualified names.
				return this.getColumnsFromDatasource();

			} else {
				// Predecessors come from the parent task, so a component without a parent returns
				// null here.
				EList<ComponentInfo> comps = this.getPreviousComponents();
				if (comps == null) {
					return null;
				}
				// With one predecessor, the predecessor's link whose componentId equals this
				// component's name decides the result. A plain predecessor returns that link's own
				// column list, not a copy. A segment instance asks its ITaskSegment for the
				// columns of the link's connector. If no link matches, or the transformer object
				// is not an ITaskSegment, control falls through and null is returned.
				if (comps.size() == 1) {
					/* get the column information from the predecessor component */
					EList<LinkInfo> links = comps.get(0).getCompData().getLinkList();
					for (int j = 0; j < links.size(); j++) {
						if (links.get(j).getComponentId().equals(this.getCompData().getComponentName())) {
							if (!comps.get(0).getCompData().isSegmentInstance()) {/*
																				   * no segment
																				   * instance
																				   */
								return links.get(j).getColInfos();

							} else {
								Object obj = comps.get(0).getCompData().getTransformerObj();

								if (obj instanceof ITaskSegment) {

									return ((ITaskSegment) obj).getColumnInfo(
											links.get(j).getTaskSegmentConnectorName(), type);
								}

							}

						}
					}

				} else {/* 1->n */

					/* for each predecessor, take the first link to this component */
					EList<ColumnInfo> colInfo = new BasicEList<ColumnInfo>();
					// With several predecessors, each contributes clones of the columns on its
					// first link to this component, renamed with the predecessor's name. For
					// example, predecessor SRC1 with column ID yields SRC1.ID. Cloning keeps the
					// predecessors' link columns unrenamed. With zero predecessors this loop does
					// nothing and an empty list is returned.
					for (int i = 0; i < comps.size(); i++) {
						EList<LinkInfo> links = comps.get(i).getCompData().getLinkList();
						for (int j = 0; j < links.size(); j++) {
							if (links.get(j).getComponentId().equals(this.getCompData().getComponentName())) {
								EList<ColumnInfo> cinfo = links.get(j).getColInfos();
								/* add each column information to colInfo */
								for (int k = 0; k < cinfo.size(); k++) {
									ColumnInfo ci = (ColumnInfo) (cinfo.get(k)).clone();
									ci.setName(comps.get(i).getCompData().getComponentName() + "."
											+ cinfo.get(k).getName());
									colInfo.add(ci);
								}
								// Only the first matching link of each predecessor is used.
								break;
							}
						}
					}

					returnVal = colInfo;
				}
			}

		}

		// An exact, case-sensitive JDBC transformer type in WRITER state reports its datasource
		// columns as its output.
		if (type.equalsIgnoreCase("OUT")) {
			/*
			 * if the component is a writer , then the meta data of the connected datasource
			 * will be returned
			 */

			if (this.getState() != null
					&& this.getCompData().getComponentType().equals(EnumTransformer.JDBCTRANSFORMER.getLiteral())
					&& this.getState().equalsIgnoreCase(EnumTransformerCommon.WRITER.getLiteral())) {
				return this.getColumnsFromDatasource();

			} else {

				// There are three OUT cases. A single-output component with at least one link
				// reads from a link. A multi-output component with a tsdName reads the link to
				// that component. Everything else, including a multi-output component called with
				// tsdName null and a component with no links, returns compData's out-column list.
				boolean hasMultipleOutputs = this.withMultipleOutput();
				// The size test uses the raw link list, which may hold links with a null
				// componentId, while the segment branch below uses the filtered getLinkList.
				if (!hasMultipleOutputs && compData.getLinkList().size() != 0) {
					/*
					 * those component without multiple output, the first link information will be
					 * returned.
					 */

					if (this.getCompData().isSegmentInstance() && tsdName != null) {
						/*
						 * For segment, return the column information of the link that links to specific
						 * connection
						 */
						EList<LinkInfo> links = this.getLinkList();
						// For a segment instance, tsdName is matched against each link's connector
						// name. If none match, returnVal stays null and null is returned without
						// falling back to the first link.
						if (links != null && links.size() > 0) {
							for (int i = 0; i < links.size(); i++) {
								String name = links.get(i).getTaskSegmentConnectorName();
								if (tsdName.equals(name)) {
									returnVal = links.get(i).getColInfos();
									return returnVal;
								}
							}
						}
					} else if (compData.getLinkList() != null && compData.getLinkList().size() > 0) {
						// Taking the first raw link works because setOutcolumnInfo with updateLink
						// adds every new column to every link.
						returnVal = compData.getLinkList().get(0).getColInfos();
					}
				} else if (hasMultipleOutputs && tsdName != null) {
					/*
					 * if component has multiple outputs, the link that links to specific component
					 * will return the column information.
					 */
					EList<LinkInfo> links = this.getLinkList();
					// For multi-output components, tsdName is compared with the link's target
					// componentId rather than a connector name; no match returns null.
					if (links != null && links.size() > 0) {
						for (int i = 0; i < links.size(); i++) {
							String name = links.get(i).getComponentId();
							if (tsdName.equals(name)) {
								returnVal = links.get(i).getColInfos();
								return returnVal;
							}
						}
					}
				} else {
					/*
					 * if the component is not connect to any component, the out put column
					 * information is returned.
					 */
					returnVal = compData.getOutColumnInfo();
				}

			}

		}

		return returnVal;
	}

	/**
	 * True only when compData's type equals, case-sensitively, the literal of one of the
	 * EnumTransformersWithMultipleOutput values; getColumnInfo and deleteLink branch on it.
	 */
	private boolean withMultipleOutput() {
		EnumTransformersWithMultipleOutput[] values = EnumTransformersWithMultipleOutput.values();
		for (int i = 0; i < values.length; i++) {

			if (this.compData.getComponentType().equals(values[i].getLiteral())) {
				return true;
			}
		}

		return false;
	}

	/* This method is used to get columns by its datasource */
	private EList<ColumnInfo> getColumnsFromDatasource() {

		// Reads compData's own datasource list rather than the parent-resolved list from
		// getDatasources. Returns null when there are no datasources, otherwise one cloned,
		// renamed column per datasource column, in datasource order.
		EList<LogicalDatasource> ds = this.getCompData().getDatasources();
		if (ds != null && ds.size() > 0) {
			EList<ColumnInfo> colInfo = new BasicEList<ColumnInfo>();
			for (int i = 0; i < ds.size(); i++) {
				EList<ColumnInfo> cinfo = ds.get(i).getColInfos();

				EMap<String, String> props = ds.get(i).getProps();
				// These defaults survive only when props is null; otherwise the lookups replace
				// them, and either may become null when its key is absent.
				String dbName = "";
				String ownerName = "";
				if (props != null) {
					dbName = props.get(EnumJDBC.SOURCEDATABASE.getLiteral());
					ownerName = props.get(EnumJDBC.OWNER.getLiteral());

					// Without an OWNER property, the owner is recovered by parsing SELECTQUERY
					// into table and alias pairs and looking for the table that ends with this
					// datasource's name.
					if (ownerName == null) {
						/*
						 * to get the owner name of the table, we need to parse the query to find out
						 * each table and if we find out the table matches the data source, get owner
						 * name
						 */

						String sqlQuery = props.get(EnumJDBC.SELECTQUERY.getLiteral());
						ArrayList<String[]> tables = SQLQuery.getTables(sqlQuery);
						if (tables != null) {
							for (int j = 0; j < tables.size(); j++) {
								String[] tableAndAlias = tables.get(j);
								if (tableAndAlias[0].endsWith(ds.get(i).getDatasourceName())) {
									String[] tableSplits = tableAndAlias[0].split("\\.");
									// For example, "db.own.tab" splits into three parts and gives
									// owner "own". "own.tab" gives owner "own" when dbName is not
									// "own". "db.tab" with dbName "db" leaves the owner null.
									if (tableSplits.length > 2) {
										/*
										 * if the owner name is included, then the table name will be at least
										 * owner.table
										 */
										ownerName = tableSplits[1];
									} else if (tableSplits.length > 1 && !tableSplits[0].equals(dbName)) {
										ownerName = tableSplits[0];
									}
									// Only the first table that matches is examined.
									break;
								}
							}
						}

					}

				}
				/* add each column information to colInfo */
				for (int k = 0; k < cinfo.size(); k++) {
					// Clones keep the datasource's own column names unqualified while the returned
					// copies carry the full name.
					ColumnInfo ci = (ColumnInfo) (cinfo.get(k)).clone();

					ci.setName(SQLQuery.getFullyQualifiedName(dbName, ownerName, ds.get(i).getDatasourceName(), cinfo
							.get(k).getName()));

					colInfo.add(ci);
				}
			}
			return colInfo;
		}

		return null;
	}

	/**
	 * Get all the predecessor components of the current component
	 */
	@Override
	public EList<ComponentInfo> getPreviousComponents() {

		// Predecessors are looked up by component name, whereas getNextComponents looks up
		// successors by keyTag.
		if (compData.getParent() != null) {
			return compData.getParent().getPreviousComps(this.getCompData().getComponentName());
		}

		return null;
	}

	@Override
	public void createWithInfo(String comptype) {
		createWithInfo(comptype, false);
	}

	@Override
	public void createWithInfo(String compType, boolean isSegment) {

		// Assigns the field directly instead of calling setCompData, so no containment bookkeeping
		// or compData notification takes place, and any previous compData is simply replaced.
		compData = TaskFactory.eINSTANCE.createComponentData();

		// Tags are generated even when compType is null; a null type leaves a fresh ComponentData
		// with no type and skips the PDD defaults.
		this.initComponentInfo();

		if (compType != null) {
			compData.setComponentType(compType);
			if (isSegment) {
				compData.setSegmentInstance(true);
			}

			this.initFromPDD();
		}

	}

	/**
	 * Initialize the component information, such as uniqueComponentTag, IdTag, KeyTag, etc.
	 */
	@Override
	public void initComponentInfo() {

		// The tag is the current millisecond count followed by idTag before its post-increment.
		// For example, millis "123" with idTag 4 gives "1234" and leaves idTag at 5. The increment
		// writes the field directly, so no idTag notification is sent. keyTag starts out equal to
		// this tag.
		setUniqueComponentTag(String.valueOf(System.currentTimeMillis()) + String.valueOf(idTag++));
		setKeyTag(getUniqueComponentTag());

	}

	/**
	 * Initialize the component information that is corresponding to component type from the PDD
	 */
	@Override
	public void initFromPDD() {

		// Without a component type there is no definition to look up, so nothing is initialized.
		if (compData.getComponentType() == null) {
			return;
		}

		String compType = compData.getComponentType();

		// Segment instances always load the TASKSEGMENTINSTANCE definition, whatever type is
		// stored.
		if (compData.isSegmentInstance()) {
			compType = EnumTransformer.TASKSEGMENTINSTANCE.getLiteral();
		}

		PropertyDefinitionParser compPDD = PDDManager.getInstance().getPDD(compType);

		// setMaxLinks ignores negative values, so a negative limit in the definition leaves the
		// existing maximum in place.
		setMaxLinks("IN", compPDD.compMaxInput);
		setMaxLinks("OUT", compPDD.compMaxOutput);

		getCompData().setClassName(compPDD.compClass);
		getCompData().setJarFileName(compPDD.compJar);
		// The stored type is overwritten with the definition's name, which for segment instances
		// replaces the type given to createWithInfo.
		getCompData().setComponentType(compPDD.compName);

		EList<Property> compProps = null;
		// On ParsingFailedException compProps stays null and the loop below adds nothing, although
		// the link limits, class and jar have already been set.
		try {
			compProps = compPDD.getRootPropertyGroup().getPropList();
		} catch (ParsingFailedException e) {
			// ignore
		}
		// Only mandatory properties are added, each with its restriction's default. addProperty
		// stores a null default as "" and loads the script when the key is JSCLASSNAME.
		for (int i = 0; compProps != null && i < compProps.size(); i++) {
			if (compProps.get(i).isMandatoryProp()) {
				String pname = compProps.get(i).getName();
				String value = compProps.get(i).getRestriction().getDefaultValue();
				this.addProperty(pname, value);
			}

		}

	}

	@Override
	public void setInColumnInfo(ColumnInfo colInfo) {

	}

	@Override
	public void setOutColumnInfo(ColumnInfo cf) {
		// Position -1 means append at the end; updateLink true also pushes the column to every
		// link.
		setOutcolumnInfo(cf, -1, true);
	}

	@Override
	public void setOutColumnInfo(ColumnInfo cf, boolean updateLink) {
		setOutcolumnInfo(cf, -1, updateLink);
	}

	/**
	 * position is 1-based, and -1 appends. A column equal to one already present is ignored
	 * entirely, so links are not touched either.
	 */
	@Override
	public void setOutcolumnInfo(ColumnInfo cf, int position, boolean updateLink) {

		if (cf == null) {
			return;
		}

		// If the column already exists - do not add
		for (int i = 0; i < compData.getOutColumnInfo().size(); i++) {
			if (cf.equals(compData.getOutColumnInfo().get(i))) {
				return;// Column already exists
			}
		}

		if (position != -1) {
			// Inserts a clone at position-1 and then renumbers every ordinal from 1. For example,
			// inserting at position 2 into [A,B] gives [A,new,B] with ordinals 1, 2 and 3.
			compData.getOutColumnInfo().add(position - 1, (ColumnInfo) cf.clone());

			for (int i = 0; i < compData.getOutColumnInfo().size(); i++) {
				compData.getOutColumnInfo().get(i).setOrdinalPosition(i + 1);
			}
		} else {

			// On the append path the caller's object receives the ordinal before cloning. For
			// example, with three existing columns, cf gets ordinal 4.
			cf.setOrdinalPosition(compData.getOutColumnInfo().size() + 1);
			compData.getOutColumnInfo().add((ColumnInfo) cf.clone());
		}

		if (!updateLink) {
			return;// Nothing to update
		}

		// No links yet - nothing further to update
		if (this.getLinkList() == null || (this.getLinkList() != null && this.getLinkList().size() <= 0)) {
			return;
		}

		// Update all links
		EList<LinkInfo> links = this.getLinkList();
		for (int i = 0; i < links.size(); i++) {
			// Links receive the caller's cf rather than the stored clone; only on the append path
			// does it carry the new ordinal.
			links.get(i).addColumnInfo(cf);
		}

	}

	@Override
	public void setProperties(EMap<String, String> properties) {
		setProperties(properties, false);
	}

	@Override
	public void setProperties(EMap<String, String> properties, boolean append) {

		// Appending merges the map and overwrites equal keys; otherwise existing properties are
		// cleared first. In both cases a JSCLASSNAME key in the incoming map then loads the script
		// from the parent's attachment.
		if (append) {
			compData.getProperties().putAll(properties);
		} else {
			// If nothing to append, replace everything
			compData.getProperties().clear();
			compData.getProperties().putAll(properties);
		}

		if (properties.get(EnumColumnMap.JSCLASSNAME.getLiteral()) != null) {
			setJavascriptFromProps();
		}

	}

	@Override
	public LinkInfo addLinkInfo(LinkInfo ln) {
		// Defaults: no metadata copy, not from a segment, no old source component, and indexes
		// computed.
		return addLinkInfo(ln, false, false, null, false);
	}

	@Override
	public LinkInfo addLinkInfo(LinkInfo ln, boolean initMetadata) {
		return addLinkInfo(ln, initMetadata, false, null, false);
	}

	@Override
	public LinkInfo addLinkInfo(LinkInfo linkInfo, boolean initMetadata, boolean isFromTSD, String oldFromComp,
			boolean loadingTDF) {
		// Works on a clone, so the caller's object is never added; callers must use the returned
		// link.
		LinkInfo link = (LinkInfo) linkInfo.clone();

		// Non-segment components copy their current out columns onto the new link; a segment
		// instance's columns come from the segment itself.
		if (initMetadata && !this.compData.isSegmentInstance()) {
			/*
			 * (The column for segment will be set through segment data)
			 */
			for (int i = 0; i < this.compData.getOutColumnInfo().size(); i++) {
				link.addColumnInfo(compData.getOutColumnInfo().get(i));
			}
		}

		// When loading, the link keeps the indexes it came with. Otherwise the start index fills
		// the first gap among existing links, computed before this link is added so it does not
		// count itself.
		if (!loadingTDF) {
			link.setStartIndex(getNewStartIndex());
		}

		ComponentInfo nextComp = null;
		if (this.getCompData().getParent() != null) {
			nextComp = getParentTask().getComponentInfo(link.getComponentId());
		}

		if (nextComp != null && !loadingTDF) {
			// The end index is chosen by the target component, based on its predecessors' links to
			// it.
			link.setEndIndex(nextComp.getNewEndIndex(isFromTSD, oldFromComp));
		}

		compData.getLinkList().add(link);

		return link;
	}

	@Override
	public void updateTDFAttachment() {

		// The script is pushed to the parent's attachment under the JSCLASSNAME name only when a
		// parent, that name and a script are all present.
		String name = compData.getProperties().get(EnumColumnMap.JSCLASSNAME.getLiteral());

		if ((compData.getParent() != null) && (name != null) && (compData.getJavaScript() != null)) {
			compData.getParent().updateAttachment(name, compData.getJavaScript());
		}

	}

	@Override
	public String getState() {

		// A component with no STATE property is treated as READERWRITER.
		String state = compData.getProperties().get(EnumTransformerCommon.STATE.getLiteral());
		if (state == null) {
			state = EnumTransformerCommon.READERWRITER.getLiteral();
		}
		return state;

	}

	@Override
	public int getLinks(String parm) {

		// IN counts predecessors plus, for a reader, its datasources; OUT counts links plus, for a
		// writer, its datasources; any other parm gives 0. For example, a reader with one
		// predecessor and two datasources gives 3.
		int count = 0;

		if (parm.equalsIgnoreCase("IN")) {
			if (this.getPreviousComponents() != null) {
				count = this.getPreviousComponents().size();
			}

			if ((this.getState() != null) && (this.getState().equalsIgnoreCase(EnumTransformerCommon.READER.getLiteral()))
					&& this.getDatasources() != null) {
				count = count + this.getDatasources().size();
			}

		}

		if (parm.equalsIgnoreCase("OUT")) {
			if (this.getLinkList() != null) {
				count = this.getLinkList().size();
			}

			if ((this.getState() != null) && (this.getState().equalsIgnoreCase(EnumTransformerCommon.WRITER.getLiteral()))
					&& this.getDatasources() != null) {
				count = count + this.getDatasources().size();
			}

		}

		return count;
	}

	@Override
	public void addProperty(String key, String value) {

		// A null value is stored as "", so the key becomes present; the script load only runs for
		// a non-null JSCLASSNAME value.
		if (value == null) {
			compData.getProperties().put(key, "");
		} else {
			compData.getProperties().put(key, value);
		}

		if (key.equalsIgnoreCase(EnumColumnMap.JSCLASSNAME.getLiteral()) && (value != null)) {
			setJavascriptFromProps();

		}

	}

	@Override
	public void clearOutColumnInfo() {
		clearOutColumnInfo(true);
	}

	@Override
	public void clearOutColumnInfo(boolean updateLink) {

		// updateLink true also strips all columns from every link, keeping links consistent with
		// the out columns.
		compData.getOutColumnInfo().clear();

		if (!updateLink) {
			return;
		}

		// Clear the link
		EList<LinkInfo> links = this.getLinkList();
		if (links != null && links.size() > 0) {
			for (int i = 0; i < links.size(); i++) {
				links.get(i).removeAllColumnInfo();

			}

		}

	}

	@Override
	public LinkInfo deleteLink(String toComponent) {
		LinkInfo link = null;

		// Only the first raw link whose componentId equals toComponent is found and removed; null
		// means no such link existed.
		for (int i = 0; i < compData.getLinkList().size(); i++) {
			if (compData.getLinkList().get(i).getComponentId().equals(toComponent)) {
				link = compData.getLinkList().get(i);
				break;
			}
		}

		if (link == null) {
			return null;
		}

		compData.getLinkList().remove(link);

		// When a single-output component loses its last link, its out columns are rebuilt from the
		// removed link's columns. This is needed because getColumnInfo("OUT") reads from the first
		// link while one exists. Appending renumbers them, so link columns [A,B] become out
		// columns A with ordinal 1 and B with ordinal 2.
		if (!this.withMultipleOutput()) {
			if (compData.getLinkList().size() == 0) {
				/*
				 * getColumnInfo only returns columnInfo which is bound to the outlink if one
				 * exists
				 */
				clearOutColumnInfo();
				EList<ColumnInfo> cols = link.getColInfos();
				for (int i = 0; i < cols.size(); i++) {
					setOutColumnInfo(cols.get(i), false);
				}
			}
		}

		return link;
	}

	@Override
	public int getMaxLinks(String inOrOut) {
		// Any value other than "IN" or "OUT", compared case-insensitively, returns 0.
		if (inOrOut.equalsIgnoreCase("IN")) {
			return compData.getMaxInputLinks();
		} else if (inOrOut.equalsIgnoreCase("OUT")) {
			return compData.getMaxOutputLinks();
		}

		return 0;
	}

	@Override
	public void addDatasource(LogicalDatasource lds) {
		// A datasource whose name matches one in the parent-resolved list is ignored; otherwise it
		// is added to compData's own list.
		EList<LogicalDatasource> ldSources = this.getDatasources();
		boolean found = false;
		if (ldSources != null && ldSources.size() > 0) {
			for (int i = 0; i < ldSources.size(); i++) {
				if (lds.getDatasourceName().equals(ldSources.get(i).getDatasourceName())) {
					found = true;
					break;
				}
			}

		}

		if (!found) {
			compData.getDatasources().add(lds);
		}

	}

	@Override
	public void removeDatasource(LogicalDatasource ds) {
		this.getCompData().getDatasources().remove(ds);

	}

	@Override
	public void removeColumnInfo(ColumnInfo col) {

		// After each removal j is decremented so the element shifted into slot j is checked too,
		// which removes every column with that name. Links then drop the name as well.
		for (int j = 0; j < compData.getOutColumnInfo().size(); j++) {
			String name = compData.getOutColumnInfo().get(j).getName();
			if (name.equals(col.getName())) {
				compData.getOutColumnInfo().remove(j--);
			}
		}

		if (this.getLinkList() == null && this.getLinkList().size() <= 0) {
			return;
		}

		EList<LinkInfo> links = this.getLinkList();
		for (int i = 0; i < links.size(); i++) {
			links.get(i).removeColumnInfo(col.getName());
		}

	}

	@Override
	public void deleteProperties(EMap<String, String> props) {

		// Only keys whose current value is non-null are removed; the values in props are ignored.
		Iterator<String> key = props.keySet().iterator();

		while (key.hasNext()) {
			String name = key.next();
			if (compData.getProperties().get(name) != null) {
				compData.getProperties().remove(name);

			}

		}

	}

	@Override
	public boolean isNullTransformer() {
		boolean returnVal = false;
		// True only for a flat file transformer whose NULL_MODE property equals "true", ignoring
		// case; every other case, including a missing property, gives false.
		if (this.getCompData().getComponentType().equalsIgnoreCase(EnumTransformer.FLATFILETRANSFORMER.getLiteral())) {
			String nullmode = this.getCompData().getProperties().get(EnumFlatfile.NULL_MODE.getLiteral());
			if (nullmode != null) {
				if (nullmode.equalsIgnoreCase("true")) {
					returnVal = true;
				}
			}
		}

		return returnVal;
	}

	@Override
	public EList<String> getDatasourceName() {

		EList<String> parts = null;
		// Reads DATASOURCE_COUNT n and then the properties DATASOURCE_TAG+1 through
		// DATASOURCE_TAG+n. For example, count "2" reads the tag with suffix 1 and then suffix 2.
		// Missing entries add null, no count gives null, and a non-numeric count throws
		// NumberFormatException.
		String value = this.getCompData().getProperties().get(EnumTransformerCommon.DATASOURCE_COUNT.getLiteral());
		if (value != null) {
			int count = Integer.parseInt(value);
			parts = new BasicEList<String>(count);
			for (int i = 0; i < count; i++) {
				value = this.getCompData().getProperties().get(EnumTransformerCommon.DATASOURCE_TAG.getLiteral() + (i + 1));
				parts.add(value);
			}
		}

		return parts;
	}

	@Override
	public EList<String> getDatasourceName(boolean modelPart) {

		EList<String> value = getDatasourceName();
		// For names containing a dot, modelPart keeps the text before the first dot and otherwise
		// keeps the second segment. For example, "m.t" becomes "m" or "t", and "a.b.c" becomes "a"
		// or "b". Names without a dot are unchanged.
		for (int i = 0; value != null && i < value.size(); i++) {
			if (value.get(i).contains(".")) {
				String[] nameParts = value.get(i).split("\\.");
				if (modelPart) {
					value.set(i, nameParts[0]);
				} else {
					value.set(i, nameParts[1]);
				}
			}
		}

		return value;

	}

	@Override
	public void setInternalProperty(String name, String value) {

		// Internal properties share the normal property map under INTERNAL_PROP_PREFIX plus name,
		// and a null value is stored as "". getInternalProperty returns null only when the key is
		// absent.
		if (value == null) {
			this.getCompData().getProperties().put(EnumTDF.INTERNAL_PROP_PREFIX.getLiteral() + name, "");
		} else {
			this.getCompData().getProperties()
					.put(EnumTDF.INTERNAL_PROP_PREFIX.getLiteral() + name, value);

		}

	}

	@Override
	public String getInternalProperty(String name) {

		return this.getCompData().getProperties().get(EnumTDF.INTERNAL_PROP_PREFIX.getLiteral() + name);

	}

	@Override
	public void addTDFAttachment(String name, String content, String type) {

		// The attachment is created uncompressed and its type is set only when given; without a
		// parent task it is built and then dropped.
		DTTaskAttachmentInfo attach = TaskFactory.eINSTANCE.createDTTaskAttachmentInfo();
		attach.setAttachmentName(name);
		attach.setContent(content);
		attach.setCompressed(false);
		if (type != null) {
			attach.setAttachmentType(type);
		}

		if (this.getCompData().getParent() != null) {
			this.getCompData().getParent().addAttachmentInfo(attach);
		}
	}

	@Override
	public void setJavaScript(String javaScr) {
		// Setting a script when no JSCLASSNAME exists names it after the component, for example
		// "Comp1" becomes "Comp1.js", and adds a new attachment. When a name already exists, the
		// attachment is left as is, and updateTDFAttachment copies the script over.
		this.getCompData().setJavaScript(javaScr);

		String value = this.getCompData().getProperties().get(EnumColumnMap.JSCLASSNAME.getLiteral());

		if (value == null || value.equals("")) {
			this.getCompData().getProperties().put(EnumColumnMap.JSCLASSNAME.getLiteral(),
					this.getCompData().getComponentName() + ".js");

			value = this.getCompData().getProperties().get(EnumColumnMap.JSCLASSNAME.getLiteral());
			addTDFAttachment(value, this.getCompData().getJavaScript(), null);
		}

	}

	@Override
	public void setJavascriptFromProps() {
		// Pulls the script from the parent's attachment stored under the JSCLASSNAME name, and
		// does nothing without a parent or a name.
		String name = this.getCompData().getProperties().get(EnumColumnMap.JSCLASSNAME.getLiteral());

		if ((this.getCompData().getParent() != null) && (name != null)) {
			this.getCompData().setJavaScript(this.getCompData().getParent().getAttachment(name, null));
		}
	}

	@Override
	public EList<Message> validate(boolean verbose) {

		EList<Message> allmsg = new BasicEList<Message>();
		EList<Message> msg = new BasicEList<Message>();

		Object[] params = new Object[] { this.getCompData().getComponentName() };

		for (int i = 0; i < msg.size(); i++) {
			msg.get(i).setComponentName(this.getCompData().getComponentName());
			if (verbose || msg.get(i).getType() == EnumMessage.ERROR.getValue()
					|| msg.get(i).getType() == EnumMessage.WARNING.getValue()) {
				allmsg.add(msg.get(i));
			}
		}

		// All checks below run only when the component belongs to a task; every message they add
		// is an ERROR.
		if (this.getCompData().getParent() != null) {

			String state = this.getState();

			if (state != null) {
				// A reader or writer needs at least one datasource unless it is a null-mode flat
				// file transformer.
				if (!this.isNullTransformer() && (state.equalsIgnoreCase(EnumTransformerCommon.READER.getLiteral()) || state
						.equalsIgnoreCase(EnumTransformerCommon.WRITER.getLiteral()))) {
					if (this.getDatasources().size() == 0) {
						Message newMsg = DtFactory.eINSTANCE.createMessage();
						newMsg.messageConstructor(EnumMessage.ERROR.getValue(),
								SharedUIMessages.bind(SharedUIMessages.message_validate_nodatasources, params));
						allmsg.add(newMsg);
					}

				}
			}

			// A component with no successor is reported unless it is a writer, a segment instance,
			// a TASKSEGMENTDATA component or a null transformer; READERWRITER components are
			// reported too.
			EList<ComponentInfo> nextComps = this.getNextComponents();
			if (nextComps.size() == 0 && !this.isNullTransformer()) {
				if (!this.getCompData().isSegmentInstance()
						&& !this.getCompData().getComponentType()
								.equalsIgnoreCase(EnumTransformer.TASKSEGMENTDATA.getLiteral())) {
					if (state != null && !state.equalsIgnoreCase(EnumTransformerCommon.WRITER.getLiteral())) {
						Message newMsg = DtFactory.eINSTANCE.createMessage();
						newMsg.messageConstructor(EnumMessage.ERROR.getValue(),
								SharedUIMessages.bind(SharedUIMessages.message_validate_nosuccessor, params));
						allmsg.add(newMsg);
					}

				}

			}

			if (this.getCompData().isSegmentInstance()) {
				Object obj = this.getCompData().getTransformerObj();
				if (obj instanceof ITaskSegment) {
					// Each string from the segment's own validate call becomes a separate ERROR
					// message.
					EList<String> valMsg = ((ITaskSegment) obj).validate();
					if (valMsg != null && valMsg.size() > 0) {
						for (int i = 0; i < valMsg.size(); i++) {
							Message newMsg = DtFactory.eINSTANCE.createMessage();
							newMsg.messageConstructor(EnumMessage.ERROR.getValue(), valMsg.get(i));
							allmsg.add(newMsg);
						}
					}
				}

			}

			EList<ComponentInfo> prevComps = this.getPreviousComponents();
			// A union is compared with each predecessor's metadata, and the first mismatch returns
			// at once, so at most one mismatch message is produced.
			if (this.getCompData().getComponentType().equalsIgnoreCase(EnumTransformer.UNIONTRANSFORMER.getLiteral())
					&& prevComps != null) {
				for (int i = 0; i < prevComps.size(); i++) {
					boolean isMatching = MetadataValidator.validateMetadata(this, prevComps.get(i));
					if (!isMatching) {
						Message newMsg = DtFactory.eINSTANCE.createMessage();
						newMsg.messageConstructor(EnumMessage.ERROR.getValue(),
								SharedUIMessages.bind(SharedUIMessages.message_validate_unionmetadatamismatch, params));
						allmsg.add(newMsg);
						return allmsg;

					}
				}

			}
		}

		return allmsg;
	}

	@Override
	public LinkInfo getLink(String compName) {
		// Searches the filtered link list and returns the first link to compName, or null.
		EList<LinkInfo> links = this.getLinkList();

		for (int i = 0; i < links.size(); i++) {
			if (links.get(i).getComponentId().equals(compName)) {
				return links.get(i);
			}
		}

		return null;
	}

	@Override
	public Object clone() {

		ComponentInfo copy = null;

		// Deep-copies compData through its own clone and copies keyTag only; the copy's
		// uniqueComponentTag and idTag keep their defaults of null and 0.
		ComponentData cdCopy = (ComponentData) this.compData.clone();

		copy = TaskFactory.eINSTANCE.createComponentInfo();

		copy.setCompData(cdCopy);

		copy.setKeyTag(keyTag);

		return copy;
	}

	@Override
	public EList<LinkInfo> getLinkList() {
		// Builds a new list of the links that have a non-null componentId. The elements are the
		// same link objects, but adding to or removing from the list leaves compData unchanged.
		EList<LinkInfo> links = new BasicEList<LinkInfo>();
		for (int i = 0; i < compData.getLinkList().size(); i++) {
			if (compData.getLinkList().get(i).getComponentId() != null) {
				links.add(compData.getLinkList().get(i));
			}
		}

		return links;

	}

	@Override
	public String getNewStartIndex() {
		// Returns the smallest index from 1 to size that no link uses as its start, or size+1 when
		// all are taken. For example, starts {1,3} with two links give "2", starts {1,2} give "3",
		// and no links gives "1". Each start index must parse as an integer.
		EList<LinkInfo> links = this.getLinkList();
		boolean found;
		for (int i = 1; i <= links.size(); i++) {
			found = false;
			for (int j = 0; j < links.size(); j++) {
				if (Integer.parseInt(links.get(j).getStartIndex().getIndex()) == i) {
					found = true;
					break;
				}
			}

			if (found) {
				if (i == links.size()) {
					return String.valueOf(i + 1);
				}
			} else {
				return String.valueOf(i);
			}

		}

		return "1";
	}

	@Override
	public String getNewEndIndex(boolean isFromTSD, String oldFromComp) {

		EList<ComponentInfo> comps = this.getPreviousComponents();

		// For a link coming from a segment, the end index of the existing link from oldFromComp to
		// this component is reused, and "1" is returned when that link is not found.
		if (isFromTSD) {
			ComponentInfo compInfo = null;
			for (int i = 0; i < comps.size(); i++) {
				if (comps.get(i).getCompData().getComponentName().equals(oldFromComp)) {
					compInfo = comps.get(i);
					break;
				}
			}

			if (compInfo != null) {
				LinkInfo link = compInfo.getLink(this.getCompData().getComponentName());
				if (link != null) {
					return link.getEndIndex().getIndex();
				}
			}
			return "1";
		}

		boolean found;
		// Works like getNewStartIndex over predecessors' links to this component. For example, end
		// indexes 1 and 2 across two predecessors give "3". Predecessors without such a link still
		// count toward comps.size().
		for (int i = 1; i <= comps.size(); i++) {
			found = false;
			for (int j = 0; j < comps.size(); j++) {
				LinkInfo link = comps.get(j).getLink(this.getCompData().getComponentName());
				if (link != null) {
					if (Integer.parseInt(link.getEndIndex().getIndex()) == i) {
						found = true;
						break;
					}
				}
			}

			if (found) {
				if (i == comps.size()) {
					return String.valueOf(i + 1);
				}
			} else {
				return String.valueOf(i);
			}

		}

		return "1";
	}

	@Override
	public TaskDefinition getParentTask() {
		// The parent task is the one recorded on compData, so it is null for a component never
		// added to a task.
		return this.getCompData().getParent();

	}

	@Override
	public EList<LogicalDatasource> getDatasources() {

		// Each stored datasource is replaced by the parent's datasource with the same key tag, so
		// a parent is required whenever the list is non-empty.
		EList<LogicalDatasource> ds = new BasicEList<LogicalDatasource>();

		for (int i = 0; i < this.getCompData().getDatasources().size(); i++) {
			ds.add(this.getCompData().getParent()
					.getLogicalDatasourceByDSKeyTag(this.getCompData().getDatasources().get(i).getDatasourceKeyTag()));
		}

		return ds;

	}

	@Override
	public EList<ComponentInfo> getNextComponents() {

		if (this.getCompData().getParent() != null) {
			// Successors are looked up by keyTag, and null is returned without a parent.
			return this.getCompData().getParent().getNextComps(this.getKeyTag());
		}

		return null;
	}

	@Override
	public void setMaxLinks(String inOrOut, int value) {

		// Negative values are ignored for both directions, keeping the current maximum.
		if (inOrOut.equalsIgnoreCase("IN")) {
			if (value >= 0) {
				getCompData().setMaxInputLinks(value);
			}

		}

		if (inOrOut.equalsIgnoreCase("OUT")) {
			if (value >= 0) {
				getCompData().setMaxOutputLinks(value);
			}
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// When EMF detaches the contained compData from this container, only the field is cleared
		// through basicSetCompData, with no call back to the child.
		switch (featureID) {
			case TaskPackage.COMPONENT_INFO__COMP_DATA:
				return basicSetCompData(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TaskPackage.COMPONENT_INFO__KEY_TAG:
				return getKeyTag();
			case TaskPackage.COMPONENT_INFO__COMP_DATA:
				return getCompData();
			case TaskPackage.COMPONENT_INFO__UNIQUE_COMPONENT_TAG:
				return getUniqueComponentTag();
			case TaskPackage.COMPONENT_INFO__ID_TAG:
				// idTag is boxed as a Long, matching the cast that eSet expects.
				return new Long(getIdTag());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TaskPackage.COMPONENT_INFO__KEY_TAG:
				setKeyTag((String) newValue);
				return;
			case TaskPackage.COMPONENT_INFO__COMP_DATA:
				setCompData((ComponentData) newValue);
				return;
			case TaskPackage.COMPONENT_INFO__UNIQUE_COMPONENT_TAG:
				setUniqueComponentTag((String) newValue);
				return;
			case TaskPackage.COMPONENT_INFO__ID_TAG:
				// The new value must be a Long; any other type throws ClassCastException, and null
				// throws NullPointerException on unboxing.
				setIdTag(((Long) newValue).longValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TaskPackage.COMPONENT_INFO__KEY_TAG:
				setKeyTag(KEY_TAG_EDEFAULT);
				return;
			case TaskPackage.COMPONENT_INFO__COMP_DATA:
				// Unsetting the child detaches it through setCompData, so containment and
				// notifications stay consistent.
				setCompData((ComponentData) null);
				return;
			case TaskPackage.COMPONENT_INFO__UNIQUE_COMPONENT_TAG:
				setUniqueComponentTag(UNIQUE_COMPONENT_TAG_EDEFAULT);
				return;
			case TaskPackage.COMPONENT_INFO__ID_TAG:
				setIdTag(ID_TAG_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TaskPackage.COMPONENT_INFO__KEY_TAG:
				// With null defaults, a string feature counts as set when it is non-null; idTag
				// counts as set when it is non-zero.
				return KEY_TAG_EDEFAULT == null ? keyTag != null : !KEY_TAG_EDEFAULT.equals(keyTag);
			case TaskPackage.COMPONENT_INFO__COMP_DATA:
				return compData != null;
			case TaskPackage.COMPONENT_INFO__UNIQUE_COMPONENT_TAG:
				return UNIQUE_COMPONENT_TAG_EDEFAULT == null ? uniqueComponentTag != null
						: !UNIQUE_COMPONENT_TAG_EDEFAULT.equals(uniqueComponentTag);
			case TaskPackage.COMPONENT_INFO__ID_TAG:
				return idTag != ID_TAG_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base representation, without its feature values.
		if (eIsProxy()) {
			return super.toString();
		}

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (keyTag: ");
		result.append(keyTag);
		result.append(", uniqueComponentTag: ");
		result.append(uniqueComponentTag);
		result.append(", idTag: ");
		result.append(idTag);
		result.append(')');
		return result.toString();
	}

} // ComponentInfoImpl
