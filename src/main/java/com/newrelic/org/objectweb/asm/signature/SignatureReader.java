package com.newrelic.org.objectweb.asm.signature;

/**
 * Parses generic signatures and makes a {@link SignatureVisitor} visit them.
 *
 */
public class SignatureReader {
    
    /**
     * The signature to be read.
     */
    private final String signatureValue;

    /**
     * Constructs a {@link SignatureReader} for the given signature.
     *
     * @param signature - A <a href="package-summary.html#signatures">JVMS signature</a>.
     */
    public SignatureReader(final String signature) {
        this.signatureValue = signature;
    }

    /**
     * Makes the given visitor visit the signature of this {@link SignatureReader}. This signature
     * is the one specified in the constructor. This method is intended to be called on a
     * {@link SignatureReader} that was created using a <i>class signature</i> or a <i>method
     * signature</i>.
     *
     * @param signatureVisitor the visitor that must visit this signature.
     */
    public void accept(final SignatureVisitor signatureVisitor) {
        String signature = signatureValue;
        int length = signature.length();
        int offset;
        char currentChar;
        offset = 0;
        // The signature must be non-empty, because charAt(0) throws
        // StringIndexOutOfBoundsException on an empty string. A leading '<' marks formal type
        // parameters, which both class and method signatures may have.
        if (signature.charAt(offset) == '<') {
            // Read the formal type parameters T1,... Tn in
            // <T1:ClassBound:IntBound1:...:IntBoundp1 ... Tn:...:IntBoundpn>
            // and visit each of them.
            // offset is the index of the '<' character.
            offset += 2;
            // offset starts two past '<', so offset - 1 is the first character of the name, and
            // indexOf starts one past it. For "<T:Ljava/lang/Object;>", '<' is at 0, offset is 2,
            // indexOf(':', 2) is 2 and the name is substring(1, 2) = "T".
            do {
                // classBoundStartOffset is the index of the ':' character after the formal type name Ti.
                int classBoundStartOffset = signature.indexOf(':', offset);
                signatureVisitor.visitFormalTypeParameter(
                        signature.substring(offset - 1, classBoundStartOffset));
                // offset is now the index of the character after that ':'.
                offset = classBoundStartOffset + 1;
                currentChar = signature.charAt(offset);
                // Any other character here means an empty class bound, as in
                // "T::Ljava/lang/Comparable;", and the while loop below reads the interface
                // bounds.
                if (currentChar == 'L' || currentChar == '[' || currentChar == 'T') {
                    // Case of a non-empty ClassBound for Ti:ClassBound:IntBound1:...
                    offset = parseType(signature, offset, signatureVisitor.visitClassBound());
                }
                // Each test consumes one character. On exit, currentChar is either '>' (ending the
                // outer loop with offset past it) or the first character of the next parameter
                // name, which leaves offset one past that name's start, as the offset - 1 above
                // expects.
                while ((currentChar = signature.charAt(offset++)) == ':') {
                    // offset is now the index of a following IntBoundq for Ti:ClassBound:IntBound1:...
                    offset = parseType(signature, offset, signatureVisitor.visitInterfaceBound());
                }
            } while (currentChar != '>');
        }
        // Parse the type signature arguments of a class signature, or the type signature parameters of
        // a method signature.
        if (signature.charAt(offset) == '(') {
            offset++;

            // Read the formal parameter types (Tj) of a method signature in (T1 ... Tm)T0 and visit each
            // of them.
            while (signature.charAt(offset) != ')') {
                offset = parseType(signature, offset, signatureVisitor.visitParameterType());
            }

            // Read the formal return type (T0) of a method signature in (T1 ... Tm)T0 and visit it.
            offset = parseType(signature, offset + 1, signatureVisitor.visitReturnType());

            // Read the exception types (^Ti) of a method signature in (T1 ... Tm)T0 ^Ti and visit each
            // of them.
            while (offset < length) {
                // offset + 1 skips the '^' that precedes each exception type.
                offset = parseType(signature, offset + 1, signatureVisitor.visitExceptionType());
            }
        } else {
            // Read the Superclass of a ClassSignature in
            // (SuperclassSignature IntSignature1 ... IntSignaturen) and visit it.
            offset = parseType(signature, offset, signatureVisitor.visitSuperclass());

            // Read the ClassTypeSignatures of the ClassSignature
            // in (SuperclassSignature IntSignature1...IntSignaturen) and visit each of them.
            while (offset < length) {
                // Every remaining type after the superclass is an interface, until the end of the
                // string.
                offset = parseType(signature, offset, signatureVisitor.visitInterface());
            }
        }
    }

