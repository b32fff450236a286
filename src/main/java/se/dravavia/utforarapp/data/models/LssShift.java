package se.dravavia.utforarapp.data.models;

import io.realm.RealmObject;

import java.util.Date;

/**
 * A part of an LSS work shift, of one work type.
 */
public class LssShift extends RealmObject {

    private Date from;
    private Date to;
    private String type;
    private String typeId;

    public LssShift() {
    }

    public LssShift(Date from, Date to, String typeId, String type) {
        this.from = from;
        this.to = to;
        this.typeId = typeId;
        this.type = type;
    }

    /**
     * Two shifts overlap when each starts before the other ends; shifts that only touch do not.
     */
    public boolean shiftOverlaps(LssShift other) {
        return from.before(other.getTo()) && other.getFrom().before(to);
    }

    public Date getFrom() {
        return from;
    }

    public void setFrom(Date from) {
        this.from = from;
    }

    public Date getTo() {
        return to;
    }

    public void setTo(Date to) {
        this.to = to;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
