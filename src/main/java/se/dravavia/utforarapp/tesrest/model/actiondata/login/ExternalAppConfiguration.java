package se.dravavia.utforarapp.tesrest.model.actiondata.login;

public class ExternalAppConfiguration {
    public String name;
    public String packageName;
    public String url;
}
