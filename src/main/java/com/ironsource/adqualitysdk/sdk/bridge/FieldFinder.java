package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds fields of a class by reflection, filtered either by the name of the
 * field type or by {@link ConfigHolder2} criteria.
 */
public class FieldFinder {
    private FieldFilter fieldFilter;
    private ConfigHolder2 typeMatcher;
    private List<Field> foundFields;

    /**
     * Finds a field by pattern-matching the name of its type.
     * Performs a case-insensitive prefix match against the type's fully qualified name,
     * looking only at the fields declared by the given class.
     *
     * @param obj the class to search fields on
     * @param pattern the prefix pattern to match against the field's type name
     * @return the first matching field, or null if not found
     */
    public final Field findFieldByTypeName(Class obj, final String pattern) {
        FieldFilter filter = new FieldFilter() {
            @Override
            public final boolean matches(Field f) {
                return f.getType().getName().toLowerCase().startsWith(pattern.toLowerCase());
            }
        };
        synchronized (FieldFinder.class) {
            if (this.foundFields == null) {
                this.foundFields = new ArrayList();
            }
            this.foundFields.clear();
            collectMatching(obj, filter, this.foundFields);
            if (this.foundFields.isEmpty()) {
                return null;
            }
            return this.foundFields.get(0);
        }
    }

    /**
     * Finds the first field whose type matches the given Class.
     *
     * @param obj the class to search fields on
     * @param type the type to match
     * @return the first matching field, or null if not found
     */
    public final <T> Field findFieldByType(Class obj, Class<T> type) {
        Field field;
        synchronized (SdkUtils.class) {
            if (this.typeMatcher == null) {
                this.typeMatcher = new ConfigHolder2();
            }
            this.typeMatcher.setTargetClass(type);
            field = findField(obj, this.typeMatcher);
        }
        return field;
    }

    /**
     * Finds the first field matching the given criteria.
     * Searches recursively through the class hierarchy if configured.
     *
     * @param obj the class to search fields on
     * @param criteria the type-matching criteria (modifiers, target type, etc.)
     * @return the first matching field, or null if not found
     */
    public final Field findField(Class obj, ConfigHolder2 criteria) {
        Field field;
        synchronized (FieldFinder.class) {
            if (this.foundFields == null) {
                this.foundFields = new ArrayList<>();
            }
            this.foundFields.clear();
            collectFields(obj, criteria, this.foundFields);
            if (this.foundFields.isEmpty()) {
                return null;
            }
            field = this.foundFields.get(0);
        }
        return field;
    }

    /**
     * Finds all fields matching the given criteria.
     * Searches recursively through the class hierarchy if configured.
     *
     * @param obj the class to search fields on
     * @param criteria the type-matching criteria
     * @return list of all matching fields
     */
    public final List<Field> findFields(Class obj, ConfigHolder2 criteria) {
        List<Field> fields = new ArrayList();
        collectFields(obj, criteria, fields);
        return fields;
    }

    private void collectFields(Class obj, ConfigHolder2 criteria, List<Field> results) {
        synchronized (FieldFinder.class) {
            if (this.fieldFilter == null) {
                this.fieldFilter = new FieldFilter();
            }
            this.fieldFilter.setCriteria(criteria);
            collectMatching(obj, this.fieldFilter, results);
        }
    }

    /**
     * Creates a new builder for constructing field-type matching criteria.
     *
     * @return a new {@link ConfigHolder2.Builder} instance
     */
    public static ConfigHolder2.Builder newTypeMatcherBuilder() {
        return new ConfigHolder2.Builder();
    }

    /**
     * Collects all declared and public fields from a class and optionally its superclasses.
     * Collection starts at the first class in the hierarchy for which
     * {@link MethodArrays#isExcludedClass} holds.
     *
     * @param startClass the class to start collecting fields from
     * @param includeSupers whether to include fields from superclasses
     * @param depth maximum number of superclasses to include (-1 for unlimited)
     * @param includedPackages list handed to the class check
     * @return array of collected fields
     */
    public static Field[] collectDeclaredFields(Class<?> startClass, boolean includeSupers, int depth, List<String> includedPackages) {
        Class<?> current = startClass;
        while (current != null && !MethodArrays.isExcludedClass(current, includedPackages)) {
            current = current.getSuperclass();
        }
        Field[] fields = new Field[0];
        int currentDepth = 0;
        if (current != null) {
            Field[] declaredFields = new Field[0];
            Field[] publicFields = new Field[0];
            try {
                declaredFields = current.getDeclaredFields();
            } catch (Error e) {
            }
            try {
                publicFields = current.getFields();
            } catch (Error e2) {
            }
            fields = MethodArrays.concat(declaredFields, publicFields);
            if (includeSupers) {
                Class<?> superClass = current.getSuperclass();
                while (superClass != null && currentDepth != depth) {
                    try {
                        fields = MethodArrays.concat(fields, superClass.getDeclaredFields());
                    } catch (Error e22) {
                    }
                    try {
                        fields = MethodArrays.concat(fields, superClass.getFields());
                    } catch (Error e4) {
                    }
                    superClass = superClass.getSuperclass();
                    currentDepth++;
                }
            }
        }
        return fields;
    }

    private void collectMatching(Class obj, FieldFilter predicate, List<Field> out) {
        Field[] allFields = getFieldsFor(obj, predicate.getCriteria());
        for (Field field : allFields) {
            if (predicate.matches(field)) {
                field.setAccessible(true);
                out.add(field);
            }
        }
    }

    private static Field[] getFieldsFor(Class obj, ConfigHolder2 criteria) {
        if (criteria == null || !criteria.isRecursive()) {
            try {
                return obj.getDeclaredFields();
            } catch (Error e) {
                return obj.getFields();
            }
        }
        return collectDeclaredFields(obj, criteria.isRecursive(), criteria.getMaxDepth(), null);
    }

    /**
     * Internal predicate for filtering fields based on {@link ConfigHolder2} criteria.
     * Controls matching by modifiers, type, and the number of matches to skip.
     */
    class FieldFilter {
        private ConfigHolder2 criteria;
        private int remaining;

        private FieldFilter() {
        }

        public final void setCriteria(ConfigHolder2 criteria) {
            this.criteria = criteria;
            this.remaining = criteria.getMode();
        }

        public final ConfigHolder2 getCriteria() {
            return this.criteria;
        }

        public boolean matches(Field field) {
            if (this.criteria == null || (field.getModifiers() & this.criteria.getRequiredModifiers()) != this.criteria.getRequiredModifiers() || (field.getModifiers() & this.criteria.getExcludedModifiers()) != 0 || this.criteria.getClasses().contains(field.getType())) {
                return false;
            }
            boolean typeMatches = this.criteria.isEnabled() ? field.getType().equals(this.criteria.getTargetClass()) : this.criteria.getTargetClass().isAssignableFrom(field.getType());
            if (!typeMatches) {
                return false;
            }
            if (this.remaining == 0) {
                return true;
            }
            // Skip this match and count it off
            this.remaining--;
            return false;
        }
    }
}
