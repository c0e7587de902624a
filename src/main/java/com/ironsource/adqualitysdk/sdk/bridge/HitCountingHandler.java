/*
 * Interpreter node for a post-increment: the identifier node is evaluated against the context and
 * session, and that same node's label names the variable that gets the new value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class HitCountingHandler extends Node {
  private ErrorDetails counterKey;
  public HitCountingHandler(ErrorDetails identifier, AdEvent astNodeInfo) {
    super(astNodeInfo);
    this.counterKey = identifier;
  }
  // Returns the current value and stores it incremented by one.
  @Override
  public final ValueHolder execute(Context2 context, Session interpreter) {
    ValueHolder counterVal = this.counterKey.process(context, interpreter);
    Number persist = counterVal.getNumber();
    // Converts to int before adding one, so a Long or Double variable is written back as an
    // Integer.
    context.put(this.counterKey.getLabel(), Integer.valueOf(persist.intValue() + 1));
    return counterVal;
  }
}
