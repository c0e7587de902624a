/*
 * Wraps a constant of any type as an expression node. Each evaluation gives a new EvalResult
 * holding the constant. The node prints as String.valueOf(value) and equals only nodes of the same
 * class holding an equal value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class ValueExpression<T> extends Expression {

  private T value;

  public ValueExpression(final T value, final ExpressionOptions options) {
    super(options);
    this.value = value;
  }

  @Override
  public final EvalResult execute(final EvalContext context, final Environment2 environment) {
    return new EvalResult(value);
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    final ValueExpression<?> that = (ValueExpression<?>) o;
    // A null value equals only another null value, which agrees with hashCode returning 0 for
    // null.
    return (value != null) ? value.equals(that.value) : that.value == null;
  }

  @Override
  public int hashCode() {
    return (value != null) ? value.hashCode() : 0;
  }
}
