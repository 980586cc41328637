/*
 * Runs startup Initializer classes named in manifest metadata, creating each once in dependency
 * order and caching its result. getInstance builds one shared object bound to the application
 * context. discoverComponents collects the listed classes and passes each to initializeComponent.
 * initializeComponent creates dependencies first, recursively, and detects cycles through the set
 * of components under construction.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import com.kb.apps.earthquakes.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AppInitializer {

    public static final Object LOCK = new Object();
    public static volatile AppInitializer instance;

    public final Context appContext;
    /**
     * Accumulates across calls to discoverComponents; each call initializes everything collected
     * so far, with components already created taken from the cache.
     */
    public final HashSet discoveredClasses;
    /**
     * Maps each Initializer class to the object its create returned.
     */
    public final HashMap initializedComponents;

    /**
     * Double-checked on the volatile field; only the first caller's context is used, and later
     * ones are ignored.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }

        return instance;
    }

    public AppInitializer(Context context) {
        // Initializers receive the application context, not the caller's context.
        this.appContext = context.getApplicationContext();
        this.discoveredClasses = new HashSet();
        this.initializedComponents = new HashMap();
    }

    /**
     * Null metadata does nothing. Listed classes that are not Initializers are ignored. A class
     * name that cannot be loaded aborts discovery with StartupException.
     */
    public final void discoverComponents(Bundle metadata) {
        String startup = appContext.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                // Fresh per discovery, and shared down the recursive calls.
                HashSet<Class<?>> initializing = new HashSet<>();
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    String value = metadata.getString(key, null);
                    // A metadata entry counts when its value equals the androidx_startup string;
                    // its key is then the class name.
                    if (startup.equals(value)) {
                        //noinspection rawtypes
                        Class<? extends Initializer<?>> initializerClass = (Class) Initializer.class;
                        Class clazz = Class.forName(key);
                        if (initializerClass.isAssignableFrom(clazz)) {
                            this.discoveredClasses.add(clazz);
                        }
                    }
                }

                for (Object o : discoveredClasses) {
                    //noinspection rawtypes,unchecked
                    initializeComponent((Class) o, initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    /**
     * initializing holds the components currently under construction on this call chain. Meeting
     * one again means a dependency cycle.
     */
    public final Object initializeComponent(Class component, HashSet initializing) {
        boolean trace = androidx.tracing.Trace.isEnabled();
        try {
            if (trace) {
                Trace.beginSection(component.getSimpleName());
            }

            // Example: A depends on B and B on A. A is added, then B is added, and B's dependency
            // A is found here. The error comes out as StartupException wrapping StartupException
            // wrapping IllegalStateException.
            if (initializing.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
                // At the top level this escapes unwrapped. From a dependency it is raised inside
                // the caller's try, so the caller wraps it, giving
                // StartupException(IllegalStateException).
                throw new IllegalStateException(message);
            }

            Object value;
            if (! this.initializedComponents.containsKey(component)) {
                initializing.add(component);

                try {
                    // Needs a no-argument constructor. A missing or inaccessible one fails here
                    // and is wrapped in StartupException.
                    Object created = component.getDeclaredConstructor().newInstance();
                    Initializer<?> initializer = (Initializer<?>) created;
                    List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
                    // Dependencies already in the cache are skipped; the others are built before
                    // this component's create, so create can rely on them.
                    boolean isNotEmpty = !dependencies.isEmpty();
                    if (isNotEmpty) {
                        for (Class clazz : dependencies) {
                            boolean isFound = this.initializedComponents.containsKey(clazz);
                            if (! isFound) {
                                //noinspection rawtypes,unchecked
                                initializeComponent(clazz, initializing);
                            }
                        }
                    }

                    // The component leaves initializing only after create succeeds, and is cached
                    // only then.
                    value = initializer.create(appContext);
                    initializing.remove(component);
                    this.initializedComponents.put(component, value);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                // Cached components return the same object on every later request.
                value = this.initializedComponents.get(component);
            }

            return value;
        } finally {
            Trace.endSection();
        }
    }
}
