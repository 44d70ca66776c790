/*
 * Common base for the Realm model classes; it fetches the application's component once, at
 * construction, for subclasses.
 */
package com.cynobex.cynobex.model;

import com.cynobex.cynobex.App;
import com.cynobex.cynobex.di.component.AppComponent;

public class BaseModel {

    protected final AppComponent mComponent;

    public BaseModel(App app) {
        this.mComponent = app.getAppComponent();
    }
}
