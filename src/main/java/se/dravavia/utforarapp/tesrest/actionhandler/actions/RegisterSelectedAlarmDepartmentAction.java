package se.dravavia.utforarapp.tesrest.actionhandler.actions;

import java.util.List;
import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;

public class RegisterSelectedAlarmDepartmentAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/alarms/departments";

    public List<String> departmentIds;
    public String personnelId;

    public RegisterSelectedAlarmDepartmentAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setRegisterAlarmDepartmentSentDataAndPersonnelId(List<String> departmentIds, String personnelId) {
        this.departmentIds = departmentIds;
        this.personnelId = personnelId;
    }
}
