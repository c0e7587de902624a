/*
 * Serializes any object that has a public no-argument toJSON method into a pair of strings. The
 * JSON goes into the success or the error slot depending on the flag, and the other slot stays
 * "{}".
 */
package com.miletro.amazon.json;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class JsonResponse  {
    private final String success;
    private final String error;

    public <T> JsonResponse(Class<T> clazz, T jsonObject, boolean success) {
        String s = ErrorJsonFactory.emptyJson();
        String e = ErrorJsonFactory.emptyJson();
        try {
            // Reflection lets any class with toJSON be passed, such as UserProductDataResponse. A
            // missing method throws NoSuchMethodException, which is caught below as a
            // JSON_EXCEPTION error.
            final Method toJSON = clazz.getMethod("toJSON");
            JSONObject json = (JSONObject) toJSON.invoke(jsonObject);
            if (success) {
                s = (json instanceof JSONObject) ? JSONObjectInstrumentation.toString(json) : json.toString();
            }
            else {
                e = (json instanceof JSONObject) ? JSONObjectInstrumentation.toString(json) : json.toString();
            }

        } catch (InvocationTargetException invocationTargetException) {
            e = ErrorJsonFactory.jsonExceptionError(invocationTargetException.getCause().getMessage());
            invocationTargetException.printStackTrace();
        } catch (Throwable exception) {
            // Any other failure still yields a JSON_EXCEPTION error, and success then stays "{}".
            e = ErrorJsonFactory.jsonExceptionError(exception.getMessage());
            exception.printStackTrace();
        }

        this.success = s;
        this.error = e;
    }

    public String getSuccess() {
        return this.success;
    }

    public String getError() {
        return this.error;
    }
}
