/*
 * Implements the whole IWorkspaceRoot interface by forwarding each call to the live workspace
 * root, so subclasses such as RootElement can be used wherever a root is expected while they add
 * interfaces of their own. The proxy holds no fields. getWorkspaceRoot looks the root up from
 * ResourcesPlugin on every call, and each public method passes its arguments unchanged to that
 * root and returns the root's result or exception. Because nothing is cached, no call order is
 * needed, but every method depends on ResourcesPlugin supplying a workspace at that moment. Only
 * equals adds logic of its own, a fallback to identity.
 */
package com.lanronia.change.rcp;

import java.net.URI;
import java.util.Map;

import org.eclipse.core.resources.FileInfoMatcherDescription;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IPathVariableManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceFilterDescription;
import org.eclipse.core.resources.IResourceProxy;
import org.eclipse.core.resources.IResourceProxyVisitor;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourceAttributes;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.jobs.ISchedulingRule;

/**
 * Support class for IWorkspaceRoot, assumes IWorkspace exists.
 *
 */
public class WorkspaceRootProxy implements IWorkspaceRoot {

	/**
	 * The root is looked up on each call rather than stored, so the proxy never holds a stale root
	 * and needs no constructor or initialisation. The cost is one lookup per forwarded call.
	 */
	private IWorkspaceRoot getWorkspaceRoot() {
		return ResourcesPlugin.getWorkspace().getRoot();
	}
	
	/** {@inheritDoc} */
	public void delete(boolean deleteContent, boolean force, IProgressMonitor monitor) throws CoreException {
		getWorkspaceRoot().delete(deleteContent, force, monitor);
	}

	/** {@inheritDoc} */
	public IContainer[] findContainersForLocation(IPath location) {
		return getWorkspaceRoot().findContainersForLocation(location);
	}

	/** {@inheritDoc} */
	public IContainer[] findContainersForLocationURI(URI location) {
		return getWorkspaceRoot().findContainersForLocationURI(location);
	}

	/** {@inheritDoc} */
	public IFile[] findFilesForLocation(IPath location) {
		return getWorkspaceRoot().findFilesForLocation(location);
	}

	/** {@inheritDoc} */
	public IFile[] findFilesForLocationURI(URI location) {
		return getWorkspaceRoot().findFilesForLocationURI(location);
	}

	/** {@inheritDoc} */
	public IContainer getContainerForLocation(IPath location) {
		return getWorkspaceRoot().getContainerForLocation(location);
	}

	/** {@inheritDoc} */
	public IFile getFileForLocation(IPath location) {
		return getWorkspaceRoot().getFileForLocation(location);
	}

	/** {@inheritDoc} */
	public IProject getProject(String name) {
		return getWorkspaceRoot().getProject(name);
	}

	/** {@inheritDoc} */
	public IProject[] getProjects() {
		return getWorkspaceRoot().getProjects();
	}

	/**
	 * Path queries resolve against the root at call time, so two calls can disagree if the
	 * workspace changed in between.
	 */
	public boolean exists(IPath path) {
		return getWorkspaceRoot().exists(path);
	}

	public IFile[] findDeletedMembersWithHistory(int depth, IProgressMonitor monitor) throws CoreException {
		return getWorkspaceRoot().findDeletedMembersWithHistory(depth, monitor);
	}

	/**
	 * Each findMember overload maps one-to-one onto the root overload with the same parameters.
	 * Phantom handling for the shorter forms is therefore chosen by the root, not here.
	 */
	public IResource findMember(String name) {
		return getWorkspaceRoot().findMember(name);
	}

	public IResource findMember(IPath path) {
		return getWorkspaceRoot().findMember(path);
	}

	public IResource findMember(String name, boolean includePhantoms) {
		return getWorkspaceRoot().findMember(name, includePhantoms);
	}

	public IResource findMember(IPath path, boolean includePhantoms) {
		return getWorkspaceRoot().findMember(path, includePhantoms);
	}

	/**
	 * Charset reads and the setDefaultCharset writes below all reach the same root, so a charset
	 * set through one proxy is seen by every other proxy and by direct users of the root.
	 */
	public String getDefaultCharset() throws CoreException {
		return getWorkspaceRoot().getDefaultCharset();
	}

	public String getDefaultCharset(boolean checkImplicit) throws CoreException {
		return getWorkspaceRoot().getDefaultCharset(checkImplicit);
	}

	public IFile getFile(IPath path) {
		return getWorkspaceRoot().getFile(path);
	}

