package se.dravavia.utforarapp.tesrest.model.actiondata.login;

public enum ModuleType {
    ActionReg, Alarm, LSS, Lock, Planning, NightRest
}
