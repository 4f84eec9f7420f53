/*
 * Runs HTTP calls on one shared OkHttp client and hands every result back on the main thread
 * through a ResultCallback. GET and form POST both go through deliver, which reads the body as
 * text and either passes it on as is or parses it with Gson into the type that the callback's
 * subclass declares. downloadAsyn streams the body into a file instead. Network, read and parse
 * failures all end in onError, posted through the same main-looper handler.
 */
package com.branelio.study.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * 网络请求：异步 GET、表单 POST 和文件下载，回调在主线程执行
 */
public class OkHttpClientManager {
	private static final OkHttpClient client = new OkHttpClient();
	/**
	 * Bound to the main looper, so callbacks can touch views whichever worker thread finishes the
	 * call.
	 */
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static final Gson gson = new Gson();

	public static void getAsyn(String url, ResultCallback<?> callback) {
		deliver(new Request.Builder().url(url).build(), callback);
	}

	public static void postAsyn(String url, ResultCallback<?> callback, Map<String, String> params) {
		FormEncodingBuilder form = new FormEncodingBuilder();
		for (Map.Entry<String, String> param : params.entrySet()) {
			// Null values are sent as empty fields: {name=null} posts name=.
			form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
		}
		deliver(new Request.Builder().url(url).post(form.build()).build(), callback);
	}

	/** 下载到 destDir，回调参数为文件的绝对路径 */
	public static void downloadAsyn(String url, final String destDir, final ResultCallback<String> callback) {
		final Request request = new Request.Builder().url(url).build();
		client.newCall(request).enqueue(new FailureCallback(callback) {
			@Override
			public void onResponse(Response response) {
				List<String> path = request.httpUrl().pathSegments();
				// The file is named after the URL's last path segment, so .../files/a.apk saves as
				// destDir/a.apk; an existing file with that name is overwritten.
				File file = new File(destDir, path.get(path.size() - 1));
				// Both streams are closed before success is reported, so the file is complete when
				// the callback receives its path.
				try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
					byte[] buf = new byte[4096];
					for (int n; (n = in.read(buf)) != -1; ) {
						out.write(buf, 0, n);
					}
				} catch (IOException e) {
					sendFailure(request, e, callback);
					return;
				}
				sendSuccess(file.getAbsolutePath(), callback);
			}
		});
	}

	private static void deliver(final Request request, final ResultCallback<?> callback) {
		client.newCall(request).enqueue(new FailureCallback(callback) {
			@Override
			public void onResponse(Response response) {
				try {
					String body = response.body().string();
					if (callback.type == String.class) {
						sendSuccess(body, callback);
					} else {
						sendSuccess(gson.fromJson(body, callback.type), callback);
					}
				} catch (Exception e) {
					// Body-read and JSON errors are reported against the request OkHttp actually
					// sent.
					sendFailure(response.request(), e, callback);
				}
			}
		});
	}

	/** 请求失败时在主线程回调 onError */
	private static abstract class FailureCallback implements Callback {
		private final ResultCallback<?> callback;

		FailureCallback(ResultCallback<?> callback) {
			this.callback = callback;
		}

		@Override
		public void onFailure(Request request, IOException e) {
			sendFailure(request, e, callback);
		}
	}

	private static void sendFailure(final Request request, final Exception e, final ResultCallback<?> callback) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				callback.onError(request, e);
			}
		});
	}

	/**
	 * Unchecked cast: result must already have the callback's type, which deliver gets by parsing
	 * with callback.type, and downloadAsyn by passing a String path.
	 */
	@SuppressWarnings("unchecked")
	private static <T> void sendSuccess(final Object result, final ResultCallback<T> callback) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				callback.onResponse((T) result);
			}
		});
	}

	public static abstract class ResultCallback<T> {
		final Type type;

		public ResultCallback() {
			// Reads T from the subclass's generic superclass, so new ResultCallback<User>(){}
			// yields User. A subclass that gives no type argument falls back to String and
			// receives the raw body.
			Type superclass = getClass().getGenericSuperclass();
			type = superclass instanceof ParameterizedType
					? ((ParameterizedType) superclass).getActualTypeArguments()[0] : String.class;
		}

		public abstract void onError(Request request, Exception e);

		public abstract void onResponse(T response);
	}
}
