package se.dravavia.utforarapp.tesrest.model.actiondata.login;

public class AppParameters {
    public String name;
    public String value;

    public AppParameters() {
    }

    public AppParameters(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
