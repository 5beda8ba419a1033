package com.lanronia.change.util;

import com.lanronia.change.projects.IResourceType;
import com.lanronia.change.projects.ProjectsManager;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.channels.FileChannel;
import java.text.DateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;

/**
 * Some utility operations
 */
public final class CommonUtils {

	private static final String SPACE = " "; //$NON-NLS-1$

	/** <code>.zip</code> extension for zipped items **/
	public static final String ZIP_EXTENSION = ".zip"; //$NON-NLS-1$

	/** Trace instance */
	private static final Logger LOG = Logger.getLogger(CommonUtils.class);

	/** Characters that are not allowed in file names */
	public static final String INVALID_FILENAME_CHARACTERS = ":*?\"\\/|<>#@&"; //$NON-NLS-1$

	/** Starting argument for opening a directory in Windows. */
	private static final String OPEN_DIR = "rundll32 SHELL32.DLL,ShellExec_RunDLL \""; //$NON-NLS-1$

	/** Metadata folder */
	public static final String METADATA_FOLDER = ".metadata"; //$NON-NLS-1$

	/** Worklow version file name */
	private static final String VERSION_FILENAME = "version.ini"; //$NON-NLS-1$

	/** Worklow version file property key */
	public static final String VERSION_KEY = "version"; //$NON-NLS-1$

	/**
	 * Utilities are not instantiable by default
	 */
	private CommonUtils() {
		super();
	}

	/**
	 * Compare two objects.
	 * 
	 * @param obj1 the first object
	 * @param obj2 the second object
	 * @return true if they are equal, false otherwise
	 */
	public static boolean equals(final Object obj1, final Object obj2) {

		// Two nulls are equal, and one null against a non-null is not.
		if (null == obj1 && null == obj2) {
			return true;
		}

		if (null != obj1 && null != obj2 && obj1.equals(obj2)) {
			return true;
		}

		return false;
	}

	/**
	 * Verify if the execution environment operational system is Linux.
	 * 
	 * @return true if runs on Linux.
	 */
	public static boolean isLinuxOS() {

		final String osName = System.getProperty("os.name"); //$NON-NLS-1$

		// Assumes os.name is set. The match is case-insensitive and a substring, so Windows 10
		// also matches.
		if (osName.toUpperCase().contains("LINUX")) { //$NON-NLS-1$
			return true;
		}

		return false;
	}

	/**
	 * Verify if the execution environment operational system is Windows.
	 * 
	 * @return true if runs on Windows.
	 */
	public static boolean isWindowsOS() {

		final String osName = System.getProperty("os.name"); //$NON-NLS-1$

		if (osName.toUpperCase().contains("WINDOWS")) { //$NON-NLS-1$
			return true;
		}

		return false;
	}

	/**
	 * Replace invalid characters with underspace.
	 * 
	 * @param fileName
	 *            the file name to be verified
	 * @return the string with valid characters
	 */
	public static String getValidFileNameWithUnderspace(final String fileName) {

		String result = fileName;

		// Names are changed only on Windows; elsewhere they come back unchanged. This set omits
		// the @ and & of INVALID_FILENAME_CHARACTERS, so a:b becomes a_b.
		if (isWindowsOS()) {
			if (null != fileName) {
				result = fileName.replaceAll("[\\\\/:*?\"<>|#]", "_"); //$NON-NLS-1$ //$NON-NLS-2$
			}

		}

		return result;
	}

	/**
	 * Replace invalid characters with underspace and add a dated suffix.
	 * 
	 * @param fileName
	 *            the file name to be verified
	 * @return the string with valid characters
	 */
	public static String getValidFileNameWithUnderspaceDated(final String fileName) {

		final DateFormat formatter = DateFormat.getDateTimeInstance();

		// The default-locale date-time text may contain characters such as colons, which are
		// replaced only on Windows.
		final String now = formatter.format(new Date());

		return getValidFileNameWithUnderspace(fileName + "_" + now); //$NON-NLS-1$
	}

