/*
 * Each get() call asks both providers for their current value and builds a new DataSyncRepository
 * from them; no instance is kept here.
 */
package app.alarm.service;

import f.a.b_2;

import h.a.a;

import app.alarm.NotificationHelper;

import se.dravavia.utforarapp.data.realm.RealmFactory;

public final class DataSyncRepositoryFactory implements b_2 {

    public final a<RealmFactory> realmFactoryProvider;
    public final a<NotificationHelper> notifierProvider;

    public DataSyncRepositoryFactory(a<RealmFactory> realmFactoryProvider, a<NotificationHelper> notifierProvider) {
        this.realmFactoryProvider = realmFactoryProvider;
        this.notifierProvider = notifierProvider;
    }

    @Override
    public Object get() {
        return new DataSyncRepository(realmFactoryProvider.get(), notifierProvider.get());
    }
}
