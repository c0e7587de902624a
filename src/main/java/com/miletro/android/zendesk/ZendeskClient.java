/*
 * Wraps the Zendesk Support SDK for one Activity. init starts the core and Support singletons, and
 * after that the identity, custom fields and contact config can be set and the help center shown.
 * Until init succeeds, every setter and showHelpCenter returns at once after a debug line, so
 * calls made earlier are lost, not queued. The stored contact config and custom fields are read
 * only when showHelpCenter builds the request configuration it hands to the help center. Logging
 * goes through the static zendesk Log, whose shared threshold setLogLevel changes.
 */
package com.miletro.android.zendesk;

import android.app.Activity;

import com.miletro.android.zendesk.utils.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.Zendesk;
import zendesk.support.CustomField;
import zendesk.support.Support;
import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.guide.HelpCenterConfiguration;
import zendesk.support.request.RequestActivity;
import zendesk.support.request.RequestConfiguration;

public class ZendeskClient
{
    private static final String TAG = "Zendesk";
    private final Activity _activity;
    /**
     * Becomes true only after both SDK singletons are initialised; if Zendesk.INSTANCE.init
     * throws, it stays false and the client stays unusable.
     */
    private boolean _isInitialised;
    private Map<Long, String> _customFieldsMap;
    private ContactConfig _contactConfig;

    public ZendeskClient(Activity activity)
    {
        validateNonNull(activity, "activity");
        _activity = activity;
    }

    /**
     * Initializes this Zendesk client and the Support SDK for use.
     */
    public void init(String zendeskUrl, String applicationId, String oauthClientId)
    {
        validateNonNull(zendeskUrl, "zendeskUrl");
        validateNonNull(applicationId, "applicationId");
        validateNonNull(oauthClientId, "oauthClientId");

        // Support is initialised with this core singleton, so the core init has to run first.
        Zendesk.INSTANCE.init(
                _activity,
                zendeskUrl,
                applicationId,
                oauthClientId);

        Support.INSTANCE.init(Zendesk.INSTANCE);
        _isInitialised = true;
        Log.d("Zendesk Client is initialized");
    }

    public void updateUserDetails(String username, String email)
    {
        if (!isInitialised()) return;

        // The anonymous identity is built from whatever name and email are passed, including
        // nulls, since nothing checks them here.
        Identity identity = new AnonymousIdentity.Builder()
                .withNameIdentifier(username)
                .withEmailIdentifier(email)
                .build();
        Log.d("Setting Identity name: " + username + " email: " + email);
        Zendesk.INSTANCE.setIdentity(identity);
    }

    public void setCustomFields(Map<Long, String> customFieldsMap)
    {
        if (!isInitialised()) return;

        // The map is kept by reference and is only read when showHelpCenter runs, so later changes
        // to it reach the next help center launch.
        this._customFieldsMap = customFieldsMap;
    }

    public void setContactConfig(String[] ticketTags, String ticketSubject)
    {
        if (!isInitialised()) return;

        _contactConfig = new ContactConfig(ticketTags,ticketSubject);
    }

    /**
     * Shows the help center with filters.
     */
    public void showHelpCenter(String[] articleTagFilters)
    {
        if (!isInitialised()) return;

        HelpCenterConfiguration.Builder helpCenterBuilder = HelpCenterActivity.builder();
        // Null or empty filters leave the help center without label filtering.
        if (articleTagFilters != null && articleTagFilters.length != 0)
            helpCenterBuilder.withLabelNames(articleTagFilters);

        RequestConfiguration.Builder requestBuilder = RequestActivity.builder();

        // With no contact config set, the request configuration carries no subject or tags.
        if (_contactConfig != null) {
            Log.d("Show help center with Contact config, subject: " + _contactConfig.subject + " tags: " + Arrays.toString(_contactConfig.tags));
            requestBuilder.withRequestSubject(_contactConfig.subject)
                    .withTags(_contactConfig.tags);
        }

        List<CustomField> customFieldsList = getCustomFieldsList();
        // Null means there are no custom fields, so withCustomFields is skipped.
        if (customFieldsList != null)
            requestBuilder.withCustomFields(customFieldsList);

        // The request configuration goes with the help center launch and carries the subject, tags
        // and custom fields gathered above.
        helpCenterBuilder.show(_activity, requestBuilder.config());
    }

    /**
     * Logs the message at error level and then throws IllegalArgumentException naming the
     * argument, for example "activity cannot be null".
     */
    private void validateNonNull(Object object, String objectName)
    {
        if (object == null)
        {
            String ex = objectName + " cannot be null";
            Log.e(ex);
            throw new IllegalArgumentException(ex);
        }
    }

    private boolean isInitialised()
    {
        if (!_isInitialised)
            Log.d("Zendesk client is not initialized");
        return _isInitialised;
    }

    public void setLogLevel(int includeLogsFrom)
    {
        // Index into zendesk Log.Level, for example 3 keeps only ERROR and FATAL; an index outside
        // 0..5 throws.
        Log.setLevel(includeLogsFrom);
    }

    private List<CustomField> getCustomFieldsList()
    {
        // Returns null, not an empty list, for a missing or empty map, and showHelpCenter treats
        // that as no fields.
        if (_customFieldsMap == null || _customFieldsMap.isEmpty())
            return null;

        List<CustomField> customFieldsList = new ArrayList<>();
        for (Map.Entry<Long, String> entry : _customFieldsMap.entrySet())
            customFieldsList.add(new CustomField(entry.getKey(), entry.getValue()));

        return customFieldsList;
    }
}
