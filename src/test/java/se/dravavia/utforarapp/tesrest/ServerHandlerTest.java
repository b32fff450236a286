package se.dravavia.utforarapp.tesrest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import se.dravavia.utforarapp.tesrest.actionhandler.ActionData;
import se.dravavia.utforarapp.tesrest.actionhandler.ActionPersister;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.AcceptAlarmAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.StartPresenceAction;
import se.dravavia.utforarapp.tesrest.error.ApiError;
import se.dravavia.utforarapp.tesrest.model.actiondata.alarm.AcceptAlarmReceivedData;
import se.dravavia.utforarapp.tesrest.model.actiondata.alarm.AlarmStatusSentData;
import se.dravavia.utforarapp.tesrest.model.actiondata.login.LoginReceivedData;
import se.dravavia.utforarapp.tesrest.model.actiondata.login.LoginSentData;
import se.dravavia.utforarapp.tesrest.model.actiondata.presence.StartPresenceSentData;
import se.dravavia.utforarapp.tesrest.model.generaldata.AlarmDto;
import se.dravavia.utforarapp.tesrest.tes.UrlUtil;
import se.dravavia.utforarapp.tesrest.tes.connection.Connection;
import se.dravavia.utforarapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;
import tesserver.TesServer;

/**
 * The REST layer against the TES server stand-in on 127.0.0.1.
 */
public class ServerHandlerTest {
    private int port;
    private TesServer server;
    private ServerHandler serverHandler;

    @Before
    public void startServer() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        server = new TesServer(JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/tes-data.json")),
                "UTF-8")).getAsJsonObject());
        server.start(port);
        serverHandler = new ServerHandler(null, "TESApp/1.0.2", null);
    }

    @After
    public void stopServer() {
        serverHandler.finalCleanUp();
        server.stop();
    }

    private List<ConnectionConfiguration> configurations() {
        return Collections.singletonList(new ConnectionConfiguration(UrlUtil.createCompleteAddress("127.0.0.1", String.valueOf(port)),
                serverHandler.getUserAgent(), Connection.Transport.DEFAULT, false));
    }

    private LoginSentData credentials(String username, String password) {
        LoginSentData sent = new LoginSentData();
        sent.username = username;
        sent.password = password;
        sent.appType = "ANDROID-TESApp";
        return sent;
    }

    @Test
    public void loginReturnsTheUsersData() {
        LoginReceivedData received = serverHandler.login(configurations(), credentials("anna", "secret1"), false)
                .timeout(10, TimeUnit.SECONDS).blockingGet();

        assertEquals("OK", received.status);
        assertEquals("P1", received.personnelID);
        assertEquals(2, received.departments.size());
        assertFalse(received.authorization.isEmpty());
        assertEquals(1, serverHandler.getDataForAllConnections().size());
    }

    @Test
    public void loginErrorsComeAsTheCallersReadThem() throws Exception {
        Throwable wrongPassword = serverHandler.login(configurations(), credentials("anna", "wrong"), false)
                .timeout(10, TimeUnit.SECONDS).ignoreElement().blockingGet();
        assertTrue(wrongPassword instanceof ApiError);
        assertEquals("BadCredentials", ((ApiError) wrongPassword).name);

        Throwable expired = serverHandler.login(configurations(), credentials("cilla", "secret3"), false)
                .timeout(10, TimeUnit.SECONDS).ignoreElement().blockingGet();
        assertEquals("PasswordExpired", ((ApiError) expired).name);

        server.stop();
        Throwable down = serverHandler.login(configurations(), credentials("anna", "secret1"), false)
                .timeout(20, TimeUnit.SECONDS).ignoreElement().blockingGet();
        assertFalse(down instanceof ApiError);
        server.start(port);
    }

    @Test
    public void actionQueuedWhileTheServerIsDownReachesItAfterRestoreFailed() throws Exception {
        serverHandler.login(configurations(), credentials("anna", "secret1"), false).timeout(10, TimeUnit.SECONDS).blockingGet();
        List<ActionData> stored = Collections.synchronizedList(new ArrayList<>());
        serverHandler.executor(scheduler -> new ListPersister(stored), connected -> { }).subscribe(event -> { }, error -> { });

        server.stop();
        StartPresenceAction action = new StartPresenceAction();
        action.setStartPresenceSentData(new StartPresenceSentData("presence-1", "P1", new Date(), "59.3", "18.0", "10",
                "Anna Berg", "0701234567", "None"));
        assertTrue(serverHandler.addAction(action, "D1").timeout(30, TimeUnit.SECONDS).toList().blockingGet().isEmpty());
        assertEquals(1, stored.size());
        assertEquals(StartPresenceAction.class.getName(), stored.get(0).getClassName());

        server.start(port);
        serverHandler.restoreFailed();
        // restoreFailed runs on the queue, so the next action is sent after it
        serverHandler.addAction(new StartPresenceAction(), "D1", false).ignoreElements().onErrorComplete()
                .blockingAwait(30, TimeUnit.SECONDS);

        JsonArray received = server.received();
        JsonObject sent = received.get(0).getAsJsonObject();
        assertEquals(StartPresenceAction.PATH, sent.get("path").getAsString());
        assertEquals("D1", sent.get("department").getAsString());
        assertEquals("presence-1", sent.getAsJsonObject("body").get("personId").getAsString());
        assertTrue(stored.isEmpty());
    }

    @Test
    public void alarmFromThePingIsAcceptedWithTheServer() {
        serverHandler.login(configurations(), credentials("anna", "secret1"), false).timeout(10, TimeUnit.SECONDS).blockingGet();
        serverHandler.setSelectedDepartment("D2", "Home care south").timeout(10, TimeUnit.SECONDS).blockingFirst();
        List<AlarmDto> pinged = new ArrayList<>();
        serverHandler.setSchedulePingListener((pings, department) -> pinged.addAll(pings));
        String alarmId = server.raiseAlarm("C3", 1).get("alarmId").getAsString();

        serverHandler.ping();
        assertEquals(alarmId, pinged.get(0).alarmId);

        AcceptAlarmAction action = new AcceptAlarmAction();
        action.setAcceptAlarmData(pinged.get(0).alarmId, new AlarmStatusSentData("P1", "0701234567", new Date(), "Anna Berg"),
                pinged.get(0).dm80Uuid, false);
        AcceptAlarmReceivedData reply = serverHandler.addAction(action, "D2", false).timeout(10, TimeUnit.SECONDS).blockingFirst();

        assertTrue(reply.status);
        assertEquals("Anna Berg", reply.takenBy);
        JsonObject sent = server.received().get(1).getAsJsonObject().getAsJsonObject("body");
        assertEquals(alarmId, sent.get("alarmId").getAsString());
        assertEquals("P1", sent.getAsJsonObject("data").get("personnelId").getAsString());
    }

    /**
     * The queue's store, kept in a list.
     */
    private static class ListPersister implements ActionPersister {
        private final List<ActionData> stored;

        ListPersister(List<ActionData> stored) {
            this.stored = stored;
        }

        @Override
        public void persist(ActionData action) {
            stored.add(action);
        }

        @Override
        public void remove(String id) {
            stored.removeIf(action -> action.getId().equals(id));
        }

        @Override
        public List<ActionData> load(String personnel) {
            return new ArrayList<>(stored);
        }

        @Override
        public void close() {
        }
    }
}
