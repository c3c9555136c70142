/*
 * Static setters that assign an app data store and an application context to an OFApplication's
 * fields, one assignment per method.
 */
package com.ixbedor.mobile30.base_classes;

import android.content.Context;

import com.ixbedor.mobile30.data.AppDataStore;

public abstract class OFApplicationMembersInjector {

    public static void setPreferences(OFApplication instance,  AppDataStore preferences) {
        instance.appData = preferences;
    }

    public static void setContext(OFApplication instance, Context appContext) {
        instance.context = appContext;
    }
}
