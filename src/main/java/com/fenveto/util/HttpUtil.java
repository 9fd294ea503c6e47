/*
 * Sends HTTP requests to the member server through Apache HttpClient and returns the response body
 * as a string, or null on a non-200 status or an exception. postRequest wraps the parameters in a
 * ReqMessage and posts its JSON as the form field data, encrypting it with AesCipher and
 * decrypting the reply when MyApplication reports isLocationEnabled. getRequest fetches any URL
 * and can serve and store bodies in a static list of up to 100 URL/body pairs shared by all
 * callers. Each request builds its own client and shuts it down afterwards.
 */
package com.fenveto.util;

import android.content.Context;

import com.google.gson.Gson;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.msg.ReqMessage;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * Http请求工具类
 */
@SuppressWarnings("all")
public class HttpUtil {

    private static HttpUtil instance;

    private static Logger logger = Logger.getLogger("HttpUtil");

    /**
     * 单例实现
     */
    public static HttpUtil getInstance(){
        // Checked again inside the lock so that two threads making the first call together
        // construct only one instance.
        if(instance==null){
            synchronized (HttpUtil.class) {
                if (instance == null) {
                    instance = new HttpUtil();
                }
            }
        }
        return instance;
    }

    // cache cookie
    private static CookieStore cookieStore = null;
    private static String cookie;

    // cache response
    private static ArrayList<ValueBean> responseCache = new ArrayList<ValueBean>();

    /**
     * 服务器地址：系统属性 member.server.base，未设置时为原地址
     */
    public static String getBaseUrl() {
        // Read from the system properties on every call, so setting member.server.base redirects
        // every later postRequest; the built-in default is used otherwise.
        return System.getProperty("member.server.base", "http://203.0.113.10:8080/webappReset/");
    }