	/**
	 * Create a valid file name. If the given string doesn't contains valid file characters, remove the invalid ones.
	 * 
	 * @param fileName the given file name
	 * @return a valid file name
	 */
	public static String getValidFileName(final String fileName) {

		String aValidFileName = "";

		// A null name throws NullPointerException here. If every character is removed, the result
		// is an empty string.
		final char[] fileAsArray = fileName.toCharArray();

		for (int i = 0; i < fileAsArray.length; i++) {

			final char c = fileAsArray[i];

			// Only 7-bit characters (0 to 127) pass this test, and anything above is dropped
			// rather than replaced, so Café:1 becomes Caf1.
			if ((c == (c & 0x007F))) {
				if (Character.isLetterOrDigit(c)) {
					aValidFileName += Character.toString(c);
				} else if (Character.isWhitespace(c)) {
					aValidFileName += Character.toString(c);
				} else if (!INVALID_FILENAME_CHARACTERS.contains(Character.toString(c))) { // only ":*?\"\\/|<>#@&"
					aValidFileName += Character.toString(c);
				}
			}

		}

		return aValidFileName;
	}

	/**
	 * Create a new Eclipse Project.
	 * 
	 * @param projName the given project name
	 * @param natures the project natures
	 * @return the project
	 * 
	 */
	public static IProject createProject(final String projName, final String[] natures) {
		return createProject(projName, null, natures);
	}

	/**
	 * Create a new Eclipse Project.
	 * 
	 * @param projName the given project name
	 * @param location location of the project
	 * @param natures the project natures
	 * @return the project
	 */
	public static IProject createProject(final String projName, final URI location, final String[] natures) {
		final IWorkspace workspace = ResourcesPlugin.getWorkspace();
		final IProject project = workspace.getRoot().getProject(projName);
		// An existing project is returned as is, with its natures and open state untouched. On
		// CoreException the handle is still returned and may not exist.
		if (!project.exists()) {

			try {
				final IProjectDescription desc = workspace.newProjectDescription(projName);
				// A null location gives the default location under the workspace.
				desc.setLocationURI(location);
				desc.setNatureIds(natures);
				project.create(desc, new NullProgressMonitor());
				if (!project.isOpen()) {
					project.open(new NullProgressMonitor());
				}
			} catch (final CoreException e) {
				CommonUtils.LOG.error(e.getMessage(), e);
			}

		}

		return project;
	}

	/**
	 * Get local host name.
	 * 
	 * @return host name
	 */
	public static String getLocalHostName() {
		// This message is returned when the local host cannot be resolved.
		String localHostName = Messages.CommonUtils_hostnameFailure;

		try {
			final InetAddress localHost = InetAddress.getLocalHost();
			localHostName = localHost.getHostName();
		} catch (final UnknownHostException exception) {
			LOG.error(exception.getLocalizedMessage(), exception);
		}

		return localHostName;
	}

	/**
	 * Create an escaped string, from the original one.
	 * 
	 * @param string the string to be escaped
	 * @return the escaped string
	 */
	public static String escapeString(final String string) {
		// Null and empty input both give an empty string.
		if (StringUtils.isEmpty(string)) {
			return "";
		}
		// each special character is replaced by an underscore followed by its code
		final StringBuilder builder = new StringBuilder();
		for (int i = 0; i < string.length(); i++) {
			final char c = string.charAt(i);
			switch (c) {
				// Each listed character becomes an underscore and a number, as in a<b to a_2b. The
				// underscore itself is escaped too.
				case '_':
					builder.append("_1");
					break;
				case '<':
					builder.append("_2");
					break;
				case '>':
					builder.append("_3");
					break;
				case '&':
					builder.append("_4");
					break;
				case ':':
					builder.append("_5");
					break;
				case '?':
					builder.append("_6");
					break;
				case '[':
					builder.append("_7");
					break;
				case ']':
					builder.append("_8");
					break;
				case '*':
					builder.append("_9");
					break;
				case '|':
					builder.append("_10");
					break;
				case '"':
					builder.append("_11");
					break;
				case '@':
					builder.append("_12");
					break;
				default:
					builder.append(c);
			}
		}

		return builder.toString();
	}

