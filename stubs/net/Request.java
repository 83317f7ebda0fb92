// Stand-in for a media3 request listener that a ListenerSet event calls: only the members the code calls.
package net;

public interface Request {
    void onResponse(Response response);

    void onSuccess(Response response);

    void onFailure(Response response);

    void onCancel();

    void onComplete();
}
