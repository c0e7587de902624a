/*
 * Post-decrement: processes the operand, stores its integer value minus one under the operand's
 * name, and returns the result read before the decrement.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecrementExpression extends Expression {
    private OperandExpression operand;

    public DecrementExpression(OperandExpression operandExpression, ExpressionOptions expressionOptions) {
        super(expressionOptions);
        this.operand = operandExpression;
    }

    @Override
    public final EvalResult execute(EvalContext evalContext, Environment2 environment) {
        EvalResult process = this.operand.process(evalContext, environment);
        // intValue truncates, so an operand value of 2.7 is stored as Integer 1, not 1.7.
        evalContext.setValue(this.operand.getName(), Integer.valueOf(process.getNumber().intValue() - 1));
        return process;
    }
}
