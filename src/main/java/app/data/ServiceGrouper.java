/*
 * Builds the ordered list of ServiceGroups offered for a person. Services from getGrantedServices
 * form a group named by sessionKey. All other services come from getServices, with the granted IDs
 * added to the filter keys, and are grouped by type or by "type / subtype". Those groups are then
 * sorted by name and appended after the granted group.
 */
package app.data;

import app.model.lockitem.ServiceGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.models.Service;

/**
 * Groups services by type. Services granted to the person form the first group.
 */
public class ServiceGrouper {


	public ApplicationSettings settings;
	public DataManager dataManager;
	public String sessionKey;


	public ServiceGrouper(DataManager dataManager, ApplicationSettings settings, String sessionKey) {
		this.dataManager = dataManager;
		this.settings = settings;
		this.sessionKey = sessionKey;
	}


	public List<ServiceGroup> groupServices(Person person, List<String> personFilterKeys) {
		// The original personFilterKeys, possibly null, is passed here before the null check
		// below.
		List<Service> grantedServices = dataManager.getGrantedServices(person, personFilterKeys);
		ArrayList<ServiceGroup> serviceGroups = new ArrayList<>();
		// A caller's non-null list is modified in place, because granted service IDs are appended
		// to it.
		if (personFilterKeys == null) personFilterKeys = new ArrayList<>();
		if (grantedServices != null && grantedServices.size() > 0) {
			ServiceGroup grantedGroup = new ServiceGroup(sessionKey);
			for (Service grantedService : grantedServices) {
				grantedGroup.services.add(grantedService);
				// Exclude the granted service from the remaining services
				personFilterKeys.add(grantedService.getId());
			}
			serviceGroups.add(0, grantedGroup);
		}
		// When only granted services are shown, the result is the granted group or an empty list.
		if (person != null && person.isShowOnlyGrantedServices()) return serviceGroups;

		// Get all services not granted or filtered
		List<Service> services = dataManager.getServices(personFilterKeys);

		ArrayList<ServiceGroup> groups = new ArrayList<>();
		for (Service service : services) {
			ServiceGroup serviceGroup = null;
			String type = service.getType();
			// Services with no type are left out of every group.
			if (type == null)
				continue;
			// For example, type "Care" with subtype "Night" groups under "Care / Night".
			if (settings.getSortBySubCategory())
				type = type + " / " + service.getSubType();
			for (ServiceGroup tmp : groups) {
				if (tmp.name.equals(type))
					serviceGroup = tmp;
			}

			if (serviceGroup == null) {
				serviceGroup = new ServiceGroup(type);
				groups.add(serviceGroup);
			}
			serviceGroup.services.add(service);
		}

		// The sort uses String.compareTo, so it is case-sensitive. It reorders only the typed
		// groups; the granted group stays first.
		Collections.sort(groups, (group, t1) -> group.name.compareTo(t1.name));
		serviceGroups.addAll(groups);

		return serviceGroups;
	}


}