	/**
	 * Verify if directory name already exists. If it is, increment with a number, and it will repeat the verification recursively.
	 * 
	 * @param projectsNames the projects created within this directory
	 * @param dirName the original file name
	 * @param projectKey the unique key
	 * @param counter counts the number of attempts
	 * @return the valid file name
	 */
	public static String verifyDirNameAndIncrement(final Map<String, String> projectsNames, final String dirName,
			final String projectKey, final AtomicInteger counter) {

		String newDirName = dirName;

		final File f = new File(newDirName);

		// A counter shared across the recursion is appended to the already suffixed name, so with
		// Work and Work 1 both present the result is Work 1 2. No renaming happens once projectKey
		// is in the map.
		if (f.exists() && !projectsNames.keySet().contains(projectKey)) {

			final int i = counter.incrementAndGet();

			newDirName += SPACE + i;

			// repeat the check with the incremented dir name
			newDirName = verifyDirNameAndIncrement(projectsNames, newDirName, projectKey, counter);
		}

		return newDirName;

	}

	/**
	 * Verify if file name already exists. If it is, increment with a number before the extension, and it will repeat the verification recursively.
	 * 
	 * @param projectsNames the projects created within this directory
	 * @param fileName the original file name
	 * @param projectKey the unique key
	 * @param counter counts the number of attempts
	 * @return the valid file name
	 */
	public static String verifyFileNameAndIncrement(final Map<String, String> projectsNames, final String fileName,
			final String projectKey, final AtomicInteger counter) {

		String newFileName = fileName;

		final File f = new File(newFileName);

		if (f.exists() && !projectsNames.keySet().contains(projectKey)) {

			final int i = counter.incrementAndGet();

			// Only a dot after the last separator counts; without one the number goes at the end. The
			// last dot is used, so report.sql becomes report 1.sql, then report 1 2.sql.
			int lastIndexOf = newFileName.lastIndexOf("."); //$NON-NLS-1$
			if (lastIndexOf <= Math.max(newFileName.lastIndexOf('/'), newFileName.lastIndexOf(File.separatorChar))) {
				lastIndexOf = newFileName.length();
			}

			final String filePath = newFileName.substring(0, lastIndexOf);
			final String ext = newFileName.substring(lastIndexOf);

			newFileName = filePath + SPACE + i + ext;

			// repeat the check with the incremented file name
			newFileName = verifyFileNameAndIncrement(projectsNames, newFileName, projectKey, counter);
		}

		return newFileName;

	}

	/**
	 * If the string and the file exist and starts with the workspace location, return the relative path, will applies only for workspace files.
	 * 
	 * @param path the original path
	 * @return path the new path
	 */
	public static String getPathRelativeToWorkspace(final String path) {

		String result = path;

		// Null or non-existent paths are returned unchanged.
		if ((null != path) && (new File(path)).exists()) {

			final IPath workspace = Platform.getLocation();

			// The trailing separator makes the stripped result start without a separator and keeps
			// /ws2/x from matching workspace /ws. For example, /ws/p/f.sql gives p/f.sql.
			final String workspacePath = workspace.addTrailingSeparator().toOSString();

			if (path.startsWith(workspacePath)) {
				result = path.substring(workspacePath.length());
			}

		}
		return result;
	}

	/**
	 * Copy file from a source to a target
	 * 
	 * @param fromFile the file to be copied
	 * @param toFile the new file
	 */
	public static void copyFile(final File fromFile, final File toFile) {

		FileChannel inChannel = null;
		FileChannel outChannel = null;

		try {
			inChannel = new FileInputStream(fromFile).getChannel();
			outChannel = new FileOutputStream(toFile).getChannel();

			inChannel.transferTo(0, inChannel.size(), outChannel);

		} catch (final IOException exception) {
			LOG.error(exception.getLocalizedMessage(), exception);
		} finally {

			// Both channels are closed even if opening the output failed. Copy errors are only
			// logged, so callers cannot tell whether the copy worked.
			close(inChannel);
			close(outChannel);

		}
	}

	/**
	 * Close the closable quietly
	 * 
	 * @param closable the closable
	 */
	public static void close(final Closeable closable) {

		if (closable != null) {

			try {
				// Any failure on close is logged and never propagated.
				closable.close();
			} catch (final Exception exception) {
				LOG.error(exception.getLocalizedMessage(), exception);
			}

		}

	}

