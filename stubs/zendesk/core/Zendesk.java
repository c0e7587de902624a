/*
 * Stand-in for the Zendesk core SDK's entry point (zendesk.core.Zendesk), which is not served here.
 * It keeps the account it is initialised with and the identity that it is given.
 */
package zendesk.core;

import android.content.Context;
import android.util.Log;

public enum Zendesk {
    INSTANCE;

    private String zendeskUrl;
    private String applicationId;
    private String oauthClientId;
    private Identity identity;

    public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        this.zendeskUrl = zendeskUrl;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;
        Log.i("Zendesk", "init " + zendeskUrl + " app " + applicationId + " client " + oauthClientId);
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
        Log.i("Zendesk", "identity " + identity);
    }

    public Identity getIdentity() {
        return identity;
    }
}
