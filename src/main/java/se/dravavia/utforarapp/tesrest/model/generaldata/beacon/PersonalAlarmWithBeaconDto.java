package se.dravavia.utforarapp.tesrest.model.generaldata.beacon;

import java.util.ArrayList;
import java.util.List;

public class PersonalAlarmWithBeaconDto {
    public List<Beacon> beacons = new ArrayList<>();
    public String name;
    public String username;
    public String personnelId;
    public String phoneNumber;

    public static class Beacon {
        public String id;
        public double distance;

        public Beacon(String id, double distance) {
            this.id = id;
            this.distance = distance;
        }
    }
}