	public IFolder getFolder(IPath path) {
		return getWorkspaceRoot().getFolder(path);
	}

	/**
	 * memberFlags is forwarded as a raw int. The proxy does not mask or check the bits.
	 */
	public IResource[] members() throws CoreException {
		return getWorkspaceRoot().members();
	}

	public IResource[] members(boolean includePhantoms) throws CoreException {
		return getWorkspaceRoot().members(includePhantoms);
	}

	public IResource[] members(int memberFlags) throws CoreException {
		return getWorkspaceRoot().members(memberFlags);
	}

	public void setDefaultCharset(String charset) throws CoreException {
		getWorkspaceRoot().setDefaultCharset(charset);
	}

	public void setDefaultCharset(String charset, IProgressMonitor monitor) throws CoreException {
		getWorkspaceRoot().setDefaultCharset(charset, monitor);
	}

	/**
	 * Traversal runs entirely in the root. Depth and flag values are forwarded without range
	 * checks.
	 */
	public void accept(IResourceVisitor visitor) throws CoreException {
		getWorkspaceRoot().accept(visitor);
	}

	public void accept(IResourceProxyVisitor visitor, int memberFlags) throws CoreException {
		getWorkspaceRoot().accept(visitor, memberFlags);
	}

	public void accept(IResourceVisitor visitor, int depth, boolean includePhantoms) throws CoreException {
		getWorkspaceRoot().accept(visitor, depth, includePhantoms);
	}

	public void accept(IResourceVisitor visitor, int depth, int memberFlags) throws CoreException {
		getWorkspaceRoot().accept(visitor, depth, memberFlags);
	}

	public void accept(IResourceProxyVisitor visitor, int depth, int memberFlags) throws CoreException {
		getWorkspaceRoot().accept(visitor, depth, memberFlags);
	}

	public void clearHistory(IProgressMonitor monitor) throws CoreException {
		getWorkspaceRoot().clearHistory(monitor);
	}

	/**
	 * Copy, move and delete act on the real root. The proxy keeps no state that could fall out of
	 * step with them.
	 */
	public void copy(IPath destination, boolean force, IProgressMonitor monitor) throws CoreException {
		getWorkspaceRoot().copy(destination, force, monitor);
	}

	public void copy(IPath destination, int updateFlags, IProgressMonitor monitor) throws CoreException {
		getWorkspaceRoot().copy(destination, updateFlags, monitor);
	}

	public void copy(IProjectDescription description, boolean force, IProgressMonitor monitor) throws CoreException {
		getWorkspaceRoot().copy(description, force, monitor);
	}

	public void copy(IProjectDescription description, int updateFlags, IProgressMonitor monitor) throws CoreException {
		getWorkspaceRoot().copy(description, updateFlags, monitor);
	}

	/**
	 * A marker created here belongs to the root, so findMarkers on this proxy or on the root
	 * itself returns it.
	 */
	public IMarker createMarker(String type) throws CoreException {
		return getWorkspaceRoot().createMarker(type);
	}

	public IResourceProxy createProxy() {
		return getWorkspaceRoot().createProxy();
	}

	public void delete(boolean force, IProgressMonitor monitor) throws CoreException {
		getWorkspaceRoot().delete(force, monitor);
	}

	public void delete(int updateFlags, IProgressMonitor monitor) throws CoreException {
		getWorkspaceRoot().delete(updateFlags, monitor);
	}

	public void deleteMarkers(String type, boolean includeSubtypes, int depth) throws CoreException {
		getWorkspaceRoot().deleteMarkers(type, includeSubtypes, depth);
	}

	public boolean exists() {
		return getWorkspaceRoot().exists();
	}

	public IMarker findMarker(long id) throws CoreException {
		return getWorkspaceRoot().findMarker(id);

	}

	public IMarker[] findMarkers(String type, boolean includeSubtypes, int depth) throws CoreException {
		return getWorkspaceRoot().findMarkers(type, includeSubtypes, depth);
	}

	public int findMaxProblemSeverity(String type, boolean includeSubtypes, int depth) throws CoreException {
		return getWorkspaceRoot().findMaxProblemSeverity(type, includeSubtypes, depth);
	}

	public String getFileExtension() {
		return getWorkspaceRoot().getFileExtension();
	}

	public IPath getFullPath() {
		return getWorkspaceRoot().getFullPath();
	}

