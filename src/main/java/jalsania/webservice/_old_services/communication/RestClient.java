/*
 * An Application subclass that stores itself in a static field, so the static request helpers can
 * reach preferences and the credential repository without a Context. Every postJson overload
 * passes through buildBody and then internalPostJson, while the GET and DELETE helpers take only a
 * path. Each request prefixes the saved server URL, sends a Bearer token from UserCredentialRepo,
 * reads the error stream for status 400 and above, and parses the body into a RestResponse.
 * Network and parse failures come back as a made-up RestResponse with statusCode "ERROR" and a
 * message, so callers see isSuccess() false instead of an exception.
 */
package jalsania.webservice._old_services.communication;

import jalsania.repositories.UserCredentialRepo;
import jalsania.util.PrefUtil;
import jalsania.webservice._old_services.models.Credentials;
import jalsania.webservice._old_services.util.SendRequestException;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class RestClient extends Application {

    /**
     * Stays null until onCreate runs. Every request reads the Bearer token through it, and the GET
     * and DELETE helpers also read the server URL through it.
     */
    public static Application app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    /**
     * Skips buildBody, so the body gets no "authToken", though the Authorization header is still
     * sent. A null jsonParam throws NullPointerException.
     */
    public static RestResponse postJsonWithNoUserPass(Context mContext, String url, JSONObject jsonParam) throws SendRequestException {
        return internalPostJson(mContext, url, jsonParam.toString());
    }

    public static RestResponse postJson(Context mContext, String url, JSONObject jsonParam) throws SendRequestException {
        return postJson(mContext, url, null, null, jsonParam);
    }

    public static RestResponse postJson(Context mContext, String url) throws SendRequestException {
        // Sends an empty object, which buildBody fills with the token.
        return postJson(mContext, url, null, null, new JSONObject());
    }

    public static RestResponse postJson(Context mContext, String url, Credentials cred, JSONObject jsonParam) {
        return postJson(mContext, url, null, null, jsonParam);
    }

    public static RestResponse postJson(final Context mContext, String url, String un, String pw, JSONObject jsonParam) {

        // The body is built once, before any request is tried.
        String body = buildBody(mContext, jsonParam);

        try {
            return internalPostJson(mContext, url, body);
        } catch (ClassCastException e) {
            return internalPostJson(mContext, url, body);
        } catch (Exception e) {
            // Any other exception is printed, and the caller receives null.
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Modifies the caller's object by adding "authToken" from preferences, or an empty string if
     * none is saved. A null object is replaced by a new one.
     */
    private static String buildBody(Context context, JSONObject jsonObject) {

        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        try {

            String auth = PrefUtil.getApplicationSharedPreferences(context).getString(PrefUtil.pref_auth_token_key, "");

            jsonObject.put("authToken", auth);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static RestResponse internalGetJson(String apiUrl) {
        // With no saved server URL the prefix becomes "null", so new URL fails with a
        // MalformedURLException. That is an IOException, and it yields the "Server is unreachable"
        // response.
        String serverDetails = PrefUtil.getApplicationSharedPreferences(app).getString(PrefUtil.pref_server_url_key, null) + apiUrl;
        URL url = null;
        RestResponse restResponse = null;

        try {
            url = new URL(serverDetails);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // The read timeout is 100,000 ms (100 s) and the connect timeout is 180,000 ms (180
            // s).
            conn.setReadTimeout(1000 * 100);
            conn.setConnectTimeout(1000 * 180);
            conn.setUseCaches(false);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Authorization", "Bearer " + UserCredentialRepo.getInstance(app).getAuthToken());


            BufferedReader br;
            // For status 400 and above, the error body is read when one exists. Otherwise
            // getInputStream is used, and for an error status it throws an IOException that ends
            // in the "Server is unreachable" response.
            if (conn.getResponseCode() >= 400 && conn.getErrorStream() != null) {
                br = new BufferedReader(new InputStreamReader((conn.getErrorStream())));
            } else {
                br = new BufferedReader(new InputStreamReader((conn.getInputStream())));
            }


            StringBuffer sb = new StringBuffer("");
            String line = "";
            // Lines are joined with the platform separator. Whitespace between JSON tokens does
            // not change the parsed result.
            String newLine = System.getProperty("line.separator");
            while ((line = br.readLine()) != null) {
                sb.append(line + newLine);
            }
            br.close();
            // A body that is not a single JSON object, such as an array or an empty reply, throws
            // a JSONException and yields "Unable to parse response."
            restResponse = new RestResponse(new JSONObject(sb.toString()));
            if (restResponse.getDataJsonValue() != null) {
                return restResponse;
            }

        } catch (IOException e) {
            JSONObject error = new JSONObject();
            try {
                // RestResponse turns statusCode "ERROR" into success false, with statusCode and
                // statusCodeMessage set from these two values.
                error.put("statusCode", "ERROR");
                error.put("message", "Server is unreachable");
                restResponse = new RestResponse(new JSONObject(error.toString()));
            } catch (JSONException e1) {
                e1.printStackTrace();
                System.out.println("Something went wrong");
            }
            System.out.println(e.getMessage());
        } catch (JSONException e) {
            JSONObject error = new JSONObject();
            try {
                error.put("statusCode", "ERROR");
                error.put("message", "Unable to parse response.");
                restResponse = new RestResponse(new JSONObject(error.toString()));
            } catch (JSONException e1) {
                e1.printStackTrace();

            }
        }
        return restResponse;
    }

    /**
     * The server URL is read through mContext, but the Bearer token is read through the static
     * app.
     */
    private static RestResponse internalPostJson(Context mContext, String apiUrl, String body) {
        Log.i("Api Called URL:", apiUrl);
        String serverDetails = PrefUtil.getApplicationSharedPreferences(mContext).getString(PrefUtil.pref_server_url_key, null) + apiUrl;
        URL url = null;
        RestResponse restResponse = null;

        try {
            url = new URL(serverDetails);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(1000 * 100);
            conn.setConnectTimeout(1000 * 180);
            conn.setUseCaches(false);
            // setDoOutput is needed before the body can be written. Closing the writer flushes the
            // body before getResponseCode sends the request and reads the status.
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("Authorization", "Bearer " + UserCredentialRepo.getInstance(app).getAuthToken());

            Writer writer = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
            // A null body sends the POST with an empty body.
            if (body != null) {
                writer.write(body);
            }
            writer.close();

            BufferedReader br;
            if (conn.getResponseCode() >= 400 && conn.getErrorStream() != null) {
                br = new BufferedReader(new InputStreamReader((conn.getErrorStream())));
            } else {
                br = new BufferedReader(new InputStreamReader((conn.getInputStream())));
            }

            StringBuffer sb = new StringBuffer("");
            String line = "";
            String newLine = System.getProperty("line.separator");
            while ((line = br.readLine()) != null) {
                sb.append(line + newLine);
            }
            br.close();
            restResponse = new RestResponse(new JSONObject(sb.toString()));
            if (restResponse.getDataJsonValue() != null) {
                return restResponse;
            }

        } catch (IOException e) {
            JSONObject error = new JSONObject();
            try {
                error.put("statusCode", "ERROR");
                error.put("message", "Server is unreachable");
                restResponse = new RestResponse(new JSONObject(error.toString()));
            } catch (JSONException e1) {
                e1.printStackTrace();
                System.out.println("Something went wrong");
            }
            System.out.println(e.getMessage());
        } catch (JSONException e) {
            JSONObject error = new JSONObject();
            try {
                error.put("statusCode", "ERROR");
                error.put("message", "Unable to parse response.");
                restResponse = new RestResponse(new JSONObject(error.toString()));
            } catch (JSONException e1) {
                e1.printStackTrace();

            }
        }
        return restResponse;
    }

    /**
     * Sends no body. Setup, reading and error handling follow the same steps as the GET and POST
     * helpers.
     */
    public static RestResponse internalDeleteJson(String apiUrl) {
        String serverDetails = PrefUtil.getApplicationSharedPreferences(app).getString(PrefUtil.pref_server_url_key, null) + apiUrl;
        URL url = null;
        RestResponse restResponse = null;

        try {
            url = new URL(serverDetails);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(1000 * 100);
            conn.setConnectTimeout(1000 * 180);
            conn.setUseCaches(false);
            conn.setRequestMethod("DELETE");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Authorization", "Bearer " + UserCredentialRepo.getInstance(app).getAuthToken());


            BufferedReader br;
            if (conn.getResponseCode() >= 400 && conn.getErrorStream() != null) {
                br = new BufferedReader(new InputStreamReader((conn.getErrorStream())));
            } else {
                br = new BufferedReader(new InputStreamReader((conn.getInputStream())));
            }

            StringBuffer sb = new StringBuffer("");
            String line = "";
            String newLine = System.getProperty("line.separator");
            while ((line = br.readLine()) != null) {
                sb.append(line + newLine);
            }
            br.close();
            restResponse = new RestResponse(new JSONObject(sb.toString()));
            if (restResponse.getDataJsonValue() != null) {
                return restResponse;
            }

        } catch (IOException e) {
            JSONObject error = new JSONObject();
            try {
                error.put("statusCode", "ERROR");
                error.put("message", "Server is unreachable");
                restResponse = new RestResponse(new JSONObject(error.toString()));
            } catch (JSONException e1) {
                e1.printStackTrace();
                System.out.println("Something went wrong");
            }
            System.out.println(e.getMessage());
        } catch (JSONException e) {
            JSONObject error = new JSONObject();
            try {
                error.put("statusCode", "ERROR");
                error.put("message", "Unable to parse response.");
                restResponse = new RestResponse(new JSONObject(error.toString()));
            } catch (JSONException e1) {
                e1.printStackTrace();

            }
        }
        return restResponse;
    }
}
