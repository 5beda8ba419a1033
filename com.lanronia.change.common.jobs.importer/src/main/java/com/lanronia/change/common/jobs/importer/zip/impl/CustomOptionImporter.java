/*
 * Copies each named custom option file from the import location into the job folder under a
 * generated name, then renames the loaded option to match and saves it. Each source name is paired
 * with its new name through computeImportedIdentifier, so callers can see what each file became.
 */
package com.lanronia.change.common.jobs.importer.zip.impl;

import com.lanronia.change.common.jobs.importable.HashSetImportableIdentifier;
import com.lanronia.change.common.jobs.importer.zip.AbstractImporter;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.util.CommonUtils;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * The <CODE>CustomOptionImporter</CODE> class is responsible for importing a
 * specific custom option or a set of custom options.
 */
public class CustomOptionImporter
  extends AbstractImporter<HashSetImportableIdentifier>
{

  @Override
  public void doImport()
  {
    super.doImport();

    String extension = getResourceExtension().getExtension();

    for (String fileName : identifier)
    {
      IPath fromPath = Path.fromOSString(location).addTrailingSeparator().append(fileName).addFileExtension(extension);

      String toName = generateName(fileName);

      IPath toPath = getJobFolder().getLocation()
          .addTrailingSeparator()
          .append(toName)
          .addFileExtension(extension);

      CommonUtils.copyFile(fromPath.toFile(), toPath.toFile());

      // The option is looked up by its new name, so the copy has to happen first; when no option
      // is found the file stays copied but is neither renamed nor saved, and the name pair is
      // still recorded.
      AbstractOption option = getOption(toName);

      if (option != null)
      {
        option.setName(toName);

        saveResource(option.eResource());
      }

      computeImportedIdentifier(fileName, toName);
    }
  }

  @Override
  public EnumResourceExtension getResourceExtension()
  {
    return EnumResourceExtension.SCO;
  }
}
