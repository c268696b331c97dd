package renvolix;

import retrofit2.Call;
import retrofit2.http.Header;

public interface CreatorStatusApi {
    @MethodDescription("/creator/status")
    Call<String> fetchStatus(@Header("Cookie") String cookie, @Query("packageName") String packageName);
}
