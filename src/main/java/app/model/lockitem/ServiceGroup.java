/*
 * Names a group of services; the list starts empty and is mutable, so callers add services after
 * construction.
 */
package app.model.lockitem;

import java.util.LinkedList;
import java.util.List;

import se.dravavia.utforarapp.data.models.Service;

public class ServiceGroup {
    public final String name;
    public final List<Service> services;

    public ServiceGroup(String name) {
        this.name = name;
        this.services = new LinkedList<>();
    }
}