	/**
	 * Time and modification stamps are read fresh from the root, never remembered by the proxy.
	 */
	public long getLocalTimeStamp() {
		return getWorkspaceRoot().getLocalTimeStamp();
	}

	public IPath getLocation() {
		return getWorkspaceRoot().getLocation();
	}

	public URI getLocationURI() {
		return getWorkspaceRoot().getLocationURI();
	}

	public IMarker getMarker(long id) {
		return getWorkspaceRoot().getMarker(id);
	}

	public long getModificationStamp() {
		return getWorkspaceRoot().getModificationStamp();
	}

	public String getName() {
		return getWorkspaceRoot().getName();
	}

	public IContainer getParent() {
		return getWorkspaceRoot().getParent();
	}

	/**
	 * Persistent and session properties live on the root, so a value set through one proxy
	 * instance is visible through every other instance.
	 */
	public String getPersistentProperty(QualifiedName key) throws CoreException {
		return getWorkspaceRoot().getPersistentProperty(key);
	}

	public IProject getProject() {
		return getWorkspaceRoot().getProject();
	}

	public IPath getProjectRelativePath() {
		return getWorkspaceRoot().getProjectRelativePath();
	}

	public IPath getRawLocation() {
		return getWorkspaceRoot().getRawLocation();
	}

	public URI getRawLocationURI() {
		return getWorkspaceRoot().getRawLocationURI();
	}

	public ResourceAttributes getResourceAttributes() {
		return getWorkspaceRoot().getResourceAttributes();
	}

	public Object getSessionProperty(QualifiedName key) throws CoreException {
		return getWorkspaceRoot().getSessionProperty(key);
	}

	public int getType() {
		return getWorkspaceRoot().getType();
	}

	/**
	 * The workspace is reached through the root just fetched from it, so it is the same workspace
	 * the proxy already depends on.
	 */
	public IWorkspace getWorkspace() {
		return getWorkspaceRoot().getWorkspace();
	}

	public boolean isAccessible() {
		return getWorkspaceRoot().isAccessible();
	}

	public boolean isDerived() {
		return getWorkspaceRoot().isDerived();
	}

	public boolean isLinked() {
		return getWorkspaceRoot().isLinked();
	}

	public boolean isLinked(int options) {
		return getWorkspaceRoot().isLinked(options);
	}

	public boolean isLocal(int depth) {
		return getWorkspaceRoot().isLocal(depth);
	}

	public boolean isPhantom() {
		return getWorkspaceRoot().isPhantom();
	}

	public boolean isReadOnly() {
		return getWorkspaceRoot().isReadOnly();
	}

	public boolean isSynchronized(int depth) {
		return getWorkspaceRoot().isSynchronized(depth);
	}

	public boolean isTeamPrivateMember() {
		return getWorkspaceRoot().isTeamPrivateMember();
	}

	public void move(IPath destination, boolean force, IProgressMonitor monitor) throws CoreException {
		getWorkspaceRoot().move(destination, force, monitor);
	}

	public void move(IPath destination, int updateFlags, IProgressMonitor monitor) throws CoreException {
		getWorkspaceRoot().move(destination, updateFlags, monitor);
	}

	public void move(IProjectDescription description, int updateFlags, IProgressMonitor monitor) throws CoreException {
		getWorkspaceRoot().move(description, updateFlags, monitor);
	}

	public void move(IProjectDescription description, boolean force, boolean keepHistory, IProgressMonitor monitor) throws CoreException {
		getWorkspaceRoot().move(description, force, keepHistory, monitor);
	}

	public void refreshLocal(int depth, IProgressMonitor monitor) throws CoreException {
		getWorkspaceRoot().refreshLocal(depth, monitor);
	}

	public void revertModificationStamp(long value) throws CoreException {
		getWorkspaceRoot().revertModificationStamp(value);
	}

	public void setDerived(boolean isDerived) throws CoreException {
		getWorkspaceRoot().setDerived(isDerived);
	}

	public void setLocal(boolean flag, int depth, IProgressMonitor monitor) throws CoreException {
		getWorkspaceRoot().setLocal(flag, depth, monitor);
	}

	public long setLocalTimeStamp(long value) throws CoreException {
		return getWorkspaceRoot().setLocalTimeStamp(value);
	}

	public void setPersistentProperty(QualifiedName key, String value) throws CoreException {
		getWorkspaceRoot().setPersistentProperty(key, value);
	}

	/**
	 * setReadOnly is forwarded even though it declares no CoreException, so it matches the root's
	 * own signature.
	 */
	public void setReadOnly(boolean readOnly) {
		getWorkspaceRoot().setReadOnly(readOnly);
	}

