// Stand-in for the TES server: a small HTTP server on 127.0.0.1 that answers the paths the app's REST
// layer calls (README, "Server paths"), with its state loaded from tes-data.json beside it; with "federated <url>"
// it also stands in for the web sign-on service (the sign-on page at that URL's path, and /samlok).
// Lines on standard input drive what a real server gets from elsewhere: "alarm <personId> [priority] [voice] [geo:LAT,LONG]"
// raises an alarm for a person, "revoke <alarmId>" revokes it, "alarms" lists them, "received" lists the actions the app sent.
package tesserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.BiFunction;

public class TesServer {
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    /** What a handler answers: an HTTP status and a JSON body (null = empty). */
    static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    /** One request as the handlers see it. */
    static final class Call {
        final Map<String, String> query = new HashMap<>();
        JsonElement body;
        JsonObject user;
        String department;
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject data;
    private final Map<String, BiFunction<Call, Session, Reply>> routes = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private String signOn;
    /** The login replies the sign-on page made, by the ticket of the /samlok page that hands each to the app. */
    private final Map<String, String> signOnReplies = new HashMap<>();
    /** Alarm sound settings by user (userUuid): alarmSignal and priority1..priority4. */
    public final Map<String, JsonObject> alarmSounds = new HashMap<>();
    /** Alarms by id, in the order they were raised. */
    public final Map<String, JsonObject> alarms = new LinkedHashMap<>();
    private final JsonArray visitHistory = new JsonArray();
    private final JsonArray presences = new JsonArray();
    private final JsonArray activities = new JsonArray();
    private final JsonArray workShifts = new JsonArray();
    private final JsonArray chat = new JsonArray();
    private final JsonArray received = new JsonArray();
    private final SecureRandom random = new SecureRandom();
    private int alarmSerial;
    private HttpServer server;

    /** A logged-in user: the token, the user's record and the department chosen. */
    static final class Session {
        final String token;
        final JsonObject user;
        String department;

        Session(String token, JsonObject user) {
            this.token = token;
            this.user = user;
        }
    }

    public TesServer(JsonObject data) {
        this.data = data;
        toToday(data, java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(data.get("day").getAsString()), java.time.LocalDate.now()));
        if (data.has("visitHistory")) {
            visitHistory.addAll(data.getAsJsonArray("visitHistory").deepCopy());
        }
        routes();
    }

