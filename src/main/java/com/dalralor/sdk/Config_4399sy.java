/*
 * Holds the fixed addresses for the server list, asset metadata and version checks, plus the auth
 * type sent with each login.
 */
package com.dalralor.sdk;

public class Config_4399sy {
    public static final String SERVER_LIST_URL = "http://list.servers.example/get_servers.php";
    public static final String ASSET_INFO_URL = "http://list.game.example/get_assets_meta.php";
    public static final String VERSION_CHECK_URL = "http://list.game.example/check_version.php";
    public static final int AUTH_TYPE = 5;
}
