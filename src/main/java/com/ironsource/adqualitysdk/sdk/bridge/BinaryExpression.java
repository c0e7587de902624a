/*
 * Holds the left and right operands of a binary operator and gives such expressions value
 * semantics. Subclasses read the operands through getLeft and getRight. toString prints the left
 * operand, decoded separator text, the right operand and decoded trailing text. equals and
 * hashCode look at both operands and handle a null on either side. flowCounter and flowState are
 * static, so all instances share them; they only choose between equivalent branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public abstract class BinaryExpression extends Expression {
    private static int flowCounter = 1;
    private static long cipherKey = -7398921204427843320L;
    private static int flowState;
    /**
     * Either operand may be null as far as this class is concerned; equals and hashCode both
     * account for that case.
     */
    private Expression left;
    private Expression right;

    /**
     * The constructor is package-private, so only classes in this package can chain to it.
     */
    BinaryExpression(Expression expression, Expression expression2, ExpressionOptions expressionOptions) {
        super(expressionOptions);
        this.left = expression;
        this.right = expression2;
    }

    /**
     * Returns left; the counter arithmetic around it only advances flowState and does not change
     * the result.
     */
    final Expression getLeft() {
        int i = flowCounter;
        int i1 = i + 63;
        flowState = i1 % 128;
        Expression expression;
        if ((i1 % 2 != 0 ? 35 : 52) != 52) {
            expression = this.left;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            expression = this.left;
        }
        i += 99;
        flowState = i % 128;
        int i2 = i % 2;
        return expression;
    }

    /**
     * Returns right; as in getLeft, the counters only select between branches.
     */
    final Expression getRight() {
        int i = flowState;
        int i1 = i + 51;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        Expression expression = this.right;
        int i3 = i + 45;
        flowCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 47 : 62) != 47) {
            return expression;
        }
        try {
            int length = ((Object[]) null).length;
            return expression;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public String toString() {
        // Each operand's own toString is used, so nested expressions print recursively, with the
        // decoded text placed between and after them.
        String str = new StringBuilder().append(getLeft().toString())
                .append(decodeText("", 46993 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())
                .append(getRight().toString()).append(decodeText("", 33300 - TextUtils.indexOf("", '0', 0, 0)).intern())
                .toString();
        int i = flowState + 75;
        flowCounter = i % 128;
        if ((i % 2 == 0 ? 42 : 35) != 35) {
            try {
                int length = ((Object[]) null).length;
                return str;
            } catch (Throwable e) {
                throw e;
            }
        }
        return str;
    }

    @Override
    public boolean equals(Object obj) {
        int i = flowCounter + 43;
        flowState = i % 128;
        int i1 = i % 2;
        // An identity match returns true before any operand is compared.
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, so two different subclasses never compare equal,
        // even with equal operands.
        if (obj != null && (getClass() != obj.getClass() ? 91 : 93) != 91) {
            BinaryExpression other = (BinaryExpression) obj;
            Expression expression = this.left;
            // If this.left is null, other.left must also be null; otherwise
            // this.left.equals(other.left) must hold, or the result is false.
            if ((expression != null ? 23 : 16) != 23 ? (other.left != null ? 0 : 1) != 1 : !expression.equals(other.left)) {
                return false;
            }
            Expression expression2 = this.right;
            Expression otherRight = other.right;
            // The right operand is compared the same way, and its result decides the outcome,
            // since left already matched.
            if (expression2 != null) {
                return expression2.equals(otherRight);
            }
            if ((otherRight == null ? 0 : 1) != 1) {
                int i2 = flowCounter + 97;
                flowState = i2 % 128;
                int i3 = i2 % 2;
                return true;
            }
            return false;
        }
        int i2 = flowCounter + 65;
        flowState = i2 % 128;
        if ((i2 % 2 != 0 ? 63 : 61) != 61) {
            try {
                ((BinaryExpression) null).superHashCode();
                return false;
            } catch (Throwable e) {
                throw e;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computes 31 * hash(left) + hash(right), with a null operand counting as 0; for example,
        // left hash 2 and right hash 5 give 67. Equal operands give equal hashes, which matches
        // equals.
        int i = flowState + 97;
        int i1 = i % 128;
        flowCounter = i1;
        int i2 = i % 2;
        int i3 = 1;
        int i4 = 0;
        int i5;
        int i6;
        if ((i2 == 0 ? 0 : 1) != 1) {
            Expression expression = this.left;
            try {
                int i7 = 8 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (expression == null) {
                i5 = 0;
                i6 = i5 * 31;
                Expression expression2 = this.right;
                return i6 + ((expression2 == null ? 0 : i3) != 0 ? expression2.hashCode() : i4);
            }
        } else if ((this.left != null ? 1 : 0) == 0) {
            i5 = 0;
            i6 = i5 * 31;
            Expression expression2 = this.right;
            return i6 + ((expression2 == null ? 0 : i3) != 0 ? expression2.hashCode() : i4);
        }
        i1 += 111;
        flowState = i1 % 128;
        int i7 = i1 % 2;
        i5 = this.left.hashCode();
        int i8 = flowCounter + 45;
        flowState = i8 % 128;
        int i9 = i8 % 2;
        i6 = i5 * 31;
        Expression expression2 = this.right;
        return i6 + ((expression2 == null ? 0 : i3) != 0 ? expression2.hashCode() : i4);
    }

    // Decodes an obfuscated string constant with a position-dependent XOR.
    private static String decodeText(String str, int i) {
        // XORs each char with index * key and with cipherKey; the long result is cast down to
        // char, so only the low 16 bits of each term matter.
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        synchronized (XorCipherState.lock) {
            // The key and index are static fields of XorCipherState, so they are set and read only
            // inside this lock.
            XorCipherState.key = i;
            char[] cArr = new char[charArray.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < charArray.length) {
                cArr[XorCipherState.index] = (char) (int) (charArray[XorCipherState.index] ^ XorCipherState.index * XorCipherState.key ^ cipherKey);
                XorCipherState.index++;
            }
            result = new String(cArr);
        }
        return result;
    }

    /**
     * Calls the inherited hashCode, bypassing this class's override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
