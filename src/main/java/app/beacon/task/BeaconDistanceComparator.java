/*
 * Orders beacons by averageDistance in ascending order, so a sort puts the nearest beacon first;
 * Double.compareTo places NaN after every number.
 */
package app.beacon.task;

import java.util.Comparator;

import app.beacon.Beacon;

import se.dravavia.utforarapp.background.services.BeaconService;

public class BeaconDistanceComparator implements Comparator  {

    public BeaconDistanceComparator(BeaconService.BeaconServiceState state){
        // NOOP
    }

    @Override
    public int compare(Object beacon1, Object beacon2) {
        // Both arguments must be Beacon instances or the cast throws ClassCastException.
        return new Double(((Beacon)beacon1).averageDistance()).compareTo(((Beacon)beacon2).averageDistance());
    }
}
