package se.dravavia.utforarapp.data.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The number of unseen chat messages from one colleague that has already been notified.
 */
public class ChatMessageUnseen extends RealmObject {

    @PrimaryKey
    private String FromPersonnelId;

    private int Count;

    public ChatMessageUnseen() {
    }

    public ChatMessageUnseen(String fromPersonnelId, int count) {
        this.FromPersonnelId = fromPersonnelId;
        this.Count = count;
    }

    public String getFromPersonnelId() {
        return FromPersonnelId;
    }

    public void setFromPersonnelId(String fromPersonnelId) {
        this.FromPersonnelId = fromPersonnelId;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        this.Count = count;
    }
}
