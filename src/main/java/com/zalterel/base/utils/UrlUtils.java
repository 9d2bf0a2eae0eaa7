/*
 * Builds the requests for the package lookup and the GCM register call, each of which carries all
 * of its data in a single p parameter. Each public method fills a small map of call-specific
 * values and passes it to buildParamsString, which serializes a ParamObject with Gson. The string
 * variants URL-encode that JSON and append it after ?p= to AppData.BASE_DOMAIN_REQUEST. The array
 * variants return the domain and an unencoded p= pair as separate elements.
 */
package com.zalterel.base.utils;

import com.google.gson.Gson;
import com.zalterel.android.apps.act.upstrackingtool.AppData;
import com.zalterel.base.entity.ParamObject;

import java.net.URLEncoder;
import java.util.HashMap;

public class UrlUtils {
	
	public static String getPackageRequest (String packageName, String packageVersion){
		String _action = "package";
		String _method = "package";
		
		HashMap<String, String> params = new HashMap<String, String>(1);
		params.put("package", packageName);
		
		// Encoding is needed because the JSON goes straight into the query string of the returned
		// URL.
		String paramsString = buildParamsString(_action, _method, packageName, packageVersion, params, true);

		return AppData.BASE_DOMAIN_REQUEST + "?p="+paramsString;
	}
	
	public static String[] getPackageRequestArray (String packageName, String packageVersion){
		String _action = "package";
		String _method = "package";
		
		HashMap<String, String> params = new HashMap<String, String>(1);
		params.put("package", packageName);
		
		// Left unencoded; the caller gets the base domain and this p= body as two separate array
		// elements.
		String paramsString = buildParamsString(_action, _method, packageName, packageVersion, params, false);
		paramsString = "p="+paramsString;
		
		return new String[] {AppData.BASE_DOMAIN_REQUEST, paramsString};
	}
	
	public static String getRegisterRequest (String packageName, String packageVersion, String deviceKey){
		String _action = "gcm";
		String _method = "register";
		
		HashMap<String, String> params = new HashMap<String, String>(2);
		params.put("token", deviceKey);
		params.put("apps", "ups");
		
		String paramsString = buildParamsString(_action, _method, packageName, packageVersion, params, true);

		return AppData.BASE_DOMAIN_REQUEST + "?p="+paramsString;
	}
	
	public static String[] getRegisterRequestArray (String packageName, String packageVersion, String deviceKey){
		String _action = "gcm";
		String _method = "register";
		
		HashMap<String, String> params = new HashMap<String, String>(2);
		params.put("token", deviceKey);
		params.put("apps", "ups");
		
		String paramsString = buildParamsString(_action, _method, packageName, packageVersion, params, false);
		paramsString = "p="+paramsString;
		
		return new String[] {AppData.BASE_DOMAIN_REQUEST, paramsString};
	}

	
	/**
	 * The params map becomes JSON text stored in a string field, so Gson escapes it a second time:
	 * with token abc, the params field holds {\"token\":\"abc\",\"apps\":\"ups\"} inside the outer
	 * JSON, and the pairs follow HashMap iteration order.
	 */
	private static String buildParamsString(String action, String method, String packageName, String appVersion, HashMap<String,String> params, boolean encodeUrl){
		ParamObject object = new ParamObject();
		object.action = action;
		object.method = method;
		object.packageName = packageName;
		object.appVersion = appVersion;
		object.appId = "ups";
		
		//======== params Json
		String paramsString = "{";

		//params
		if (params != null && params.size() > 0){
			int index_key = 0;
			for (String key: params.keySet()){
				// A comma goes before every pair after the first, so there is no trailing comma,
				// and a null or empty map yields {}.
				if (index_key > 0){
					paramsString+=",";
				}
				
				paramsString+="\""+key+"\":\""+params.get(key)+"\"";				
				index_key++;
			}
		}
		
		paramsString+= "}";
		//======== end Json string
				
		object.params = paramsString;
		
		String ret = new Gson().toJson(object);
		
		if (encodeUrl) {
			// The one-argument URLEncoder.encode uses the platform default charset and turns
			// spaces into +.
			ret = URLEncoder.encode(ret);
		}
		
		return ret;
	}

}
