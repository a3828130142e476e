/*
 * Runs one CommonRequest on a background executor and posts its outcome to the request's callback
 * on the main thread. run picks a source from the request's DataMode: the server, the cache, or
 * the server with a cache fallback. A server reply is judged by its HTTP code, and any exception
 * inside run's body is reported as a failure.
 */
package com.rallator.pyramidchain.pyramid.base.http;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallator.pyramidchain.pyramid.base.entity.ResponseInfoFail;
import com.rallator.pyramidchain.pyramid.base.net.AsFailureUtils;
import com.rallator.pyramidchain.pyramid.base.utils.LogUtils;
import com.rallator.pyramidchain.pyramid.base.utils.NetWorkUtil;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Response;

public class SafetyRequestTask implements Runnable {
	private static final String TAG = SafetyRequestTask.class.getSimpleName();
	private CommonRequest mRequest;
	/**
	 * Read only at the start of run, so cancelling after the task has started does not stop the
	 * request.
	 */
	private final AtomicBoolean mCancelled = new AtomicBoolean();
	private static InternalHandler sHandler;
	private Context mContext;
	private boolean isCache;
	private boolean isCompleted;

	public SafetyRequestTask(CommonRequest mRequest, Context mContext) {
		this.mRequest = mRequest;
		this.mContext = mContext;
	}

	/** 运行或等待运行标志 */
	public boolean isCompleted() {
		return isCompleted;
	}

	public void execute() {
		CoreExecutorService.getExecutorService().submit(this);
	}
	
	public final void cancel() {
		mCancelled.set(true);
		CoreExecutorService.cancel(this);
	}

	/** 判断是否取消 **/
	public boolean isCancelled() {
		return mCancelled.get();
	}

	@Override
	public void run() {
		// A task cancelled before it runs reports a CANCEL failure and never touches the network.
		if (isCancelled()) {
			onFailure(new HttpException(HttpException.ErrorType.CANCEL,
					"the request has been cancelled"));
			LogUtils.e(TAG, "the request has been cancelled");
			return;
		}

		String result = "";
		Response response = null;
		String body = null;
		try {
			// Offline, only the two pure network modes fail here; DATA_FROM_CACHE reads the cache
			// and DATA_FROM_NET_UPDATE_CACHE still tries the server.
			if (!NetWorkUtil.isConnect(mContext)) {
				if (mRequest.getDataMode() == DataMode.DATA_FROM_NET_NEED_CACHE
						|| mRequest.getDataMode() == DataMode.DATA_FROM_NET_NO_CACHE) {
					onFailure(new HttpException(HttpException.ErrorType.IO,
							"请检查网络连接是否正常"));
					return;
				}
			}
			switch (mRequest.getDataMode()) {
			case DATA_FROM_NET_NEED_CACHE:
				response = DataUtil.getJsonFromServer(mRequest);
				isCache = true;
				break;
			case DATA_FROM_CACHE:
				result = DataUtil.getJsonFromCache(mContext, mRequest.getUrl());
				break;
			case DATA_FROM_NET_NO_CACHE:
				response = DataUtil.getJsonFromServer(mRequest);
				isCache = false;
				break;
			case DATA_FROM_NET_UPDATE_CACHE:
				response = DataUtil.getJsonFromServer(mRequest);
				// Read here so an empty reply can fall back to the cache, and kept because an
				// OkHttp body can be read only once, so the code after the switch reuses it.
				body = response.body().string();
				if (!TextUtils.isEmpty(body)) {
					isCache = true;
				} else {
					result = DataUtil.getJsonFromCache(mContext, mRequest.getUrl());
				}
				break;
			default:
				response = DataUtil.getJsonFromServer(mRequest);
				isCache = false;
				break;
			}
			if (response != null) {
				final String info = body != null ? body : response.body().string();
				if (response.body() != null)
					LogUtils.i(TAG, info);
				final int code = response.code();
				// Parsed before the code is checked; an empty body makes Gson return null, so a
				// 403 with no body skips the 403 branch and fails through the generic non-200
				// check.
				final ResponseInfoFail infoFail = new Gson().fromJson(info,
						ResponseInfoFail.class);
				if (code == 200 && !TextUtils.isEmpty(info)) {
					result = info;
				}else if (code == 401) {
					getHandler().post(new Runnable() {
						@Override
						public void run() {
							Activity mActivity = null;
							if(mContext instanceof  Activity){
								mActivity = (Activity) mContext;
							}
							AsFailureUtils.getAsFail(info, mActivity);
						}
					});
				} else if (code == 403 && infoFail != null) {
					getHandler().post(new Runnable() {
						@Override
						public void run() {
							onFailure(new HttpException(
									Integer.parseInt(infoFail.getCode()),
									infoFail.getMsg()));
						}
					});
					return;

				}
				// For example, a 500 reply fails with 500 and the status message, while a 200 with
				// an empty body reaches no callback.
				if (code != 200) {
					onFailure(new HttpException(code, response.message()));
					return;
				}
				LogUtils.i(TAG, result);
				if (!TextUtils.isEmpty(result)) {
					onSuccess(result);
				}
			} else if (!TextUtils.isEmpty(result)) {
				onSuccess(result);
			}

		} catch (Exception e) {
			LogUtils.e(TAG, "error---" + e.toString());
			e.printStackTrace();
			onFailure(e);
		}
	}

	private void onFailure(final Exception e) {
		getHandler().post(new Runnable() {
			@Override public void run() {
				mRequest.getResponseCallback().onFailure(e);
			}
		});
	}

	private void onSuccess(final Object t) {
		getHandler().post(new Runnable() {
			@Override public void run() {
				mRequest.getResponseCallback().onSuccess(t);
			}
		});
	}

	private void onSpecial(final String data,final String msg) {
		getHandler().post(new Runnable() {
			@Override public void run() {
				mRequest.getResponseCallback().onSpecial(data,msg);
			}
		});
	}


	/**
	 * Created lazily with double-checked locking and shared by all tasks; it is bound to the main
	 * looper, so every posted callback runs on the UI thread.
	 */
	private static InternalHandler getHandler() {
		if (sHandler == null) {
			synchronized (SafetyRequestTask.class) {
				if (sHandler == null) {
					sHandler = new InternalHandler();
				}
			}
		}
		return sHandler;
	}

	private static class InternalHandler extends Handler {
		InternalHandler() {
			super(Looper.getMainLooper());
		}
	}
	
}
