package se.dravavia.utforarapp.tesrest.model.actiondata.camera;

public class StreamInfo {
    public String url;
    public int timeout;

    public String getUrl() {
        return url;
    }

    public int getTimeout() {
        return timeout;
    }
}
