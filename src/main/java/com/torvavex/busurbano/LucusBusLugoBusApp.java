/*
 * Builds the app-wide Dagger component through ApplicationComponentManager, with this Application
 * as its context, and injects the Application into itself in onCreate before the base startup
 * runs.
 */
package com.torvavex.busurbano;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Holds the singleton component of LucusBusLugoBusApp_HiltComponents and injects itself, the part
 * of Hilt's generated base class that this app needs. Java, because the component it builds is
 * written by Dagger in the same javac run.
 */
public class LucusBusLugoBusApp extends Application implements GeneratedComponentManagerHolder {

    /**
     * The builder lambda is handed over, not called, so the component is made on the first
     * generatedComponent() call rather than while fields are initialised.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> DaggerLucusBusLugoBusApp_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(this))
                    .build());

    @Override
    public ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((LucusBusLugoBusApp_GeneratedInjector) generatedComponent()).injectLucusBusLugoBusApp(this);
        // Injection comes first, so injected fields are already set when the base onCreate runs.
        super.onCreate();
    }
}
