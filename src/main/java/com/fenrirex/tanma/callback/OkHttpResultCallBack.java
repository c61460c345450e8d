/*
 * Mirrors OkHttp's callback pair: onFailure receives the IOException, and onResponse may throw
 * IOException while reading the body.
 */
package com.fenrirex.tanma.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public interface OkHttpResultCallBack {

    void onFailure(Call call, IOException e);

    void onResponse(Call call, Response response) throws IOException;

}
