/*
 * Holds the tags and subject that ZendeskClient puts on new support requests.
 */
package com.miletro.android.zendesk;

public class ContactConfig {
    final String[] tags;
    final String subject;
    public ContactConfig(String[] tags,String subject){
        this.tags = tags;
        this.subject = subject;
    }


}
