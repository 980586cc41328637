/*
 * Answers every ViewModel request with a new EarthquakeViewModel built from the stored Application
 * and Intent, whatever class is asked for; the extras overload ignores its extras and delegates.
 * The unchecked cast means a type mismatch fails only where the caller uses the result.
 */
package com.kb.apps.earthquakes.model;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class EarthquakeViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;

    private final Intent intent;

    public EarthquakeViewModelFactory(Application application, Intent intent) {
        this.application = application;
        this.intent = intent;
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        return create(modelClass);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new EarthquakeViewModel(application, intent);
    }
}
