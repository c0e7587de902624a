/*
 * Evaluates a method call in the interpreted language. Arguments are evaluated first, and then the
 * receiver picks the route. An operand with a reserved decoded name goes to the session registry's
 * function table, and a BridgeInterface or NativeCallable handles the call itself. A Session value
 * is searched for a callback variable. Any other object is matched by reflection, using either
 * explicit argument types or the argument values. If reflection finds no method, the receiver is
 * placed before the arguments and the session interpreter handles the call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents method call expression.
 */
public final class MethodCallExpression extends NamedExpression {

    /**
     * Expression that yields the object the method is called on.
     */
    private Node   receiver;
    /**
     * Optional expressions that each evaluate to a Class, giving an explicit parameter signature;
     * null means the method is matched from the argument values.
     */
    private Node[] arguments;

    /**
     * The argument expressions go to the base constructor with the name. argTypes is copied into
     * an array, and a null argTypes leaves arguments null.
     */
    public MethodCallExpression(Node receiver, String methodName, List<Node> argTypes, List<Node> args, AdEvent row) {
        super(methodName, args, row);
        this.receiver = receiver;
        if (argTypes != null) {
            arguments = new Node[argTypes.size()];
            argTypes.toArray(arguments);
        }
    }

    @Override
    public final ValueHolder execute(Context ctx, Session session) {

        // Arguments are evaluated before the receiver, so their side effects come first, even on
        // the registry path where the receiver itself is never evaluated.
        List<Object> args = evaluateArguments(ctx, session);

        // an operand with the special encoded name calls a registered function
        if (receiver instanceof OperandExpression && ((OperandExpression) receiver).getName().equals
                (decodeString(true, new int[]{}, "").intern())) {
            // Only the receiver operand's name selects this route; the function is looked up by
            // this call's name and given the already evaluated arguments.
            return session.getRegistry().getFunctions().lookup(getName()).invoke(ctx, session, args).setDefault(false);
        }

        // The receiver is evaluated once, and that same object is used by every later branch.
        Object receiverObj = receiver.process(ctx, session).getValue();

        // Perform the invocation

        if (receiverObj instanceof BridgeInterface) {
            return new ValueHolder(((BridgeInterface) receiverObj).call(getName(), args, session.getSettings()));
        }

        if (receiverObj instanceof NativeCallable) {
            NativeCallable callable = (NativeCallable) receiverObj;
            String name = getName();
            session.getSettings();
            return new ValueHolder(callable.invoke(session, name, args, ctx));
        }

        Method method;
        if (receiverObj instanceof Session) {
            // Holding the session's monitor keeps the variable lookup and callback call serialised
            // against other code that locks on the same session.
            synchronized (receiverObj) {
                Session realScope = (Session) receiverObj;
                Callback2 callback = realScope.getVariable(getName());
                if (callback != null) {
                    return callback.invoke(realScope.getHandle(), realScope, args).setDefault(false);
                } else {
                    // When no callback exists, the miss is reported with a NoSuchMethodException,
                    // and evaluation falls through to reflection on the Session object itself.
                    ErrorReporter.report(session.getLogger(), decodeString(true, new int[]{}, "").intern() + getName(), new NoSuchMethodException());
                }
            }
        }

        try {
            if (arguments != null) {
                // Each type expression is evaluated to a Class, and MethodArrays looks the method
                // up by name and those types.
                List<Class> argTypes = resolveArgTypes(arguments, ctx, session);
                method = MethodArrays.findMethodByTypes(receiverObj, getName(), argTypes);
            } else {
                // Without explicit types, MethodArrays matches the method from the evaluated
                // argument values.
                method = MethodArrays.findMethod(receiverObj, getName(), args);
            }

            // A found method is invoked with the arguments in order, and its return value is
            // wrapped (null for a void method).
            if (method != null)
                return new ValueHolder(method.invoke(receiverObj, args.toArray()));
            else {
                // For a receiver r and a call m(a, b), the interpreter receives [r, a, b], with
                // the receiver as its first argument.
                args.add(0, receiverObj);
                Interpreter interpreter = session.getInterpreter();
                String name = getName();
                session.getSettings();
                return new ValueHolder(interpreter.invoke(session, name, args, ctx));
            }

        } catch (IllegalAccessException ex) {
            // Access and argument-mismatch failures are reported with this expression's text and
            // end in the null return below.
            ErrorReporter.report(session.getLogger(), decodeString(true, new int[]{}, "").intern() + this, ex);
        } catch (IllegalArgumentException ex) {
            ErrorReporter.report(session.getLogger(), decodeString(true, new int[]{}, "").intern() + this, ex);
        } catch (Exception ex) {
            // Any other exception, including InvocationTargetException from the invoked method, is
            // wrapped in RuntimeException and propagates.
            throw new RuntimeException(ex);
        }

        // Reached only after a reported reflection failure; callers then get null rather than a
        // holder.
        return null;
    }


