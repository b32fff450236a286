package se.dravavia.utforarapp.tesrest.model.actiondata.login;

import java.util.List;

public class DepartmentReceivedData {
    public String guid;
    public String name;
    public List<String> roles;
    public List<ModuleType> modules;
}
