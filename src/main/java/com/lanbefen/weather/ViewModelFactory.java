/*
 * Every create call goes to the platform's AndroidViewModelFactory. It builds classes that have an
 * Application constructor through that constructor, and other classes through a no-argument
 * constructor.
 */
package com.lanbefen.weather;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** The app's view-model factory: view models that take the Application, and plain ones. */
public class ViewModelFactory implements ViewModelProvider.Factory {
    private final ViewModelProvider.Factory factory;

    private ViewModelFactory(Application application) {
        factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
    }

    public static ViewModelFactory getInstance(Application application) {
        // Returns a new wrapper on each call, though all wrappers share the platform's single
        // AndroidViewModelFactory instance.
        return new ViewModelFactory(application);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return factory.create(modelClass);
    }
}
