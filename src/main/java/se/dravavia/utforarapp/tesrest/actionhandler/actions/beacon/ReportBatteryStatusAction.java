package se.dravavia.utforarapp.tesrest.actionhandler.actions.beacon;

import java.util.List;
import okhttp3.ResponseBody;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.generaldata.beacon.BatteryStatusDto;

public class ReportBatteryStatusAction extends BaseAction<ResponseBody> {
    public static final String PATH = "/api/beacon/battery";

    public List<BatteryStatusDto> status;

    public ReportBatteryStatusAction() {
        super(POST, PATH, ResponseBody.class);
    }

    public void setStatus(List<BatteryStatusDto> status) {
        this.status = status;
    }

    @Override
    public Object getBody() {
        return status;
    }
}
