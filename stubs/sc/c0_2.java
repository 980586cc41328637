// The invocation handler of Retrofit's service proxy under its obfuscated name: each call goes to the real
// retrofit2 service of the same interface.
package sc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class c0_2 implements InvocationHandler {
    private final d0_2 api;
    private Object service;

    public c0_2(d0_2 api) {
        this.api = api;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
        if (service == null) service = api.retrofit.create(method.getDeclaringClass());
        try {
            return method.invoke(service, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
