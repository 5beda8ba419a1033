/*
 * Produces DDL text for database objects by running an extract action's preview reader and
 * collecting its lines. There are two ways in. The one-argument constructor tries to connect the
 * server, after which getDDL(ObjectRoot) or getDDL(Collection) extracts on demand. The
 * two-argument constructor keeps one root, after which startExtractingDDL fills the buffer and
 * getDDL() returns it. In both paths a catalog that has a database is replaced by that database
 * before extraction.
 */
package com.lanronia.change.schema.common.util;

import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.Observer;
import com.lanronia.dbobject.facilities.actions.framework.ActionBase;
import com.lanronia.dbobject.facilities.actions.generic.CachedOptionsExtractAction;
import com.lanronia.dbobject.generic.Catalog;
import com.lanronia.dbobject.generic.Dependency;
import com.lanronia.dbobject.generic.DependencyMap;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.utils.status.MessageItemImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Collection;
import java.util.LinkedList;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class DDLExtractor implements Observer {
   private static final Logger LOG = Logger.getLogger(DDLExtractor.class);

   private ObjectRoot objectRoot;
   private ServerIdentifier serverId;
   /**
    * Null after a failed extraction, which getDDL() turns into an empty string.
    */
   private StringBuffer generatedDDL;
   private ActionBase extractionAction = null;

	/**
	 * Only dependencies of these types survive processRetainedObjects; all others are dropped from
	 * the copy sent to extraction.
	 */
	private static final EnumObjectType[] RETAINED_TYPES = {
		EnumObjectType.BIND,
		EnumObjectType.DATABASEDEVICE,
		EnumObjectType.EXTENDEDPROPERTY,
		EnumObjectType.OBJECTPERMISSION,
		EnumObjectType.PERMISSION,
		EnumObjectType.SYSTEMPERMISSION
	};

   public DDLExtractor(ServerIdentifier serverId) {
      this.serverId = serverId;
      this.initializeServerProperties();
   }
   
	public String getDDL(ObjectRoot objRoot) {
		
		// Unlike startExtractingDDL, this path extracts the given object directly, without copying
		// it or trimming its dependencies.
		objRoot = getDDLObject(objRoot);
		
		Collection<ObjectRoot> selectedObj = new LinkedList<ObjectRoot>();
		selectedObj.add(objRoot);

		extractionAction = getExtractionAction(objRoot.getObjectIdentifier().getType_());

		// A local buffer, so this method leaves the generatedDDL field untouched.
		StringBuffer generatedDDL = new StringBuffer();

		BufferedReader reader = extractionAction.previewReader(selectedObj, true);
		try {
			String str = reader.readLine();
			while (str != null) {
				generatedDDL.append(str).append("\n"); //$NON-NLS-1$
				str = reader.readLine();
			}
		} catch (IOException ex) {
			// A read failure discards any lines already read and returns an empty string.
			return "";
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					LOG.error(e.getMessage());
				}
			}
		}
		return generatedDDL.toString();
	}

	private void processObject(final ObjectRoot root) {
		if ((root.getObjectIdentifier().getType_() == EnumObjectType.CHECKCONSTRAINT)
			|| (root.getObjectIdentifier().getType_() == EnumObjectType.PRIMARYKEYINDEX)
			|| (root.getObjectIdentifier().getType_() == EnumObjectType.UNIQUEKEYINDEX)) {
			root.setInline(false);
		}
		root.setUsedBy(processRetainedObjects(root.getUsedBy()));
		root.setUses(processRetainedObjects(root.getUses()));
	}

	/**
	 * Builds a new map holding deep copies of only the RETAINED_TYPES entries. For example a map
	 * with CHECKCONSTRAINT and PERMISSION entries yields a map with just a copied PERMISSION list;
	 * a null inner map yields an empty map.
	 */
	private DependencyMap processRetainedObjects(final DependencyMap old) {
		final DependencyMap newMap = GenericFactory.eINSTANCE.createDependencyMap();
		final EMap<EnumObjectType, EList<Dependency>> dependencies = old.getMap_();
		if (dependencies != null) {
			EList<Dependency> objects;
			for (final EnumObjectType type : RETAINED_TYPES) {
				objects = dependencies.get(type);
				if (objects != null) {
					final EList<Dependency> list = new BasicEList<Dependency>();
					for (final Dependency dependency : objects) {
						list.add(EcoreUtil.copy(dependency));
					}
					newMap.getMap_().put(type, list);
				}
			}
			return newMap;
		}
		return newMap;
	}

	public String getDDL(Collection<ObjectRoot> objRoots) {
		// Every line of each result ends with a newline, so plain concatenation keeps objects
		// apart; an empty collection gives an empty string.
		String ddls = ""; //$NON-NLS-1$
		for (ObjectRoot objRoot : objRoots) {
			ddls += this.getDDL(objRoot);
		}
		return ddls;
	}
	
	private ActionBase getExtractionAction(EnumObjectType type) {
		return new CachedOptionsExtractAction(serverId, type);
	}
	
	public DDLExtractor(ServerIdentifier serverId, ObjectRoot objRoot) {       
		
		objRoot = getDDLObject(objRoot);
		
		this.objectRoot = objRoot;
		
		this.generatedDDL = new StringBuffer();
		this.serverId = serverId;
	}
	
	private ObjectRoot getDDLObject(ObjectRoot objRoot) {
		ObjectRoot o = objRoot;
		// A catalog that has a database is swapped for the database; any other root, or one
		// without an identifier, is returned as is.
		if (o.getObjectIdentifier() != null && o.getObjectIdentifier().getType_() == EnumObjectType.CATALOG) {
		      assert o != null;
		      if (((Catalog) o).getDatabase() != null) {
		         o = ((Catalog) o).getDatabase();
		      }
		}
		return o;
	}

   public void startExtractingDDL() {
      ActionBase extract = getExtractionAction(this.objectRoot.getObjectIdentifier().getType_());

      // Registers this extractor so the action's messages reach observe.
      extract.addObserver(this);

      Collection<ObjectRoot> selectedObj = new LinkedList<ObjectRoot>();
      // Works on a copy, so the dependency trimming in processObject leaves the stored objectRoot
      // unchanged.
      final ObjectRoot clone = EcoreUtil.copy(this.objectRoot);
      processObject(clone);
      selectedObj.add(clone);

      BufferedReader reader = null;
      try {
         reader = extract.previewReader(selectedObj, true);
      } catch (Exception ex) {
         // Setting the buffer to null makes getDDL() return an empty string rather than partial
         // text.
         this.generatedDDL = null;
         LOG.error(ex.getMessage());
         return;
      }
      try {
         String str = reader.readLine();
         while (str != null) {
            this.generatedDDL.append(str).append("\n"); //$NON-NLS-1$
            str = reader.readLine();
         }
      } catch (IOException ex) {
         this.generatedDDL = null;
         LOG.error(ex.getMessage());
      } finally {
         try {
            reader.close();
         } catch (IOException e) {
            LOG.error(e.getMessage());
         }
      }
   }

   public String getDDL() {
      if (this.generatedDDL == null) {
         return new StringBuffer().toString();
      }
      return this.generatedDDL.toString();
   }

   public boolean observe(Object object, Object param) {
      if (object instanceof MessageItemImpl) {
         MessageItemImpl msg = (MessageItemImpl) object;
         // Only messages whose type value is 3 are logged, as errors; other messages and
         // non-message objects are ignored, and the method always returns true.
         switch (msg.getType().getValue()) {
         case 3:
            LOG.error(msg.getMessage());
            break;
         default:
            break;
         }
      }
      return true;
   }

   private void initializeServerProperties() {
      // Only tries to connect when a server is given and it is not yet connected.
      if (serverId != null && !serverId.isConnected()) {
         try {
            ETDatasourceManager.getInstance().getServerManager().makeServerConnection(serverId);
         } catch (Exception ex) {
            // connection failures are ignored here
         }
      }
   }
}
