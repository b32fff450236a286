package se.dravavia.utforarapp.tesrest.model.actiondata.presence;

public class PausePresenceSentData {
    public String guid;
    public boolean isPause;

    public PausePresenceSentData() {
    }

    public PausePresenceSentData(String guid, boolean isPause) {
        this.guid = guid;
        this.isPause = isPause;
    }
}
