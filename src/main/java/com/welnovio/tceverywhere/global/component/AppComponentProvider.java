package com.welnovio.tceverywhere.global.component;

/**
 * Provides the application component.
 */
public interface AppComponentProvider {

    /**
     * Returns the component from which fragment dependencies are read.
     */
    ActivityComponent getAppComponent();

}
