/*
 * Stand-in for the New Relic agent's relocated copy of ASM's signature visitor
 * (com.newrelic.org.objectweb.asm.signature.SignatureVisitor), which is not served under that
 * package. It holds the members that SignatureReader calls: each visit does nothing, and each
 * visit that opens a nested type hands back this visitor, so a subclass sees the whole signature.
 */
package com.newrelic.org.objectweb.asm.signature;

/**
 * ASM's SignatureVisitor is abstract and its constructor takes the ASM API version, while this
 * stub is a concrete class with a no-argument constructor and no API field.
 */
public class SignatureVisitor {
    public void visitFormalTypeParameter(String name) {
    }

    public SignatureVisitor visitClassBound() {
        return this;
    }

    public SignatureVisitor visitInterfaceBound() {
        return this;
    }

    public SignatureVisitor visitSuperclass() {
        return this;
    }

    public SignatureVisitor visitInterface() {
        return this;
    }

    public SignatureVisitor visitParameterType() {
        return this;
    }

    public SignatureVisitor visitReturnType() {
        return this;
    }

    public SignatureVisitor visitExceptionType() {
        return this;
    }

    public void visitBaseType(char descriptor) {
    }

    public void visitTypeVariable(String name) {
    }

    public SignatureVisitor visitArrayType() {
        return this;
    }

    public void visitClassType(String name) {
    }

    public void visitInnerClassType(String name) {
    }

    public void visitTypeArgument() {
    }

    public SignatureVisitor visitTypeArgument(char wildcard) {
        return this;
    }

    public void visitEnd() {
    }
}
