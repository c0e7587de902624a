/*
 * Describes a member-matching rule: a primary Predicate, an optional SecondarySource, and an
 * Options block of names, a count, integer bounds, a nullable flag, a tag and the classes
 * involved. Instances are made only through Builder; its setters write into one MatchSpec, and
 * build or buildWith fills in the sources, names and count and returns it. The meets* queries each
 * compare a value with one stored bound using value >= bound. Options defines equals and hashCode
 * over all its fields, so two rules with the same settings compare equal.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class MatchSpec {
    private Predicate primary;
    private SecondarySource secondary;
    private Options options;

    /**
     * Private, so a MatchSpec comes only from Builder, which starts from these default Options.
     */
    private MatchSpec() {
        this.options = new Options();
    }

    public final Predicate getPrimary() {
        return this.primary;
    }

    public final SecondarySource getSecondary() {
        return this.secondary;
    }

    public final List<String> getNames() {
        return this.options.names;
    }

    public final int getCount() {
        return this.options.count;
    }

    /**
     * With the default argCount of -1, every value of -1 or more passes.
     */
    public final boolean meetsArgCount(int i) {
        return isAtLeast(i, this.options.argCount);
    }

    /**
     * Returns resultIndex only when i has reached argMin; otherwise 0. Example: after setArgMin(2)
     * and setResultIndex(5), i=1 gives 0 and i=2 gives 5. With the defaults, both -1, any i of -1
     * or more gives -1.
     */
    public final int getResultIndex(int i) {
        if (isAtLeast(i, this.options.argMin)) {
            return this.options.resultIndex;
        }
        return 0;
    }

    public final boolean meetsFieldMin(int i) {
        return isAtLeast(i, this.options.fieldMin);
    }

    public final boolean meetsFieldMax(int i) {
        return isAtLeast(i, this.options.fieldMax);
    }

    /**
     * Compares against paramMax, not argMin. With the default Integer.MAX_VALUE, only i equal to
     * Integer.MAX_VALUE passes.
     */
    public final boolean meetsArgMin(int i) {
        return isAtLeast(i, this.options.paramMax);
    }

    public final boolean isNullable() {
        return this.options.nullable;
    }

    /**
     * Writes straight into this spec's Options and returns it, so it can also change a spec that
     * was already built.
     */
    public final Options setTargetType(Class<?> targetType) {
        this.options.targetType = targetType;
        return this.options;
    }

    /**
     * Inclusive lower bound: isAtLeast(3, 3) is true and isAtLeast(2, 3) is false.
     */
    private static boolean isAtLeast(int value, int bound) {
        return value >= bound;
    }

    /**
     * Holds every setting of a spec. Builder writes it directly through the enclosing class, and
     * it is reachable outside only through setTargetType.
     */
    static final class Options {
        private Object tag;
        private Class secondaryType;
        private Class targetType;
        private int count;
        private Class primaryType;
        private List<String> names;
        /**
         * A -1 lower bound passes any value of -1 or more, so the check is in effect off.
         */
        private int argCount = -1;
        private int argMin = -1;
        private int resultIndex = -1;
        private int fieldMin = -1;
        /**
         * An Integer.MAX_VALUE bound passes only Integer.MAX_VALUE itself, so the check fails for
         * any smaller value.
         */
        private int paramMax = Integer.MAX_VALUE;
        private int fieldMax = Integer.MAX_VALUE;
        private boolean nullable = true;

        Options() {
        }

        /**
         * Equal only when every primitive, class, names list and tag matches; null-valued
         * references match only other nulls.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (other == null || getClass() != other.getClass()) {
                return false;
            } else {
                Options options = (Options) other;
                if (this.count != options.count) {
                    return false;
                }
                if (this.argCount != options.argCount) {
                    return false;
                }
                if (this.argMin != options.argMin) {
                    return false;
                }
                if (this.resultIndex != options.resultIndex) {
                    return false;
                }
                if (this.fieldMin != options.fieldMin) {
                    return false;
                }
                if (this.paramMax != options.paramMax) {
                    return false;
                }
                if (this.fieldMax != options.fieldMax) {
                    return false;
                }
                if (this.nullable != options.nullable) {
                    return false;
                }
                Class<?> cls = this.targetType;
                if (cls != null ? !cls.equals(options.targetType) : options.targetType != null) {
                    return false;
                }
                Class<?> cls2 = this.primaryType;
                if (cls2 != null ? !cls2.equals(options.primaryType) : options.primaryType != null) {
                    return false;
                }
                Class<?> cls3 = this.secondaryType;
                if (cls3 != null ? !cls3.equals(options.secondaryType) : options.secondaryType != null) {
                    return false;
                }
                List<String> list = this.names;
                if (list != null ? !list.equals(options.names) : options.names != null) {
                    return false;
                }
                Object obj = this.tag;
                Object obj2 = options.tag;
                if (obj != null) {
                    return obj.equals(obj2);
                }
                if (obj2 == null) {
                    return true;
                }
                return false;
            }
        }

        /**
         * Folds the same fields that equals compares, multiplying by 31 between them, so equal
         * Options always hash alike. Null references add 0, and nullable adds 1 or 0.
         */
        @Override
        public final int hashCode() {
            Class<?> cls = this.targetType;
            int hashCode = (cls != null ? cls.hashCode() : 0) * 31;
            Class<?> cls2 = this.primaryType;
            int hashCode2 = (hashCode + (cls2 != null ? cls2.hashCode() : 0)) * 31;
            Class<?> cls3 = this.secondaryType;
            int hashCode3 = (hashCode2 + (cls3 != null ? cls3.hashCode() : 0)) * 31;
            List<String> list = this.names;
            int hashCode4 = (((((((((hashCode3 + (list != null ? list.hashCode() : 0)) * 31 + this.count) * 31 + this.argCount) * 31 + this.argMin) * 31 + this.resultIndex) * 31 + this.fieldMin) * 31 + this.paramMax) * 31 + this.fieldMax) * 31 + (this.nullable ? 1 : 0)) * 31;
            Object obj = this.tag;
            return hashCode4 + (obj != null ? obj.hashCode() : 0);
        }
    }

    public static final class Builder {
        /**
         * One spec is created per Builder and handed out as is by build, so setters called after
         * build still change the returned spec.
         */
        private MatchSpec spec = new MatchSpec();

        public final Builder setArgCount(int i) {
            this.spec.options.argCount = i;
            return this;
        }

        public final Builder setArgMin(int argMin) {
            this.spec.options.argMin = argMin;
            return this;
        }

        public final Builder setResultIndex(int resultIndex) {
            this.spec.options.resultIndex = resultIndex;
            return this;
        }

        public final Builder setFieldMin(int fieldMin) {
            this.spec.options.fieldMin = fieldMin;
            return this;
        }

        public final Builder setFieldMax(int fieldMax) {
            this.spec.options.fieldMax = fieldMax;
            return this;
        }

        public final Builder setParamMax(int paramMax) {
            this.spec.options.paramMax = paramMax;
            return this;
        }

        public final Builder setNullable(boolean z) {
            this.spec.options.nullable = z;
            return this;
        }

        public final Builder setTag(Object obj) {
            this.spec.options.tag = obj;
            return this;
        }

        /**
         * Same as buildWith with no secondary source, which leaves secondaryType null.
         */
        public final MatchSpec build(Predicate namePredicate, List<String> names, int count) {
            return buildWith(namePredicate, null, names, count);
        }

        /**
         * namePredicate must be non-null because its class is stored; the secondary source may be
         * null.
         */
        public final MatchSpec buildWith(Predicate namePredicate, SecondarySource secondaryValueSource, List<String> names, int count) {
            this.spec.primary = namePredicate;
            this.spec.secondary = secondaryValueSource;
            this.spec.options.names = names;
            this.spec.options.count = count;
            this.spec.options.primaryType = namePredicate.getClass();
            this.spec.options.secondaryType = secondaryValueSource != null ? secondaryValueSource.getClass() : null;
            return this.spec;
        }

        /**
         * true stores -1 and false stores Integer.MAX_VALUE, so the check either passes almost any
         * value or fails all but Integer.MAX_VALUE. Example: false, then getResultIndex(10)
         * returns 0.
         */
        public final Builder setUnlimitedArgMin(boolean z) {
            this.spec.options.argMin = z ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setUnlimitedFieldMin(boolean z) {
            this.spec.options.fieldMin = z ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setUnlimitedFieldMax(boolean z) {
            this.spec.options.fieldMax = z ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setUnlimitedParamMax(boolean z) {
            this.spec.options.paramMax = z ? -1 : Integer.MAX_VALUE;
            return this;
        }
    }
}
