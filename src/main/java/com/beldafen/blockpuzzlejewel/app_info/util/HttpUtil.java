/*
 * Posts a JSON object over HttpURLConnection and returns the response body as text. Any non-200
 * status or exception yields "{}", so callers can always parse the result as JSON. The connection
 * is disconnected in every case.
 */
package com.beldafen.blockpuzzlejewel.app_info.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class HttpUtil {
    public static String post(String uri, JSONObject obj) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(uri);
            connection = (HttpURLConnection) url.openConnection();

            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");

            // The connect attempt may take up to 10 s, and each read may block up to 5 s before it
            // throws.
            connection.setReadTimeout(5000);
            connection.setConnectTimeout(10000);
            connection.setDoOutput(true);

            String data = obj.toString();
            OutputStream outputStream = connection.getOutputStream();
            // getBytes with no argument encodes with the platform default charset.
            outputStream.write(data.getBytes());
            outputStream.flush();
            outputStream.close();

            if(connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                return getStringFromInputStream(connection.getInputStream());
            }
            return new JSONObject().toString();
        } catch (Exception e) {
            Logger.e("Advert", e);
            return new JSONObject().toString();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String getStringFromInputStream(InputStream inputStream) {
        // Starts as "{}", so a read error partway through still returns parseable JSON rather than
        // a partial body.
        String result = new JSONObject().toString();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        try {
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            inputStream.close();
            // Decodes the collected bytes with the platform default charset.
            result = outputStream.toString();
            outputStream.close();
        } catch (Exception e) {
            Logger.e("Advert", e);
        }
        return result;
    }
}
