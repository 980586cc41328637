package app.config;

import com.kb.apps.earthquakes.model.FilterSettings;

import core.Unit;

import app.functional.UnaryFunction;

import logging.Logger2;

import runtime.LambdaBase;

/**
 * Shared stateless callback; it only logs each new filter value and changes nothing.
 */
public final class FilterLogger extends LambdaBase implements UnaryFunction {
    public static final FilterLogger INSTANCE = new FilterLogger();

    @Override
    public final Object apply(Object object) {
        FilterSettings filterSettings = (FilterSettings) object;
        // A null value is logged as "null".
        Logger2.DEFAULT.log("update earthquakes filter into " + filterSettings);
        return Unit.INSTANCE;
    }

    public FilterLogger() {
        super(1);
    }
}
