/*
 * Stand-in for the Zendesk Support SDK's contact form configuration
 * (zendesk.support.request.RequestConfiguration), not served here: the subject, tags and custom
 * fields that a new request starts with.
 */
package zendesk.support.request;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import zendesk.support.CustomField;

/**
 * Holds the subject, tags and custom fields set on a Builder; config() stores the Builder's array
 * and list without copying them, and toString formats all three for display.
 */
public class RequestConfiguration implements Serializable {
    public final String subject;
    public final String[] tags;
    public final List<CustomField> customFields;

    RequestConfiguration(String subject, String[] tags, List<CustomField> customFields) {
        this.subject = subject;
        this.tags = tags;
        this.customFields = customFields;
    }

    @Override
    public String toString() {
        return "subject: " + subject + "\ntags: " + Arrays.toString(tags) + "\ncustom fields: " + customFields;
    }

    public static class Builder {
        private String subject;
        private String[] tags;
        private List<CustomField> customFields;

        public Builder withRequestSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder withTags(String... tags) {
            this.tags = tags;
            return this;
        }

        public Builder withCustomFields(List<CustomField> customFields) {
            this.customFields = customFields;
            return this;
        }

        public RequestConfiguration config() {
            return new RequestConfiguration(subject, tags, customFields);
        }
    }
}
