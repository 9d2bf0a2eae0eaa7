/*
 * Checks the two requests UrlUtils builds, each in two forms. One form is a single URL: the base
 * address, "?p=" and the URL-encoded JSON. The other is a pair of the base address and "p="
 * followed by the plain JSON. Each JSON is a serialized ParamObject whose params field is itself a
 * JSON string.
 */
package com.zalterel.base.utils;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalterel.android.apps.act.upstrackingtool.AppData;

import org.junit.Test;

import java.net.URLDecoder;

/**
 * The tracking and registration request addresses, as one URL with the JSON encoded, and as base and plain pair.
 */
public class UrlUtilsTest {
    static final String ID = "1Z999AA10123456784";

    @Test
    public void packageRequest() throws Exception {
        JsonObject request = request(UrlUtils.getPackageRequest(ID, "1.0"), UrlUtils.getPackageRequestArray(ID, "1.0"));
        assertEquals("package", request.get("action").getAsString());
        assertEquals("package", request.get("method").getAsString());
        // params holds a JSON object as a string, so it is parsed a second time; a package request
        // carries only the id.
        JsonObject params = JsonParser.parseString(request.get("params").getAsString()).getAsJsonObject();
        assertEquals(1, params.size());
        assertEquals(ID, params.get("package").getAsString());
    }

    @Test
    public void registerRequest() throws Exception {
        JsonObject request = request(UrlUtils.getRegisterRequest(ID, "1.0", "device-key"),
                UrlUtils.getRegisterRequestArray(ID, "1.0", "device-key"));
        assertEquals("gcm", request.get("action").getAsString());
        assertEquals("register", request.get("method").getAsString());
        JsonObject params = JsonParser.parseString(request.get("params").getAsString()).getAsJsonObject();
        // A register request carries exactly two params: the token passed in and a fixed apps
        // value.
        assertEquals(2, params.size());
        assertEquals("device-key", params.get("token").getAsString());
        assertEquals("ups", params.get("apps").getAsString());
    }

    /** Checks both forms of one request and gives its JSON object. */
    private static JsonObject request(String url, String[] pair) throws Exception {
        String prefix = AppData.BASE_DOMAIN_REQUEST + "?p=";
        assertEquals(prefix, url.substring(0, prefix.length()));
        // Decoding the rest of the URL must give the same JSON that the pair form carries after
        // "p=".
        String json = URLDecoder.decode(url.substring(prefix.length()), "UTF-8");
        assertEquals(2, pair.length);
        assertEquals(AppData.BASE_DOMAIN_REQUEST, pair[0]);
        assertEquals("p=" + json, pair[1]);
        JsonObject request = JsonParser.parseString(json).getAsJsonObject();
        // Both requests carry the id as packageName, the version passed in and a fixed appId.
        assertEquals(ID, request.get("packageName").getAsString());
        assertEquals("1.0", request.get("appVersion").getAsString());
        assertEquals("ups", request.get("appId").getAsString());
        return request;
    }
}
