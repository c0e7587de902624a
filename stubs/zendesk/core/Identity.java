/*
 * Stand-in for the Zendesk core SDK's user identity type (zendesk.core.Identity), not served here.
 */
package zendesk.core;

public interface Identity {
}
