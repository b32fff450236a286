package se.dravavia.utforarapp.tesrest.model.actiondata.department;

import java.util.List;
import se.dravavia.utforarapp.tesrest.model.generaldata.LockDto;

public class LockInfoReceivedData {
    public List<LockDto> locks;
    public String recommendedAce;
    public String recommendedBt;
    public String recommendedMini;
}
