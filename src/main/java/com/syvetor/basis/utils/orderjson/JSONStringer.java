/*
 * Builds JSON text into out, using a stack of scopes to track what the writer is inside. open
 * pushes an empty scope, the first value turns it nonempty, key sets DANGLING_KEY until its value
 * comes, and close pops the scope. The top scope decides the commas, colons and indented newlines.
 * Ordered containers write themselves back through this writer, and calls made in the wrong order
 * throw JSONException.
 */
package com.syvetor.basis.utils.orderjson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonArray;
import unnamed.JsonObject;

/**
 * Writes the ordered JSON types (unnamed.JsonArray, unnamed.JsonObject) as text, values in the order they
 * were added; with an indent, one value a line.
 */
public class JSONStringer {

    /**
     * DANGLING_KEY marks an object whose key is written but whose value is not yet; beforeValue
     * accepts NULL as a scope that needs no separator.
     */
    public enum Scope { EMPTY_ARRAY, NONEMPTY_ARRAY, EMPTY_OBJECT, DANGLING_KEY, NONEMPTY_OBJECT, NULL }

    public final StringBuilder out = new StringBuilder();
    private final List<Scope> stack = new ArrayList<>();
    /**
     * null means compact output; otherwise this string is repeated once per open scope at each
     * newline.
     */
    private final String indent;

    public JSONStringer() {
        indent = null;
    }

    public JSONStringer(int indentSpaces) {
        StringBuilder spaces = new StringBuilder();
        for (int i = 0; i < indentSpaces; i++) {
            spaces.append(' ');
        }
        indent = spaces.toString();
    }

    public JSONStringer array() throws JSONException {
        return open(Scope.EMPTY_ARRAY, "[");
    }

    public JSONStringer endArray() throws JSONException {
        return close(Scope.EMPTY_ARRAY, Scope.NONEMPTY_ARRAY, "]");
    }

    public JSONStringer open(Scope empty, String openBracket) throws JSONException {
        // Only one root is allowed: once the stack is empty again after text has been written, a
        // second open throws.
        if (stack.isEmpty() && out.length() > 0) {
            throw new JSONException("Nesting problem: multiple top-level roots");
        }
        beforeValue();
        stack.add(empty);
        out.append(openBracket);
        return this;
    }

    public JSONStringer close(Scope empty, Scope nonempty, String closeBracket) throws JSONException {
        Scope context = peek();
        // Either scope is accepted, so an empty array closes as []; a mismatched close, such as
        // endArray inside an object, throws.
        if (context != nonempty && context != empty) {
            throw new JSONException("Nesting problem");
        }
        stack.remove(stack.size() - 1);
        if (context == nonempty) {
            newline();
        }
        out.append(closeBracket);
        return this;
    }

    /** The next name of the object being written (JsonObject.writeTo). */
    public JSONStringer key(String name) throws JSONException {
        Scope context = peek();
        // A comma is written only before a second or later key; a key outside an object, or a
        // second key before a value, throws.
        if (context == Scope.NONEMPTY_OBJECT) {
            out.append(',');
        } else if (context != Scope.EMPTY_OBJECT) {
            throw new JSONException("Nesting problem");
        }
        newline();
        stack.set(stack.size() - 1, Scope.DANGLING_KEY);
        out.append(JSONObject.quote(name));
        return this;
    }

    public JSONStringer value(Object value) throws JSONException {
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        if (value instanceof JsonArray) {
            ((JsonArray) value).writeTo(this);
            return this;
        }
        if (value instanceof JsonObject) {
            ((JsonObject) value).writeTo(this);
            return this;
        }
        beforeValue();
        if (value == null || value instanceof Boolean || value == JsonObject.NULL) {
            out.append(value);
        } else if (value instanceof Number) {
            // org.json's numberToString throws for NaN or infinite numbers and writes a whole
            // double without .0, so 3.0 becomes 3.
            out.append(JSONObject.numberToString((Number) value));
        } else {
            out.append(JSONObject.quote(value.toString()));
        }
        return this;
    }

    private Scope peek() throws JSONException {
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        return stack.get(stack.size() - 1);
    }

    private void newline() {
        if (indent == null) {
            return;
        }
        out.append('\n');
        // Depth is the stack size. With indent 2, an array of 1 and 2 gives [, then two spaces and
        // 1 with a comma, then two spaces and 2, then ] at column zero, because close pops before
        // its newline.
        for (int i = 0; i < stack.size(); i++) {
            out.append(indent);
        }
    }

    private void beforeValue() throws JSONException {
        if (stack.isEmpty()) {
            return;
        }
        Scope context = peek();
        if (context == Scope.EMPTY_ARRAY) {
            stack.set(stack.size() - 1, Scope.NONEMPTY_ARRAY);
            newline();
        } else if (context == Scope.NONEMPTY_ARRAY) {
            out.append(',');
            newline();
        } else if (context == Scope.DANGLING_KEY) {
            // A value after a key ends the key and marks the object nonempty, so the next key
            // writes a comma first.
            out.append(indent == null ? ":" : ": ");
            stack.set(stack.size() - 1, Scope.NONEMPTY_OBJECT);
        } else if (context != Scope.NULL) {
            throw new JSONException("Nesting problem");
        }
    }

    @Override
    public String toString() {
        // Returns null, not an empty string, when nothing has been written.
        return out.length() == 0 ? null : out.toString();
    }
}
