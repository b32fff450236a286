package se.dravavia.utforarapp.tesrest.model.actiondata.login;

import java.util.List;

public class DM80Settings {
    public String version;
    public List<String> features;
}
