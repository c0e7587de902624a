/*
 * Does two jobs. The static methods search a class reflectively for methods that pass a
 * FieldQuery, optionally including methods from its superclasses. An instance is one scope in a
 * chain: it wraps a RemoteConfig and a parent, and its lookups search this scope first and then
 * its ancestors. Every method that reads data needs an instance built with a RemoteConfig, since
 * the no-argument constructor leaves data null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MethodFinder {
    private RemoteConfig data;
    private MethodFinder parent;
    
    /**
     * Returns the first accepted method in the order the search lists them, or null when none
     * pass.
     */
    public static Method findFirstMethod(Class<?> cls, FieldQuery query) {
        List<Method> methodsList = new ArrayList<>();
        collectMethods(cls, query, methodsList);
        if (!methodsList.isEmpty()) {
            return methodsList.get(0);
        }
        return null;
    }

    public static List<Method> findMethods(Class<?> cls, FieldQuery query) {
        List<Method> methodsList = new ArrayList<>();
        collectMethods(cls, query, methodsList);
        return methodsList;
    }

    /**
     * A new MethodFilter is built for every search, because accepting a method changes its skip
     * counter.
     */
    private static void collectMethods(Class<?> cls, FieldQuery query, List<Method> methodsList) {
        MethodFilter f = new MethodFilter();
        f.configure(query);
        collectMatching(cls, f, methodsList);
    }

    private static void collectMatching(Class<?> cls, MethodFilter filter, List<Method> result) {
        MemberQuery spec = filter.getSpec();
        List<Method> methods;
        // Superclasses are searched only when the query asks for them; otherwise only the class's
        // own declared methods are checked.
        if (spec != null && spec.isIncludeSupers()) {
            methods = getMethodsWithSupers(cls, spec.isIncludeSupers(), spec.getSuperDepth());
        } else {
            methods = Arrays.asList(cls.getDeclaredMethods());
        }
        for (Method method : methods) {
            if (filter.accepts(method)) {
                result.add(method);
            }
        }
    }

    /**
     * Merges the class's declared and public methods, then walks up to superDepth superclasses,
     * merging each one's declared and public methods. Example: for C extends B extends A, a
     * superDepth of 1 adds only B, and 2 adds B and A. A negative depth never equals the counter,
     * so the walk goes up to the root. A null class gives an empty list.
     */
    private static List<Method> getMethodsWithSupers(Class<?> cls, boolean includesSupers, int superDepth) {
        Method[] allMethods = new Method[0];
        if (cls != null) {
            Method[] ownMethods = MethodArrays.merge(cls.getDeclaredMethods(), cls.getMethods());
            allMethods = ownMethods;
            int i = 0;
            if (includesSupers) {
                for (Class parent = cls.getSuperclass(); parent != null && i != superDepth; parent = parent.getSuperclass()) {
                    allMethods = MethodArrays.merge(allMethods, parent.getDeclaredMethods());
                    allMethods = MethodArrays.merge(allMethods, parent.getMethods());
                    i++;
                }
            }
        }
        return Arrays.asList(allMethods);
    }

    public MethodFinder() {
    }

    public MethodFinder(RemoteConfig memberGroup, MethodFinder parent) {
        this.data = memberGroup;
        this.parent = parent;
    }

    public final String getName() {
        return this.data.getName();
    }

    public final MethodFinder getParent() {
        return this.parent;
    }

    /**
     * Returns this scope's tags followed by those of each ancestor in turn, in a new list each
     * call, so changing the result leaves the scopes untouched.
     */
    public final List<String> getNames() {
        List<String> esL = new ArrayList<>(this.data.getTags());
        MethodFinder methodFinder = this.parent;
        if (methodFinder != null) {
            esL.addAll(methodFinder.getNames());
        }
        return esL;
    }

    /**
     * Same order as getNames: this scope's items first, then each ancestor's.
     */
    public final List<ScopeItem> getItems() {
        List<ScopeItem> esList = new ArrayList<>(this.data.getItems());
        MethodFinder methodFinder = this.parent;
        if (methodFinder != null) {
            esList.addAll(methodFinder.getItems());
        }
        return esList;
    }

    /**
     * The nearest scope wins, so a rule here hides one with the same name in a parent; returns
     * null when no scope in the chain has it.
     */
    public final FeatureFlag findFunction(String logName) {
        MethodFinder methodFinder = this;
        FeatureFlag featureFlag;
        do {
            featureFlag = (FeatureFlag) methodFinder.data.getRuleMap().get(logName);
            if (featureFlag != null) {
                return featureFlag;
            }
            methodFinder = methodFinder.parent;
        } while (methodFinder != null);
        return featureFlag;
    }

    /**
     * Resolves like findFunction but through each scope's object map, so an inner variable hides
     * an outer one with the same name.
     */
    public final ScopeVariable findVariable(String logName) {
        MethodFinder methodFinder = this;
        ScopeVariable eVar;
        do {
            eVar = (ScopeVariable) methodFinder.data.getObjectMap().get(logName);
            if (eVar != null) {
                return eVar;
            }
            methodFinder = methodFinder.parent;
        } while (methodFinder != null);
        return eVar;
    }

    /**
     * Applies one FieldQuery to methods one at a time and keeps a skip counter, so the result for
     * a method depends on how many matches came before it.
     */
    static final class MethodFilter {
        private FieldQuery query;
        // Number of further matching methods to skip before one is accepted.
        private int remaining;

        private MethodFilter() {
        }

        /**
         * The skip count is taken from getRequiredModifiers of the query.
         */
        public final void configure(FieldQuery quantifier) {
            this.query = quantifier;
            this.remaining = quantifier.getRequiredModifiers();
        }

        public final FieldQuery getSpec() {
            return this.query;
        }

        /**
         * A method must pass every check in turn: it has all the required modifier bits and none
         * of the excluded ones, its return type is not excluded, its parameter count matches
         * maxDepth unless that is -1, its parameter types equal the allowed list in order when one
         * is given, and its return type fits the target type. With a null query nothing is
         * accepted.
         */
        public final boolean accepts(Method methodStatus) {
            if (this.query != null && (methodStatus.getModifiers() & this.query.getRequiredMask()) == this.query.getRequiredMask()
                    && (methodStatus.getModifiers() & this.query.getExcludedMask()) == 0) {
                if (this.query.getExcludedTypes().contains(methodStatus.getReturnType())) {
                    return false;
                }
                Class<?>[] args = methodStatus.getParameterTypes();
                if (this.query.getMaxDepth() != -1 && this.query.getMaxDepth() != args.length) {
                    return false;
                }
                List<Class> allowed = this.query.getAllowedTypes();
                if (allowed != null) {
                    if (allowed.size() != args.length) {
                        return false;
                    }
                    for (int i = 0; i < allowed.size(); i++) {
                        if (!allowed.get(i).equals(args[i])) {
                            return false;
                        }
                    }
                }
                // No target type accepts any return type. When isEnabled is true the return type
                // must equal the target exactly; otherwise any subtype of it passes.
                if (this.query.getTargetType() == null || (this.query.isEnabled() ? methodStatus.getReturnType().equals(this.query.getTargetType()) : this.query.getTargetType().isAssignableFrom(methodStatus.getReturnType()))) {
                    // Example: with remaining 2, the first two methods that pass every check are
                    // rejected while the counter drops to 0, and the third and every later one are
                    // accepted.
                    int i9 = this.remaining;
                    if (i9 == 0) {
                        return true;
                    }
                    this.remaining = i9 - 1;
                }
            }
            return false;
        }
    }
}
