// Stand-in for the renamed HTTP library's response: the HTTP status code (-1 when no connection) and the body.
package app.http;

public class HttpResponse<T> {
    public final int code;
    public final T body;

    public HttpResponse(int code, T body) {
        this.code = code;
        this.body = body;
    }
}
