/*
 * Finds where a phone number is registered by sending it to a remote phone-area endpoint and
 * reading the JSON reply. parsePhone builds the parameter map, and queryPhonePlace performs the
 * HTTP request and returns the whole body as one string, or null on failure. The urlencode helpers
 * turn the map into query or body text, and PhoneLocation holds province, city and carrier.
 */
package com.rallator.pyramidchain.utils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打电话来源地查询工具类
 */

public class PhonePlaceUtils {
    /**
     * A null body from queryPhonePlace becomes an IOException; a malformed reply or a missing
     * "code" throws JSONException.
     */
    public static Phone parsePhone(String phone) throws IOException, JSONException {
        Map<String, String> params = new HashMap<String, String>();
        params.put("number", phone);
        Phone pho = new Phone();
        String result = queryPhonePlace("https://cx.shouji.360.cn/phonearea.php", params, "GET");
        if (result == null) {
            throw new IOException("Phone place query failed");
        }

        JSONObject json = new JSONObject(result);

        if (json.getInt("code") == 0) {
            JSONObject data = json.getJSONObject("data");
            // Each field is copied only when present, so absent ones stay unset; the casts throw
            // ClassCastException if a value is not a JSON string.
            if (data.has("province")) {
                pho.setProvince((String) data.get("province"));
            }
            if (data.has("city")) {
                pho.setCity((String) data.get("city"));
            }
            if (data.has("company")) {
                pho.setCompany((String) data.get("company"));
            }
        } else {
            // A non-zero code is only logged, and the unfilled result is still returned; json.get
            // throws JSONException if "error_code" or "reason" is absent.
            LogUtils.e("ActivityPhonePlace","parsePhone: error_code" + json.get("error_code") + ":" + json.get("reason"));
        }
        return pho;
    }

    /**
     * A null method counts as GET, and any value other than "GET" counts as POST. Exceptions
     * inside the try are caught and printed, which leaves the result null; only closing the reader
     * can throw IOException to the caller.
     */
    public static String queryPhonePlace(String strUrl, Map params, String method) throws IOException {
        String netUrl = strUrl;
        HttpURLConnection conn = null;
        BufferedReader reader = null;
        String rs = null;
        try {
            StringBuffer sb = new StringBuffer();
            if (method == null || method.equals("GET")) {
                // For GET the parameters go in the query string with no trailing "&", for example
                // "?number=13900000000". Null params throw inside urlencodew and are caught, so
                // the call returns null.
                netUrl = strUrl + "?" + urlencodew(params);
            }
            LogUtils.i("-----------strUrl-----------"+netUrl);
            URL url = new URL(netUrl);
            conn = (HttpURLConnection) url.openConnection();
            if (method == null || method.equals("GET")) {
                conn.setRequestMethod("GET");
            } else {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
            }
            conn.setRequestProperty("User-agent", "Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/29.0.1547.66 Safari/537.36");
            conn.setUseCaches(false);
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            // Redirect responses are not followed automatically.
            conn.setInstanceFollowRedirects(false);
            conn.connect();
            // A body is written only for POST with non-null params, and it keeps the trailing "&"
            // that urlencode produces.
            if (params != null && "POST".equals(method)) {
                try {
                    DataOutputStream out = new DataOutputStream(conn.getOutputStream());
                    out.writeBytes(urlencode(params));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            InputStream is = conn.getInputStream();
            reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String strRead;
            // readLine strips line breaks, so a multi-line body is joined into one line.
            while ((strRead = reader.readLine()) != null) {
                sb.append(strRead);
            }
            rs = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                reader.close();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return rs;
    }

    //将map型转为请求参数型
    public static String urlencode(Map<String, String> data) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        // Only values are URL-encoded, and keys are added as they are; a null value becomes the
        // text "null". Every pair ends with "&", so {number=139} gives "number=139&". HashMap
        // iteration gives no fixed pair order.
        for (Map.Entry i : data.entrySet()) {
            sb.append(i.getKey()).append("=").append(URLEncoder.encode("" + i.getValue(), "UTF-8")).append("&");
        }
        return sb.toString();
    }

    // 同上，但结尾不带"&"
    public static String urlencodew(Map<String, String> data) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry i : data.entrySet()) {
            // The separator goes only before the second and later pairs, so {a=1, b=2} gives
            // "a=1&b=2" in map iteration order.
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(i.getKey()).append("=").append(URLEncoder.encode("" + i.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    /**
     * Where a number is registered: province, city and carrier, as filled in by parsePhone.
     */
    public static class PhoneLocation {
        private String province;
        private String city;
        private String company;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }
    }
}
