// Stand-in for the renamed HTTP library's callback: the answer of a request from Http, delivered on the main thread.
package app.http;

public abstract class HttpCallback {
    public abstract void onSuccess(HttpResponse<String> response);

    public abstract void onFailure(HttpResponse<String> response);
}
