/*
 * Coroutine exception handler that, on Android API levels 26 and 27 only, passes each exception it
 * receives to the pre-handler returned by a reflective static call on Thread. The reflected Method
 * is cached in _preHandler after the first call, and on any other API level handleException does
 * nothing.
 */
package app.ui;

import android.os.Build;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class ExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Holds this as a not-yet-looked-up marker, then either the found Method or null when the
     * lookup failed, so a failed lookup is never repeated either.
     */
    private volatile Object _preHandler;

    public ExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
        this._preHandler = this;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable th) {
        // Reflection errors from invoking the method come out wrapped in an unchecked
        // RuntimeException.
        try {
            forwardToPreHandler(context, th);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    // On API 26-27 forwards the exception to the platform's uncaught exception pre-handler, looked up once via reflection
    public void forwardToPreHandler(CoroutineContext context, Throwable th) throws InvocationTargetException, IllegalAccessException {
        Method method;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION_CODES.P > Build.VERSION.SDK_INT) {
            Object preHandler = this._preHandler;
            if (preHandler != this) {
                method = (Method) preHandler;
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    boolean isPublicStatic = true;
                    // The method must be both public and static, because it is invoked later with
                    // a null receiver.
                    if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                        isPublicStatic = false;
                    }
                    if (!isPublicStatic) {
                        method = null;
                    }
                } catch (Throwable unused) {
                    method = null;
                }
                this._preHandler = method;
            }
            Object obj = method != null ? method.invoke(null, new Object[0]) : null;
            // A null or non-handler result is dropped, and the exception then goes nowhere.
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) (obj instanceof Thread.UncaughtExceptionHandler ? obj : null);
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), th);
            }
        }
    }
}
