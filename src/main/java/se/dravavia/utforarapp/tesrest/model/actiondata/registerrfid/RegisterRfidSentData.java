package se.dravavia.utforarapp.tesrest.model.actiondata.registerrfid;

public class RegisterRfidSentData {
    public String oldId;
    public String cardId;
    public RfidTagType tagType;

    public RegisterRfidSentData() {
    }

    public RegisterRfidSentData(String oldId, String cardId, RfidTagType tagType) {
        this.oldId = oldId;
        this.cardId = cardId;
        this.tagType = tagType;
    }

    public enum RfidTagType {
        PRIMARY, SECONDARY
    }
}
