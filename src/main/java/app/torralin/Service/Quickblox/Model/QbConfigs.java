/*
 * Gson fills this class from the QuickBlox config JSON, one field per key named in
 * @SerializedName. There are getters only, so the values are fixed once parsed. A key missing from
 * the file leaves its field null.
 */
package app.torralin.Service.Quickblox.Model;

import com.google.gson.annotations.SerializedName;

/**
 * The QuickBlox settings of assets/qb_config.json. Empty domains keep the SDK's own endpoints.
 */
public class QbConfigs {

    @SerializedName("app_id")
    private String appId;

    @SerializedName("auth_key")
    private String authKey;

    @SerializedName("auth_secret")
    private String authSecret;

    @SerializedName("account_key")
    private String accountKey;

    @SerializedName("api_domain")
    private String apiDomain;

    @SerializedName("chat_domain")
    private String chatDomain;

    public String getAppId() {
        return appId;
    }

    public String getAuthKey() {
        return authKey;
    }

    public String getAuthSecret() {
        return authSecret;
    }

    public String getAccountKey() {
        return accountKey;
    }

    public String getApiDomain() {
        return apiDomain;
    }

    public String getChatDomain() {
        return chatDomain;
    }
}
