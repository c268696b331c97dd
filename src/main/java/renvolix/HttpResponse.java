package renvolix;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpResponse {

    private Response response;
    private int statusCode;
    private int requestSize;
    private int contentLength;
    private String body = null;

    HttpResponse(Response response, int requestSize) {

        this.response = response;
        this.statusCode = response.code();
        this.requestSize = requestSize;

        ResponseBody body = response.body();
        if(body != null) {
            this.contentLength = (int) body.contentLength();
        } else {
            this.contentLength = 0;
        }

    }

    public String getBody() throws IOException {

        if(body == null) {

            ResponseBody responseBody = response.body();
            if(responseBody != null) {
                this.body = responseBody.string();
            }
            if(body == null)
                this.body = "";

        }
        return body;
    }


    public int getStatusCode() {
        return statusCode;
    }

}
