/* Stand-in for the maker's transformation engine transformer library (com.lanronia.dt): the
 * reference (lookup) data the masking transformers can draw values from - the files of the
 * "lookup" folder of the engine's directory, each known by its name without extension. */
package com.lanronia.dt.transformers.lookup;

import com.lanronia.dt.shared.constants.SharedConstants;
import com.lanronia.dt.transformers.exceptions.TransformerException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ReferenceEntity {

    private static final ReferenceEntity INSTANCE = new ReferenceEntity();

    private ReferenceEntity() {
    }

    public static ReferenceEntity getInstance() {
        return INSTANCE;
    }

    /**
     * @return the reference names, sorted by file name
     * @throws TransformerException when the engine's directory cannot be read
     */
    public LogicalReferenceName[] getAllLRN() throws TransformerException {
        File[] files;
        try {
            files = new File(SharedConstants.getDefaultEngineDir(), "lookup").listFiles(File::isFile); //$NON-NLS-1$
        } catch (RuntimeException e) {
            throw new TransformerException("Cannot read the engine's reference files", e); //$NON-NLS-1$
        }
        List<LogicalReferenceName> names = new ArrayList<LogicalReferenceName>();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName();
                int dot = name.lastIndexOf('.');
                names.add(new LogicalReferenceName(dot > 0 ? name.substring(0, dot) : name, file.getAbsolutePath()));
            }
        }
        return names.toArray(new LogicalReferenceName[0]);
    }
}