    /**
     * 发送POST请求
     */
    public String postRequest(Context context, String subUrl, Object params, boolean forceNet) {
        // The base ends with a slash and subUrl is appended unchanged, so subUrl is expected
        // without a leading slash.
        String postUrl = getBaseUrl();
        postUrl += subUrl;
        String path = subUrl;

        MyApplication application = (MyApplication) context.getApplicationContext();
        MyApplication myApplication = MyApplication.getInstance();

        // The envelope is built from the context and the app version name; non-null params are
        // attached as its data.
        ReqMessage req = new ReqMessage(context, myApplication.getVersionName());
        if (null != params) {
            req.setData(params);
        }
        Gson gson = new Gson();
        Long sendTime = System.currentTimeMillis();
        List<NameValuePair> formparams = new ArrayList<NameValuePair>();
        if (params != null) {
            subUrl = subUrl + "?data='" + gson.toJson(req);
        }

        String result = null;
        // With isLocationEnabled true, the envelope JSON is encrypted by AesCipher before it goes
        // into the data field; otherwise plain JSON is sent. The same flag decides below whether
        // the reply is decrypted.
        if(myApplication.isLocationEnabled()) {
            String key = gson.toJson(req);
            key = AesCipher.encrypt(key);
            formparams.add(new BasicNameValuePair("data", key));
        }else{
            formparams.add(new BasicNameValuePair("data", gson.toJson(req)));
        }

        DefaultHttpClient httpClient = null;
        try {
            // The form body is UTF-8 URL-encoded, so JSON braces and quotes are percent-escaped.
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(formparams, HTTP.UTF_8);
            HttpPost httpPost = new HttpPost(postUrl);
            httpPost.setEntity(entity);

            // Each call gets its own client: 5 s to connect, 10 s per socket read and 10 s to wait
            // for a pooled connection. The finally block shuts its connection manager down, so no
            // connection is reused between calls.
            httpClient = new DefaultHttpClient();
            BasicHttpParams httpParams = new BasicHttpParams();
            ConnManagerParams.setTimeout(httpParams, 10000);
            ConnManagerParams.setMaxConnectionsPerRoute(httpParams, new ConnPerRouteBean(10));
            ConnManagerParams.setMaxTotalConnections(httpParams, 10);

            HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
            HttpClientParams.setCookiePolicy(httpClient.getParams(), CookiePolicy.BROWSER_COMPATIBILITY);
            HttpConnectionParams.setConnectionTimeout(httpParams, 5 * 1000);
            HttpConnectionParams.setSoTimeout(httpParams, 10 * 1000);
            HttpConnectionParams.setTcpNoDelay(httpParams, true);
            HttpConnectionParams.setSocketBufferSize(httpParams, 8192);
            httpClient.setParams(httpParams);

            // A Cookie header is added only when the static cookie field holds a value.
            String cookie = HttpUtil.cookie;
            if (cookie != null) {
                httpPost.addHeader("Cookie", cookie);
            }

            HttpResponse httpResponse = httpClient.execute(httpPost);
            int code = httpResponse.getStatusLine().getStatusCode();
            // Any status other than 200 logs the path and the request JSON and returns null at
            // once, skipping decryption; the finally block still shuts the client down.
            if (code == HttpStatus.SC_OK) {
                result = EntityUtils.toString(httpResponse.getEntity(), "utf-8");
            } else {
                logger.trackError("zz sendPost error=" + code + " path=" + path + " key=" + gson.toJson(req));
                return null;
            }
        } catch (Exception e) {
            // Network and encoding exceptions are swallowed and turn into a null result.
            e.printStackTrace();
            result = null;
        } finally {
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }
        // Decryption also runs when result is already null; any exception it throws also yields
        // null.
        if(myApplication.isLocationEnabled()) {
            try {
                result = AesCipher.decrypt(result);
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
        }
        Long receiveTime = System.currentTimeMillis();
        // Only a non-null reply is trimmed of surrounding whitespace before it is returned.
        if(result != null){
            result = result.trim();
        }
        return result;
    }

    /**
     * GET请求，useCache为true时先查找并缓存响应
     */
    public String getRequest(String url, boolean useCache) {
        String result = null;
        // The size is read before the request and is used again below to decide eviction.
        int size = responseCache.size();
        if (useCache) {
            // Scans from the newest entry backwards; a hit returns the stored body without any
            // network call.
            for (int i = (size - 1); i >= 0; i--) {
                ValueBean tempValue = responseCache.get(i);
                if (url.equals(tempValue.getFirst())) {
                    return tempValue.getSecond();
                }
            }
        }
        Long sendTime = System.currentTimeMillis();
        DefaultHttpClient httpClient = null;
        try {
            HttpGet httpGet = new HttpGet(url);

            httpClient = new DefaultHttpClient();
            BasicHttpParams httpParams = new BasicHttpParams();
            ConnManagerParams.setTimeout(httpParams, 10000);
            ConnManagerParams.setMaxConnectionsPerRoute(httpParams, new ConnPerRouteBean(10));
            ConnManagerParams.setMaxTotalConnections(httpParams, 10);

            HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
            HttpClientParams.setCookiePolicy(httpClient.getParams(), CookiePolicy.BROWSER_COMPATIBILITY);
            HttpConnectionParams.setConnectionTimeout(httpParams, 5 * 1000);
            HttpConnectionParams.setSoTimeout(httpParams, 10 * 1000);
            HttpConnectionParams.setTcpNoDelay(httpParams, true);
            HttpConnectionParams.setSocketBufferSize(httpParams, 8192);
            httpClient.setParams(httpParams);

            // Unlike postRequest, no Cookie header or form data is sent.
            HttpResponse httpResponse = httpClient.execute(httpGet);
            int code = httpResponse.getStatusLine().getStatusCode();
            if (code == HttpStatus.SC_OK) {
                result = EntityUtils.toString(httpResponse.getEntity(), "utf-8");
            } else {
                logger.trackError("sendGet error=" + code + " url=" + url);
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        } finally {
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }
        Long receiveTime = System.currentTimeMillis();
        // Logs the URL with the elapsed milliseconds, also after a failed request.
        logger.trackWarn("sendGet " + url + " " + (receiveTime - sendTime));
        // Only non-empty successful bodies are stored, and only when useCache is true; because a
        // hit returns earlier, a URL is stored only when it is absent, so single-threaded use
        // keeps one entry per URL.
        if(useCache && result!=null && !"".equals(result)) {
            // With 100 entries already present, the oldest, at index 0, is removed first, so the
            // list stays at 100 in insertion order; a cache hit does not move its entry.
            if (size == 100) {
                responseCache.remove(0);
            }
            ValueBean cacheValue = new ValueBean();
            cacheValue.setFirst(url);
            cacheValue.setSecond(result);
            responseCache.add(cacheValue);
        }
        return result;
    }
}
