/*
 * Routes each request by the first value of the url_name marker header, like HeadInterceptor, but
 * most tags first look for a host URL stored in SPUtils and fall back to AppConst constants only
 * when it is empty. For several tags, a stored region value chooses between a SHANXI and a GUOJIA
 * override. Specific API paths are then re-routed by a second, path-specific region preference.
 * All of these values are read from SPUtils on every call, so a newly stored value takes effect on
 * the next request. The marker is stripped, a token header is added, and only the scheme, host and
 * port of the resolved URL replace those of the request.
 */
package com.rallator.pyramidchain.mvp.network.interceptor;

import android.text.TextUtils;

import com.rallator.pyramidchain.mvp.base.AppConst;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.SPUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeadInterceptorGuojia implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request orgRequest = chain.request();
        HttpUrl orgUrl = orgRequest.url();
        Request.Builder requestBuilder = orgRequest.newBuilder();
        // Only the first url_name value drives routing; the header is removed from the builder
        // below so it is not sent.
        List<String> urlnames = orgRequest.headers("url_name");

        Request request;
        if (urlnames != null && urlnames.size() > 0) {
            requestBuilder.removeHeader("url_name");
            String headerValue = urlnames.get(0);
            LogUtils.i("headerValue", headerValue);
            String token = "";
            String myUrl = "";
            if (TextUtils.equals("url_1", headerValue)) {
                token = SPUtils.getTOKEN();
                myUrl = AppConst.BASE_URL;
            } else if (TextUtils.equals("url_mange", headerValue)) {
                token = SPUtils.getPrefString("loginAppToken");
                // A non-empty value stored under the BASE_URL_MANGE_NEW key overrides the built-in
                // BASE_URL_MANGE host.
                if (TextUtils.isEmpty(SPUtils.getPrefString(AppConst.BASE_URL_MANGE_NEW))) {
                    myUrl = AppConst.BASE_URL_MANGE;
                } else {
                    myUrl = SPUtils.getPrefString(AppConst.BASE_URL_MANGE_NEW);
                }
            } else if (TextUtils.equals("url_renzhengji", headerValue)) {
                token = SPUtils.getTOKEN();
                // Region resolution falls through three steps: AppConst.地区身份 if non-empty,
                // otherwise AppConst.地区手机号 if non-empty, otherwise AppConst.山西Na itself. An unset
                // region is therefore routed as 山西Na. Example: with 地区身份 empty and 地区手机号 holding
                // something other than 山西Na, the GUOJIA branch runs.
                String di_qu = TextUtils.isEmpty(SPUtils.getPrefString(AppConst.地区身份)) ? TextUtils.isEmpty(SPUtils.getPrefString(AppConst.地区手机号)) ? AppConst.山西Na : SPUtils.getPrefString(AppConst.地区手机号) : SPUtils.getPrefString(AppConst.地区身份);
                // In either region a non-empty stored override wins; otherwise the BASE_URL_R_Z_J
                // constant is used.
                if (TextUtils.equals(di_qu, AppConst.山西Na)) {
                    if (TextUtils.isEmpty(SPUtils.getPrefString(AppConst.BASE_URL_R_Z_J_NEW_SHANXI))) {
                        myUrl = AppConst.BASE_URL_R_Z_J;
                    } else {
                        myUrl = SPUtils.getPrefString(AppConst.BASE_URL_R_Z_J_NEW_SHANXI);
                    }
                } else {
                    if (TextUtils.isEmpty(SPUtils.getPrefString(AppConst.BASE_URL_R_Z_J_NEW_GUOJIA))) {
                        myUrl = AppConst.BASE_URL_R_Z_J;
                    } else {
                        myUrl = SPUtils.getPrefString(AppConst.BASE_URL_R_Z_J_NEW_GUOJIA);
                    }
                }

                // These three paths re-route by AppConst.地区个人注册 instead of the identity region.
                // The override replaces myUrl only when non-empty, so an empty override leaves the
                // host chosen above.
                if (orgUrl.toString().contains("api/operator/normal/land/checkMeid")
                        || orgUrl.toString().contains("api/operator/normal/land/checkRegCode")
                        || orgUrl.toString().contains("api/operator/open/aliyun/getVerifyToken")) {
                    if (TextUtils.equals(SPUtils.getPrefString(AppConst.地区个人注册), AppConst.山西Na)) {
                        if (!TextUtils.isEmpty(SPUtils.getPrefString(AppConst.BASE_URL_R_Z_J_NEW_SHANXI))) {
                            myUrl = SPUtils.getPrefString(AppConst.BASE_URL_R_Z_J_NEW_SHANXI);
                        }
                    } else {
                        if (!TextUtils.isEmpty(SPUtils.getPrefString(AppConst.BASE_URL_R_Z_J_NEW_GUOJIA))) {
                            myUrl = SPUtils.getPrefString(AppConst.BASE_URL_R_Z_J_NEW_GUOJIA);
                        }
                    }
                }
            } else if (TextUtils.equals("url_renzhengjigeren", headerValue)) {
                token = SPUtils.getTOKEN();
                // The preference read here uses the BASE_URL_R_Z_J constant as its key. When that
                // entry is empty, the constant itself becomes the URL; otherwise the stored entry
                // does.
                if (TextUtils.isEmpty(SPUtils.getPrefString(AppConst.BASE_URL_R_Z_J)) && TextUtils.isEmpty(SPUtils.getPrefString(AppConst.BASE_URL_R_Z_J))) {
                    myUrl = AppConst.BASE_URL_R_Z_J;
                } else {
                    myUrl = SPUtils.getPrefString(AppConst.BASE_URL_R_Z_J);
                }

                // The unbundling path takes the stored entry only when it is non-empty.
                if (orgUrl.toString().contains("api/operator/normal/land/checkAndUnbundling")) {
                    if (!TextUtils.isEmpty(SPUtils.getPrefString(AppConst.BASE_URL_R_Z_J))) {
                        myUrl = SPUtils.getPrefString(AppConst.BASE_URL_R_Z_J);
                    }
                }


            } else if (TextUtils.equals("url_geren", headerValue)) {
                token = SPUtils.getPrefString("loginAppTokenGeren");
                // This is the same three-step region fallback as the url_renzhengji tag, paired
                // here with the personal token and the GE_REN overrides.
                String geren_di_qu = TextUtils.isEmpty(SPUtils.getPrefString(AppConst.地区身份)) ? TextUtils.isEmpty(SPUtils.getPrefString(AppConst.地区手机号)) ? AppConst.山西Na : SPUtils.getPrefString(AppConst.地区手机号) : SPUtils.getPrefString(AppConst.地区身份);
                if (TextUtils.equals(geren_di_qu, AppConst.山西Na)) {
                    if (TextUtils.isEmpty(SPUtils.getPrefString(AppConst.BASE_URL_GE_REN_NEW_SHANXI))) {
                        myUrl = AppConst.BASE_URL_GE_REN;
                    } else {
                        myUrl = SPUtils.getPrefString(AppConst.BASE_URL_GE_REN_NEW_SHANXI);
                    }
                } else {
                    if (TextUtils.isEmpty(SPUtils.getPrefString(AppConst.BASE_URL_GE_REN_NEW_GUOJIA))) {
                        myUrl = AppConst.BASE_URL_GE_REN;
                    } else {
                        myUrl = SPUtils.getPrefString(AppConst.BASE_URL_GE_REN_NEW_GUOJIA);
                    }
                }

                // The three QrCode paths re-route by AppConst.地区认证码当前, replacing myUrl only with a
                // non-empty override.
                if (orgUrl.toString().contains("api/publicsafety/QrCode/QrCode")
                        || orgUrl.toString().contains("api/publicsafety/QrCode/showNotes")
                        || orgUrl.toString().contains("api/publicsafety/QrCode/confirmNotes")) {
                    if (TextUtils.equals(SPUtils.getPrefString(AppConst.地区认证码当前), AppConst.山西Na)) {
                        if (!TextUtils.isEmpty(SPUtils.getPrefString(AppConst.BASE_URL_GE_REN_NEW_SHANXI))) {
                            myUrl = SPUtils.getPrefString(AppConst.BASE_URL_GE_REN_NEW_SHANXI);
                        }
                    } else {
                        if (!TextUtils.isEmpty(SPUtils.getPrefString(AppConst.BASE_URL_GE_REN_NEW_GUOJIA))) {
                            myUrl = SPUtils.getPrefString(AppConst.BASE_URL_GE_REN_NEW_GUOJIA);
                        }
                    }

                }


                // This block runs after the one above, so for QrCode/QrCode the AppConst.地区个人注册
                // region decides last. Example: 地区认证码当前 picks the SHANXI override, but 地区个人注册 is
                // not 山西Na and the GUOJIA override is non-empty, so the GUOJIA override is the
                // result.
                if (orgUrl.toString().contains("api/publicsafety/QrCode/QrCode")) {
                    if (TextUtils.equals(SPUtils.getPrefString(AppConst.地区个人注册), AppConst.山西Na)) {
                        if (!TextUtils.isEmpty(SPUtils.getPrefString(AppConst.BASE_URL_GE_REN_NEW_SHANXI))) {
                            myUrl = SPUtils.getPrefString(AppConst.BASE_URL_GE_REN_NEW_SHANXI);
                        }
                    } else {
                        if (!TextUtils.isEmpty(SPUtils.getPrefString(AppConst.BASE_URL_GE_REN_NEW_GUOJIA))) {
                            myUrl = SPUtils.getPrefString(AppConst.BASE_URL_GE_REN_NEW_GUOJIA);
                        }
                    }
                }
            } else if (TextUtils.equals("url_faren", headerValue)) {
                token = SPUtils.getPrefString("loginAppTokenFaRen");
                // Unlike the personal tag, the legal-person region comes only from AppConst.地区身份,
                // with no fallback to 地区手机号. Any value other than 山西Na selects the GUOJIA side.
                String fa_ren_di_qu = SPUtils.getPrefString(AppConst.地区身份);
                if (TextUtils.equals(fa_ren_di_qu, AppConst.山西Na)) {
                    if (TextUtils.isEmpty(SPUtils.getPrefString(AppConst.BASE_URL_FA_REN_NEW_SHANXI))) {
                        myUrl = AppConst.BASE_URL_FA_REN;
                    } else {
                        myUrl = SPUtils.getPrefString(AppConst.BASE_URL_FA_REN_NEW_SHANXI);
                    }
                } else {
                    if (TextUtils.isEmpty(SPUtils.getPrefString(AppConst.BASE_URL_FA_REN_NEW_GUOJIA))) {
                        myUrl = AppConst.BASE_URL_FA_REN;
                    } else {
                        myUrl = SPUtils.getPrefString(AppConst.BASE_URL_FA_REN_NEW_GUOJIA);
                    }
                }

                // The register path re-routes by AppConst.地区法人认证. Because of the else-if, the
                // QrCode paths below are checked only for URLs that are not the register path, and
                // they re-route by AppConst.地区认证码当前.
                if (orgUrl.toString().contains("api/business/legalPerson/register")) {
                    // The SHANXI override is taken when this condition holds and the GUOJIA
                    // override otherwise, each only when its stored value is non-empty.
                    if (TextUtils.equals(SPUtils.getPrefString(AppConst.地区法人认证), AppConst.山西Na) || orgUrl.toString().contains("api/system/loginPassword/loginPassword")) {
                        if (!TextUtils.isEmpty(SPUtils.getPrefString(AppConst.BASE_URL_FA_REN_NEW_SHANXI))) {
                            myUrl = SPUtils.getPrefString(AppConst.BASE_URL_FA_REN_NEW_SHANXI);
                        }
                    } else {
                        if (!TextUtils.isEmpty(SPUtils.getPrefString(AppConst.BASE_URL_FA_REN_NEW_GUOJIA))) {
                            myUrl = SPUtils.getPrefString(AppConst.BASE_URL_FA_REN_NEW_GUOJIA);
                        }
                    }
                } else if (orgUrl.toString().contains("api/business/QrCode/QrCode")
                        || orgUrl.toString().contains("api/business/QrCode/showNotes")
                        || orgUrl.toString().contains("api/publicsafety/QrCode/confirmNotes")
                ) {
                    if (TextUtils.equals(SPUtils.getPrefString(AppConst.地区认证码当前), AppConst.山西Na)) {
                        if (!TextUtils.isEmpty(SPUtils.getPrefString(AppConst.BASE_URL_FA_REN_NEW_SHANXI))) {
                            myUrl = SPUtils.getPrefString(AppConst.BASE_URL_FA_REN_NEW_SHANXI);
                        }
                    } else {
                        if (!TextUtils.isEmpty(SPUtils.getPrefString(AppConst.BASE_URL_FA_REN_NEW_GUOJIA))) {
                            myUrl = SPUtils.getPrefString(AppConst.BASE_URL_FA_REN_NEW_GUOJIA);
                        }
                    }

                }
            } else if (TextUtils.equals("url_jieruceng", headerValue)) {
                token = SPUtils.getPrefString("loginAppTokenJie");
                // Both region branches read the same BASE_URL_JIE_RU_CENG_NEW_SHANXI entry, so the
                // region does not change the outcome here: a non-empty entry wins, otherwise
                // BASE_URL_JIE_RU_CENG is used.
                String jieru_di_qu = SPUtils.getPrefString(AppConst.地区身份);
                if (TextUtils.equals(jieru_di_qu, AppConst.山西Na)) {
                    if (TextUtils.isEmpty(SPUtils.getPrefString(AppConst.BASE_URL_JIE_RU_CENG_NEW_SHANXI))) {
                        myUrl = AppConst.BASE_URL_JIE_RU_CENG;
                    } else {
                        myUrl = SPUtils.getPrefString(AppConst.BASE_URL_JIE_RU_CENG_NEW_SHANXI);
                    }
                } else {
                    if (TextUtils.isEmpty(SPUtils.getPrefString(AppConst.BASE_URL_JIE_RU_CENG_NEW_SHANXI))) {
                        myUrl = AppConst.BASE_URL_JIE_RU_CENG;
                    } else {
                        myUrl = SPUtils.getPrefString(AppConst.BASE_URL_JIE_RU_CENG_NEW_SHANXI);
                    }
                }

                // For the confirmCallback path, AppConst.地区扫码 equal to 山西Na re-derives the host
                // from the stored entry or the constant. Any other value replaces myUrl only with
                // a non-empty entry.
                if (orgUrl.toString().contains("api/access/qrCode/confirmCallback")) {
                    if (TextUtils.equals(SPUtils.getPrefString(AppConst.地区扫码), AppConst.山西Na)) {
                        if (TextUtils.isEmpty(SPUtils.getPrefString(AppConst.BASE_URL_JIE_RU_CENG_NEW_SHANXI))) {
                            myUrl = AppConst.BASE_URL_JIE_RU_CENG;
                        } else {
                            myUrl = SPUtils.getPrefString(AppConst.BASE_URL_JIE_RU_CENG_NEW_SHANXI);
                        }
                    } else {
                        if (!TextUtils.isEmpty(SPUtils.getPrefString(AppConst.BASE_URL_JIE_RU_CENG_NEW_SHANXI))) {
                            myUrl = SPUtils.getPrefString(AppConst.BASE_URL_JIE_RU_CENG_NEW_SHANXI);
                        }
                    }
                }
            } else if (TextUtils.equals("url_suyuan", headerValue)) {
                // The url_suyuan, url_upload, url_commom and url_gz tags set no stored token, so
                // the token header keeps its initial value.
                myUrl = AppConst.SUYUAN_URL_Add_NAME;
            } else if (TextUtils.equals("url_upload", headerValue)) {
                // As in HeadInterceptor: the upload host follows the stored OssUploadUrlType.
                String upurlType = SPUtils.getPrefString(AppConst.OssUploadUrlType);
                if (TextUtils.equals(upurlType, "1")) {
                    myUrl = AppConst.BASE_URL_FA_REN;
                } else if (TextUtils.equals(upurlType, "2")) {
                    myUrl = AppConst.BASE_URL_MANGE;
                } else if (TextUtils.equals(upurlType, "4")) {
                    myUrl = AppConst.BASE_URL_GE_REN;
                } else {
                    myUrl = AppConst.BASE_URL_DZGZ;
                }
            } else if (TextUtils.equals("url_commom", headerValue)) {
                // url_commom goes to the fixed BASE_URL_R_Z_J host without a stored token.
                myUrl = AppConst.BASE_URL_R_Z_J;
            } else if (TextUtils.equals("url_gz", headerValue)) {
                // url_gz reads its region only from AppConst.地区公正, with no fallback chain, and
                // then prefers the matching non-empty stored override over BASE_URL_GZ.
                String gz = SPUtils.getPrefString(AppConst.地区公正);
                if (TextUtils.equals(gz, AppConst.山西Na)) {
                    if (TextUtils.isEmpty(SPUtils.getPrefString(AppConst.BASE_URL_GZ_NEW_SHANXI))) {
                        myUrl = AppConst.BASE_URL_GZ;
                    } else {
                        myUrl = SPUtils.getPrefString(AppConst.BASE_URL_GZ_NEW_SHANXI);
                    }
                } else {
                    if (TextUtils.isEmpty(SPUtils.getPrefString(AppConst.BASE_URL_GZ_NEW_GUOJIA))) {
                        myUrl = AppConst.BASE_URL_GZ;
                    } else {
                        myUrl = SPUtils.getPrefString(AppConst.BASE_URL_GZ_NEW_GUOJIA);
                    }
                }
            }
            LogUtils.i("---------myUrl-------" + myUrl);
            // addHeader appends, so a token header already set by the caller stays alongside this
            // one.
            requestBuilder.addHeader("token", token);
            // Stored override values must parse as absolute http or https URLs, because
            // HttpUrl.parse returns null otherwise and url.scheme() would then throw. Only their
            // scheme, host and port are used; the request keeps its own path and query.
            HttpUrl url = HttpUrl.parse(myUrl);
            HttpUrl newFullUrl = orgUrl
                    .newBuilder()
                    .scheme(url.scheme())
                    .host(url.host())
                    .port(url.port())
                    .build();
            request = requestBuilder.url(newFullUrl).build();
        } else {
            // Without a marker the URL is untouched and the general SPUtils.getTOKEN() value is
            // added as the token header.
            request = requestBuilder.addHeader("token", SPUtils.getTOKEN()).build();
        }

        return chain.proceed(request);
    }
}
