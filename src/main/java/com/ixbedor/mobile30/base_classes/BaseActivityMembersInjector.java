/*
 * Static setters that put a notification manager and an app data store into a BaseActivity's
 * fields, one field per method, replacing any earlier value.
 */
package com.ixbedor.mobile30.base_classes;

import com.ixbedor.mobile30.data.AppDataStore;

import notifications.OFNotificationManager;

public abstract class BaseActivityMembersInjector {
    public static void injectSettings(BaseActivity instance, OFNotificationManager settings) {
        instance.ofNotificationManager = settings;
    }

    public static void injectPreferences(BaseActivity instance,  AppDataStore preferences) {

        instance.appData = preferences;
    }
}
