package se.dravavia.utforarapp.tesrest.tes;

import java.util.List;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Single;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import se.dravavia.utforarapp.tesrest.model.actiondata.connection.CheckConnectionReceivedData;
import se.dravavia.utforarapp.tesrest.model.actiondata.connection.ExternalAuthReceivedData;
import se.dravavia.utforarapp.tesrest.model.actiondata.connection.RegisterPhoneReceivedData;
import se.dravavia.utforarapp.tesrest.model.actiondata.login.LoginReceivedData;
import se.dravavia.utforarapp.tesrest.model.actiondata.login.LoginSentData;
import se.dravavia.utforarapp.tesrest.model.generaldata.AlarmDto;
import se.dravavia.utforarapp.tesrest.model.generaldata.RegisterDepartmentDto;

/**
 * The server's REST interface. The session calls have their paths here; every queued action goes
 * through {@link #get} or {@link #post} with the path its class names.
 */
public interface TesService {
    String DEPARTMENT_HEADER = "X-Department";

    String CHECK_CONNECTION = "/api/connection";
    String REGISTER_PHONE = "/api/phone/register";
    String EXTERNAL_AUTH = "/api/auth/external";
    String DM80_API_VERSION = "/api/dm80/apiversion";
    String LOGIN = "/api/login";
    String SESSION = "/api/session";
    String DEPARTMENT = "/api/department";
    String FCM = "/api/fcm";
    String ALARM_PING = "/api/alarms/ping";
    String LOGOUT = "/api/logout";

    @GET(CHECK_CONNECTION)
    Single<CheckConnectionReceivedData> checkConnection();

    @POST(REGISTER_PHONE)
    Single<RegisterPhoneReceivedData> registerPhone(@Body Map<String, String> securityCode);

    @GET(EXTERNAL_AUTH)
    Single<ExternalAuthReceivedData> getExternalAuthSetting();

    @GET(DM80_API_VERSION)
    Single<Integer> getDm80ApiVersion();

    @POST(LOGIN)
    Single<LoginReceivedData> login(@Body LoginSentData loginSentData);

    @GET(SESSION)
    Completable session();

    @POST(DEPARTMENT)
    Single<RegisterDepartmentDto> setDepartment(@Body Map<String, String> department);

    @POST(FCM)
    Completable sendFcmToken(@Body Map<String, String> tokenAndDepartment);

    @GET(ALARM_PING)
    Single<List<AlarmDto>> alarmPing(@Header(DEPARTMENT_HEADER) String departmentGuid);

    @POST(LOGOUT)
    Completable logout();

    @GET
    Single<ResponseBody> get(@Url String path, @Header(DEPARTMENT_HEADER) String departmentGuid,
                             @QueryMap Map<String, String> query);

    @POST
    Single<ResponseBody> post(@Url String path, @Header(DEPARTMENT_HEADER) String departmentGuid,
                              @Body RequestBody body);
}