    /**
     * Evaluates each type expression in order and casts its value to Class. A non-Class value
     * throws ClassCastException, which execute wraps in RuntimeException.
     */
    private static List<Class> resolveArgTypes(Node[] array, Context ctx, Session session) {
        List<Class> result = new ArrayList<Class>();

        for (int i = 0, size = array.length; i < size; ++i) {
            result.add((Class) array[i].process(ctx, session).getValue());
        }

        return result;
    }

    @Override
    public final String toString() {
        // Shares one layout with format, filled with the base class's argument values.
        return format(getArgumentValues());
    }

    @Override
    final String format(Object[] argValues) {
        // Layout: receiver text, a decoded separator, the name, the optional type list, then the
        // joined argument values framed by two more decoded strings.
        return receiver + decodeString(false, new int[]{}, "").intern() + getName() + argumentsText() +

                decodeString(false, new int[]{}, "").intern() + joinParts(argValues)
                + decodeString(true, new int[]{}, "").intern();
    }

    /**
     * Format a list of argument types. The list is optional, therefore
     * either a list of types or an empty string is returned.
     *
     * @return the formatted list of argument types.
     */
    private String argumentsText() {

        // Empty when no explicit types were given; otherwise the joined type expressions framed by
        // two decoded strings.
        return arguments == null ? "" :
                decodeString(true, new int[]{}, "").intern() +
                        joinParts(arguments) + decodeString(false, new int[]{}, "").intern();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || (getClass() != o.getClass())) {
            return false;
        }

        // Base-class equality must hold first; receiver and arguments are then compared with null
        // checks.
        if (!super.equals(o)) {
            return false;
        }

        MethodCallExpression that = (MethodCallExpression) o;

        if (receiver != null ? !receiver.equals(that.receiver) : that.receiver != null) {
            return false;
        }

        if (arguments != null ? !arguments.equals(that.arguments) : that.arguments != null) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the base hash and folds in receiver and arguments with the usual 31
        // multiplier.
        int result = super.hashCode();
        result = 31 * result + (receiver != null ? receiver.hashCode() : 0);
        result = 31 * result + (arguments != null ? arguments.hashCode() : 0);
        return result;
    }

    private static char[] table = {};

    /**
     * Uses the same table-slice scheme as the DelegateExpression decoder: keys give start, length,
     * salt and split, and input bytes act as per-char flags.
     */
    private static String decodeString(boolean reverse, int[] keys, String input) {
        try {
            String decoded;
            byte[] control = input != null ? input.getBytes("") : null;
            char[] chars;
            // Shares DecodeState.lock and its static counter with every other decoder that uses
            // DecodeState.
            synchronized (DecodeState.lock) {
                int idx = keys[0];
                int len = keys[1];
                int salt = keys[2];
                int split = keys[3];
                char[] table = MethodCallExpression.table;
                chars = new char[len];
                System.arraycopy(table, idx, chars, 0, len);
                if (control != null) {
                    char[] result = new char[len];
                    DecodeState.index = 0;
                    char prev = 0;
                    while (DecodeState.index < len) {
                        // A flag of 1 adds one after doubling; the previous output char is
                        // subtracted in both cases, so each char depends on all the chars before
                        // it.
                        result[DecodeState.index] = control[DecodeState.index] != 1
                                ? (char) ((chars[DecodeState.index] << 1) - prev)
                                : (char) ((chars[DecodeState.index] << 1) + 1 - prev);
                        prev = result[DecodeState.index];
                        DecodeState.index++;
                    }
                    chars = result;
                }
                if (split > 0) {
                    char[] buffer = new char[len];
                    System.arraycopy(chars, 0, buffer, 0, len);
                    int splitLen = len - split;
                    // The first split chars move to the end; for example, length 4 and split 1
                    // turn abcd into bcda.
                    System.arraycopy(buffer, 0, chars, splitLen, split);
                    System.arraycopy(buffer, split, chars, 0, splitLen);
                }
                if (reverse) {
                    char[] reversed = new char[len];
                    DecodeState.index = 0;
                    while (DecodeState.index < len) {
                        reversed[DecodeState.index] = chars[len - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    chars = reversed;
                }
                // The salt is subtracted last, after rotation and reversal, from every char.
                if (salt > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < len) {
                        chars[DecodeState.index] = (char) (chars[DecodeState.index] - salt);
                        DecodeState.index++;
                    }
                }
                decoded = new String(chars);
            }
            return decoded;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Lets decodeString rethrow checked exceptions without wrapping or declaring them.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