	/**
	 * Create a zip file from the given file.
	 * 
	 * @param file the file to be zipped
	 * @return the zipped file
	 */
	public static File zipFile(final File file) {

		final String filePath = file.getAbsolutePath();

		// The archive sits beside the source with .zip appended, as in /tmp/out to /tmp/out.zip;
		// an existing archive is deleted first.
		final File destination = new File(filePath + CommonUtils.ZIP_EXTENSION);
		if (destination.exists()) {

			destination.delete();

		}
		boolean zipped = false;
		ZipOutputStream out = null;
		try {
			destination.createNewFile();
			out = new ZipOutputStream(new FileOutputStream(destination));
			// The prefix is the parent path, so entry names start with the zipped directory's own
			// name: zipping /tmp/out holding /tmp/out/a/b.txt gives the entry out/a/b.txt.
			zipDir(file, out, file.getParent());
			out.finish();
			zipped = true;

		} catch (final IOException exception) {
			LOG.error(exception.getLocalizedMessage(), exception);
		} catch (final RuntimeException exception) {
			LOG.error(exception.getLocalizedMessage(), exception);
		} finally {

			CommonUtils.close(out);

		}

		// Runs only when zipping succeeded; an error logged above keeps the source tree.
		if (zipped) {
			CommonUtils.deleteFileDirectory(file, true);
		}

		return destination;
	}

	/**
	 * Compress the given directory with all its tree.
	 * 
	 * @param zipDirectory
	 *            the directory that serve as references
	 * 
	 * @param zos
	 *            the zip outputStream
	 * @param prefix
	 *            the given directory absolute path
	 */
	private static void zipDir(final File zipDirectory, final ZipOutputStream zos, final String prefix) {

		try {
			// Expects a directory. Every error while walking the tree is logged here and passed on
			// to zipFile.
			final String[] dirList = zipDirectory.list();
			for (final String directoryName : dirList) {
				final File file = new File(zipDirectory, directoryName);
				if (file.isDirectory()) {
					zipDir(file, zos, prefix);

				} else {
					zipFile(file, zos, prefix);
				}
			}

		} catch (final Exception exception) {
			LOG.error(exception.getLocalizedMessage(), exception);
			throw new IllegalStateException(exception);
		}
	}

	private static void zipFile(final File file, final ZipOutputStream zos, final String prefix) {

		FileInputStream fis = null;
		try {
			int bytesIn = 0;
			final byte[] readBuffer = new byte[2156];
			fis = new FileInputStream(file);

			String relPath = file.getAbsolutePath().substring(prefix.length());
			if (relPath.startsWith(File.separator)) {
				relPath = relPath.substring(File.separator.length());
			}

			// Entry names keep the platform separator, so on Windows they contain backslashes.
			final ZipEntry anEntry = new ZipEntry(relPath);
			// putNextEntry closes the previous entry, so no explicit closeEntry is needed between
			// files.
			zos.putNextEntry(anEntry);
			while ((bytesIn = fis.read(readBuffer)) != -1) {
				zos.write(readBuffer, 0, bytesIn);
			}

		} catch (final Exception exception) {
			LOG.error(exception.getLocalizedMessage(), exception);
			throw new IllegalStateException(exception);
		} finally {
			CommonUtils.close(fis);
		}
	}

