/*
 * Singleton one-argument function that logs each FilterSettings it receives and returns Unit.
 * EarthquakesCollectionFragment uses it as the callback for a ChangeObserver.
 */
package app.config;

import com.kb.apps.earthquakes.model.FilterSettings;

import kotlin.Unit;

import app.functional.UnaryFunction;

import logging.Logger;

import kotlin.jvm.internal.Lambda;

public final class FilterLogger extends Lambda implements UnaryFunction {
    public static final FilterLogger INSTANCE = new FilterLogger();

    @Override
    public final Object invoke(Object object) {
        FilterSettings filterSettings = (FilterSettings) object;
        Logger.log("update earthquakes filter into " + filterSettings);
        return Unit.INSTANCE;
    }

    public FilterLogger() {
        // An arity of 1 marks it as a one-argument function.
        super(1);
    }
}
