/*
 * Stand-in for the Zendesk Support SDK's help centre configuration
 * (zendesk.support.guide.HelpCenterConfiguration), not served here: the article labels to show and
 * the contact form that the help centre opens; its Builder opens the help centre screen.
 */
package zendesk.support.guide;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.Arrays;

import zendesk.support.request.RequestConfiguration;

public class HelpCenterConfiguration implements Serializable {
    public final String[] labelNames;
    public final RequestConfiguration contactConfiguration;

    HelpCenterConfiguration(String[] labelNames, RequestConfiguration contactConfiguration) {
        this.labelNames = labelNames;
        this.contactConfiguration = contactConfiguration;
    }

    @Override
    public String toString() {
        return "labels: " + Arrays.toString(labelNames) + "\ncontact form:\n" + contactConfiguration;
    }

    public static class Builder {
        private String[] labelNames;

        public Builder withLabelNames(String... labelNames) {
            this.labelNames = labelNames;
            return this;
        }

        public void show(Context context, RequestConfiguration contactConfiguration) {
            Intent intent = new Intent(context, HelpCenterActivity.class)
                    .putExtra(HelpCenterActivity.EXTRA_CONFIGURATION, new HelpCenterConfiguration(labelNames, contactConfiguration));
            context.startActivity(intent);
        }
    }
}
