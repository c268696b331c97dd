package renvolix;

public interface CreatorStatusApi {
    @eif(a = "/creator/status")
    Call<String> fetchStatus(@eii(a = "Cookie") String cookie, @eit(a = "packageName") String packageName);
}
