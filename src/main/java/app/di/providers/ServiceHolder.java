/*
 * Holds a mutable BaseActivity reference that the provider factories in this package read.
 */
package app.di.providers;

import app.ui.base.BaseActivity;

public class ServiceHolder {

    public BaseActivity service;
    public ServiceHolder(BaseActivity baseActivity) {
        service = baseActivity;
    }
}