	public void setResourceAttributes(ResourceAttributes attributes) throws CoreException {
		getWorkspaceRoot().setResourceAttributes(attributes);
	}

	public void setSessionProperty(QualifiedName key, Object value) throws CoreException {
		getWorkspaceRoot().setSessionProperty(key, value);
	}

	public void setTeamPrivateMember(boolean isTeamPrivate) throws CoreException {
		getWorkspaceRoot().setTeamPrivateMember(isTeamPrivate);
	}

	public void touch(IProgressMonitor monitor) throws CoreException {
		getWorkspaceRoot().touch(monitor);
	}

	/**
	 * The proxy adapts exactly as the root does. RootElement replaces this with its own dispatch
	 * that returns null for unknown types.
	 */
	public Object getAdapter(Class adapter) {
		return getWorkspaceRoot().getAdapter(adapter);
	}

	/**
	 * Containment and conflict between scheduling rules are decided by the root. The proxy adds no
	 * rule of its own.
	 */
	public boolean contains(ISchedulingRule rule) {
		return getWorkspaceRoot().contains(rule);
	}

	public boolean isConflicting(ISchedulingRule rule) {
		return getWorkspaceRoot().isConflicting(rule);
	}

	@Override
	public boolean equals(Object obj) {
		// The root is asked first, so proxy.equals(root) is true. For any other obj the answer
		// depends on the root's equals, not on whether obj is a proxy.
		if ( getWorkspaceRoot( ).equals( obj ) ) {
			return true;
		}
		// Otherwise identity decides, so for two distinct proxies p and q, p.equals(q) is true
		// only if the root's equals accepts q.
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		// Hash of the live root, so it agrees with equals when this proxy matches the root.
		return getWorkspaceRoot().hashCode();
	}

	/**
	 * The memberFlags overloads pass the flags through, so the root decides which kinds of members
	 * the search includes.
	 */
	public IContainer[] findContainersForLocationURI(URI location, int memberFlags) {
		return getWorkspaceRoot().findContainersForLocationURI(location, memberFlags);
	}

	public IFile[] findFilesForLocationURI(URI location, int memberFlags) {
		return getWorkspaceRoot().findFilesForLocationURI(location, memberFlags);
	}

	public IProject[] getProjects(int memberFlags) {
		return getWorkspaceRoot().getProjects(memberFlags);
	}

	/**
	 * The raw Map is returned exactly as the root gives it, with no generic typing or wrapping
	 * added.
	 */
	public Map getPersistentProperties() throws CoreException {
		return getWorkspaceRoot().getPersistentProperties();
	}

	public Map getSessionProperties() throws CoreException {
		return getWorkspaceRoot().getSessionProperties();
	}

	public boolean isDerived(int options) {
		return getWorkspaceRoot().isDerived(options);
	}

	public boolean isHidden() {
		return getWorkspaceRoot().isHidden();
	}

	public boolean isHidden(int options) {
		return getWorkspaceRoot().isHidden(options);
	}

	public boolean isTeamPrivateMember(int options) {
		return getWorkspaceRoot().isTeamPrivateMember(options);
	}

	public void setHidden(boolean isHidden) throws CoreException {
		getWorkspaceRoot().setHidden(isHidden);
	}

	/**
	 * Filter creation and getFilters both go to the root, so a filter created through the proxy
	 * shows up in getFilters on any proxy.
	 */
	public IResourceFilterDescription createFilter(int type, FileInfoMatcherDescription matcherDescription, int updateFlags, IProgressMonitor monitor) throws CoreException {
		return getWorkspaceRoot().createFilter(type, matcherDescription, updateFlags, monitor);
	}

	public IResourceFilterDescription[] getFilters() throws CoreException {
		return getWorkspaceRoot().getFilters();
	}

	/**
	 * The path variable manager comes from the root on each call, so variables defined through it
	 * are shared with every other user of the root.
	 */
	public IPathVariableManager getPathVariableManager() {
		return getWorkspaceRoot().getPathVariableManager();
	}

	public boolean isVirtual() {
		return getWorkspaceRoot().isVirtual();
	}

	/**
	 * This variant takes a monitor and forwards like the one above. Progress reporting is left to
	 * the root.
	 */
	public void setDerived(boolean isDerived, IProgressMonitor monitor) throws CoreException {
		getWorkspaceRoot().setDerived(isDerived, monitor);
	}

}