    /** The data file's times are written as of its "day"; a server holds today's schedule, so each moves by the days since. */
    private static void toToday(JsonElement element, long days) {
        java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern(DATE_FORMAT);
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(e -> toToday(e, days));
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().matches("\\d{4}-\\d\\d-\\d\\dT.*")) {
                    e.setValue(new com.google.gson.JsonPrimitive(java.time.OffsetDateTime.parse(e.getValue().getAsString(), format).plusDays(days).format(format)));
                } else {
                    toToday(e.getValue(), days);
                }
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 10000;
        Path file = args.length > 1 ? Paths.get(args[1]) : Paths.get("stubs/server/tes-data.json");
        TesServer tes = new TesServer(JsonParser.parseString(Files.readString(file)).getAsJsonObject());
        tes.start(port);
        System.out.println("TES server stand-in on 127.0.0.1:" + tes.port());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println(tes.command(line.trim()));
        }
    }

    /** A user's alarm sound settings; a user who saved none has the alarm signal on and each priority's default sound. */
    JsonObject alarmSound(String userUuid) {
        return alarmSounds.computeIfAbsent(userUuid, u -> {
            JsonObject sound = obj("alarmSignal", true);
            for (int priority = 1; priority <= 4; priority++) {
                JsonObject setting = obj("sound", true);
                setting.addProperty("soundFile", "DravaviaAlarmSignal.wav");
                setting.addProperty("volume", 60);
                setting.addProperty("quietHours", false);
                setting.addProperty("quietFrom", "22:00");
                setting.addProperty("quietTo", "07:00");
                setting.addProperty("vibration", false);
                sound.add("priority" + priority, setting);
            }
            return sound;
        });
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The console: raise, revoke and list alarms. */
    public synchronized String command(String line) {
        String[] w = line.split("\\s+");
        if (w[0].equals("alarm") && w.length >= 2) {
            JsonObject alarm = raiseAlarm(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 1, java.util.Arrays.copyOfRange(w, Math.min(3, w.length), w.length));
            return alarm == null ? "no person " + w[1] : "raised " + alarm.get("alarmId").getAsString();
        }
        if (w[0].equals("revoke") && w.length == 2 && alarms.containsKey(w[1])) {
            alarms.get(w[1]).addProperty("state", "revoked");
            return "revoked " + w[1];
        }
        if (w[0].equals("alarms")) {
            return gson.toJson(alarms.values());
        }
        if (w[0].equals("received")) {
            return gson.toJson(received);
        }
        if (w[0].equals("federated") && w.length == 2) {
            // Phones configured from now on log in through this web sign-on page ("off": with username and password).
            signOn = w[1].equals("off") ? null : w[1];
            return "sign-on " + w[1];
        }
        if (w[0].equals("end") && w.length == 2) {
            // The server ends the user's sessions (an administrator's logout); the phone's next call gets 401.
            sessions.values().removeIf(session -> str(session.user, "username").equals(w[1]));
            return "ended " + w[1];
        }
        if (w[0].equals("chat") && w.length >= 4) {
            return "sent " + chat(w[1], obj("toPersonnelId", w[2], "messageBody", line.trim().split("\\s+", 4)[3])).get("id");
        }
        return "commands: alarm <personId> [priority] [voice] [geo:LAT,LONG] | revoke <alarmId> | alarms | received | end <username> | chat <fromId> <toId> <text>";
    }

    /** Stores a chat message from one staff member (personnelId) to another, as the server does on POST /api/chat. */
    public synchronized JsonObject chat(String from, JsonObject m) {
        m.addProperty("id", chat.size() + 1);
        m.addProperty("sequenceNumber", chat.size() + 1);
        m.addProperty("fromPersonnelId", from);
        m.addProperty("time", format(new Date()));
        m.addProperty("seen", false);
        chat.add(m);
        return m;
    }

    /**
     * Raises an alarm for the person, in the person's department; null when there is no such person. Extras:
     * "voice" (a voice alarm: the phone offers to call back), "geo:LAT,LONG" (the alarm's position: the map).
     */
    public synchronized JsonObject raiseAlarm(String personId, int priority, String... extras) {
        JsonObject person = byField(data.getAsJsonArray("persons"), "id", personId);
        if (person == null) {
            return null;
        }
        JsonObject alarm = new JsonObject();
        alarm.addProperty("alarmId", "A" + (++alarmSerial));
        JsonArray codes = person.getAsJsonArray("alarmCodes");
        alarm.addProperty("code", codes != null && codes.size() > 0 ? codes.get(0).getAsString() : "");
        alarm.addProperty("priority", priority);
        alarm.addProperty("revokeTimeout", 600);
        alarm.addProperty("voiceAlarm", false);
        alarm.addProperty("currentStep", 0);
        alarm.addProperty("timeReceived", format(new Date()));
        alarm.addProperty("typeDescription", "Alarm");
        alarm.addProperty("color", priority == 0 ? "#D32F2F" : "#F57C00");
        // The steps the alarm asks for, from the person's "alarmRequires" list (action, presence, reason).
        JsonArray requires = person.has("alarmRequires") ? person.getAsJsonArray("alarmRequires") : new JsonArray();
        alarm.addProperty("requiresAction", requires.contains(new com.google.gson.JsonPrimitive("action")));
        alarm.addProperty("requiresPresence", requires.contains(new com.google.gson.JsonPrimitive("presence")));
        alarm.addProperty("requiresReason", requires.contains(new com.google.gson.JsonPrimitive("reason")));
        alarm.addProperty("ssn", str(person, "ssn"));
        alarm.addProperty("personName", str(person, "firstName") + " " + str(person, "lastName"));
        alarm.add("personInfo", person.deepCopy());
        alarm.addProperty("department", str(person, "departmentGuid"));
        alarm.addProperty("state", "open");
        alarm.add("rejectedBy", new JsonArray());
        for (String extra : extras) {
            if (extra.equals("voice")) {
                alarm.addProperty("voiceAlarm", true);
            } else if (extra.startsWith("geo:")) {
                alarm.addProperty("geoCoordinates", extra.substring(4));
            }
        }
        alarms.put(alarm.get("alarmId").getAsString(), alarm);
        return alarm;
    }

    /** Every queued action the server got, in order, as {path, department, body}. */
    public synchronized JsonArray received() {
        return received.deepCopy();
    }

    private void routes() {
        open("GET /api/connection", (c, s) -> ok(obj("status", "OK", "version", str(data.getAsJsonObject("server"), "version"))));
        open("POST /api/phone/register", (c, s) -> data.getAsJsonObject("server").get("phoneSecurityCode").getAsString()
                .equals(str(c.body.getAsJsonObject(), "securityCode")) ? ok(obj("status", "OK")) : error(403, "Unknown"));
        open("GET /api/auth/external", (c, s) -> ok(obj("federatedAuth", signOn != null, "signOnServiceLocation", signOn)));
        open("GET /api/dm80/apiversion", (c, s) -> ok(data.getAsJsonObject("server").get("dm80ApiVersion")));
        open("POST /api/login", (c, s) -> login(c.body.getAsJsonObject()));
        auth("GET /api/session", (c, s) -> ok(new JsonObject()));
        auth("POST /api/department", (c, s) -> {
            String guid = str(c.body.getAsJsonObject(), "departmentId");
            if (!memberOf(s.user, guid)) {
                return error(403, "NoPermissions");
            }
            s.department = guid;
            return ok(obj("beepVoiceAlarm", 1, "beepTechAlarm", 1));
        });
        auth("POST /api/fcm", (c, s) -> ok(null));
        auth("GET /api/alarms/ping", (c, s) -> ok(activeAlarms(s, c.department)));
        auth("POST /api/logout", (c, s) -> {
            sessions.remove(s.token);
            return ok(null);
        });

        auth("GET /api/services", (c, s) -> ok(obj("services", data.get("services"))));
        for (String list : new String[] {"visitnames", "cancelledreasons", "rejectedreasons", "activitytypes", "alarmreasons"}) {
            auth("GET /api/lists/" + list, (c, s) -> ok(obj("parameters", data.getAsJsonObject("lists").get(list))));
        }
        auth("GET /api/schedule", (c, s) -> ok(schedule(personnelId(s))));
        auth("GET /api/visits/history", (c, s) -> ok(filter(visitHistory, "performer", personnelId(s))));
        auth("GET /api/persons", (c, s) -> ok(inDepartment(data.getAsJsonArray("persons"), c.department)));
        auth("GET /api/locks", (c, s) -> {
            JsonObject department = byField(data.getAsJsonArray("departments"), "guid", c.department);
            return ok(obj("locks", inDepartment(data.getAsJsonArray("locks"), c.department),
                    "recommendedAce", str(department, "recommendedAce"), "recommendedBt", str(department, "recommendedBt"), "recommendedMini", ""));
        });
        auth("GET /api/lss/worktypes", (c, s) -> ok(obj("lssWorkTypes", data.get("lssWorkTypes"))));
        auth("GET /api/locks/firmware", (c, s) -> {
            JsonObject fw = byField(data.getAsJsonArray("firmware"), "version", c.query.get("firmwareVersion"));
            return fw == null ? error(404, "Unknown") : ok(fw);
        });
        auth("GET /api/alarms", (c, s) -> ok(activeAlarms(s, c.department)));
        auth("GET /api/alarms/log", (c, s) -> ok(alarmLog(c.department)));
        auth("POST /api/alarms/accept", (c, s) -> {
            JsonObject alarm = alarms.get(str(c.body.getAsJsonObject(), "alarmId"));
            if (alarm == null || !alarm.get("state").getAsString().matches("open|accepted")) {
                return error(404, "Unknown");
            }
            String name = str(s.user, "name");
            if (alarm.has("takenBy") && !alarm.get("takenBy").getAsString().equals(name)) {
                return ok(obj("status", false, "takenBy", alarm.get("takenBy").getAsString()));
            }
            alarm.addProperty("takenBy", name);
            alarm.addProperty("state", "accepted");
            alarm.addProperty("respondedTime", format(new Date()));
            return ok(obj("status", true, "takenBy", name));
        });
        auth("POST /api/alarms/ack", (c, s) -> alarmState(c, s, "acknowledged"));
        auth("POST /api/alarms/reject", (c, s) -> {
            JsonObject alarm = alarms.get(str(c.body.getAsJsonObject(), "alarmId"));
            if (alarm == null) {
                return error(404, "Unknown");
            }
            alarm.getAsJsonArray("rejectedBy").add(personnelId(s));
            if (str(s.user, "name").equals(str(alarm, "takenBy"))) {
                alarm.remove("takenBy");
                alarm.addProperty("state", "open");
            }
            return ok(null);
        });
        auth("POST /api/alarms/forward", (c, s) -> {
            JsonObject alarm = alarms.get(str(c.body.getAsJsonObject(), "alarmId"));
            if (alarm == null) {
                return error(404, "Unknown");
            }
            alarm.getAsJsonArray("rejectedBy").add(personnelId(s));
            alarm.remove("takenBy");
            alarm.addProperty("state", "open");
            alarm.addProperty("forwardReason", str(c.body.getAsJsonObject(), "reason"));
            return ok(null);
        });
        auth("POST /api/alarms/callended", (c, s) -> {
            JsonObject alarm = alarms.get(str(c.body.getAsJsonObject(), "alarmId"));
            if (alarm == null) {
                return error(404, "Unknown");
            }
            alarm.addProperty("callEnded", format(new Date()));
            return ok(null);
        });
        auth("POST /api/alarms/end", (c, s) -> {
            Reply reply = alarmState(c, s, "completed");
            if (reply.status == 200) {
                JsonObject alarm = alarms.get(str(c.body.getAsJsonObject(), "alarmId"));
                alarm.addProperty("acknowledgeMethod", str(c.body.getAsJsonObject(), "acknowledgeMethod"));
                alarm.addProperty("reasonId", str(c.body.getAsJsonObject(), "reasonId"));
            }
            return reply;
        });
        auth("POST /api/alarms/departments", (c, s) -> ok(null));
        auth("POST /api/alarmsound/signal", (c, s) -> {
            alarmSound(str(c.body.getAsJsonObject(), "userUuid")).add("alarmSignal", c.body.getAsJsonObject().get("alarmSignal"));
            return ok(null);
        });
        auth("GET /api/alarmsound", (c, s) -> ok(alarmSound(c.query.get("userUuid"))));
        for (String path : new String[] {"/api/alarmsound", "/api/alarmsound/v2"}) {
            auth("POST " + path, (c, s) -> {
                JsonObject sound = alarmSound(str(c.body.getAsJsonObject(), "userUuid"));
                sound.add(str(c.body.getAsJsonObject(), "priorityType"), c.body.getAsJsonObject().get("alarmSound"));
                return ok(null);
            });
        }

        auth("POST /api/presence/start", (c, s) -> record(presences, c, s));
        auth("POST /api/presence/stop", (c, s) -> record(presences, c, s));
        auth("POST /api/presence/pause", (c, s) -> record(presences, c, s));
        auth("POST /api/rfid", (c, s) -> {
            JsonObject body = c.body.getAsJsonObject();
            JsonObject person = byField(data.getAsJsonArray("persons"), "id", str(body, "oldId"));
            if (person == null) {
                return error(404, "Unknown");
            }
            person.addProperty("PRIMARY".equals(str(body, "tagType")) ? "rfid" : "rfid2", str(body, "cardId"));
            return ok(null);
        });
        auth("POST /api/visits/start", (c, s) -> visit(c, s, "Started"));
        auth("POST /api/visits/end", (c, s) -> visit(c, s, "Done"));
        auth("POST /api/visits/cancel", (c, s) -> visit(c, s, "Cancelled"));
        auth("POST /api/visits/reject", (c, s) -> visit(c, s, "Skipped"));
        auth("POST /api/visits/update", (c, s) -> visit(c, s, null));
        auth("POST /api/visits/undo", (c, s) -> {
            JsonObject done = byField(visitHistory, "id", str(c.body.getAsJsonObject(), "id"));
            if (done == null) {
                return error(400, "Unknown");
            }
            for (int i = 0; i < visitHistory.size(); i++) {
                if (visitHistory.get(i) == done) {
                    visitHistory.remove(i);
                    break;
                }
            }
            return ok(null);
        });
        auth("POST /api/visits/approve", (c, s) -> {
            JsonArray result = new JsonArray();
            for (JsonElement id : c.body.getAsJsonObject().getAsJsonArray("visitIds")) {
                JsonObject done = byField(visitHistory, "id", id.getAsString());
                if (done != null) {
                    done.addProperty("approved", true);
                }
                result.add(obj("visitGuid", id.getAsString(), "approved", done != null));
            }
            return ok(obj("visits", result));
        });
        auth("POST /api/workshift/start", (c, s) -> record(workShifts, c, s));
        auth("POST /api/workshift/stop", (c, s) -> record(workShifts, c, s));
        auth("POST /api/activities/start", (c, s) -> record(activities, c, s));
        auth("POST /api/activities/end", (c, s) -> record(activities, c, s));
        auth("POST /api/lss/assistance/start", (c, s) -> record(activities, c, s));
        auth("POST /api/lss/assistance/end", (c, s) -> record(activities, c, s));
        auth("GET /api/messages", (c, s) -> ok(messages(s)));
        auth("POST /api/messages/read", (c, s) -> {
            JsonObject message = byField(messages(s), "guid", str(c.body.getAsJsonObject(), "messageId"));
            if (message == null) {
                return error(404, "Unknown");
            }
            message.addProperty("read", true);
            return ok(null);
        });
        auth("GET /api/attachments", (c, s) -> {
            JsonObject attachment = byField(data.getAsJsonArray("attachments"), "id", c.query.get("attachmentId"));
            return attachment == null ? error(404, "Unknown") : ok(attachment);
        });
        auth("GET /api/persons/notes", (c, s) -> ok(filter(data.getAsJsonArray("notes"), "personId", c.query.get("personId"))));
        auth("GET /api/persons/relay", (c, s) -> {
            JsonObject relay = byField(data.getAsJsonArray("relays"), "personId", c.query.get("personId"));
            // A person with no relay waiting: an empty reply, which the app reads as none.
            return relay == null || relay.has("acknowledged") ? ok(null) : ok(relay);
        });
        auth("POST /api/persons/relay", (c, s) -> {
            JsonObject body = c.body.getAsJsonObject();
            JsonArray relays = data.getAsJsonArray("relays");
            for (int i = relays.size() - 1; i >= 0; i--) {
                if (str(relays.get(i).getAsJsonObject(), "personId").equals(str(body, "personId"))) {
                    relays.remove(i);
                }
            }
            String attachmentId = UUID.randomUUID().toString();
            JsonObject attachment = obj("id", attachmentId, "contentType", str(body, "contentType"), "data", str(body, "data"), "md5", "");
            attachment.addProperty("length", str(body, "data").length());
            data.getAsJsonArray("attachments").add(attachment);
            JsonObject relay = obj("personId", str(body, "personId"), "id", System.currentTimeMillis(), "created", str(body, "created"),
                    "text", "", "from", str(s.user, "name"), "attachmentId", attachmentId);
            relay.addProperty("attachmentType", str(body, "contentType"));
            relays.add(relay);
            return ok(null);
        });
        auth("POST /api/persons/relay/ack", (c, s) -> {
            JsonObject relay = byField(data.getAsJsonArray("relays"), "id", str(c.body.getAsJsonObject(), "relayId"));
            if (relay == null) {
                return error(404, "Unknown");
            }
            relay.addProperty("acknowledged", true);
            return ok(null);
        });
        auth("GET /api/colleagues", (c, s) -> ok(filter(data.getAsJsonArray("colleagues"), "departmentUuid", c.department)));
        auth("GET /api/colleagues/all", (c, s) -> ok(data.get("colleagues")));
        auth("GET /api/colleagues/admin", (c, s) -> ok(filter(data.getAsJsonArray("colleagues"), "admin", "true")));
        auth("GET /api/chat", (c, s) -> {
            JsonArray result = new JsonArray();
            String me = c.query.get("userId");
            String other = c.query.get("colleagueId");
            int seq = Integer.parseInt(c.query.getOrDefault("seq", "0"));
            boolean onlyUnseen = Boolean.parseBoolean(c.query.get("onlyUnseen"));
            for (JsonElement e : chat) {
                JsonObject m = e.getAsJsonObject();
                // Without a colleague, every conversation of the user.
                boolean between = (str(m, "fromPersonnelId").equals(me) && (other == null || str(m, "toPersonnelId").equals(other)))
                        || ((other == null || str(m, "fromPersonnelId").equals(other)) && str(m, "toPersonnelId").equals(me));
                if (between && m.get("sequenceNumber").getAsInt() > seq && !(onlyUnseen && m.get("seen").getAsBoolean())) {
                    result.add(m.deepCopy());
                    if (str(m, "toPersonnelId").equals(me)) {
                        m.addProperty("seen", true);
                    }
                }
            }
            return ok(result);
        });
        auth("POST /api/chat", (c, s) -> ok(chat(personnelId(s), c.body.getAsJsonObject().deepCopy())));
        auth("POST /api/chat/seen", (c, s) -> {
            JsonObject body = c.body.getAsJsonObject();
            for (JsonElement e : chat) {
                JsonObject m = e.getAsJsonObject();
                if (str(m, "fromPersonnelId").equals(str(body, "colleagueId")) && str(m, "toPersonnelId").equals(str(body, "userId"))) {
                    m.addProperty("seen", true);
                }
            }
            return ok(null);
        });
        auth("GET /api/colleagues/schedule", (c, s) -> ok(schedule(c.query.get("id"))));
        auth("GET /api/colleagues/history", (c, s) -> ok(filter(visitHistory, "performer", c.query.get("id"))));
        auth("GET /api/persons/schedule", (c, s) -> ok(patientSchedule(c.query.get("id"))));
        auth("GET /api/cameras", (c, s) -> ok(obj("personCameras", filter(data.getAsJsonArray("cameras"), "personId", c.query.get("personId")))));
        auth("GET /api/cameras/stream", (c, s) -> {
            JsonObject camera = byField(data.getAsJsonArray("cameras"), "mac", c.query.get("mac"));
            return camera == null ? error(404, "Unknown") : ok(obj("url", str(camera, "url"), "timeout", 60));
        });
        auth("POST /api/locks/register", (c, s) -> {
            JsonObject body = c.body.getAsJsonObject();
            JsonObject lock = byField(data.getAsJsonArray("locks"), "deviceAddress", str(body, "deviceAddress"));
            if (lock == null) {
                lock = new JsonObject();
                data.getAsJsonArray("locks").add(lock);
            }
            for (String key : body.keySet()) {
                lock.add(key, body.get(key));
            }
            lock.addProperty("departmentGuid", str(body, "departmentId"));
            JsonArray persons = new JsonArray();
            persons.add(str(body, "personId"));
            lock.add("personIds", persons);
            // A new lock is kept whole, as the lock list hands it out: what the phone doesn't send the server
            // sets (the family from the settings' text form; only a DorneVex is handed a secret), and the key the lock
            // holds once installed: a DorneVex the secret written to it, others standin.StandInLock.installedKey.
            if (!lock.has("deviceType")) {
                java.util.regex.Matcher bt = java.util.regex.Pattern.compile("lockType: (\\d+)").matcher(str(body, "settings"));
                int type = lock.has("secret") ? 14 : str(body, "settings").startsWith("Audio.") ? 5 : bt.find() ? Integer.parseInt(bt.group(1)) : 1;
                lock.addProperty("deviceType", type);
                lock.addProperty("deviceName", type == 14 ? "DorneVex lock" : type == 5 ? "ACE lock" : "BT lock");
                lock.addProperty("battStatus", "OK");
                lock.addProperty("battLowLevel", 20);
                lock.add("tbdn", obj("tbdnk", type == 14 ? str(lock, "secret")
                                : standin.StandInLock.installedKey(str(body, "deviceAddress")),
                        "address", str(body, "deviceAddress"), "validFromSeconds", 1577836800L, "validUntilSeconds", 2208988800L));
            }
            return ok(null);
        });
        auth("POST /api/locks/unregister", (c, s) -> {
            JsonArray locks = data.getAsJsonArray("locks");
            for (int i = 0; i < locks.size(); i++) {
                if (str(locks.get(i).getAsJsonObject(), "deviceAddress").equals(str(c.body.getAsJsonObject(), "deviceAddress"))) {
                    locks.remove(i);
                    return ok(null);
                }
            }
            return error(404, "Unknown");
        });
        auth("GET /api/locks/secret", (c, s) -> {
            JsonObject lock = byField(data.getAsJsonArray("locks"), "deviceAddress", c.query.get("deviceAddress"));
            if (lock == null) {
                // A lock being installed: its secret is made now and kept for its registration.
                lock = obj("deviceAddress", c.query.get("deviceAddress"));
                data.getAsJsonArray("locks").add(lock);
            }
            // A new secret is to be written to the lock; one handed out before is already there.
            boolean fresh = !lock.has("secret");
            if (fresh) {
                // As a DorneVex key: Base64 of a key part, '\n' and a hex part, upper case as the app reads it.
                lock.addProperty("secret", java.util.Base64.getEncoder()
                        .encodeToString(("K" + hex(2) + "\n" + hex(8)).toUpperCase().getBytes(StandardCharsets.UTF_8)));
            }
            return ok(obj("needsChange", fresh, "secret", str(lock, "secret")));
        });
        auth("POST /api/locks/temporarykey", (c, s) -> {
            JsonObject body = c.body.getAsJsonObject();
            JsonObject lock = byField(data.getAsJsonArray("locks"), "deviceAddress", str(body, "deviceAddress"));
            if (lock == null) {
                return error(404, "Unknown");
            }
            // The lock's own key, valid for an hour around the lock's clock (the app sends that time).
            long lockTime = System.currentTimeMillis() / 1000;
            if (body.has("lockTime") && !body.get("lockTime").isJsonNull()) {
                lockTime = java.time.OffsetDateTime.parse(body.get("lockTime").getAsString(),
                        java.time.format.DateTimeFormatter.ofPattern(DATE_FORMAT)).toEpochSecond();
            }
            JsonObject tbdn = lock.getAsJsonObject("tbdn");
            return ok(obj("tbdnk", tbdn == null ? hex(16) : str(tbdn, "tbdnk"), "address", str(lock, "deviceAddress"),
                    "validFromSeconds", lockTime - 3600, "validUntilSeconds", lockTime + 3600));
        });
        auth("POST /api/locks/event", (c, s) -> {
            JsonObject body = c.body.getAsJsonObject();
            for (JsonElement e : data.getAsJsonArray("locks")) {
                JsonObject lock = e.getAsJsonObject();
                if (str(lock, "deviceAddress").replace(":", "").equals(str(body, "deviceAddress")) && body.has("battStatus")
                        && !body.get("battStatus").isJsonNull()) {
                    int status = body.get("battStatus").getAsInt();
                    lock.addProperty("battStatus", status == 0 ? "OK" : status == 1 ? "Low" : status <= 3 ? "Critical" : str(lock, "battStatus"));
                }
            }
            return ok(null);
        });
        auth("POST /api/locks/upgrade", (c, s) -> {
            JsonObject body = c.body.getAsJsonObject();
            for (JsonElement e : data.getAsJsonArray("locks")) {
                JsonObject lock = e.getAsJsonObject();
                if (str(lock, "deviceAddress").replace(":", "").equals(str(body, "deviceAddress")) && body.get("success").getAsBoolean()) {
                    lock.addProperty("firmwareVersion", str(body, "firmwareVersion"));
                }
            }
            return ok(null);
        });
        auth("POST /api/beacon/emergency", (c, s) -> ok(null));
        auth("POST /api/beacon/assistance", (c, s) -> ok(null));
        auth("POST /api/beacon/battery", (c, s) -> ok(null));
    }

    private void open(String route, BiFunction<Call, Session, Reply> handler) {
        routes.put(route, handler);
    }

    private void auth(String route, BiFunction<Call, Session, Reply> handler) {
        routes.put(route, (c, s) -> s == null ? error(401, "Unknown") : handler.apply(c, s));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String webPath = exchange.getRequestURI().getPath();
        if (webPath.equals("/samlok") || signOn != null && webPath.equals(java.net.URI.create(signOn).getPath())) {
            signOnPage(exchange, webPath);
            return;
        }
        if (exchange.getRequestURI().getPath().startsWith("/apk/")) {
            // The app's download folder: the packages in stubs/server/apk.
            java.nio.file.Path apk = java.nio.file.Paths.get("stubs/server/apk", java.nio.file.Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
            byte[] file = java.nio.file.Files.exists(apk) ? java.nio.file.Files.readAllBytes(apk) : null;
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(file == null ? new byte[0] : file);
            }
            return;
        }
        Reply reply;
        try {
            Call call = new Call();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        call.query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                                URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
            }
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            call.body = text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
            call.department = exchange.getRequestHeaders().getFirst("X-Department");
            BiFunction<Call, Session, Reply> handler =
                    routes.get(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            synchronized (this) {
                Session session = sessions.get(exchange.getRequestHeaders().getFirst("Authorization"));
                if (session != null && (call.department == null || call.department.isEmpty())) {
                    call.department = session.department;
                }
                if (handler == null) {
                    reply = error(404, "Unknown");
                } else {
                    reply = handler.apply(call, session);
                    if (session != null && reply.status < 300 && exchange.getRequestMethod().equals("POST")) {
                        JsonObject entry = obj("path", exchange.getRequestURI().getPath(), "department", call.department);
                        entry.add("body", call.body);
                        received.add(entry);
                    }
                }
            }
        } catch (RuntimeException e) {
            reply = error(400, "Unknown");
        }
        byte[] out = reply.body == null ? new byte[0] : gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * The web sign-on (federated login): the page at the sign-on URL has a form for user name and password, which
     * it checks as /api/login does; a wrong one gets the page again, any other answer goes on to /samlok, whose page
     * carries the login reply (or the error) as JSON for the app to read from the page.
     */
    private void signOnPage(HttpExchange exchange, String path) throws IOException {
        String html;
        String ticket = null;
        String message = "";
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        synchronized (this) {
            if (path.equals("/samlok")) {
                String raw = exchange.getRequestURI().getQuery();
                html = "<html><head><title>Signed on</title></head><body><pre>"
                        + signOnReplies.remove(raw == null ? "" : raw.replace("ticket=", "")) + "</pre></body></html>";
            } else {
                if (exchange.getRequestMethod().equals("POST")) {
                    Reply reply = login(obj("username", form.get("username"), "password", form.get("password")));
                    if (reply.status == 401) {
                        message = "<p>Wrong user name or password.</p>";
                    } else {
                        ticket = UUID.randomUUID().toString();
                        signOnReplies.put(ticket, gson.toJson(reply.body));
                    }
                }
                html = "<html><head><title>TES sign-on</title></head><body><h1>Sign on</h1>" + message + "<form action=\"" + path
                        + "\" method=\"post\"><input type=\"text\" name=\"username\" value=\"\"><input type=\"password\" name=\"password\" value=\"\">"
                        + "<input type=\"submit\" value=\"Sign on\"></form></body></html>";
            }
        }
        byte[] out = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        if (ticket != null) {
            exchange.getResponseHeaders().set("Location", "/samlok?ticket=" + ticket);
        }
        exchange.sendResponseHeaders(ticket != null ? 303 : 200, ticket != null ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(ticket != null ? new byte[0] : out);
        }
    }

    private Reply login(JsonObject sent) {
        JsonObject user = byField(data.getAsJsonArray("users"), "username", str(sent, "username"));
        if (user == null || !str(user, "password").equals(str(sent, "password"))) {
            return error(401, "BadCredentials");
        }
        if (user.has("loginError")) {
            return error(403, str(user, "loginError"));
        }
        // A second factor ("twoFactor": Rfid, Sms or Yubico, with its "twoFactorValue"): asked for until one is
        // sent; the right value logs in, a wrong one is refused.
        if (user.has("twoFactor") && !str(user, "twoFactor").equals(str(sent, "twoFactorType"))) {
            return error(403, "TwoFactor_" + str(user, "twoFactor"));
        }
        if (user.has("twoFactor") && !str(user, "twoFactorValue").equals(str(sent, "twoFactor"))) {
            return error(401, "BadCredentials");
        }
        Session session = new Session(UUID.randomUUID().toString(), user);
        sessions.put(session.token, session);
        JsonObject reply = data.getAsJsonObject("loginDefaults").deepCopy();
        reply.addProperty("status", "OK");
        // A user's own "login" fields (DM80 features, reminder settings) replace the defaults.
        for (String key : user.has("login") ? user.getAsJsonObject("login").keySet() : new java.util.HashSet<String>()) {
            reply.add(key, user.getAsJsonObject("login").get(key));
        }
        if (str(reply, "requiredAppUrlAndroid").startsWith("/")) {
            // The app's download folder on this server.
            reply.addProperty("requiredAppUrlAndroid", "http://127.0.0.1:" + port() + str(reply, "requiredAppUrlAndroid"));
        }
        reply.addProperty("userName", str(user, "username"));
        reply.addProperty("personnelName", str(user, "name"));
        reply.addProperty("personnelID", str(user, "personnelId"));
        reply.addProperty("nationalId", str(user, "nationalId"));
        reply.addProperty("employeeId", str(user, "employeeId"));
        reply.addProperty("authorization", session.token);
        reply.addProperty("tesVersion", str(data.getAsJsonObject("server"), "version"));
        JsonArray departments = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("departments")) {
            if (memberOf(user, str(e.getAsJsonObject(), "guid"))) {
                departments.add(e);
            }
        }
        reply.add("departments", departments);
        return ok(reply);
    }

    private boolean memberOf(JsonObject user, String guid) {
        for (JsonElement e : user.getAsJsonArray("departments")) {
            if (e.getAsString().equals(guid)) {
                return true;
            }
        }
        return false;
    }

    private JsonArray activeAlarms(Session s, String department) {
        JsonArray result = new JsonArray();
        for (JsonObject alarm : alarms.values()) {
            String state = alarm.get("state").getAsString();
            // Offered: open alarms the user didn't reject or forward, and those a colleague accepted (shown as taken, also to
            // one who passed it on); one the user took is theirs now.
            boolean takenByOther = alarm.has("takenBy") && !str(alarm, "takenBy").equals(str(s.user, "name"));
            boolean passedOn = alarm.getAsJsonArray("rejectedBy").contains(new com.google.gson.JsonPrimitive(personnelId(s)));
            if ((state.equals("open") && !passedOn || state.equals("accepted") && takenByOther) && str(alarm, "department").equals(department)) {
                alarm.addProperty("status", state.equals("open") ? "Unhandled" : "Accepted");
                if (takenByOther) {
                    alarm.addProperty("responsePerson", str(alarm, "takenBy"));
                } else {
                    alarm.remove("responsePerson");
                }
                result.add(alarm);
            }
        }
        return result;
    }

    private JsonArray alarmLog(String department) {
        JsonArray log = new JsonArray();
        for (JsonObject alarm : alarms.values()) {
            if (str(alarm, "department").equals(department)) {
                JsonObject entry = obj("alarmSerialNumber", str(alarm, "alarmId"), "alarmCode", str(alarm, "code"),
                        "careTaker", str(alarm, "personName"), "alarmHandled", !str(alarm, "state").equals("open"),
                        "alarmReceivedTime", str(alarm, "timeReceived"), "alarmRespondedName", str(alarm, "takenBy"),
                        "alarmRespondedTime", alarm.has("respondedTime") ? str(alarm, "respondedTime") : null);
                entry.addProperty("alarmType", str(alarm, "typeDescription"));
                log.add(entry);
            }
        }
        return log;
    }

    private Reply alarmState(Call c, Session s, String state) {
        JsonObject alarm = alarms.get(str(c.body.getAsJsonObject(), "alarmId"));
        if (alarm == null) {
            return error(404, "Unknown");
        }
        alarm.addProperty("state", state);
        return ok(null);
    }

    /** Starts, ends, cancels, rejects or updates a visit: the history keeps one entry per visit id. */
    private Reply visit(Call c, Session s, String status) {
        JsonObject sent = c.body.getAsJsonObject();
        JsonObject done = byField(visitHistory, "id", str(sent, "id"));
        if (done == null) {
            done = obj("id", str(sent, "id"), "approved", false, "locked", false);
            done.addProperty("performer", personnelId(s));
            done.addProperty("departmentId", c.department);
            visitHistory.add(done);
        }
        done.addProperty("name", str(sent, "name"));
        done.addProperty("status", status != null ? status : str(sent, "status"));
        JsonArray persons = sent.getAsJsonArray("personIds");
        if (persons != null && persons.size() > 0) {
            done.addProperty("personId", persons.get(0).getAsString());
        }
        copy(sent, done, "startDate", "actualStartTime");
        copy(sent, done, "startTime", "actualStartTime");
        copy(sent, done, "endDate", "actualStopTime");
        copy(sent, done, "stopTime", "actualStopTime");
        copy(sent, done, "exceptionId", "exceptionId");
        copy(sent, done, "exceptionText", "exceptionText");
        if (sent.has("actions")) {
            JsonArray actions = new JsonArray();
            for (JsonElement e : sent.getAsJsonArray("actions")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject service = byField(data.getAsJsonArray("services"), "id", str(a, "serviceTypeID"));
                JsonObject performed = obj("actionID", UUID.randomUUID().toString(), "serviceTypeID", str(a, "serviceTypeID"),
                        "serviceTypeName", service == null ? "" : str(service, "name"), "done", a.has("done") && a.get("done").getAsBoolean());
                performed.addProperty("count", a.has("count") && !a.get("count").isJsonNull() ? a.get("count").getAsInt() : 0);
                performed.addProperty("time", a.has("time") && !a.get("time").isJsonNull() ? a.get("time").getAsInt() : 0);
                actions.add(performed);
            }
            done.add("actions", actions);
        }
        return ok(null);
    }

    /** The planned schedule of a staff member, with the statuses of visits done since, and its planned activities. */
    private JsonObject schedule(String personnelId) {
        JsonObject planned = data.getAsJsonObject("schedules").getAsJsonObject(personnelId);
        JsonObject result = planned == null ? obj("workStartTime", null, "workStopTime", null) : planned.deepCopy();
        JsonArray visits = result.has("visits") ? result.getAsJsonArray("visits") : new JsonArray();
        for (JsonElement e : visits) {
            JsonObject v = e.getAsJsonObject();
            JsonObject done = byField(visitHistory, "id", str(v, "visitID"));
            if (done != null) {
                v.addProperty("status", str(done, "status"));
            }
        }
        result.add("visits", visits);
        if (!result.has("activities")) {
            result.add("activities", new JsonArray());
        }
        return result;
    }

    private JsonArray patientSchedule(String personId) {
        JsonArray result = new JsonArray();
        for (Map.Entry<String, JsonElement> staff : data.getAsJsonObject("schedules").entrySet()) {
            JsonArray visits = staff.getValue().getAsJsonObject().getAsJsonArray("visits");
            for (JsonElement e : visits == null ? new JsonArray() : visits) {
                JsonObject v = e.getAsJsonObject();
                if (v.has("person") && personId != null && personId.equals(str(v.getAsJsonObject("person"), "id"))) {
                    JsonObject done = byField(visitHistory, "id", str(v, "visitID"));
                    JsonObject performer = byField(data.getAsJsonArray("users"), "personnelId", staff.getKey());
                    JsonObject entry = obj("id", str(v, "visitID"), "name", str(v, "visitName"),
                            "approved", done != null && done.get("approved").getAsBoolean(),
                            "status", done == null ? "Planned" : str(done, "status"), "plannedStart", str(v, "startDateTime"));
                    entry.addProperty("plannedDuration", v.get("duration").getAsInt());
                    entry.add("performer", obj("name", performer == null ? "" : str(performer, "name")));
                    result.add(entry);
                }
            }
        }
        return result;
    }

    private JsonArray messages(Session s) {
        JsonObject all = data.getAsJsonObject("messages");
        if (!all.has(personnelId(s))) {
            all.add(personnelId(s), new JsonArray());
        }
        return all.getAsJsonArray(personnelId(s));
    }

    private Reply record(JsonArray into, Call c, Session s) {
        JsonObject entry = c.body.isJsonObject() ? c.body.getAsJsonObject().deepCopy() : obj("items", null);
        if (!c.body.isJsonObject()) {
            entry.add("items", c.body);
        }
        if (!entry.has("personnelId")) {
            entry.addProperty("personnelId", personnelId(s));
        }
        into.add(entry);
        return ok(null);
    }

    private static String personnelId(Session s) {
        return str(s.user, "personnelId");
    }

    private static JsonArray inDepartment(JsonArray items, String department) {
        return filter(items, "departmentGuid", department);
    }

    private static JsonArray filter(JsonArray items, String field, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement e : items) {
            if (value != null && value.equals(str(e.getAsJsonObject(), field))) {
                result.add(e);
            }
        }
        return result;
    }

    private static JsonObject byField(JsonArray items, String field, String value) {
        for (JsonElement e : items) {
            if (value != null && value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void copy(JsonObject from, JsonObject to, String name, String as) {
        if (from.has(name) && !from.get(name).isJsonNull()) {
            to.add(as, from.get(name));
        }
    }

    static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String format(Date date) {
        SimpleDateFormat f = new SimpleDateFormat(DATE_FORMAT);
        f.setTimeZone(TimeZone.getDefault());
        return f.format(date);
    }

    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v == null) {
                o.add((String) pairs[i], JsonNull.INSTANCE);
            } else if (v instanceof JsonElement) {
                o.add((String) pairs[i], (JsonElement) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) pairs[i], (Boolean) v);
            } else if (v instanceof Number) {
                o.addProperty((String) pairs[i], (Number) v);
            } else {
                o.addProperty((String) pairs[i], v.toString());
            }
        }
        return o;
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    private static Reply error(int status, String name) {
        return new Reply(status, obj("name", name, "details", null));
    }
}
