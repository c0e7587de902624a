/*
 * Exposes reflection lookups and object construction to scripts, each function reading a
 * positional argument list through the FunctionBase helpers. The construction functions infer the
 * class, source instance, ConfigHolder2 and optional attributes from the argument count and types,
 * then pass them to ObjectFactory. The evaluate functions wrap a bridge's match in a predicate,
 * let the bridge turn it into a MatchSpec, and search the ReflectionHelper cache with it.
 * resolveString picks a cache lookup depending on whether it is given a class, a path or a name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class ObjectFunctions extends FunctionBase {

    /**
     * Pairs the list at index 0 with the step at index 1; the step must be non-null because it is
     * unboxed to int.
     */
    public static WebViewBridge.Invoker parseSpec(List<Object> args) {
        List arr = getArg(args, 0, List.class);
        int step = getArg(args, 1, Integer.class);
        return new WebViewBridge.Invoker(arr, step);
    }

    public static Object buildObject(List<Object> args) {
        Class clazz = null;
        Object instance = null;
        ConfigHolder2 config = null;
        Object attrs = null;

        // Accepted layouts: two arguments (class or instance, config); three (class, config,
        // attrs), (class, instance, config) or (instance, config, attrs); four (class, instance,
        // config, attrs). Any other count leaves everything null. A null first argument is treated
        // as an instance, not a class.
        switch (args.size()) {
            case 2:
                if (args.get(0) instanceof Class) {
                    clazz = getArg(args, 0, Class.class);
                } else {
                    instance = getArg(args, 0, Object.class);
                    // A null instance leaves the class null here rather than failing.
                    if (instance != null) {
                        clazz = instance.getClass();
                    }
                }
                config = getArg(args, 1, ConfigHolder2.class);
                break;
            case 3:
                if (args.get(0) instanceof Class) {
                    clazz = getArg(args, 0, Class.class);
                    // With a class first, the type of the second argument decides the layout: a
                    // ConfigHolder2 means attributes follow, and anything else is the instance.
                    if (args.get(1) instanceof ConfigHolder2) {
                        config = getArg(args, 1, ConfigHolder2.class);
                        attrs = getArg(args, 2, Object.class);
                    } else {
                        instance = getArg(args, 1, Object.class);
                        config = getArg(args, 2, ConfigHolder2.class);
                    }
                } else {
                    instance = getArg(args, 0, Object.class);
                    clazz = instance.getClass();
                    config = getArg(args, 1, ConfigHolder2.class);
                    attrs = getArg(args, 2, Object.class);
                }
                break;
            case 4:
                clazz = getArg(args, 0, Class.class);
                instance = getArg(args, 1, Object.class);
                config = getArg(args, 2, ConfigHolder2.class);
                attrs = getArg(args, 3, Object.class);
                break;
            default:
                break;
        }

        ReflectionHelper.getInstance().getCache();
        return ObjectFactory.create(clazz, instance, config, attrs);
    }

    public static List<Object> buildObjects(List<Object> args) {
        Class clazz = null;
        Object instance = null;
        ConfigHolder2 config = null;

        // Same layouts as buildObject without attributes; in the three-argument class-then-config
        // form the third argument is never read.
        switch (args.size()) {
            case 2:
                if (args.get(0) instanceof Class) {
                    clazz = getArg(args, 0, Class.class);
                } else {
                    instance = getArg(args, 0, Object.class);
                    if (instance != null) {
                        clazz = instance.getClass();
                    }
                }
                config = getArg(args, 1, ConfigHolder2.class);
                break;
            case 3:
                if (args.get(0) instanceof Class) {
                    clazz = getArg(args, 0, Class.class);
                    if (args.get(1) instanceof ConfigHolder2) {
                        config = getArg(args, 1, ConfigHolder2.class);
                    } else {
                        instance = getArg(args, 1, Object.class);
                        config = getArg(args, 2, ConfigHolder2.class);
                    }
                } else {
                    instance = getArg(args, 0, Object.class);
                    clazz = instance.getClass();
                    config = getArg(args, 1, ConfigHolder2.class);
                }
                break;
            default:
                break;
        }
        ReflectionHelper.getInstance().getCache();
        return ObjectFactory.create(clazz, instance, config);
    }

    /**
     * Arguments are the instance to search, the bridge, and an optional list of extra match
     * arguments at index 2 that is empty when absent. A null bridge returns null without
     * searching.
     */
    public final <T> Accessor<T> evaluateFirst(Context2 context, Session callContext, List<Object> args) {
        Object instance = getArg(args, 0, Object.class);
        WebViewBridge invoker = getArg(args, 1, WebViewBridge.class);
        List args2 = getListArg(args, 2);
        if (invoker != null) {
            // The predicate binds this call's context, session and extra arguments; its test
            // delegates to the bridge session's matches.
            MatchSpec spec = invoker.handle(new FirstMatchPredicate(invoker, context, callContext, args2));
            ReflectionHelper helper = ReflectionHelper.getInstance();
            ReflectionCache cache = helper.getCache();
            return cache.find(instance, spec);
        } else {
            return null;
        }
    }

    /**
     * Unwraps the found accessor's value, or returns null when no accessor comes back.
     */
    public final Object queryFirst(Context2 context, Session callContext, List<Object> args) {
        Accessor<Object> accessor = evaluateFirst(context, callContext, args);
        return (accessor != null) ? accessor.get() : null;
    }

    /**
     * Same argument layout as evaluateFirst, but the search uses the cache's findAll; a null
     * bridge returns null.
     */
    public final List<Accessor> evaluateAll(Context2 context, Session callContext, List<Object> args) {
        Object instance = getArg(args, 0, Object.class);
        WebViewBridge invoker = getArg(args, 1, WebViewBridge.class);
        List args2 = getListArg(args, 2);
        if (invoker != null) {
            MatchSpec spec = invoker.handle(new AllMatchPredicate(invoker, context, callContext, args2));
            ReflectionHelper helper = ReflectionHelper.getInstance();
            ReflectionCache cache = helper.getCache();
            return cache.findAll(instance, spec);
        } else {
            return null;
        }
    }

    public final List<Object> evaluateValues(Context2 context, Session callContext, List<Object> args) {
        List<Object> a = new ArrayList<Object>();
        List<Accessor> named = evaluateAll(context, callContext, args);

        // Null accessors are skipped, so the result can be shorter than the match list; the values
        // keep match order.
        for (Accessor<Object> accessor : named) {
            if (accessor != null) {
                a.add(accessor.get());
            }
        }
        return a;
    }

    public static String resolveString(List<Object> args) {
        String value = null;

        // A class at index 0 looks up a name on that class. Otherwise index 1 picks the lookup: a
        // List is copied into a JSONArray path, a JSONArray is used directly, and anything else
        // must be a String resolved against the instance.
        if (args.get(0) instanceof Class) {
            Class clazz = getArg(args, 0, Class.class);
            value = getArg(args, 1, String.class);
            ReflectionHelper helper = ReflectionHelper.getInstance();
            ReflectionCache cache = helper.getCache();
            return cache.findName(clazz, value);
        } else {
            Object instance = getArg(args, 0, Object.class);

            if (args.get(1) instanceof List) {
                JSONArray path = new JSONArray(getArg(args, 1, List.class));
                ReflectionHelper helper = ReflectionHelper.getInstance();
                ReflectionCache cache = helper.getCache();
                return cache.find(instance, path);
            } else if (args.get(1) instanceof JSONArray) {
                JSONArray path = getArg(args, 1, JSONArray.class);
                ReflectionHelper helper = ReflectionHelper.getInstance();
                ReflectionCache cache = helper.getCache();
                return cache.find(instance, path);
            } else {
                value = getArg(args, 1, String.class);
                ReflectionHelper helper = ReflectionHelper.getInstance();
                ReflectionCache cache = helper.getCache();
                return cache.resolve(instance, value);
            }
        }
    }
}
