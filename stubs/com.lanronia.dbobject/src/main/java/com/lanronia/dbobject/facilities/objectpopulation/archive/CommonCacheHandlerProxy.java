/* Stand-in for the maker's database object library (com.lanronia.dbobject): wraps a cache handler so
 * that what it reads is made of the classes of the code that asked for the wrapper: each call runs
 * with that code's class loader as the thread's context class loader, through which the cache
 * reads the classes of its entries. */
package com.lanronia.dbobject.facilities.objectpopulation.archive;

import com.lanronia.common.cache.manager.ICommonCacheHandler;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class CommonCacheHandlerProxy implements InvocationHandler {

	private final ICommonCacheHandler handler;
	private final ClassLoader loader;

	private CommonCacheHandlerProxy(ICommonCacheHandler handler, ClassLoader loader) {
		this.handler = handler;
		this.loader = loader;
	}

	/** @return an ICommonCacheHandler calling the handler with the caller's class loader */
	public static Object newInstance(ICommonCacheHandler handler) {
		Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
		return Proxy.newProxyInstance(CommonCacheHandlerProxy.class.getClassLoader(),
				new Class<?>[] { ICommonCacheHandler.class }, new CommonCacheHandlerProxy(handler, caller.getClassLoader()));
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		Thread thread = Thread.currentThread();
		ClassLoader previous = thread.getContextClassLoader();
		thread.setContextClassLoader(loader);
		try {
			return method.invoke(handler, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		} finally {
			thread.setContextClassLoader(previous);
		}
	}
}
