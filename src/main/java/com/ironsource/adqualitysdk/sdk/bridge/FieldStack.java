package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stack of field lists, one list per level. The depth counter
 * indexes the list of the current level.
 */
public final class FieldStack {
    private List<List<Field>> levels;
    private int depth;

    public FieldStack() {
        this.levels = new ArrayList();
        this.depth = 0;
        this.levels.add(this.depth, new ArrayList());
    }

    final void addField(Field field) {
        this.levels.get(this.depth).add(field);
    }

    final void removeField(Field field) {
        this.levels.get(this.depth).remove(field);
    }

    final void push() {
        this.depth++;
        this.levels.add(this.depth, new ArrayList());
    }

    final void pop() {
        this.levels.remove(this.depth);
        this.depth--;
    }

    final List<List<Field>> getLevels() {
        return this.levels;
    }
}
