/*
 * Stand-in for Amazon Appstore in-app purchasing (com.amazon.device.iap.model.UserDataResponse),
 * which is not served here. Nothing here asks for user data, so none is ever sent.
 */
package com.amazon.device.iap.model;

/**
 * Empty here; Amazon's carries a request status and user data.
 */
public final class UserDataResponse {
}
