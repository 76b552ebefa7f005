/*
 * Pairs a service type's name with its numeric id, and serializes as a unit. The list helpers
 * treat two service types as the same when their ids are equal, whatever their names.
 */
package jalsania.database.entities.global_filter_preset.fields.service_type_filter;

import java.io.Serializable;
import java.util.List;

public class ServiceType implements Serializable {
    public String name;

    public Long id;

    public ServiceType(String name, Long id) {
        this.name = name;
        this.id = id;
    }

    /**
     * Performs a linear scan that matches on id alone, so an entry with a different name but the
     * same id still counts as contained.
     */
    public static boolean CollectionContains(List<ServiceType> serviceTypeList, ServiceType serviceType) {
        for (ServiceType s : serviceTypeList) {
            if (s.id.equals(serviceType.id)) {
                return true;
            }
        }

        return false;
    }

    public static void CollectionRemove(List<ServiceType> serviceTypeList, ServiceType serviceType) {
        // Removes at most the first entry with a matching id. The break right after the removal
        // ends the for-each before its iterator advances, so the loop does not throw
        // ConcurrentModificationException.
        for (ServiceType s : serviceTypeList) {
            if (s.id.equals(serviceType.id)) {
                serviceTypeList.remove(s);
                break;
            }
        }
    }
}
