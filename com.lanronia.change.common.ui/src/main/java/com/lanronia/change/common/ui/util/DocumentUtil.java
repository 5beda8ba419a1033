package com.lanronia.change.common.ui.util;

import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;

import java.io.File;
import java.net.URI;
import java.util.Collections;

import org.apache.lucene.document.Document;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Utility methods for indexed job documents
 * 
 * 
 */
public final class DocumentUtil
{

    /**
     * Private constructor for util class
     */
    private DocumentUtil()
    {
        // do nothing
    }

    public static boolean isValidDocument(Document doc)
    {
        // A missing URI field gives null, which makes the URI constructor throw; that, like any
        // other failure below, yields false.
        String uriString = doc.get(EnumChangeJobDocumentFields.URI.toString());
        boolean valid = false;

        try
        {
            URI uri = new URI(uriString);
            // File(URI) accepts only absolute file: URIs; any other form throws
            // IllegalArgumentException and counts as invalid.
            File file = new File(uri);
            if (file.exists())
            {
                // try to load the resource. If it does not load properly we
                // consider the job file invalid
                Resource resource = ChangeEMFUtil.getResource(file, true);

                if (resource.isLoaded())
                {
                    valid = true;
                }
                else
                {
                    // An unloaded resource is loaded only to prove it parses, then unloaded again
                    // so the check keeps nothing in memory.
                    resource.load(Collections.EMPTY_MAP);
                    resource.unload();
                    valid = true;
                }
            }
        }
        catch (Exception e)
        {

            valid = false;
        }

        return valid;
    }
}
