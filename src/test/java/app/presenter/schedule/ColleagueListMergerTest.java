package app.presenter.schedule;

import static org.junit.Assert.assertEquals;

import g.a.n_2;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ColleagueListMergerTest {

    /** The colleague timeline zips history and schedule through the merger, as ColleaguePresenter does. */
    @Test
    public void zippedHistoryAndScheduleComeOutAsOneSortedList() {
        n_2<List<String>> history = n_2.s(Arrays.asList("2024-05-02 13:00", "2024-05-01 09:00"));
        n_2<List<String>> schedule = n_2.s(Arrays.asList("2024-05-01 11:30"));

        Object merged = n_2.G(history, schedule, new ColleagueListMerger()).x().b();

        assertEquals(Arrays.asList("2024-05-01 09:00", "2024-05-01 11:30", "2024-05-02 13:00"), merged);
    }
}
