package com.zalterel.base.entity;

/**
 * The request object that UrlUtils turns into JSON with Gson; params is a JSON object string.
 */
public class ParamObject {
    public String action;
    public String method;
    public String packageName;
    public String appVersion;
    public String appId;
    public String params;
}