    /**
     * Makes the given visitor visit the signature of this {@link SignatureReader}. This signature
     * is the one specified in the constructor. This method is intended to be called on a
     * {@link SignatureReader} corresponding to a <i>field type signature</i>.
     *
     * @param signatureVisitor - The visitor that must visit this signature.
     */
    public void acceptType(final SignatureVisitor signatureVisitor) {
        // Use this for a single field type signature. accept would try to read it as a class or
        // method signature instead.
        parseType(signatureValue, 0, signatureVisitor);
    }

    /**
     * Parses a JVMS <i>TypeSignature</i> and makes the given visitor visit it.
     *
     * @param signature - The signature to be parsed.
     * @param start - The start offset of the type signature to be parsed.
     * @param signatureVisitor - The visitor that must visit this signature.
     * @return The offset of the end of the type signature parsed.
     */
    private static int parseType(
            final String signature, final int start, final SignatureVisitor signatureVisitor) {
        int offset = start;
        // The first character selects the kind of type. A start at or past the end throws
        // StringIndexOutOfBoundsException.
        char currentChar = signature.charAt(offset++);
        int objectType;
        switch (currentChar) {
            case 'Z':
            case 'C':
            case 'B':
            case 'S':
            case 'I':
            case 'F':
            case 'J':
            case 'D':
            case 'V':
                // Case of a BaseType or a VoidDescriptor.
                signatureVisitor.visitBaseType(currentChar);
                return offset;

            case '[':
                // Case of an ArrayType, we need to parse its ComponentType recursively.
                return parseType(signature, offset, signatureVisitor.visitArrayType());

            case 'T':
                // Case of a TypeVariable.
                int endVar = signature.indexOf(';', offset);
                signatureVisitor.visitTypeVariable(signature.substring(offset, endVar));
                // endVar + 1 steps past the ';'. If no ';' follows, indexOf gives -1 and substring
                // throws.
                return endVar + 1;

            case 'L':
                // Case of a ClassTypeSignature.
                int startOffset = offset; // Start offset of the class name being parsed.
                boolean visited = false;
                boolean inner = false; // Whether the class name being parsed is an inner type name.
                // The loop leaves only by returning at ';'. A class type without a ';' runs off
                // the end and charAt throws.
                while (true) {
                    currentChar = signature.charAt(offset++);
                    switch (currentChar) {
                        case '.':
                        case ';':
                            // visited is true when type arguments already caused this name to be
                            // visited, so the '.' or ';' after a '>' does not report it twice.
                            if (!visited) {
                                String name = signature.substring(startOffset, offset - 1);
                                if (inner) {
                                    signatureVisitor.visitInnerClassType(name);
                                } else {
                                    signatureVisitor.visitClassType(name);
                                }
                            }
                            if (currentChar == ';') {
                                signatureVisitor.visitEnd();
                                return offset;
                            }
                            // Names after a '.' are inner class names and are visited with
                            // visitInnerClassType.
                            startOffset = offset;
                            visited = false;
                            inner = true;
                            break;

                        case '<':
                            // Parses a Binary ClassName, a '<', a list of TypeArguments and a '>' (in
                            // order).

                            String name = signature.substring(startOffset, offset - 1);
                            if (inner) {
                                signatureVisitor.visitInnerClassType(name);
                            } else {
                                signatureVisitor.visitClassType(name);
                            }

                            // Visits the TypeArguments.
                            while ((objectType = signature.charAt(offset)) != '>') {
                                if ((objectType == '*')) {
                                    offset++;
                                    signatureVisitor.visitTypeArgument();

                                } else {
                                    if ((objectType == '+') || (objectType == '-')) {
                                        // Skips the '+' or '-'.
                                        offset++;
                                        // The '+' or '-' is passed to the visitor as the wildcard
                                        // kind, and the bound type follows it.
                                        offset = parseType(signature, offset, signatureVisitor.visitTypeArgument((char) objectType));

                                    } else {
                                        // '=' marks a type argument with no wildcard.
                                        offset = parseType(signature, offset, signatureVisitor.visitTypeArgument('='));
                                    }
                                }
                            }
                            visited = true;
                            break;

                        // Name characters, and the '>' that closes a type argument list, are
                        // skipped. They are read later as part of a substring.
                        default:
                            break;
                    }
                }

            default:
                // Any other leading character is not a valid type signature.
                throw new IllegalArgumentException();
        }
    }
}
