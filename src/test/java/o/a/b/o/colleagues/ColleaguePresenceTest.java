package o.a.b.o.colleagues;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.alarm.service.DataSyncRepository;
import app.data.realm.j2;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.dravavia.utforarapp.data.models.ColleagueInfo;
import se.dravavia.utforarapp.tesrest.model.generaldata.ColleagueDto;

/** G2: the server's colleague state decides the presence line of each row. */
@RunWith(RobolectricTestRunner.class)
public class ColleaguePresenceTest {

    @Test
    public void serverStatesGiveThePresenceLine() {
        RealmConfiguration configuration = new RealmConfiguration.Builder().name("colleagues-test.realm").build();
        j2 realm = (j2) Realm.getInstance(configuration);
        List<ColleagueDto> dtos = new ArrayList<>();
        for (int state = 0; state <= 3; state++) {
            ColleagueDto dto = new ColleagueDto();
            dto.personnelCode = "P" + state;
            dto.name = "Name" + state;
            dto.presence = "Greta Holm";
            dto.state = state;
            dtos.add(dto);
        }
        realm.d();
        DataSyncRepository.saveColleagues(dtos, realm);
        realm.k();

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ColleaguesAdapter adapter = new ColleaguesAdapter(activity, false, true, false);
        List<String> lines = new ArrayList<>();
        for (ColleagueInfo info : realm.p0(ColleagueInfo.class).j()) {
            adapter.colleagues = Collections.singletonList(new ColleagueItem(false, info));
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
            adapter.onBindViewHolder(holder, 0);
            lines.add(info.getName() + ": " + ((ColleaguesAdapter.ColleagueViewHolder) holder).subtitleView.getText().toString().trim());
        }
        realm.close();
        Realm.deleteRealm(configuration);
        Collections.sort(lines);
        assertEquals("[Name0: Unknown presence, Name1: Started presence at Greta Holm, "
                + "Name2: Unknown presence, Name3: Accepted alarm for Greta Holm -]", lines.toString());
    }
}
