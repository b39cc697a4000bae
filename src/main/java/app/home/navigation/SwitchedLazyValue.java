/*
 * Adapts a Producer into both a boolean condition and a holder of a function reference. evaluate
 * runs the producer and reads its result as a Boolean. getValue, equals and hashCode all work on
 * the producer itself, so identity follows the wrapped block.
 */
package app.home.navigation;

import kotlin.jvm.internal.Intrinsics;

import adapters.FunctionHolder;

import conditions.ConditionHost;

import functions.FunctionRef;

import lambdas.Producer;

public final class SwitchedLazyValue implements ConditionHost.Condition, FunctionHolder {

    /**
     * Selects a branch in each method, but every branch shown does the same thing, so instances
     * that differ only in kind behave alike.
     */
    public final int kind;
    public final Producer block;

    public SwitchedLazyValue(Producer block, int kind) {
        super();
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final boolean evaluate() {
        switch (kind) {
            case 0:
                // The result is cast to Boolean and unboxed. A null result throws
                // NullPointerException, and a non-Boolean result throws ClassCastException.
                return (Boolean) block.invoke();
            case 1:
                return (Boolean) block.invoke();
            case 2:
                return (Boolean) block.invoke();
            default:
                return (Boolean) block.invoke();
        }
    }

    @Override
    public final FunctionRef getValue() {
        switch (kind) {
            case 0:
                return block;
            case 1:
                return block;
            case 2:
                return block;
            default:
                return block;
        }
    }

    @Override
    public final boolean equals(Object other) {
        switch (kind) {
            case 0:
                // Equal to any object that is both a Condition and a FunctionHolder whose getValue
                // matches. kind is ignored, and a different class wrapping the same block also
                // counts as equal.
                return other instanceof ConditionHost.Condition && other instanceof FunctionHolder ? Intrinsics.areEqual(this.getValue(), ((FunctionHolder) other).getValue()) : false;
            case 1:
                return other instanceof ConditionHost.Condition && other instanceof FunctionHolder ? Intrinsics.areEqual(this.getValue(), ((FunctionHolder) other).getValue()) : false;
            case 2:
                return other instanceof ConditionHost.Condition && other instanceof FunctionHolder ? Intrinsics.areEqual(this.getValue(), ((FunctionHolder) other).getValue()) : false;
            default:
                return other instanceof ConditionHost.Condition && other instanceof FunctionHolder ? Intrinsics.areEqual(this.getValue(), ((FunctionHolder) other).getValue()) : false;
        }
    }

    @Override
    public final int hashCode() {
        switch (kind) {
            case 0:
                // Hashes the block alone, which keeps hashCode consistent with equals.
                return this.getValue().hashCode();
            case 1:
                return this.getValue().hashCode();
            case 2:
                return this.getValue().hashCode();
            default:
                return this.getValue().hashCode();
        }
    }
}
