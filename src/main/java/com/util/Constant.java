/*
 * Holds the server endpoints, the JSON field names used to read app details and flight entries,
 * and mutable static ad settings shared across screens.
 */
package com.util;

import java.io.Serializable;

public class Constant implements Serializable {

    private static final long serialVersionUID = 1L;
    public static final String APP_ID = "36";
    public static final String SERVER_URL = "https://app-server.example/flights/";
    /**
     * Both endpoints append APP_ID to a path under SERVER_URL, so every request uses the same app
     * id.
     */
    public static final String APP_DETAIL_URL = SERVER_URL + "api/app_details/" + APP_ID;
    public static final String FLIGHT_URL = SERVER_URL + "api/get_flight/" + APP_ID;

    /**
     * Keys read from the data object of the app-details response; each must match the server's
     * field name exactly.
     */
    public static final String INTERSTITIAL_CLICK = "interstital_click";
    public static final String INTERSTITIAL_ID = "interstital_app_id";
    public static final String BANNER_ON_OFF = "show_banner";
    public static final String BANNER_ID = "banner_id";
    public static final String INTERSTITIAL_ON_OFF = "show_interstital";
    /**
     * Name and link keys come in seven numbered pairs, and only the first pair has no numeric
     * suffix.
     */
    public static final String ARRAY_NAME = "data";
    public static final String FLIGHT_ID = "flight_id";
    public static final String FLIGHT_NAME1 = "name";
    public static final String FLIGHT_LINK1 = "link";

    public static final String FLIGHT_NAME2 = "name_2";
    public static final String FLIGHT_LINK2 = "link_2";

    public static final String FLIGHT_NAME3 = "name_3";
    public static final String FLIGHT_LINK3 = "link_3";

    public static final String FLIGHT_NAME4 = "name_4";
    public static final String FLIGHT_LINK4 = "link_4";

    public static final String FLIGHT_NAME5 = "name_5";
    public static final String FLIGHT_LINK5 = "link_5";

    public static final String FLIGHT_NAME6 = "name_6";
    public static final String FLIGHT_LINK6 = "link_6";

    public static final String FLIGHT_NAME7 = "name_7";
    public static final String FLIGHT_LINK7 = "link_7";

    /**
     * Filled at runtime by SplashActivity when the server reports success; they stay null until
     * then.
     */
    public static String ADS_BANNER_SHOW;
    public static String ADS_BANNER;
    public static String ADS_INTERSTITIAL_SHOW;
    public static String ADS_INTERSTITIAL;
    public static String ADS_INTERSTITIAL_CLICK;

}