	/**
	 * Decompress the rawdata zipFile into the destination directory.
	 * 
	 * @param rawData
	 * @param destination
	 */
	public static void unzipFile(final String rawData, final String destination) {
		ZipFile zipFile = null;
		String dest = destination;
		// The trailing separator lets dest plus an entry name form a child path.
		if (!dest.endsWith(File.separator)) {
			dest += File.separator;
		}
		try {
			zipFile = new ZipFile(rawData);
			final File destDir = new File(dest);
			final Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				final ZipEntry entry = entries.nextElement();
				final File target = new File(dest + entry.getName());
				// Entries such as ../x that resolve outside the destination are skipped with a
				// warning; extraction of the other entries goes on.
				if (!isInsideDirectory(destDir, target)) {
					LOG.warn("Skipping zip entry outside the destination directory: " + entry.getName()); //$NON-NLS-1$
					continue;
				}
				if (entry.isDirectory()) {
					// Assume directories are stored parents first then children.
					target.mkdir();
					continue;
				} else {
					validateParentDirectory(dest, entry);
				}

				// This stream and the entry stream are both closed by copyInputStream.
				final OutputStream out = new BufferedOutputStream(new FileOutputStream(target));
				copyInputStream(zipFile.getInputStream(entry), out);
			}
		} catch (final IOException exception) {
			LOG.error(exception.getLocalizedMessage(), exception);
		} finally {
			if (zipFile != null) {
				try {
					zipFile.close();
				} catch (final IOException ex) {
					// ignored
				}
			}
		}
	}

	/**
	 * Return the first entry unzipped directory of a given raw data zip file. The <code>unzipFile</code> should be invoked with the returned entry and destination parameters for unzipping.
	 * This methods expects existence of a directory in the zip file, but not more than one. If there are none, or more than one, this method will return an empty string.
	 * 
	 * @param rawData Raw data zip file
	 * @return The first entry, or an empty string.
	 */
	public static String getZipEntry(final String rawData) {

		String zipEntry = "";
		ZipFile zipFile = null;
		try {
			zipFile = new ZipFile(rawData);
			ZipEntry theEntry = null;
			int noEntries = 0;
			final Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				final ZipEntry entry = entries.nextElement();
				final String parentName = new File(entry.getName()).getParent();
				if (entry.isDirectory() || parentName == null || parentName.equals(File.separator)) {
					theEntry = entry;
					noEntries++;
				}
			}

			// A name is returned only when exactly one entry counted; with none or several the
			// result stays empty.
			if (theEntry != null && noEntries == 1) {
				zipEntry = theEntry.getName();
			}
		} catch (final IOException exception) {
			LOG.error(exception.getLocalizedMessage(), exception);
		} finally {
			if (zipFile != null) {
				try {
					zipFile.close();
				} catch (final IOException ex) {
					// ignored
				}
			}
		}
		return zipEntry;
	}

	/**
	 * Checks whether the given file resolves to a location inside the given base directory.
	 */
	private static boolean isInsideDirectory(final File baseDir, final File file) throws IOException {
		final String base = baseDir.getCanonicalPath();
		final String target = file.getCanonicalPath();
		// The trailing separator keeps a sibling such as /data/out2 from passing as inside
		// /data/out. Canonical paths resolve .. segments before the comparison.
		final String basePrefix = base.endsWith(File.separator) ? base : base + File.separator;
		return target.equals(base) || target.startsWith(basePrefix);
	}

	/**
	 * Creates the missing parent directory of a file entry.
	 * 
	 * @return false if the parent directory had to be created, true otherwise
	 */
	private static boolean validateParentDirectory(final String destination, final ZipEntry entry) {
		boolean isDirectory = false;
		if (!entry.isDirectory()) {
			final File theFile = new File(entry.getName());
			final String parentName = theFile.getParent();
			// A parent equal to the separator alone, as for an entry named /x, counts as top
			// level.
			if ((parentName != null) && !parentName.equals(File.separator)) {
				final File directory = new File(destination + parentName);
				if (!directory.exists()) {
					directory.mkdirs();
				} else {
					isDirectory = true;
				}
			} else {
				isDirectory = true;
			}
		} else {
			isDirectory = true;
		}
		return isDirectory;
	}

	/**
	 * Copy the input stream to the output one.
	 * 
	 * @param in
	 *            input stream
	 * 
	 * @param out
	 *            output stream
	 */
	public static void copyInputStream(final InputStream in, final OutputStream out) {

		final byte[] buffer = new byte[2156];
		int length;
		try {
			while ((length = in.read(buffer)) >= 0) {
				out.write(buffer, 0, length);
			}
		} catch (final IOException exception) {
			LOG.error(exception.getLocalizedMessage(), exception);
		} finally {
			// Both streams are closed here, including the caller's, so neither may be reused
			// afterwards.
			CommonUtils.close(in);
			CommonUtils.close(out);
		}
	}

	/**
	 * Delete the directory if it is empty; a directory with content is kept.
	 * 
	 * @param fileDirectoryUrl
	 *            the directory absolute path
	 */
	public static void deleteFileDirectory(final String fileDirectoryUrl) {

		if (null != fileDirectoryUrl) {
			final File dir = new File(fileDirectoryUrl);
			if (dir.isDirectory()) {
				deleteFileDirectory(dir, false);
			}
		}
	}

	/**
	 * Delete directory and its content. If the boolean is true, the content are deleted.
	 * 
	 * @param directory
	 *            the given directory
	 * @param deleteContent
	 *            true if its content must be deleted
	 */
	public static void deleteFileDirectory(final File directory, final boolean deleteContent) {

		// With deleteContent false, only the final delete runs, and File.delete does nothing on a
		// non-empty directory. The string overload therefore removes only empty directories.
		if (deleteContent && directory.exists()) {
			File file;
			// When deleteContent is true, the argument must be a directory, since listFiles
			// returns null for a plain file.
			for (final File f : directory.listFiles()) {
				file = f;
				if (file.isDirectory()) {
					deleteFileDirectory(file, deleteContent);
				} else {
					file.delete();
				}
			}
		}
		directory.delete();
	}

	/**
	 * Attempts to open the directory with Operating Systems file browser.
	 * 
	 * @param directory
	 *            Directory to be opened.
	 * @return Indicates if the directory was opened successful.
	 */
	public static boolean openDirectory(final String directory) {
		if (isWindowsOS()) {

			try {
				final StringBuffer command = new StringBuffer(OPEN_DIR);
				// The surrounding quotes keep paths with spaces as one argument.
				command.append(directory);
				command.append("\"");
				// Returns true once the command is started, not once a window appears. Other
				// platforms always get false.
				Runtime.getRuntime().exec(command.toString());

			} catch (final IOException e) {
				// Bound with the directory path as its first argument.
				LOG.error(Messages.bind(Messages.CommonUtils_ErrorOpenDirectory, directory));
				return false;
			}

			return true;
		}
		return false;

	}

	/**
	 * Return a fully qualified path name to the folder
	 * 
	 * @param type resource type in the Eclipse project
	 * @param projectName Change project
	 * @param folderName name of folder
	 * @return fully qualified path name
	 */
	public static String getResourceFolder(final IResourceType type, final String projectName,
			final String folderName) {
		final ProjectsManager manager = new ProjectsManager(projectName);
		final IContainer folder = manager.getFolder(type, folderName);
		return folder.getLocation().toString();
	}

	/**
	 * Read the workspace version from it's file.
	 * 
	 * @param workspaceURL the workspace URL.
	 * @param workspaceKey the workspace Key.
	 * @return the version as string, or null.
	 */
	public static String readWorkspaceVersion(final URL workspaceURL, final String workspaceKey) {
		// We will look for a metadata folder inside the workspace folder
		final File versionFile = getVersionFile(workspaceURL, false);
		if (versionFile == null || !versionFile.exists()) {
			return null;
		}
		try {
			final Properties props = getProperties(versionFile);
			// getProperty returns null when the key is absent.
			final String returnValue = props.getProperty(workspaceKey);
			return returnValue;
		} catch (final IOException e) {
			LOG.error(Messages.CommonUtils_CouldntReadVersion, e);
			return null;
		}
	}

	/**
	 * Gets the version file in the metadata folder, inside the workspace folder, creating it empty if requested.
	 * 
	 * @param workspaceUrl the current workspace URL.
	 * @param create flag to indicate if the file should be created if it doens't exists.
	 * @return the version file, or null if any failure.
	 */
	public static File getVersionFile(final URL workspaceUrl, final boolean create) {
		if (workspaceUrl == null) {
			return null;
		}

		try {

			// URL.getPath does not decode, so a %20 in the workspace URL stays in the file path.
			final File metaDir = new File(workspaceUrl.getPath(), METADATA_FOLDER);
			// When create is false, a missing folder yields null without mkdir. mkdir makes one
			// level only, so the workspace folder itself must already exist.
			if (!metaDir.exists() && (!create || !metaDir.mkdir())) {
				return null;
			}

			final File versionFile = new File(metaDir, VERSION_FILENAME);
			// A freshly created file is empty, so readWorkspaceVersion then returns null for every
			// key.
			if (!versionFile.exists() && (!create || !versionFile.createNewFile())) {
				return null;
			}

			return versionFile;
		} catch (final IOException e) {
			return null;
		}

	}

	/**
	 * Return the properties defined in the workflow workspace version file.
	 * 
	 * @param file the file to read.
	 * @return workspace properties.
	 * @throws IOException exception which the property can't not be read.
	 */
	public static Properties getProperties(final File file) throws IOException {
		final Properties props = new Properties();
		final FileInputStream is = new FileInputStream(file);
		try {
			props.load(is);
		} finally {
			// The stream is closed even when load fails.
			is.close();
		}

		return props;
	}
}
