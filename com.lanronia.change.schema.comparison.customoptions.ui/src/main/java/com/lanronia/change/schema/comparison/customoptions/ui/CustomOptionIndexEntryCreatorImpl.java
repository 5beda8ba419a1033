/*
 * Turns a loaded EMF resource into a Lucene document so that custom options can be indexed
 * alongside other job entries. createDocument reads only the resource's top-level contents and
 * indexes the first CustomOption it finds as stored, not-analyzed fields. Every entry gets the
 * same type value, the schema-compare option type, whatever the option holds. The resource URI is
 * stored as well, so a search hit can lead back to the file. init makes sure the custom-options
 * EMF package is initialised before handing the folder path to the inherited setup.
 */
package com.lanronia.change.schema.comparison.customoptions.ui;

import com.lanronia.change.common.jobs.index.DefaultIndexEntryCreatorImpl;
import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.common.jobs.model.EnumJobOptionType;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOption;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOptionsPackage;

import java.util.Iterator;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class CustomOptionIndexEntryCreatorImpl extends DefaultIndexEntryCreatorImpl
{

    /*
     * (non-Javadoc)
     * 
     * @see com.lanronia.change.common.jobs.index.DefaultIndexEntryCreatorImpl#createDocument(org.eclipse.emf.ecore.resource.Resource)
     */
    @Override
    public Document createDocument(Resource aResource)
    {
        // Returns null when the resource is null, has no contents or holds no CustomOption at the
        // top level. When it holds several, only the first one is indexed.
        CustomOption customOption = null;
        if (aResource != null)
        {
            for (EObject eObject : aResource.getContents())
            {
                if (eObject instanceof CustomOption)
                {
                    customOption = (CustomOption) eObject;
                    Document doc = new Document();
                    
                    // The name, description and project come from the option itself. The
                    // stored-not-analyzed field type keeps each value as one exact term rather
                    // than splitting it into words.
                    Field nameField = new Field(EnumChangeJobDocumentFields.NAME.toString(), customOption.getName(),
                            StoredNotAnalyzedFieldType.instance);
                    Field typeField = new Field(EnumChangeJobDocumentFields.TYPE.toString(),
                            EnumJobOptionType.SCHEMA_COMPARE_OPTION.toString(), StoredNotAnalyzedFieldType.instance);
                    Field descriptionField = new Field(EnumChangeJobDocumentFields.DESCRIPTION.toString(),
                            customOption.getDescription(), StoredNotAnalyzedFieldType.instance);
                    Field projectField = new Field(EnumChangeJobDocumentFields.PROJECT.toString(),
                            customOption.getProject(), StoredNotAnalyzedFieldType.instance);
                    // The URI is taken from the resource rather than the option, so it names the
                    // file that was loaded.
                    Field uriField = new Field(EnumChangeJobDocumentFields.URI.toString(),
                            aResource.getURI().toString(), StoredNotAnalyzedFieldType.instance);

                    doc.add(nameField);
                    doc.add(typeField);
                    doc.add(descriptionField);
                    doc.add(projectField);
                    doc.add(uriField);

                    return doc;
                }
            }

        }
        return null;

    }

    @Override
    public void init(String aFolderPath)
    {
        // Touch the package instance so the EMF model is registered before loading resources
        CustomOptionsPackage customOptionsPackage = CustomOptionsPackage.eINSTANCE;
        super.init(aFolderPath);
    }
}
